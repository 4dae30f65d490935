package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's home part (see Backend).
 * - Explore menu categories (stubs/data/home_explore.json, titles per locale) and the dashboard
 *   banners (stubs/data/home_banners.json, titles and descriptions per language).
 * - Prayer tracker: each "perform_solat" event the dashboard posts toggles that prayer for that
 *   day and person (table "solat_performed"); the stats answer the five flags of a day.
 * - Quran read/listen stats and the per-day reading history, computed from the reading and
 *   listening events the app posted (table "analytics_events", filled by StartRoutes).
 * - Donation (tabarru) and zakat trackers, from the paid orders of those parts; the sadaqah card.
 * - Latest NoorTV videos (MediaRoutes' videos, newest first), the bell's unread marks.
 * - Asmaul Husna (stubs/data/home_asmaul_husna.json) and its recitation (a silent MP3), feedback
 *   (table "feedbacks"), profile edits (PATCH users/me) and the older shell's device registration.
 */
class HomeRoutes {

    static final String BASE = Url.host;
    static final String[] PRAYERS = {"subuh", "zohor", "asar", "maghrib", "isyak"};

    static void register() {
        route("GET", "/app/explore/categories", req -> {
            String locale = req.q("locale", "en");
            JSONArray cats = (JSONArray) data("home_explore");
            JSONArray out = new JSONArray();
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.getJSONObject(i);
                JSONArray items = new JSONArray();
                JSONArray src = c.getJSONArray("items");
                for (int j = 0; j < src.length(); j++) {
                    JSONObject it = src.getJSONObject(j);
                    String code = it.getString("code");
                    items.put(obj("@id", "/app/explore/items/" + code, "@type", "ExploreItem", "guid", code, "code", code,
                            "intentLink", it.getString("intentLink"), "title", text(it.get("title"), locale),
                            "isNew", it.optString("isNew", "false"), "isComingSoon", it.optString("isComingSoon", "false"),
                            "isDefault", it.optString("isDefault", "false"),
                            "imageUrl", BASE + "app/media/explore/" + code + ".png", "description", text(it.opt("description"), locale),
                            "longTitle", text(it.get("title"), locale), "itemCategory", text(c.get("itemCategory"), locale),
                            "websiteUrl", it.optString("websiteUrl", ""), "inApp", it.optString("inApp", "false")));
                }
                out.put(obj("itemCategory", text(c.get("itemCategory"), locale), "items", items));
            }
            return utf8(hydra(out));
        });

        route("GET", "/web/json-app-banner", req -> {
            JSONArray all = (JSONArray) data("home_banners");
            JSONArray out = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                JSONObject b = new JSONObject(all.getJSONObject(i).toString());
                b.put("image", BASE + "web/banners/" + b.get("id") + ".png");
                b.put("title", text(b.get("title"), req.q("lang", "en")));
                b.put("description", text(b.get("description"), req.q("lang", "en")));
                out.put(b);
            }
            return ok(obj("banner", out));
        });

        // Prayer tracker: a tap toggles the prayer of that day.
        route("POST", "/analytics.prayerapp.example/api/sync_event", req -> {
            JSONObject b = req.json();
            if (!b.optString("type").equals("perform_solat")) return fail(422, "type must be perform_solat");
            JSONObject d = b.optJSONObject("data");
            String who = b.has("user_id") ? "user:" + b.get("user_id") : "device:" + b.optString("deviceId");
            if (d == null || d.optString("local_date").isEmpty() || !known(d.optString("solat_type"))) {
                return fail(422, "data.solat_type and data.local_date are required");
            }
            String date = d.getString("local_date");
            String prayer = d.getString("solat_type");
            JSONObject row = null;
            for (JSONObject r : where("solat_performed", "who", who)) {
                if (r.getString("date").equals(date) && r.getString("solat_type").equals(prayer)) row = r;
            }
            if (row == null) {
                insert("solat_performed", obj("who", who, "date", date, "solat_type", prayer, "performed", true, "local_time", d.optString("local_time")));
            } else {
                row.put("performed", !row.getBoolean("performed"));
                row.put("local_time", d.optString("local_time"));
            }
            return ok(day(who, date));
        });
        Handler performed = req -> {
            String who = who(req);
            if (who == null) return fail(422, "device_id or user_id is required");
            return ok(day(who, req.q("date", "")));
        };
        route("GET", "/analytics.app.example/api/stats/solat_performed", performed);
        route("GET", "/analytics.example/api/stats/solat_performed", performed);

        // Quran: pages read and surahs listened, from the posted events.
        route("GET", "/analytics.reader-app.example/api/stats/quran_page_read", req -> {
            List<JSONObject> read = events(req, "read_surah");
            if (read == null) return fail(422, "device_id or user_id is required");
            Set<String> pages = new LinkedHashSet<>();
            for (JSONObject e : read) pages.add(String.valueOf(e.getJSONObject("data").opt("page")));
            JSONObject out = obj("total_page_read", pages.size(), "last_surah_name", "", "last_surah_number", 0, "last_verse_number", 0);
            if (!read.isEmpty()) {
                JSONObject last = read.get(read.size() - 1).getJSONObject("data");
                out.put("last_surah_name", last.optString("surah_name"));
                out.put("last_surah_number", last.opt("surah_number"));
                out.put("last_verse_number", last.opt("verse_number"));
            }
            return ok(out);
        });
        route("GET", "/analytics.reader-app.example/api/stats/surah_listened", req -> {
            List<JSONObject> heard = events(req, "listen_to_surah");
            if (heard == null) return fail(422, "device_id or user_id is required");
            Set<String> surahs = new LinkedHashSet<>();
            for (JSONObject e : heard) surahs.add(String.valueOf(e.getJSONObject("data").opt("surah_number")));
            return ok(obj("total_surah_listened", surahs.size(),
                    "last_surah_name", heard.isEmpty() ? "" : heard.get(heard.size() - 1).getJSONObject("data").optString("surah_name")));
        });
        // The passages read on one day: consecutive verses of one surah make one passage.
        route("GET", "/analytics.reader-app.example/api/stats/quran_read_history", req -> {
            List<JSONObject> read = events(req, "read_surah");
            if (read == null) return fail(422, "device_id or user_id is required");
            String date = req.q("date", "");
            JSONArray out = new JSONArray();
            JSONObject cur = null;
            Set<String> pages = new LinkedHashSet<>();
            for (JSONObject e : read) {
                JSONObject d = e.getJSONObject("data");
                if (!d.optString("local_date").equals(date)) continue;
                int verse = d.optInt("verse_number");
                if (cur != null && cur.getString("surah_number").equals(String.valueOf(d.opt("surah_number")))
                        && verse >= Integer.parseInt(cur.getString("verse_start"))) {
                    cur.put("verse_end", String.valueOf(Math.max(verse, Integer.parseInt(cur.getString("verse_end")))));
                } else {
                    if (cur != null) {
                        cur.put("page_count", String.valueOf(pages.size()));
                        out.put(cur);
                    }
                    pages.clear();
                    cur = obj("surah_name", d.optString("surah_name"), "surah_number", String.valueOf(d.opt("surah_number")),
                            "verse_start", String.valueOf(verse), "verse_end", String.valueOf(verse),
                            "read_at", d.optString("local_date") + " " + d.optString("local_time"));
                }
                pages.add(String.valueOf(d.opt("page")));
            }
            if (cur != null) {
                cur.put("page_count", String.valueOf(pages.size()));
                out.put(cur);
            }
            return ok(obj("date", date, "data", out));
        });

        // Trackers: the paid donations and zakat of the signed-in user or of the device.
        route("GET", "/app/stats/tabarru_contributions", req -> {
            String[] me = owner(req);
            List<JSONObject> paid = new ArrayList<>();
            JSONArray all = table(DonationsRoutes.ORDERS);
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                boolean mine = me[0] != null ? o.optString("userID").equals(me[0]) : o.optString("device_id").equals(me[1]);
                if (mine && PaymentRoutes.isPaid("tabarru_global", o.getString("order_group_id"))) paid.add(o);
            }
            return ok(tracker(paid, "totalPayment", "org_name", "org_image_path", "creationDate"));
        });
        route("GET", "/app/stats/zakat_contributions", req -> {
            String[] me = owner(req);
            List<JSONObject> paid = new ArrayList<>();
            for (JSONObject o : ZakatRoutes.mine(me[0] == null ? "" : me[0], me[1] == null ? "" : me[1])) {
                if (ZakatRoutes.paid(o)) {
                    JSONObject z = new JSONObject(o.toString());
                    List<JSONObject> bodies = where("zakat_bodies", "id", o.opt("zakat_id"));
                    z.put("org_name", bodies.isEmpty() ? "" : bodies.get(0).optString("name"));
                    z.put("logo", BASE + "zakatportal.example/logos/" + o.opt("zakat_id") + ".png");
                    paid.add(z);
                }
            }
            return ok(tracker(paid, "total_payment", "org_name", "logo", "created_at"));
        });
        route("GET", "/backend.example/api/process/sadaqah-score-count", req -> {
            String email = req.q("em", "");
            int count = 0;
            double amount = 0;
            JSONArray all = table(DonationsRoutes.ORDERS);
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                if (!email.isEmpty() && o.optString("email").equalsIgnoreCase(email) && PaymentRoutes.isPaid("tabarru_global", o.getString("order_group_id"))) {
                    count++;
                    amount += Double.parseDouble(o.optString("totalPayment", "0"));
                }
            }
            return ok(obj("SADAQAH_COUNT", String.valueOf(count), "SADAQAH_AMOUNT", String.format(Locale.US, "%.2f", amount)));
        });

        // The bell: every notification with this user's read mark.
        route("POST", "/backend.example/api/notify-history", req -> {
            String uid = req.json().optString("user_id");
            JSONArray notes = table("membership_notifications");
            JSONArray out = new JSONArray();
            for (int i = 0; i < notes.length(); i++) {
                JSONObject n = notes.getJSONObject(i);
                boolean read = false;
                for (JSONObject r : where("notify_reads", "user_id", uid)) {
                    if (r.optString("notify_id").equals(String.valueOf(n.get("id")))) read = true;
                }
                out.put(obj("id", String.valueOf(n.get("id")), "title", n.optString("title"), "is_read", read ? "1" : "0"));
            }
            return ok(obj("success", true, "data", out));
        });

        route("POST", "/integrate/api/noortv/latest-videos", req -> {
            int n = Math.max(1, req.json().optInt("display_video_number", 10));
            List<JSONObject> all = new ArrayList<>(MediaRoutes.videos());
            all.sort(Comparator.comparing((JSONObject v) -> v.optString("date_release")).reversed());
            JSONArray data = new JSONArray();
            for (int i = 0; i < Math.min(n, all.size()); i++) {
                JSONObject v = all.get(i);
                data.put(obj("id", String.valueOf(v.get("id")), "title", v.getString("title"),
                        "thumbnail", BASE + "media.example/thumbnails/" + v.get("id") + ".jpg",
                        "views", v.getString("views"), "duration", minutes(v.getString("duration")), "is_premium", v.getString("is_premium")));
            }
            return ok(obj("success", true, "data", data));
        });

        route("GET", "/app/asmaul_husnas", req -> {
            String locale = req.q("locale", "en");
            JSONObject d = (JSONObject) data("home_asmaul_husna");
            JSONArray names = d.getJSONArray("names");
            JSONArray out = new JSONArray();
            for (int i = 0; i < names.length(); i++) {
                JSONArray n = names.getJSONArray(i);
                out.put(obj("number", i + 1, "arabic", n.getString(0), "name", n.getString(1),
                        "meaning", locale.equals("ms") && n.length() > 3 ? n.getString(3) : n.getString(2)));
            }
            JSONObject page = hydra(out);
            page.put("audioUrl", BASE + "app/media/asmaul_husna.mp3");
            return utf8(page);
        });
        route("GET", "/app/media/asmaul_husna.mp3", req -> new Reply(200, silentMp3(99 * 2), "audio/mpeg"));

        // The help page general settings shows in its web view.
        route("GET", "/www.app-support.example/my/support", req -> {
            Reply r = ok(StartRoutes.page("Help", "<p>Questions about prayer times, the Quran, donations or your membership? "
                    + "Read the answers below or send us your feedback from the app.</p>"
                    + "<h3>Prayer times are off</h3><p>Check your location and calculation method in Settings.</p>"
                    + "<h3>My donation is not shown</h3><p>Donations show once their payment is confirmed.</p>"
                    + "<p>Language: " + StartRoutes.esc(req.q("lang", "en")) + "</p>"));
            r.type = "text/html; charset=utf-8";
            return r;
        });

        // The older shell: its Discover page (links the shell turns into native screens) and read marks.
        route("GET", "/service.example/api/extras-app-landing", req -> {
            StringBuilder links = new StringBuilder("<ul>");
            JSONArray cats = (JSONArray) data("home_explore");
            for (int i = 0; i < cats.length(); i++) {
                JSONArray items = cats.getJSONObject(i).getJSONArray("items");
                for (int j = 0; j < items.length(); j++) {
                    JSONObject it = items.getJSONObject(j);
                    links.append("<li><a href=\"").append(it.getString("intentLink")).append("\">")
                            .append(StartRoutes.esc(text(it.get("title"), req.q("lang", "en")))).append("</a></li>");
                }
            }
            Reply r = ok(StartRoutes.page("Discover", links.append("</ul>").toString()));
            r.type = "text/html; charset=utf-8";
            return r;
        });
        route("POST", "/service.example/api/notify-read", req -> {
            JSONObject b = req.json();
            if (b.optString("notify_id").isEmpty()) return ok(obj("success", false, "message", "notify_id is required"));
            insert("notify_reads", obj("user_id", b.optString("user_id"), "notify_id", b.optString("notify_id")));
            return ok(obj("success", true));
        });

        route("POST", "/app/feedbacks", req -> {
            JSONObject b = req.json();
            if (b.optString("email").trim().isEmpty() || b.optString("message").trim().isEmpty()) {
                return fail(422, "email and message are required");
            }
            return new Reply(201, insert("feedbacks", obj("email", b.optString("email").trim(), "message", b.optString("message").trim(),
                    "device", b.optString("device"))));
        });

        // Profile edits and the app settings the older shell saves on the user.
        route("PATCH", "/app/users/me", req -> {
            JSONObject row = StartRoutes.signedIn(req);
            if (row == null) return new Reply(401, obj("code", 401, "message", "JWT Token not found"));
            JSONObject b = req.json();
            if (b.has("name")) {
                if (b.optString("name").trim().isEmpty()) return fail(422, "name: This value should not be blank.");
                row.put("name", b.getString("name").trim());
            }
            if (b.has("phoneNumber")) {
                JSONObject profile = row.optJSONObject("profile") == null ? obj("phoneMobile", null, "gender", null) : row.getJSONObject("profile");
                profile.put("phoneMobile", b.optString("phoneNumber").isEmpty() ? JSONObject.NULL : b.getString("phoneNumber"));
                row.put("profile", profile);
            }
            for (String k : new String[]{"androidNotificationToken", "appPreference", "enableLocation", "preferredLanguage"}) {
                if (b.has(k)) row.put(k, b.get(k));
            }
            return ok(StartRoutes.me(row));
        });
        route("POST", "/app/users/me/devices", req -> {
            JSONObject row = StartRoutes.signedIn(req);
            if (row == null) return new Reply(401, obj("code", 401, "message", "JWT Token not found"));
            String deviceId = req.json().optString("deviceId");
            if (deviceId.isEmpty()) return fail(422, "deviceId: This value should not be blank.");
            return new Reply(201, insert("user_devices", obj("user", String.valueOf(row.get("id")), "deviceId", deviceId, "type", req.json().optString("type"))));
        });
    }

    /** A JSON answer that says its charset, so Arabic and other non-Latin text reach the app intact. */
    static Reply utf8(Object body) {
        Reply r = ok(body);
        r.type = "application/json; charset=utf-8";
        return r;
    }

    /**
     * A silent MP3 of about this many seconds (the stand-in has no recording): MPEG-2 Layer III,
     * 16 kHz mono, 8 kbit/s; each 36-byte frame (36 ms) is a header and zero side info, no sound.
     */
    static byte[] silentMp3(int seconds) {
        byte[] out = new byte[seconds * 1000 / 36 * 36];
        for (int i = 0; i < out.length; i += 36) {
            out[i] = (byte) 0xFF;
            out[i + 1] = (byte) 0xF3;
            out[i + 2] = 0x18;
            out[i + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** The dashboard's video row takes whole minutes: "06:13" becomes "7". */
    static String minutes(String mmss) {
        String[] p = mmss.split(":");
        if (p.length < 2) return mmss;
        int m = Integer.parseInt(p[p.length - 2]) + (p.length > 2 ? 60 * Integer.parseInt(p[0]) : 0);
        return String.valueOf(Integer.parseInt(p[p.length - 1]) > 0 ? m + 1 : Math.max(m, 1));
    }

    static boolean known(String prayer) {
        for (String p : PRAYERS) if (p.equals(prayer)) return true;
        return false;
    }

    /** "user:ID" or "device:ID" from the query, or null. */
    static String who(Req req) {
        if (!req.q("user_id", "").isEmpty()) return "user:" + req.q("user_id", "");
        if (!req.q("device_id", "").isEmpty()) return "device:" + req.q("device_id", "");
        return null;
    }

    static JSONObject day(String who, String date) throws Exception {
        Map<String, Boolean> flags = new LinkedHashMap<>();
        for (String p : PRAYERS) flags.put(p, false);
        for (JSONObject r : where("solat_performed", "who", who)) {
            if (r.getString("date").equals(date)) flags.put(r.getString("solat_type"), r.getBoolean("performed"));
        }
        JSONObject out = obj("date", date);
        for (Map.Entry<String, Boolean> f : flags.entrySet()) out.put(f.getKey(), f.getValue());
        return out;
    }

    /** The events of one type posted by the person the query names, oldest first; null without one. */
    static List<JSONObject> events(Req req, String type) throws Exception {
        String uid = req.q("user_id", ""), did = req.q("device_id", "");
        if (uid.isEmpty() && did.isEmpty()) return null;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : where("analytics_events", "type", type)) {
            boolean mine = !uid.isEmpty() ? String.valueOf(e.opt("user_id")).equals(uid) : e.optString("device_id").equals(did);
            if (mine && e.optJSONObject("data") != null) out.add(e);
        }
        return out;
    }

    /** {user id or null, device id or null}: the bearer token's user, else the X-DEVICE-ID header. */
    static String[] owner(Req req) throws Exception {
        JSONObject row = StartRoutes.signedIn(req);
        if (row != null) return new String[]{String.valueOf(row.get("id")), null};
        String did = null;
        for (Map.Entry<String, String> h : req.headers.entrySet()) {
            if (h.getKey().equalsIgnoreCase("X-DEVICE-ID")) did = h.getValue();
        }
        return new String[]{null, did == null ? "" : did};
    }

    static JSONObject tracker(List<JSONObject> paid, String amountKey, String orgKey, String logoKey, String dateKey) throws Exception {
        paid.sort(Comparator.comparing((JSONObject o) -> o.optString(dateKey)));
        double total = 0;
        for (JSONObject o : paid) total += Double.parseDouble(o.optString(amountKey, "0"));
        LinkedHashSet<String> logos = new LinkedHashSet<>();
        for (int i = paid.size() - 1; i >= 0; i--) logos.add(paid.get(i).optString(logoKey));
        JSONObject last = paid.isEmpty() ? null : paid.get(paid.size() - 1);
        return obj("total_amount", String.format(Locale.US, "MYR %.2f", total),
                "last_amount", last == null ? "MYR 0.00" : String.format(Locale.US, "MYR %.2f", Double.parseDouble(last.optString(amountKey, "0"))),
                "last_organization_name", last == null ? "" : last.optString(orgKey),
                "recent_organization_logos", new JSONArray(new ArrayList<>(logos)).toString());
    }

    /** A text given per locale ({"en": ..., "ms": ...}) or once. */
    static String text(Object t, String locale) {
        if (t instanceof JSONObject) {
            JSONObject o = (JSONObject) t;
            return o.optString(locale, o.optString("en"));
        }
        return t == null ? "" : String.valueOf(t);
    }
}
