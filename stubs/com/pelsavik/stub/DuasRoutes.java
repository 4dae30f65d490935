package com.pelsavik.stub;

/*
 * Backend stand-in: the endpoints of the app's duas part (see Backend), from stubs/data/duas_hadiths.json,
 * duas_hisnul.json and duas_zikir.json. Texts are given in the asked locale when the data has it, else in "en".
 * - GET app/hadiths?locale=: the hadith list; GET app/hadiths/{number}?locale=: one hadith, its text in the
 *   locale and in Arabic ("ar"), and its audio (null for an entry marked "audio": false, which has no recording).
 * - GET app/hisnul_muslims/categories?locale=; GET app/hisnul_muslims?categoryId=&locale= (the chapters of a
 *   category with their duas); GET app/hisnul_muslims/{id}?locale= (one dua with its category).
 * - GET app/zikirs/morning-evenings/categories?locale=; GET app/zikirs/morning-evenings?categoryId= (the zikirs).
 * - GET media/duas/{name}.wav: the audio the hadith and zikir entries point at. The stand-in has no recordings,
 *   so it is a short generated tone (8-bit PCM kept below 0x80, as the stand-in answers text).
 */

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.pelsavik.stub.Backend.*;

class DuasRoutes {

    static void register() {
        route("GET", "/app/hadiths", req -> ok(hydra(hadithList(req.q("locale", "en")))));
        route("GET", "/app/hadiths/{number}", req -> {
            JSONObject h = find("duas_hadiths", "hadithNumber", req.vars.get("number"));
            return h == null ? fail(404, "Not Found") : ok(hadith(h, req.q("locale", "en")));
        });
        route("GET", "/app/hisnul_muslims/categories", req -> ok(hydra(hisnulCategories(req.q("locale", "en")))));
        route("GET", "/app/hisnul_muslims", req -> ok(hydra(hisnulChapters(req.q("categoryId", ""), req.q("locale", "en")))));
        route("GET", "/app/hisnul_muslims/{id}", req -> {
            JSONObject d = hisnulDua(req.vars.get("id"), req.q("locale", "en"));
            return d == null ? fail(404, "Not Found") : ok(d);
        });
        route("GET", "/app/zikirs/morning-evenings/categories", req -> ok(hydra(zikirCategories(req.q("locale", "en")))));
        route("GET", "/app/zikirs/morning-evenings", req -> ok(hydra(zikirs(req.q("categoryId", "")))));
        route("GET", "/media/duas/{name}", req -> ok(tone()));
    }

    static String base() {
        return Url.host;
    }

    static JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The text of a {"en": ..., "ms": ...} field in the locale, else in English. */
    static Object local(JSONObject texts, String locale) {
        return texts.has(locale) ? texts.opt(locale) : texts.opt("en");
    }

    // ---- hadith ----

    static JSONArray hadithList(String locale) {
        JSONArray out = new JSONArray();
        JSONArray all = table("duas_hadiths");
        for (int i = 0; i < all.length(); i++) {
            JSONObject h = all.optJSONObject(i);
            JSONObject text = (JSONObject) local(h.optJSONObject("locales"), locale);
            out.put(obj("hadithNumber", h.opt("hadithNumber"),
                    "locales", new JSONArray().put(obj("locale", locale, "title", text.opt("title")))));
        }
        return out;
    }

    static JSONObject hadith(JSONObject h, String locale) {
        JSONObject locales = h.optJSONObject("locales");
        String shown = locales.has(locale) ? locale : "en";
        JSONArray members = new JSONArray().put(hadithLocale(shown, locales.optJSONObject(shown)));
        if (!shown.equals("ar")) members.put(hadithLocale("ar", locales.optJSONObject("ar")));
        return obj("hadithNumber", h.opt("hadithNumber"),
                "contentUrl", h.optBoolean("audio", true) ? base() + "media/duas/hadith-" + h.opt("hadithNumber") + ".wav" : null,
                "locales", hydra(members));
    }

    private static JSONObject hadithLocale(String locale, JSONObject t) {
        JSONObject matan = obj("text", t.opt("text"), "riwayat", t.isNull("riwayat") ? null : t.opt("riwayat"));
        return obj("locale", locale, "title", t.opt("title"),
                "sanads", new JSONArray().put(obj("sanad", t.opt("sanad"), "matans", new JSONArray().put(matan))));
    }

    // ---- Hisnul Muslim ----

    static JSONObject category(JSONObject c, String locale) {
        return obj("id", c.opt("id"), "name", local(c.optJSONObject("name"), locale),
                "contentUrl", base() + "media/duas/hisnul-category-" + c.opt("id") + ".png");
    }

    static JSONArray hisnulCategories(String locale) {
        JSONArray out = new JSONArray();
        JSONArray all = table("duas_hisnul");
        for (int i = 0; i < all.length(); i++) out.put(category(all.optJSONObject(i), locale));
        return out;
    }

    static JSONArray hisnulChapters(String categoryId, String locale) {
        JSONArray out = new JSONArray();
        JSONObject c = find("duas_hisnul", "id", categoryId);
        if (c == null) return out;
        JSONArray chapters = c.optJSONArray("chapters");
        for (int i = 0; i < chapters.length(); i++) {
            JSONObject ch = chapters.optJSONObject(i);
            JSONArray duas = new JSONArray();
            for (int j = 0; j < ch.optJSONArray("duas").length(); j++) {
                duas.put(dua(ch.optJSONArray("duas").optJSONObject(j), category(c, locale)));
            }
            out.put(obj("chapter", local(ch.optJSONObject("chapter"), locale), "hisnulMuslims", duas));
        }
        return out;
    }

    static JSONObject hisnulDua(String id, String locale) {
        JSONArray all = table("duas_hisnul");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.optJSONObject(i);
            JSONArray chapters = c.optJSONArray("chapters");
            for (int k = 0; k < chapters.length(); k++) {
                JSONArray duas = chapters.optJSONObject(k).optJSONArray("duas");
                for (int j = 0; j < duas.length(); j++) {
                    if (String.valueOf(duas.optJSONObject(j).opt("id")).equals(id)) return dua(duas.optJSONObject(j), category(c, locale));
                }
            }
        }
        return null;
    }

    private static JSONObject dua(JSONObject d, JSONObject category) {
        return obj("id", d.opt("id"), "title", d.opt("title"), "text", d.opt("text"), "textArab", d.opt("textArab"),
                "source", d.opt("source"), "category", category);
    }

    // ---- morning and evening zikir ----

    static JSONArray zikirCategories(String locale) {
        JSONArray out = new JSONArray();
        JSONArray all = table("duas_zikir");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.optJSONObject(i);
            out.put(obj("id", c.opt("id"), "name", local(c.optJSONObject("name"), locale), "position", c.opt("position"),
                    "contentUrl", base() + "media/duas/zikir-category-" + c.opt("id") + ".png"));
        }
        return out;
    }

    static JSONArray zikirs(String categoryId) {
        List<JSONObject> out = new ArrayList<>();
        JSONObject c = find("duas_zikir", "id", categoryId);
        if (c == null) return new JSONArray();
        JSONArray all = c.optJSONArray("zikirs");
        for (int i = 0; i < all.length(); i++) {
            JSONObject z = all.optJSONObject(i);
            out.add(obj("id", z.opt("id"), "title", z.opt("title"), "method", z.opt("method"), "text", z.opt("text"),
                    "textArab", z.opt("textArab"), "source", z.opt("source"),
                    "audioUrl", base() + "media/duas/zikir-" + z.opt("id") + ".wav"));
        }
        return new JSONArray(out);
    }

    // ---- audio ----

    /** A WAV file of 1.5 s of a 440 Hz square tone, 8000 Hz 8-bit mono, every byte below 0x80. */
    static String tone() {
        int samples = 12032;
        StringBuilder b = new StringBuilder();
        b.append("RIFF");
        le32(b, samples + 36);
        b.append("WAVEfmt ");
        le32(b, 16);
        le16(b, 1);
        le16(b, 1);
        le32(b, 8000);
        le32(b, 8000);
        le16(b, 1);
        le16(b, 8);
        b.append("data");
        le32(b, samples);
        for (int i = 0; i < samples; i++) b.append((char) ((i * 440 / 4000) % 2 == 0 ? 40 : 88));
        return b.toString();
    }

    private static void le16(StringBuilder b, int v) {
        b.append((char) (v & 0xff)).append((char) ((v >> 8) & 0xff));
    }

    private static void le32(StringBuilder b, int v) {
        le16(b, v & 0xffff);
        le16(b, (v >> 16) & 0xffff);
    }
}
