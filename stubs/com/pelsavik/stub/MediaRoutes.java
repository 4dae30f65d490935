package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's media part (see Backend). NoorTV categories and
 * videos (stubs/data/media_categories.json, media_videos.json): highlights, category rows, paged
 * lists, details, related videos and search; each video's player config (the streams the
 * vimeoplayer2 stand-in reads) and the stream itself; donations to a video, stored as orders
 * (table "noortv_donations") that are paid only when their bill is (listed with created_at in UTC,
 * ISO form, and paid_at in local "yyyy-MM-dd HH:mm:ss"); and the radio's stream and the
 * programme on air by the hour (media_radio.json).
 */
class MediaRoutes {

    static final String BASE = Url.host;
    static final int HIGHLIGHTS_PER_PAGE = 5, VIDEOS_PER_PAGE = 10;

    static void register() {
        route("POST", "/integrate/api/noortv/highlight", req -> {
            List<JSONObject> h = new ArrayList<>();
            for (JSONObject v : videos()) if (v.getString("is_highlight").equals("1")) h.add(obj("id", v.get("id"), "thumbnail", thumb(v), "is_premium", v.getString("is_premium")));
            return ok(obj("success", true, "data", page(h, req.json().optInt("page", 1), HIGHLIGHTS_PER_PAGE)));
        });
        route("POST", "/integrate/api/noortv/categories", req -> ok(obj("success", true, "data", table("media_categories"))));
        route("POST", "/integrate/api/noortv/categories-videos", req -> {
            int n = req.json().optInt("display_video_number", 4);
            JSONArray out = new JSONArray();
            JSONArray cats = table("media_categories");
            for (int i = 0; i < cats.length(); i++) {
                JSONObject c = cats.getJSONObject(i);
                List<JSONObject> vs = ofCategory(c.get("id"));
                JSONArray first = new JSONArray();
                for (int j = 0; j < Math.min(n, vs.size()); j++) first.put(vs.get(j));
                out.put(obj("id", c.get("id"), "title", c.getString("title"), "enabled", c.getString("enabled"), "videos", first));
            }
            return ok(obj("success", true, "data", out));
        });
        route("POST", "/integrate/api/noortv/video-by-categories", req -> {
            JSONObject b = req.json();
            List<JSONObject> c = where("media_categories", "id", b.optString("category_id"));
            if (c.isEmpty()) return ok(obj("success", false, "message", "No such category"));
            return ok(obj("success", true, "data", new JSONArray().put(obj("title", c.get(0).getString("title"),
                    "videos", page(ofCategory(c.get(0).get("id")), b.optInt("page", 1), VIDEOS_PER_PAGE)))));
        });
        route("POST", "/integrate/api/noortv", req -> ok(obj("success", true, "data", page(videos(), req.json().optInt("page", 1), VIDEOS_PER_PAGE))));
        route("POST", "/integrate/api/noortv/video-details", req -> {
            JSONObject v = video(req.json().optString("video_id"));
            if (v == null) return ok(obj("success", false, "message", "No such video"));
            return ok(obj("success", true, "data", new JSONArray().put(v)));
        });
        // Other videos of the same category, up to display_video_number of them.
        route("POST", "/integrate/api/noortv/random-videos", req -> {
            JSONObject b = req.json();
            JSONArray vs = new JSONArray();
            for (JSONObject v : ofCategory(b.optString("category_id"))) {
                if (vs.length() < b.optInt("display_video_number", 4)) vs.put(v);
            }
            return ok(obj("success", true, "data", new JSONArray().put(obj("videos", vs))));
        });
        route("POST", "/integrate/api/noortv/search", req -> {
            String k = req.json().optString("keyword").trim().toLowerCase(Locale.ROOT);
            if (k.isEmpty()) return ok(obj("success", false, "message", "keyword is required"));
            JSONArray out = new JSONArray();
            for (JSONObject v : videos()) {
                if (!v.getString("title").toLowerCase(Locale.ROOT).contains(k)) continue;
                out.put(obj("id", v.get("id"), "video_id", v.get("id"), "title", v.getString("title"), "video_link", v.getString("video_link"),
                        "category_id", v.get("category_id"), "thumbnail", v.getString("thumbnail"), "date_release", v.getString("date_release"),
                        "description", v.getString("description"), "material_link", "", "duration", v.getString("duration"),
                        "enabled", "1", "is_highlight", v.getString("is_highlight"), "updated_at", v.getString("created_at"), "created_at", v.getString("created_at")));
            }
            return ok(obj("success", true, "data", out));
        });

        // The player config of a video and its streams.
        route("GET", "/player.vimeo.com/video/{id}/config", req -> {
            JSONObject v = null;
            for (JSONObject x : videos()) if (x.getString("video_link").endsWith("/" + req.vars.get("id"))) v = x;
            if (v == null) return fail(404, "No such video");
            String s = BASE + "media.example/videos/" + req.vars.get("id");
            JSONArray progressive = new JSONArray()
                    .put(obj("quality", "360p", "url", s + "/360p.mp4"))
                    .put(obj("quality", "720p", "url", s + "/720p.mp4"));
            return ok(obj("video", obj("id", req.vars.get("id"), "title", v.getString("title")),
                    "request", obj("files", obj("progressive", progressive,
                            "hls", obj("cdns", obj("akfire_interconnect_quic", obj("url", s + "/playlist.m3u8")))))));
        });
        route("GET", "/media.example/thumbnails/{file}", req -> TakafulRoutes.image(req.vars.get("file")));
        // Answers with a short text naming the video id and file, not with video data as a real
        // media server would send for an .mp4 or .m3u8 path, so a player pointed at the URLs in
        // the config above gets no playable stream.
        route("GET", "/media.example/videos/{id}/{file}", req -> ok("video " + req.vars.get("id") + " " + req.vars.get("file")));

        // Donations to a video: an order of its own, paid only when its bill is.
        route("POST", "/integrate/api/noortv/submit-donation", req -> {
            JSONObject b = req.json();
            double amount;
            try {
                amount = Double.parseDouble(b.optString("amount").replace(",", "").trim());
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return ok(obj("success", false, "message", "Enter an amount"));
            if (video(b.optString("video_id")) == null) return ok(obj("success", false, "message", "No such video"));
            JSONObject d = obj("uid", b.optString("uid"), "did", b.optString("did"), "video_id", b.optString("video_id"),
                    "name", b.optString("name"), "email", b.optString("email"), "phone_mobile", b.optString("phone_mobile"),
                    "amount", String.format(Locale.US, "%.2f", amount), "created_at", TakafulRoutes.now());
            insert("noortv_donations", d);
            d.put("donation_no", String.format(Locale.US, "NTV%06d", d.getInt("id")));
            return ok(obj("success", true, "data", obj("id", String.valueOf(d.get("id")), "donation_no", d.getString("donation_no"))));
        });
        route("POST", "/integrate/api/noortv/donation-history", req -> {
            JSONObject b = req.json();
            String uid = b.optString("uid"), did = b.optString("did");
            JSONArray out = new JSONArray();
            JSONArray all = table("noortv_donations");
            for (int i = 0; i < all.length(); i++) {
                JSONObject d = all.getJSONObject(i);
                if (!TakafulRoutes.mine(d, uid, did, "uid", "did")) continue;
                boolean paid = PaymentRoutes.isPaid("noortv", d.get("id"));
                JSONObject v = video(d.getString("video_id"));
                out.put(obj("id", String.valueOf(d.get("id")), "video_id", d.getString("video_id"), "amount", d.getString("amount"),
                        "created_at", utc(d.getString("created_at")), "is_paid", paid ? "1" : "0", "donation_no", d.getString("donation_no"),
                        "paid_at", paid ? d.optString("paid_at", d.getString("created_at")) : null,
                        "video", new JSONArray().put(v), "user", new JSONArray().put(obj("name", d.getString("name"), "email", d.getString("email")))));
            }
            return ok(obj("success", true, "data", out));
        });

        // The radio: its stream and the programme on air now.
        route("GET", "/integrate/api/radio/now-playing", req -> {
            JSONObject radio = (JSONObject) data("media_radio");
            JSONArray slots = radio.getJSONArray("title_by_hour");
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            String title = "";
            for (int i = 0; i < slots.length(); i++) if (slots.getJSONArray(i).getInt(0) <= hour) title = slots.getJSONArray(i).getString(1);
            return ok(obj("station", radio.getString("station"), "title", title, "stream_url", BASE + "media.example/radio/live.mp3"));
        });
        // Every radio file, live.mp3 included, gives the fixed text "radio stream" rather than an
        // audio stream, so a player connecting to the stream_url above receives no sound.
        route("GET", "/media.example/radio/{file}", req -> ok("radio stream"));
    }

    /** A video as the app reads it, with its category name, link and thumbnail. */
    static JSONObject shape(JSONObject v) throws Exception {
        List<JSONObject> c = where("media_categories", "id", v.get("category_id"));
        return obj("id", v.get("id"), "title", v.getString("title"), "video_link", "https://vimeo.com/" + v.getString("vimeo_id"),
                "thumbnail", thumb(v), "views", v.getString("views"), "duration", v.getString("duration"),
                "is_premium", v.getString("is_premium"), "is_highlight", v.getString("is_highlight"), "category_id", v.get("category_id"),
                "category_name", c.isEmpty() ? "" : c.get(0).getString("title"), "description", v.getString("description"),
                "date_release", v.getString("date_release"), "created_at", v.getString("created_at"));
    }

    /** A stored local "yyyy-MM-dd HH:mm:ss" as the history's rows read it: UTC, "yyyy-MM-dd'T'HH:mm:ss". */
    static String utc(String local) throws Exception {
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        out.setTimeZone(TimeZone.getTimeZone("UTC"));
        return out.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(local));
    }

    static List<JSONObject> videos() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = table("media_videos");
        for (int i = 0; i < all.length(); i++) out.add(shape(all.getJSONObject(i)));
        return out;
    }

    static JSONObject video(String id) throws Exception {
        for (JSONObject v : videos()) if (String.valueOf(v.get("id")).equals(id)) return v;
        return null;
    }

    private static List<JSONObject> ofCategory(Object categoryId) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : videos()) if (String.valueOf(v.get("category_id")).equals(String.valueOf(categoryId))) out.add(v);
        return out;
    }

    private static String thumb(JSONObject v) throws Exception {
        return BASE + "media.example/thumbnails/" + v.get("id") + ".jpg";
    }

    /** One page of a list: {current_page, last_page, total, data[]}. */
    private static JSONObject page(List<JSONObject> all, int page, int per) {
        int last = Math.max(1, (all.size() + per - 1) / per);
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * per; i >= 0 && i < Math.min(all.size(), page * per); i++) data.put(all.get(i));
        return obj("current_page", page, "last_page", last, "total", all.size(), "data", data);
    }
}
