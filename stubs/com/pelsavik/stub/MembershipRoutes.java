package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's membership part (see Backend).
 * - NoorCommunity tiers and their prices by currency (stubs/data/membership_tiers.json).
 * - Subscriptions (table "subscriptions"): subscribing stores an order that waits for payment; it
 *   is active only while its bill is paid (PaymentRoutes), so nothing here grants membership.
 *   Unsubscribing an active one keeps it until its end date (isPendingCancellation), subscribing
 *   again to the same tier takes that back; an unpaid order is dropped. subscription(user) is the
 *   "subscription" of users/me (StartRoutes). Each paid bill of a subscription is a month; once the
 *   paid months have ended (or end today) it asks for renewal with a renewal bill's payment page.
 * - The notification inbox (membership_notifications.json), paged, with what each user read.
 * - AI recitation-check history (membership_ai_histories.json) with deletion.
 * - Recitation leaderboards computed from the recitations (membership_recitations.json), love
 *   reactions and bookmarks (tables "recite_reactions", "recite_bookmarks").
 */
public class MembershipRoutes {

    static final String BASE = Url.host;
    static final int NOTIFICATIONS_PER_PAGE = 10;

    static void register() {
        route("GET", "/app/subscriptions/tiers", req -> {
            JSONArray out = new JSONArray();
            JSONObject sub = subscription(TakafulRoutes.owner(req));
            JSONArray all = table("membership_tiers");
            for (int i = 0; i < all.length(); i++) {
                JSONObject t = new JSONObject(all.getJSONObject(i).toString());
                t.put("@id", "/app/subscriptions/tiers/" + t.get("id"));
                // the older plans screen reads the monthly prices as "price"
                t.put("price", t.getJSONArray("monthlyPrice"));
                JSONArray features = t.getJSONArray("features");
                for (int f = 0; f < features.length(); f++) {
                    JSONObject feature = features.getJSONObject(f);
                    feature.put("moreDetailsImageUrl", BASE + "app/media/features/" + feature.getString("featureFlag") + ".png");
                }
                t.put("id", String.valueOf(t.get("id")));
                t.put("isCurrentlySubscribed", sub != null && sub.getString("status").equals("active")
                        && sub.getJSONObject("tier").getString("id").equals(t.getString("id")));
                out.put(t);
            }
            return ok(out);
        });
        route("POST", "/app/subscriptions/subscriptions", req -> {
            String owner = TakafulRoutes.owner(req);
            if (owner.isEmpty() || owner.equals("null")) return fail(401, "Login required");
            JSONObject b = req.json();
            String tierId = b.optString("tier").substring(b.optString("tier").lastIndexOf('/') + 1);
            List<JSONObject> tier = where("membership_tiers", "id", tierId);
            if (tier.isEmpty()) return fail(422, "No such tier");
            if (tier.get(0).getBoolean("isFreeTier")) return fail(422, "The free tier needs no subscription");
            String currency = b.optString("currencyCode").toUpperCase(Locale.ROOT);
            boolean priced = false;
            JSONArray prices = tier.get(0).getJSONArray("monthlyPrice");
            for (int i = 0; i < prices.length(); i++) priced |= prices.getJSONObject(i).getString("currency").equals(currency);
            if (!priced) return fail(422, "No price in " + currency);
            JSONObject current = subscription(owner);
            if (current != null && current.getString("status").equals("active")) {
                if (!current.getString("currencyCode").equalsIgnoreCase(currency)) return fail(422, "Please use " + current.getString("currencyCode") + " currency");
                JSONObject row = row(current.getString("id"));
                if (current.getJSONObject("tier").getString("id").equals(tierId)) {
                    // Resubscribing to the same tier takes back the cancellation.
                    row.put("isPendingCancellation", false);
                    row.remove("pendingTier");
                } else {
                    row.put("pendingTier", tierId);
                    row.put("isPendingCancellation", false);
                }
                return ok(obj("number", row.getString("number"), "status", "active"));
            }
            delete("subscriptions", "owner", owner);
            JSONObject row = insert("subscriptions", obj("owner", owner, "tier", tierId, "currencyCode", currency,
                    "created_at", TakafulRoutes.now(), "isPendingCancellation", false));
            row.put("number", String.format(Locale.US, "SUB%06d", row.getInt("id")));
            return ok(obj("number", row.getString("number"), "status", "pending_payment", "@id", "/app/subscriptions/subscriptions/" + row.get("id")));
        });
        route("DELETE", "/app/subscriptions/subscriptions/{id}", req -> {
            JSONObject row = row(req.vars.get("id"));
            if (row == null || !row.getString("owner").equals(TakafulRoutes.owner(req))) return fail(404, "No such subscription");
            if (paid(row)) row.put("isPendingCancellation", true);
            else delete("subscriptions", "id", row.get("id"));
            return new Reply(204, "");
        });

        // The inbox: newest first, a page at a time; read marks are kept per user.
        route("POST", "/app.example/api/notify-history", req -> {
            JSONObject b = req.json();
            int page = Math.max(1, b.optInt("page", 1));
            List<JSONObject> all = new ArrayList<>();
            JSONArray notes = table("membership_notifications");
            for (int i = 0; i < notes.length(); i++) all.add(notes.getJSONObject(i));
            all.sort(Comparator.comparing((JSONObject n) -> n.optString("created_at")).reversed());
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * NOTIFICATIONS_PER_PAGE; i < Math.min(all.size(), page * NOTIFICATIONS_PER_PAGE); i++) {
                JSONObject n = new JSONObject(all.get(i).toString());
                n.put("id", String.valueOf(n.get("id")));
                n.put("image", n.optString("image").isEmpty() ? BASE + "app.example/notifications/" + n.get("id") + ".png" : n.getString("image"));
                n.put("is_read", isRead(b.optString("user_id"), n.getString("id")) ? "1" : "0");
                data.put(n);
            }
            return ok(obj("success", true, "total_pages", (all.size() + NOTIFICATIONS_PER_PAGE - 1) / NOTIFICATIONS_PER_PAGE, "data", data));
        });
        route("POST", "/app.example/api/notify-read", req -> {
            JSONObject b = req.json();
            if (where("membership_notifications", "id", b.optString("notify_id")).isEmpty()) return ok(obj("success", false, "message", "No such notification"));
            if (!isRead(b.optString("user_id"), b.optString("notify_id"))) insert("notify_reads", obj("user_id", b.optString("user_id"), "notify_id", b.optString("notify_id")));
            return ok(obj("success", true));
        });

        // AI recitation-check history
        route("GET", "/app/quran/recite/search/histories", req -> {
            JSONArray out = new JSONArray();
            JSONArray all = table("membership_ai_histories");
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject h = new JSONObject(all.getJSONObject(i).toString());
                h.put("audioUrl", BASE + "app/quran/recite/audio/history-" + h.get("id") + ".mp3");
                JSONArray res = h.getJSONArray("results");
                for (int j = 0; j < res.length(); j++) {
                    JSONObject r = res.getJSONObject(j);
                    r.put("audioUrl", BASE + "app/quran/recite/audio/surah-" + r.get("surahNumber") + ".mp3");
                }
                out.put(h);
            }
            return ok(hydra(out));
        });
        route("DELETE", "/app/quran/recite/search/histories/{id}", req -> {
            if (delete("membership_ai_histories", "id", req.vars.get("id")) == 0) return fail(404, "No such history");
            return new Reply(204, "");
        });
        route("GET", "/app/media/avatars/{file}", req -> TakafulRoutes.image(req.vars.get("file")));
        route("GET", "/app/media/features/{file}", req -> TakafulRoutes.image(req.vars.get("file")));
        route("GET", "/app.example/notifications/{file}", req -> TakafulRoutes.image(req.vars.get("file")));
        // Each recitation or history audio URL gives the text "audio" followed by the file name
        // rather than MP3 data, so playback of these URLs yields no sound.
        route("GET", "/app/quran/recite/audio/{file}", req -> ok("audio " + req.vars.get("file")));

        // Leaderboards of every surah (stubs/data/quran_surahs.json, in order): each user's best
        // score, ranked within each gender.
        route("GET", "/app/quran/recite/leaderboards", req -> {
            String me = TakafulRoutes.owner(req);
            Map<Integer, List<JSONObject>> bySurah = new HashMap<>();
            JSONArray recs = table("membership_recitations");
            for (int i = 0; i < recs.length(); i++) {
                JSONObject r = recs.getJSONObject(i);
                bySurah.computeIfAbsent(r.getInt("surahNumber"), k -> new ArrayList<>()).add(r);
            }
            JSONArray out = new JSONArray();
            JSONArray surahs = table("quran_surahs");
            for (int i = 0; i < surahs.length(); i++) {
                JSONObject surah = surahs.getJSONObject(i);
                int s = surah.getInt("number");
                List<JSONObject> rs = bySurah.getOrDefault(s, new ArrayList<>());
                JSONArray male = ranking(rs, "male", me), female = ranking(rs, "female", me);
                String position = "0";
                for (JSONArray g : new JSONArray[]{male, female}) {
                    for (int j = 0; j < g.length(); j++) if (g.getJSONObject(j).getBoolean("isCurrentUser")) position = g.getJSONObject(j).getString("position");
                }
                out.put(obj("name", surah.getString("name"), "arabicName", surah.getString("arabicName"),
                        "surahNumber", String.valueOf(s), "totalSubmissions", String.valueOf(rs.size()), "position", position,
                        "maleRankings", male, "femaleRankings", female));
            }
            return ok(hydra(out));
        });
        route("GET", "/app/quran/recite/results", req -> {
            String me = TakafulRoutes.owner(req);
            JSONArray out = new JSONArray();
            JSONArray recs = table("membership_recitations");
            for (int i = 0; i < recs.length(); i++) {
                JSONObject r = recs.getJSONObject(i);
                if (!String.valueOf(r.get("surahNumber")).equals(req.q("surahNumber", "")) || !r.getString("userId").equals(req.q("userId", ""))) continue;
                out.put(result(r, me));
            }
            return ok(hydra(out));
        });
        route("POST", "/app/quran/recite/reactions", req -> {
            String me = TakafulRoutes.owner(req);
            String id = req.json().optString("voiceRecitationId");
            if (where("membership_recitations", "id", id).isEmpty()) return fail(404, "No such recitation");
            boolean had = false;
            for (JSONObject x : where("recite_reactions", "voiceRecitationId", id)) had |= x.getString("owner").equals(me);
            if (had) {
                JSONArray kept = new JSONArray();
                for (JSONObject x : where("recite_reactions", "voiceRecitationId", id)) if (!x.getString("owner").equals(me)) kept.put(x);
                delete("recite_reactions", "voiceRecitationId", id);
                for (int i = 0; i < kept.length(); i++) insert("recite_reactions", kept.getJSONObject(i));
            } else {
                JSONObject u = TakafulRoutes.user(req);
                insert("recite_reactions", obj("voiceRecitationId", id, "owner", me, "type", req.json().optString("type", "love"),
                        "name", u == null ? "PelsaVik user" : u.optString("name"), "profileImageUrl", BASE + "app/media/avatars/" + me + ".png"));
            }
            return ok(obj("voiceRecitationId", id, "isLoveReacted", !had, "loveReactionCount", where("recite_reactions", "voiceRecitationId", id).size()));
        });
        route("GET", "/app/quran/recite/reactions", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject x : where("recite_reactions", "voiceRecitationId", req.q("id", ""))) {
                out.put(obj("name", x.getString("name"), "profileImageUrl", x.getString("profileImageUrl"), "type", x.getString("type")));
            }
            return ok(out);
        });
        // A bookmark tap adds the recitation, or takes it away when it is there.
        route("POST", "/app/quran/recite/bookmarks", req -> {
            String me = TakafulRoutes.owner(req);
            String id = req.json().optString("voiceRecitationId");
            if (where("membership_recitations", "id", id).isEmpty()) return fail(404, "No such recitation");
            boolean had = bookmarked(id, me);
            if (had) {
                JSONArray kept = new JSONArray();
                for (JSONObject x : where("recite_bookmarks", "voiceRecitationId", id)) if (!x.getString("owner").equals(me)) kept.put(x);
                delete("recite_bookmarks", "voiceRecitationId", id);
                for (int i = 0; i < kept.length(); i++) insert("recite_bookmarks", kept.getJSONObject(i));
            } else {
                insert("recite_bookmarks", obj("voiceRecitationId", id, "owner", me));
            }
            return ok(obj("voiceRecitationId", id, "isBookmarked", !had));
        });
        route("GET", "/app/quran/recite/bookmarks", req -> {
            String me = TakafulRoutes.owner(req);
            JSONArray out = new JSONArray();
            JSONArray recs = table("membership_recitations");
            for (int i = 0; i < recs.length(); i++) {
                JSONObject r = recs.getJSONObject(i);
                if (bookmarked(String.valueOf(r.get("id")), me)) out.put(result(r, me));
            }
            return ok(hydra(out));
        });
    }

    /** The user's subscription as users/me shows it, or null: active only while its bill is paid. */
    public static JSONObject subscription(String owner) throws Exception {
        List<JSONObject> rows = where("subscriptions", "owner", owner);
        if (rows.isEmpty()) return null;
        JSONObject row = rows.get(rows.size() - 1);
        JSONObject tier = where("membership_tiers", "id", row.get("tier")).get(0);
        boolean paid = paid(row);
        String end = null;
        if (paid) {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(row.getString("created_at")));
            // a month for each paid bill: the first and every renewal
            c.add(Calendar.MONTH, paidBills(row));
            end = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        }
        String status = !paid ? "pending_payment" : end.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) < 0 ? "cancel" : "active";
        // a paid period that has ended or ends today is to be renewed, unless it was unsubscribed
        boolean renew = paid && !row.optBoolean("isPendingCancellation")
                && end.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) <= 0;
        Object pending = row.has("pendingTier") ? obj("name", where("membership_tiers", "id", row.get("pendingTier")).get(0).getString("name")) : null;
        return obj("id", String.valueOf(row.get("id")), "number", row.getString("number"), "endDate", end, "status", status,
                "isPendingCancellation", row.optBoolean("isPendingCancellation"), "currencyCode", row.getString("currencyCode"),
                "isNeedRenewalPayment", renew, "renewalPaymentUrl", renew ? renewalBill(row) : null,
                "tier", obj("@id", "/app/subscriptions/tiers/" + tier.get("id"), "id", String.valueOf(tier.get("id")), "name", tier.getString("name"),
                        "backgroundColor", tier.getString("backgroundColor")),
                "pendingTierUpdate", pending);
    }

    private static boolean paid(JSONObject row) {
        return PaymentRoutes.isPaid(null, row.optString("number"));
    }

    private static int paidBills(JSONObject row) {
        int n = 0;
        for (JSONObject b : where("payment_bills", "orderNumber", row.optString("number"))) if (b.optBoolean("paid")) n++;
        return n;
    }

    /** The payment page of the subscription's unpaid renewal bill, made when there is none. */
    private static String renewalBill(JSONObject row) throws Exception {
        JSONObject bill = null;
        for (JSONObject b : where("payment_bills", "orderNumber", row.optString("number"))) if (!b.optBoolean("paid")) bill = b;
        if (bill == null) bill = insert("payment_bills", obj("orderNumber", row.optString("number"), "type", "membership_renewal", "paid", false));
        return BASE + "payments.example/bill/" + bill.get("id");
    }

    private static JSONObject row(String id) {
        List<JSONObject> r = where("subscriptions", "id", id);
        return r.isEmpty() ? null : r.get(0);
    }

    private static boolean isRead(String user, String notifyId) {
        for (JSONObject r : where("notify_reads", "notify_id", notifyId)) if (r.optString("user_id").equals(user)) return true;
        return false;
    }

    private static boolean bookmarked(String id, String me) {
        for (JSONObject x : where("recite_bookmarks", "voiceRecitationId", id)) if (x.optString("owner").equals(me)) return true;
        return false;
    }

    private static JSONObject result(JSONObject r, String me) throws Exception {
        String id = String.valueOf(r.get("id"));
        boolean loved = false;
        List<JSONObject> reactions = where("recite_reactions", "voiceRecitationId", id);
        for (JSONObject x : reactions) loved |= x.getString("owner").equals(me);
        return obj("id", id, "surahName", r.getString("surahName"), "verseRange", r.getString("verseRange"), "score", String.valueOf(r.get("score")),
                "audioUrl", BASE + "app/quran/recite/audio/recitation-" + id + ".mp3", "accuracy", String.valueOf(r.get("accuracy")),
                "completeness", String.valueOf(r.get("completeness")), "recitedAt", r.getString("recitedAt"),
                "loveReactionCount", String.valueOf(reactions.size()), "isBookmarked", bookmarked(id, me), "isLoveReacted", loved);
    }

    private static JSONArray ranking(List<JSONObject> recs, String gender, String me) throws Exception {
        Map<String, JSONObject> best = new HashMap<>();
        Map<String, Integer> loves = new HashMap<>();
        for (JSONObject r : recs) {
            if (!r.getString("gender").equals(gender)) continue;
            String u = r.getString("userId");
            loves.put(u, loves.getOrDefault(u, 0) + where("recite_reactions", "voiceRecitationId", String.valueOf(r.get("id"))).size());
            if (!best.containsKey(u) || best.get(u).getInt("score") < r.getInt("score")) best.put(u, r);
        }
        List<JSONObject> list = new ArrayList<>(best.values());
        Collections.sort(list, (a, b) -> Integer.compare(b.optInt("score"), a.optInt("score")));
        JSONArray out = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            JSONObject r = list.get(i);
            String u = r.getString("userId");
            out.put(obj("userId", u, "position", String.valueOf(i + 1), "name", r.getString("name"),
                    "profileImageUrl", BASE + "app/media/avatars/" + u + ".png", "score", String.valueOf(r.get("score")),
                    "movement", "same", "isCurrentUser", u.equals(me), "reactionLoveCount", String.valueOf(loves.get(u))));
        }
        return out;
    }
}
