package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's start part (see Backend).
 * - Devices the app registers at launch (table "devices").
 * - The prayer background lists (stubs/data/start_backgrounds.json: lastUpdated and a count per
 *   prayer; the image addresses are made below the one backend setting) and the images, plain
 *   placeholders.
 * - Accounts (table "users", first filled from stubs/data/start_users.json): sign-up, sign-in
 *   (authentication_token issues a new bearer token, kept in the user's row "token", which the
 *   other parts' routes look users up by), forgot password (table "password_resets") and users/me,
 *   whose "subscription" is MembershipRoutes.subscription of the user. Passwords are kept as
 *   SHA-256 hashes.
 * - The analytics events the app posts (table "analytics_events").
 * - The web pages the start part shows in WebViews: the Bank Islam page, the partner (mmob)
 *   integrations of alRajhi, the Noor Gold and Kids pages.
 */
public class StartRoutes {

    static final String BASE = Url.host;
    static final String[] PRAYERS = {"subuh", "zohor", "asar", "maghrib", "isyak"};
    static final SecureRandom RANDOM = new SecureRandom();

    static void register() {
        route("POST", "/app/devices", req -> {
            JSONObject b = req.json();
            String deviceId = b.optString("deviceId");
            if (deviceId.isEmpty()) return fail(422, "deviceId: This value should not be blank.");
            List<JSONObject> known = where("devices", "deviceId", deviceId);
            JSONObject row = known.isEmpty() ? insert("devices", obj("deviceId", deviceId, "type", b.optString("type"))) : known.get(0);
            return new Reply(known.isEmpty() ? 201 : 200, device(row));
        });

        route("GET", "/app/solat/prayer_times/backgrounds", req -> {
            JSONObject d = (JSONObject) data("start_backgrounds");
            JSONObject out = obj("lastUpdated", d.getString("lastUpdated"));
            for (String p : PRAYERS) {
                JSONArray urls = new JSONArray();
                int n = d.getJSONObject("counts").getInt(p);
                for (int i = 1; i <= n; i++) urls.put(BASE + "app/media/prayer_backgrounds/" + p + "_" + i + ".png");
                put(out, p, urls);
            }
            return ok(out);
        });
        route("GET", "/app/media/prayer_backgrounds/{file}", req -> TakafulRoutes.image(req.vars.get("file")));

        // sign-up
        route("POST", "/app/users", req -> {
            JSONObject b = req.json();
            String name = b.optString("name").trim();
            String email = b.optString("email").trim().toLowerCase(Locale.ROOT);
            String password = b.optString("password");
            if (name.isEmpty()) return fail(422, "name: This value should not be blank.");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail(422, "email: This value is not a valid email address.");
            if (password.length() < 6) return fail(422, "password: This value is too short. It should have 6 characters or more.");
            if (find(email) != null) return fail(422, "email: This email is already used.");
            JSONObject row = insert("users", obj("name", name, "email", email, "password", hash(password),
                    "profile", obj("phoneMobile", b.optString("phoneMobile").isEmpty() ? null : b.optString("phoneMobile"), "gender", null)));
            return new Reply(201, me(row));
        });

        // sign-in
        route("POST", "/app/authentication_token", req -> {
            JSONObject b = req.json();
            JSONObject row = find(b.optString("email").trim().toLowerCase(Locale.ROOT));
            if (row == null || !row.optString("password").equals(hash(b.optString("password")))) {
                return new Reply(401, obj("code", 401, "message", "Invalid credentials."));
            }
            String token = "tok" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            put(row, "token", token);
            return ok(obj("token", token));
        });

        route("POST", "/app/users/forgot_password", req -> {
            String email = req.json().optString("email").trim().toLowerCase(Locale.ROOT);
            if (find(email) == null) return new Reply(404, obj("code", 404, "message", "No account was found for " + email + "."));
            insert("password_resets", obj("email", email));
            return ok(obj("message", "A link to reset your password has been sent to " + email + "."));
        });

        route("GET", "/app/users/me", req -> {
            JSONObject row = signedIn(req);
            if (row == null) return new Reply(401, obj("code", 401, "message", req.token().isEmpty() ? "JWT Token not found" : "Invalid JWT Token"));
            return ok(me(row));
        });

        route("POST", "/analytics.app.example/api/event", req -> {
            JSONObject b = req.json();
            if (b.optString("type").isEmpty()) return fail(422, "type is required");
            insert("analytics_events", b);
            return ok(obj("success", true));
        });

        route("GET", "/www.app.example/my/bank-islam-app", req -> ok(page("Bank Islam",
                "<p>Open an account, pay and transfer with Bank Islam.</p><p>Language: " + esc(req.q("lang", "en")) + "</p>")));

        route("GET", "/mmob/{domain}/integration", req -> {
            String distribution = req.q("cp_deployment_id", "");
            if (req.q("cp_id", "").isEmpty() || distribution.isEmpty()) {
                return new Reply(404, page("Not available", "<p>This product is not available.</p>"));
            }
            return ok(page("Partner products", "<p>Product: " + esc(distribution) + "</p><p>Customer: " + esc(req.q("email", "")) + "</p>"));
        });

        route("GET", "/web/noorgold", req -> ok(page("Noor Gold", "<p>Buy and keep gold in grams.</p><p>Account: " + esc(req.q("email", "")) + "</p>")));
        route("GET", "/web/kids", req -> ok(page("PelsaVik Kids", "<p>Stories, duas and Quran for children.</p>")));
    }

    /** The rows of "users", filled from the data file when empty. */
    static JSONArray users() throws Exception {
        JSONArray t = table("users");
        if (t.length() == 0) {
            JSONArray seed = (JSONArray) data("start_users");
            for (int i = 0; i < seed.length(); i++) {
                JSONObject u = new JSONObject(seed.getJSONObject(i).toString());
                put(u, "password", hash(u.getString("password")));
                insert("users", u);
            }
        }
        return t;
    }

    static JSONObject find(String email) throws Exception {
        JSONArray t = users();
        for (int i = 0; i < t.length(); i++) {
            if (t.getJSONObject(i).optString("email").equalsIgnoreCase(email)) return t.getJSONObject(i);
        }
        return null;
    }

    /** The user whose bearer token the request carries, or null. */
    static JSONObject signedIn(Req req) throws Exception {
        users();
        if (req.token().isEmpty()) return null;
        List<JSONObject> u = where("users", "token", req.token());
        return u.isEmpty() ? null : u.get(0);
    }

    /** users/me: the user's own data, never the password or token. */
    static JSONObject me(JSONObject row) throws Exception {
        String id = String.valueOf(row.get("id"));
        JSONObject profile = row.optJSONObject("profile") == null ? obj("phoneMobile", null, "gender", null) : row.getJSONObject("profile");
        put(profile, "@id", "/app/users/" + id + "/profile");
        put(profile, "leaderboardScoreTotal", profile.optString("leaderboardScoreTotal", "0"));
        JSONObject subscription = MembershipRoutes.subscription(id);
        // a membership (its level is the tier's name: Silver, Gold, Platinum) only while the subscription is paid
        Object membership = subscription != null && subscription.getString("status").equals("active")
                ? obj("level", subscription.getJSONObject("tier").getString("name")) : null;
        return obj("@context", "/app/contexts/User", "@id", "/app/users/" + id, "@type", "User",
                "id", id, "name", row.optString("name"), "email", row.optString("email"),
                "profile", profile, "profileImage", row.opt("profileImage"),
                "level", row.optString("level", "1"), "membership", membership,
                "subscription", subscription);
    }

    static JSONObject device(JSONObject row) throws Exception {
        return obj("@id", "/app/devices/" + row.get("id"), "id", row.get("id"), "deviceId", row.optString("deviceId"), "type", row.optString("type"));
    }

    static String hash(String password) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        StringBuilder s = new StringBuilder();
        for (byte x : d) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
