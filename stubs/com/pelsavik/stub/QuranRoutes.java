/*
 * Registers the quran handlers with Backend's router, reading surahs, reciters, verses, bookmarks
 * and mosques from Backend tables and data files. verses() is the core. It puts verse 1 of surah 1
 * in front when a surah has haveBismillah and gives each verse 2 + text length / 8 seconds of
 * recitation (translation length / 12), laid end to end. audio() and mushafPage() build a query
 * with queryFor, call verses() and parse its body, so WAV lengths and page verses follow those
 * timings. Bookmarks are keyed by owner plus verse key, the owner being the bearer token or else
 * the X-DEVICE-ID header.
 */
package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import static com.pelsavik.stub.Backend.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/* Backend stand-in: the endpoints of the app's quran part (see Backend).
 * - GET app/quran/surahs, app/quran/surahs/{id}: the 114 surahs of stubs/data/quran_surahs.json (names,
 *   verse counts, mushaf page ranges).
 * - GET app/quran/surahs/verses/format_for_apps?surahNumber=&languageCode=&quranRecitationId=: the verses
 *   of stubs/data/quran_verses.json (Arabic, transliteration, translation in the asked language or English),
 *   each with its recitation and translation-recitation timings (whole seconds, as the app reads them),
 *   laid end to end from the text lengths. Surahs that open with the Bismillah have it as verse 0.
 *   Surahs without text in the data file have no verses.
 * - GET app/quran/recitations (reciters, stubs/data/quran_reciters.json), app/quran/recitations/surahs
 *   (the audio address of a surah by a reciter), app/quran/translations/recitations and
 *   .../{id}/quran_surahs_translation_recitations (translation voice-over of the surahs that have text).
 * - GET/POST app/quran/bookmarks, DELETE app/quran/bookmarks/{verseKey}: the caller's verse bookmarks
 *   (bearer token, else X-DEVICE-ID), stored as posted.
 * - GET app/quran/search?keyword=[&languageCode=][&surahNumber=]: verses whose Arabic, transliteration or
 *   translation, or surahs whose name, hold the keyword.
 * - GET app/quran/mushaf/images/format_for_apps?pageNumber=: one mushaf page, its surahs, juz and the verses
 *   on it (spread evenly over a surah's pages) with one line box each.
 * - GET places/nearby?location=LAT,LNG&type=mosque: mosques of stubs/data/quran_mosques.json, nearest first.
 * - GET audio/quran/{reciter}/{n}.wav, audio/translation/{language}/{n}.wav: a quiet WAV as long as the
 *   surah's timings; GET cdn.mushafpages.example/assets/quran/mushaf/p{N}.png (and the download host's):
 *   a plain page with its 15 line bars.
 */
class QuranRoutes {

    static final int[] JUZ_START = {1, 22, 42, 62, 82, 102, 121, 142, 162, 182, 201, 222, 242, 262, 282, 302, 322,
            342, 362, 382, 402, 422, 442, 462, 482, 502, 522, 542, 562, 582};

    static void register() {
        route("GET", "/app/quran/surahs", req -> {
            int size = Integer.parseInt(req.q("itemsPerPage", "115"));
            int page = Integer.parseInt(req.q("page", "1"));
            JSONArray all = surahs(), out = new JSONArray();
            for (int i = (page - 1) * size; i < all.length() && i < page * size; i++) out.put(surahMember(all.getJSONObject(i)));
            return ok(hydra(out));
        });
        route("GET", "/app/quran/surahs/verses/format_for_apps", QuranRoutes::verses);
        route("GET", "/app/quran/surahs/{id}", req -> {
            JSONObject s = surah(req.vars.get("id"));
            return s == null ? fail(404, "Not Found") : ok(surahMember(s));
        });
        route("GET", "/app/quran/recitations/surahs", req -> {
            JSONArray out = new JSONArray();
            JSONObject s = surah(req.q("quranSurah", ""));
            String reciter = req.q("quranRecitation", "");
            if (s != null && !where("quran_reciters", "id", reciter).isEmpty()) {
                out.put(obj("id", reciter + ":" + s.get("number"),
                        "contentUrl", base() + "audio/quran/" + reciter + "/" + s.get("number") + ".wav",
                        "alternativeContentUrl", null, "quranSurah", surahMember(s),
                        "quranRecitation", "/app/quran/recitations/" + reciter));
            }
            return ok(hydra(out));
        });
        route("GET", "/app/quran/recitations", req -> {
            JSONArray out = new JSONArray();
            JSONArray all = table("quran_reciters");
            for (int i = 0; i < all.length(); i++) {
                JSONObject r = all.getJSONObject(i);
                out.put(obj("@id", "/app/quran/recitations/" + r.get("id"), "id", r.get("id"),
                        "reciter", obj("name", r.get("name"), "contentUrl", base() + "images/reciters/" + r.get("id") + ".png")));
            }
            return ok(hydra(out));
        });
        route("GET", "/app/quran/translations/recitations/{id}/quran_surahs_translation_recitations", req -> {
            JSONArray out = new JSONArray();
            JSONObject s = surah(req.q("quranSurah", ""));
            JSONObject voice = translationVoice(req.vars.get("id"));
            if (s != null && voice != null && versesOf(s.get("number").toString()) != null) {
                out.put(obj("id", req.vars.get("id") + ":" + s.get("number"),
                        "contentUrl", base() + "audio/translation/" + voice.get("languageCode") + "/" + s.get("number") + ".wav"));
            }
            return ok(hydra(out));
        });
        route("GET", "/app/quran/translations/recitations", req -> {
            JSONArray out = new JSONArray();
            JSONArray all = table("quran_translation_voices");
            for (int i = 0; i < all.length(); i++) {
                JSONObject v = all.getJSONObject(i);
                out.put(obj("id", v.get("id"), "languageCode", v.get("languageCode"),
                        "reciter", obj("name", v.get("name"), "contentUrl", base() + "images/reciters/t" + v.get("id") + ".png")));
            }
            return ok(hydra(out));
        });
        route("GET", "/app/quran/bookmarks", req -> {
            JSONArray keys = new JSONArray();
            for (JSONObject b : where("quran_bookmarks", "owner", owner(req))) keys.put(b.get("verseKey"));
            return ok(obj("verseKeys", keys));
        });
        route("POST", "/app/quran/bookmarks", req -> {
            String owner = owner(req);
            String key = req.json().optString("verseKey", "");
            if (owner == null) return fail(401, "Unknown caller");
            if (!key.matches("\\d+:\\d+")) return fail(400, "verseKey: This value is not valid.");
            if (where("quran_bookmarks", "key", owner + "|" + key).isEmpty()) {
                insert("quran_bookmarks", obj("key", owner + "|" + key, "owner", owner, "verseKey", key));
            }
            return new Reply(201, obj("verseKey", key));
        });
        route("DELETE", "/app/quran/bookmarks/{verseKey}", req -> {
            int gone = delete("quran_bookmarks", "key", owner(req) + "|" + req.vars.get("verseKey"));
            return gone == 0 ? fail(404, "Not Found") : new Reply(204, "");
        });
        route("GET", "/app/quran/search", QuranRoutes::search);
        route("GET", "/app/quran/mushaf/images/format_for_apps", QuranRoutes::mushafPage);
        route("GET", "/places/nearby", QuranRoutes::nearby);
        route("GET", "/audio/quran/{reciter}/{file}", req -> audio(req.vars.get("file"), false));
        route("GET", "/audio/translation/{language}/{file}", req -> audio(req.vars.get("file"), true));
        route("GET", "/cdn.mushafpages.example/assets/quran/mushaf/{file}", req -> pageImage(req.vars.get("file")));
        route("GET", "/cdn.mushafapp.example/assets/quran/mushaf/{file}", req -> pageImage(req.vars.get("file")));
    }

    /**
     * A surah's recitation (or translation voice-over) as a quiet WAV file as long as its verse
     * timings (60 s for a surah without text): 8 kHz, 8 bit, mono.
     */
    static Reply audio(String file, boolean translation) throws Exception {
        String number = file.replaceAll("\\..*$", "");
        JSONObject surah = surah(number);
        if (surah == null) return fail(404, "Not Found");
        JSONArray verses = new JSONObject(verses(queryFor(number, "en")).body).getJSONArray("hydra:member");
        long seconds = 60;
        if (verses.length() > 0) {
            JSONObject last = verses.getJSONObject(verses.length() - 1).getJSONObject(translation ? "translationRecitation" : "recitation");
            seconds = last.getLong("endMiliseconds") + 1;
        }
        int rate = 8000, samples = (int) (rate * seconds);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(44 + samples);
        java.io.DataOutputStream d = new java.io.DataOutputStream(out);
        d.writeBytes("RIFF");
        d.writeInt(Integer.reverseBytes(36 + samples));
        d.writeBytes("WAVEfmt ");
        d.writeInt(Integer.reverseBytes(16));
        d.writeShort(Short.reverseBytes((short) 1));
        d.writeShort(Short.reverseBytes((short) 1));
        d.writeInt(Integer.reverseBytes(rate));
        d.writeInt(Integer.reverseBytes(rate));
        d.writeShort(Short.reverseBytes((short) 1));
        d.writeShort(Short.reverseBytes((short) 8));
        d.writeBytes("data");
        d.writeInt(Integer.reverseBytes(samples));
        byte[] silence = new byte[samples];
        java.util.Arrays.fill(silence, (byte) 128);
        d.write(silence);
        return new Reply(200, out.toByteArray(), "audio/wav");
    }

    /** A plain mushaf page p<N>.png: a white page with one grey bar per text line and a frame. */
    static Reply pageImage(String file) throws Exception {
        int page;
        try {
            page = Integer.parseInt(file.replaceAll("^p|\\.png$", ""));
        } catch (NumberFormatException e) {
            return fail(404, "Not Found");
        }
        if (page < 1 || page > 604) return fail(404, "Not Found");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(1024, 1600, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 1024, 1600);
        g.setColor(new java.awt.Color(0x2E7D32));
        g.drawRect(16, 16, 991, 1567);
        g.setColor(new java.awt.Color(0xBDBDBD));
        // the same line boxes as the verses' mushafLineBoxes
        for (int line = 0; line < 15; line++) g.fillRect(40, 60 + 100 * line, 944, 90);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new Reply(200, out.toByteArray(), "image/png");
    }

    static String base() {
        return Url.host;
    }

    static String owner(Req req) {
        String token = req.token();
        if (!token.isEmpty()) return "user:" + token;
        for (Map.Entry<String, String> h : req.headers.entrySet()) {
            if (h.getKey().equalsIgnoreCase("X-DEVICE-ID") && !h.getValue().isEmpty()) return "device:" + h.getValue();
        }
        return null;
    }

    static JSONArray surahs() {
        return table("quran_surahs");
    }

    static JSONObject surah(String number) {
        List<JSONObject> s = where("quran_surahs", "number", number);
        return s.isEmpty() ? null : s.get(0);
    }

    static JSONObject surahMember(JSONObject s) throws Exception {
        JSONObject m = new JSONObject(s.toString());
        put(m, "@id", "/app/quran/surahs/" + s.get("id"));
        put(m, "@type", "QuranSurah");
        return m;
    }

    static JSONObject translationVoice(String id) {
        List<JSONObject> v = where("quran_translation_voices", "id", id);
        return v.isEmpty() ? null : v.get(0);
    }

    /** The verses of a surah in the data file, or null when it has none. */
    static JSONArray versesOf(String surahNumber) throws Exception {
        JSONObject all = (JSONObject) data("quran_verses");
        return all.optJSONArray(surahNumber);
    }

    static String translation(JSONObject verse, String language) throws Exception {
        JSONObject t = verse.getJSONObject("translations");
        return t.has(language) ? t.getString(language) : t.getString("en");
    }

    /** The mushaf page a verse is on: the surah's pages shared evenly among its verses. */
    static int pageOf(JSONObject surah, int verseNumber) throws Exception {
        JSONObject pages = surah.getJSONObject("mushafV1Pages");
        int first = pages.getInt("start"), last = pages.getInt("end");
        int total = surah.getInt("totalVerses");
        return first + (Math.max(verseNumber, 1) - 1) * (last - first + 1) / total;
    }

    static Reply verses(Req req) throws Exception {
        String number = req.q("surahNumber", "");
        JSONObject surah = surah(number);
        if (surah == null) return fail(404, "Not Found");
        String language = req.q("languageCode", "en");
        JSONArray out = new JSONArray();
        JSONArray verses = versesOf(number);
        long start = 0, startTranslation = 0;
        if (verses != null && surah.getBoolean("haveBismillah") && !"1".equals(number)) {
            // the Bismillah opens the surah as row 0 (verse 0), before verse 1
            JSONArray withBismillah = new JSONArray().put(versesOf("1").getJSONObject(0));
            for (int i = 0; i < verses.length(); i++) withBismillah.put(verses.get(i));
            verses = withBismillah;
        }
        for (int i = 0; verses != null && i < verses.length(); i++) {
            JSONObject v = verses.getJSONObject(i);
            int n = i == 0 && verses.length() > surah.getInt("totalVerses") ? 0 : v.getInt("verseNumber");
            String text = v.getString("text"), translated = translation(v, language);
            // the app reads these "Miliseconds" as seconds (it seeks to value * 1000)
            long end = start + 2 + text.length() / 8;
            long endTranslation = startTranslation + 2 + translated.length() / 12;
            out.put(obj("verseNumber", n, "verseKey", number + ":" + n, "surahNumber", Integer.parseInt(number),
                    "text", text, "translatedText", translated, "transliterationText", v.getString("transliterationText"),
                    "mushafPage", pageOf(surah, n), "mushafV1Page", pageOf(surah, n),
                    "recitation", obj("startMiliseconds", start, "endMiliseconds", end),
                    "translationRecitation", obj("startMiliseconds", startTranslation, "endMiliseconds", endTranslation)));
            start = end;
            startTranslation = endTranslation;
        }
        return ok(hydra(out));
    }

    static Reply search(Req req) throws Exception {
        String keyword = req.q("keyword", "").trim().toLowerCase(Locale.ROOT);
        String language = req.query.get("languageCode");
        String onlySurah = req.query.get("surahNumber");
        JSONArray out = new JSONArray();
        if (keyword.isEmpty()) return ok(hydra(out));
        JSONObject all = (JSONObject) data("quran_verses");
        for (Iterator<String> it = all.keys(); it.hasNext(); ) {
            String number = it.next();
            if (onlySurah != null && !onlySurah.isEmpty() && !onlySurah.equals(number)) continue;
            JSONObject surah = surah(number);
            JSONArray verses = all.getJSONArray(number);
            for (int i = 0; i < verses.length(); i++) {
                JSONObject v = verses.getJSONObject(i);
                List<String[]> texts = new ArrayList<>();
                texts.add(new String[]{"ar", v.getString("text"), "verse"});
                texts.add(new String[]{"en", v.getString("transliterationText"), "transliteration"});
                JSONObject t = v.getJSONObject("translations");
                for (Iterator<String> lt = t.keys(); lt.hasNext(); ) {
                    String code = lt.next();
                    texts.add(new String[]{code, t.getString(code), "translation"});
                }
                for (String[] text : texts) {
                    if (language != null && !language.isEmpty() && !language.equals(text[0])) continue;
                    String lower = text[1].toLowerCase(Locale.ROOT);
                    if (!lower.contains(keyword)) continue;
                    double score = (double) keyword.length() / lower.length();
                    out.put(obj("surahNumber", Integer.parseInt(number), "verseNumber", v.getInt("verseNumber"),
                            "content", text[1], "languageCode", text[0], "surahName", surah.getString("name"),
                            "type", text[2], "matchingScore", Math.round(score * 1000) / 1000.0));
                }
            }
        }
        return ok(hydra(out));
    }

    static Reply mushafPage(Req req) throws Exception {
        int page = Integer.parseInt(req.q("pageNumber", "1"));
        if (page < 1 || page > 604) return fail(404, "Not Found");
        String language = req.q("languageCode", "en");
        JSONArray pageSurahs = new JSONArray(), pageVerses = new JSONArray();
        JSONArray all = surahs();
        int line = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            JSONObject pages = s.getJSONObject("mushafV1Pages");
            if (page < pages.getInt("start") || page > pages.getInt("end")) continue;
            pageSurahs.put(surahMember(s));
            JSONArray verses = versesOf(s.get("number").toString());
            JSONArray timed = verses == null ? null : new JSONObject(verses(queryFor(s.get("number").toString(), language)).body).getJSONArray("hydra:member");
            for (int k = 0; timed != null && k < timed.length(); k++) {
                JSONObject v = timed.getJSONObject(k);
                if (v.getInt("mushafPage") != page) continue;
                int top = 60 + 100 * (line % 15);
                put(v, "mushafLineBoxes", new JSONArray().put(obj("startX", 40, "startY", top, "endX", 984, "endY", top + 90)));
                pageVerses.put(v);
                line++;
            }
        }
        int juz = 1;
        for (int j = 0; j < JUZ_START.length; j++) if (JUZ_START[j] <= page) juz = j + 1;
        JSONObject member = obj("pageNumber", page, "pageJuz", juz, "pageJuzInArabic", "الجزء " + arabicDigits(juz),
                "pageSurahs", pageSurahs, "verses", pageVerses,
                "imageUrl", base() + "cdn.mushafpages.example/assets/quran/mushaf/p" + page + ".png");
        return ok(obj("pages", hydra(new JSONArray().put(member))));
    }

    static Req queryFor(String surahNumber, String language) {
        Req r = new Req();
        r.query.put("surahNumber", surahNumber);
        r.query.put("languageCode", language);
        return r;
    }

    static String arabicDigits(int n) {
        StringBuilder b = new StringBuilder();
        for (char c : String.valueOf(n).toCharArray()) b.append((char) ('\u0660' + (c - '0')));
        return b.toString();
    }

    static Reply nearby(Req req) throws Exception {
        String[] at = req.q("location", "").split(",");
        if (at.length != 2) return fail(400, "location: LAT,LNG");
        double lat = Double.parseDouble(at[0].trim()), lng = Double.parseDouble(at[1].trim());
        List<JSONObject> found = new ArrayList<>();
        JSONArray all = table("quran_mosques");
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            double d = km(lat, lng, m.getDouble("lat"), m.getDouble("lng"));
            if (d <= 50) found.add(obj("name", m.get("name"), "vicinity", m.get("vicinity"), "distance", d,
                    "geometry", obj("location", obj("lat", m.get("lat"), "lng", m.get("lng")))));
        }
        found.sort((a, b) -> Double.compare(a.optDouble("distance"), b.optDouble("distance")));
        return ok(obj("status", found.isEmpty() ? "ZERO_RESULTS" : "OK", "results", hydra(new JSONArray(found))));
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
