package com.pelsavik.stub;

/*
 * Backend stand-in: the endpoints of the app's settings part (see Backend).
 * - GET app/solat/prayer_times/calculation_methods: the methods of stubs/data/prayer_methods.json (the ones the
 *   prayer times are computed with) as a Hydra list, and the "Custom" entry the app leaves out.
 * - POST app/quran/notes {verseKey, text, highlightColor}: writes (or rewrites) the caller's note on a verse;
 *   DELETE app/quran/notes/{verseKey} removes it; GET app/quran/notes lists the caller's notes as an array.
 *   The caller is the bearer token of a signed-in user, else the X-DEVICE-ID of the device.
 * - GET places/autocomplete?input=: the place list of the Google Places stand-in, from the places of
 *   stubs/data/prayer_places.json whose name or country holds the typed text (names starting with it first).
 */

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.pelsavik.stub.Backend.*;

class SettingsRoutes {

    static void register() {
        route("GET", "/app/solat/prayer_times/calculation_methods", req -> ok(hydra(calculationMethods())));
        route("GET", "/app/quran/notes", req -> ok(new JSONArray(notesOf(owner(req)))));
        route("POST", "/app/quran/notes", SettingsRoutes::saveNote);
        route("DELETE", "/app/quran/notes/{verseKey}", SettingsRoutes::deleteNote);
        route("GET", "/places/autocomplete", req -> ok(obj("predictions", places(req.q("input", "")))));
    }

    static JSONArray calculationMethods() {
        JSONArray out = new JSONArray();
        JSONArray methods = table("prayer_methods");
        for (int i = 0; i < methods.length(); i++) {
            JSONObject m = methods.optJSONObject(i);
            if (m != null) out.put(method(m.optString("code"), m.optString("name"), m.opt("subuhAngle"), m.opt("isyakAngleOrMins")));
        }
        out.put(method("CUSTOM", "Custom", 18, 17));
        return out;
    }

    private static JSONObject method(String code, String name, Object subuh, Object isyak) {
        return obj("@id", "/app/solat/prayer_times/calculation_methods/" + code, "@type", "CalculationMethod",
                "code", code, "name", name, "subuhAngle", String.valueOf(subuh), "isyakAngleOrMins", String.valueOf(isyak),
                "maghribAngleOrMins", "0", "midnightMode", "standard", "latitude", "", "longitude", "");
    }

    // ---- verse notes ----

    /** The note's owner: the bearer token of a signed-in user, else the device id; null when neither is sent. */
    static String owner(Req req) {
        String token = req.token();
        if (!token.isEmpty()) return "user:" + token;
        for (Map.Entry<String, String> h : req.headers.entrySet()) {
            if (h.getKey().equalsIgnoreCase("X-DEVICE-ID") && !h.getValue().isEmpty()) return "device:" + h.getValue();
        }
        return null;
    }

    static List<JSONObject> notesOf(String owner) {
        List<JSONObject> out = new ArrayList<>();
        if (owner == null) return out;
        for (JSONObject n : where("quran_notes", "owner", owner)) {
            out.add(obj("id", n.opt("id"), "verseKey", n.opt("verseKey"), "text", n.opt("text"),
                    "highlightColor", n.opt("highlightColor"), "createdAt", n.opt("createdAt")));
        }
        return out;
    }

    static Reply saveNote(Req req) {
        String owner = owner(req);
        if (owner == null) return fail(401, "X-DEVICE-ID or Authorization is required");
        JSONObject body = req.json();
        String verseKey = body.optString("verseKey", "");
        String text = body.optString("text", "");
        if (!verseKey.matches("\\d+:\\d+")) return fail(422, "verseKey: expected 'surah:verse'");
        if (text.isEmpty()) return fail(422, "text: This value should not be blank.");
        synchronized (Backend.class) {
            for (JSONObject n : where("quran_notes", "owner", owner)) {
                if (verseKey.equals(n.optString("verseKey"))) {
                    put(n, "text", text);
                    put(n, "highlightColor", body.optString("highlightColor", ""));
                    return new Reply(200, n);
                }
            }
            JSONObject row = insert("quran_notes", obj("key", owner + "|" + verseKey, "owner", owner, "verseKey", verseKey, "text", text,
                    "highlightColor", body.optString("highlightColor", ""), "createdAt", OffsetDateTime.now().toString()));
            return new Reply(201, row);
        }
    }

    static Reply deleteNote(Req req) {
        String owner = owner(req);
        if (owner == null) return fail(401, "X-DEVICE-ID or Authorization is required");
        if (delete("quran_notes", "key", owner + "|" + req.vars.get("verseKey")) == 0) return fail(404, "Not Found");
        return new Reply(204, "");
    }

    // ---- places for the Google Places stand-in ----

    static JSONArray places(String input) {
        String q = input.trim().toLowerCase();
        List<JSONObject> first = new ArrayList<>(), then = new ArrayList<>();
        JSONArray all = table("prayer_places");
        for (int i = 0; i < all.length() && !q.isEmpty(); i++) {
            JSONObject p = all.optJSONObject(i);
            if (p == null) continue;
            String name = p.optString("location").toLowerCase(), country = p.optString("country").toLowerCase();
            JSONObject found = obj("place_id", "place-" + i, "name", p.optString("location"), "region", "",
                    "country", p.optString("country"), "lat", p.optDouble("lat"), "lng", p.optDouble("lng"));
            if (name.startsWith(q)) first.add(found);
            else if (name.contains(q) || country.startsWith(q)) then.add(found);
        }
        first.addAll(then);
        return new JSONArray(first.size() > 10 ? first.subList(0, 10) : first);
    }
}
