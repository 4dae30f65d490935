/*
 * Registers three handlers with Backend's router: prayer times, weather and the promo banner. For
 * prayer times, the coordinates pick the nearest row of the prayer_places table. The zone comes
 * from the request's timezone, or from the place when that value is not a valid zone ID. The
 * method is the place's own, or in manual mode the requested code with the app's overrides, and it
 * becomes adhan calculation parameters. day() then runs once per date; the range holds 1 to 366
 * days and starts tomorrow for the tomorrow and next_days periods. Weather reuses the same
 * coordinate parsing and place lookup.
 */
package com.pelsavik.stub;

/*
 * Backend stand-in: the endpoints of the app's prayer part (see Backend).
 * - GET app/solat/prayer_times/by_coordinates: the timetable computed from the coordinates with the
 *   served library com.batoulapps.adhan, by the method of the nearest place in stubs/data/prayer_places.json
 *   (automatic) or by the manual method code, asar school, latitude rule and minute offsets the app sends.
 * - GET app/weather/current/{coordinates}: the weather computed from the place and the hour there.
 * - POST integrate/api/general/prayer-time-ads: the promo banner of stubs/data/prayer_ads.json for the language.
 */

import com.pelsavik.app.Url.Url;
import com.batoulapps.adhan.CalculationMethod;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.HighLatitudeRule;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.Date;

class PrayerRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String[] HIJRI_MONTHS = {"Muharram", "Safar", "Rabiulawal", "Rabiulakhir", "Jamadilawal", "Jamadilakhir",
            "Rejab", "Syaaban", "Ramadan", "Syawal", "Zulkaedah", "Zulhijjah"};

    static void register() {
        Backend.route("GET", "/app/solat/prayer_times/by_coordinates", PrayerRoutes::prayerTimes);
        Backend.route("GET", "/app/weather/current/{coordinates}", req -> Backend.ok(weather(req.vars.get("coordinates"))));
        Backend.route("POST", "/integrate/api/general/prayer-time-ads", PrayerRoutes::ads);
    }

    // ---- prayer times ----

    static Backend.Reply prayerTimes(Backend.Req req) {
        double[] at = coordinates(req.q("coordinates", ""));
        if (at == null) return Backend.fail(400, "coordinates: expected 'latitude, longitude'");
        JSONObject place = nearestPlace(at[0], at[1]);
        ZoneId zone = zone(req.q("timezone", ""), place);

        JSONObject method;
        CalculationParameters params;
        int[] offsets = new int[10];
        if ("true".equals(req.q("useManualCalculation", "false"))) {
            method = method(req.q("manualCalculationMethodCode", ""));
            if (method == null) method = method(place.optString("method"));
            params = parameters(method);
            if ("hanafi".equalsIgnoreCase(req.q("manualCalculationAsarShadowFactorSchoolType", ""))) params.madhab = Madhab.HANAFI;
            String rule = req.q("manualCalculationLatitudeAdjustmentMethod", "");
            if (rule.equals("one_seventh")) params.highLatitudeRule = HighLatitudeRule.SEVENTH_OF_THE_NIGHT;
            if (rule.equals("angle_based")) params.highLatitudeRule = HighLatitudeRule.TWILIGHT_ANGLE;
            String[] given = req.q("manualCalculationOffset", "").split(",");
            for (int i = 0; i < given.length && i < offsets.length; i++) {
                try {
                    offsets[i] = Integer.parseInt(given[i].trim());
                } catch (NumberFormatException e) {
                    offsets[i] = 0; // a setting never stored goes out as "null"
                }
            }
        } else {
            method = method(place.optString("method"));
            params = parameters(method);
        }

        LocalDate start;
        try {
            start = LocalDate.parse(req.q("date", ""));
        } catch (Exception e) {
            start = LocalDate.now(zone);
        }
        int days;
        String period = req.q("period", "today");
        if (period.equals("ranged_days")) {
            days = Math.max(1, Math.min(366, Integer.parseInt(req.q("days", "30"))));
        } else if (period.equals("tomorrow")) {
            start = LocalDate.now(zone).plusDays(1);
            days = 1;
        } else if (period.equals("next_days")) {
            start = LocalDate.now(zone).plusDays(1);
            days = Math.max(1, Math.min(366, Integer.parseInt(req.q("days", "7"))));
        } else {
            days = 1;
        }

        JSONArray out = new JSONArray();
        for (int d = 0; d < days; d++) {
            LocalDate day = start.plusDays(d);
            out.put(day(at, place, zone, method, params, offsets, day));
        }
        return Backend.ok(Backend.hydra(out));
    }

    /** One day; offsets in the app's order: imsak, subuh, syuruk, dhuha, zohor, asar, maghrib, after maghrib, isyak, imsak 2. */
    static JSONObject day(double[] at, JSONObject place, ZoneId zone, JSONObject method, CalculationParameters params, int[] offsets, LocalDate day) {
        PrayerTimes t = new PrayerTimes(new Coordinates(at[0], at[1]), new DateComponents(day.getYear(), day.getMonthValue(), day.getDayOfMonth()), params);
        ZonedDateTime subuh = local(t.fajr, zone).plusMinutes(offsets[1]);
        ZonedDateTime syuruk = local(t.sunrise, zone).plusMinutes(offsets[2]);
        HijrahDate hijri = HijrahDate.from(day);
        return Backend.obj(
                "date", day.atStartOfDay().format(TIME),
                "hijriDate", hijri.get(ChronoField.DAY_OF_MONTH) + " " + HIJRI_MONTHS[hijri.get(ChronoField.MONTH_OF_YEAR) - 1] + " " + hijri.get(ChronoField.YEAR),
                "imsak", subuh.minusMinutes(10).plusMinutes(offsets[0]).format(TIME),
                "subuh", subuh.format(TIME),
                "syuruk", syuruk.format(TIME),
                "dhuha", syuruk.plusMinutes(28 + offsets[3]).format(TIME),
                "zohor", local(t.dhuhr, zone).plusMinutes(offsets[4]).format(TIME),
                "asar", local(t.asr, zone).plusMinutes(offsets[5]).format(TIME),
                "maghrib", local(t.maghrib, zone).plusMinutes(offsets[6]).format(TIME),
                "isyak", local(t.isha, zone).plusMinutes(offsets[8]).format(TIME),
                "location", place.optString("location"),
                "country", place.optString("country"),
                "timezone", zone.getId(),
                "method", method.optString("name"));
    }

    private static ZonedDateTime local(Date instant, ZoneId zone) {
        return instant.toInstant().atZone(zone);
    }

    static CalculationParameters parameters(JSONObject method) {
        double fajr = method.optDouble("subuhAngle", 18);
        String isha = method.optString("isyakAngleOrMins", "17").trim();
        CalculationParameters p;
        if (isha.endsWith("min")) {
            p = new CalculationParameters(fajr, Integer.parseInt(isha.replace("min", "").trim()), CalculationMethod.OTHER);
        } else {
            p = new CalculationParameters(fajr, Double.parseDouble(isha), CalculationMethod.OTHER);
        }
        p.madhab = Madhab.SHAFI;
        p.highLatitudeRule = HighLatitudeRule.MIDDLE_OF_THE_NIGHT;
        return p;
    }

    static JSONObject method(String code) {
        JSONArray methods = Backend.table("prayer_methods");
        for (int i = 0; i < methods.length(); i++) {
            JSONObject m = methods.optJSONObject(i);
            if (m != null && m.optString("code").equalsIgnoreCase(code)) return m;
        }
        return null;
    }

    static JSONObject nearestPlace(double lat, double lng) {
        JSONArray places = Backend.table("prayer_places");
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.optJSONObject(i);
            double dLat = Math.toRadians(p.optDouble("lat") - lat), dLng = Math.toRadians(p.optDouble("lng") - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.optDouble("lat"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            if (a < bestDistance) {
                bestDistance = a;
                best = p;
            }
        }
        return best;
    }

    static ZoneId zone(String given, JSONObject place) {
        try {
            return ZoneId.of(given);
        } catch (Exception e) {
            return ZoneId.of(place.optString("zone", "UTC"));
        }
    }

    /** "3.139, 101.6869" (the app sends "LAT%2C%20LNG") as {lat, lng}, or null. */
    static double[] coordinates(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- weather ----

    /** Temperature from the latitude and the hour at the place; the sky from the place and the day; day or night icon. */
    static Object weather(String coordinatesText) {
        double[] at = coordinates(coordinatesText);
        if (at == null) return Backend.error("coordinates: expected 'latitude, longitude'");
        JSONObject place = nearestPlace(at[0], at[1]);
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(place.optString("zone", "UTC")));
        double base = 30 - Math.abs(at[0]) * 0.45;
        double temperature = base + 4 * Math.sin((now.getHour() - 9) / 24.0 * 2 * Math.PI);
        String[][] skies = {{"01", "clear sky"}, {"02", "few clouds"}, {"03", "scattered clouds"}, {"04", "broken clouds"},
                {"09", "shower rain"}, {"10", "rain"}, {"11", "thunderstorm"}};
        int pick = Math.floorMod((int) Math.round(at[0] * 7 + at[1] * 3) + now.getDayOfYear(), skies.length);
        boolean day = now.getHour() >= 7 && now.getHour() < 19;
        return Backend.obj(
                "temperatureValue", String.format(java.util.Locale.ROOT, "%.1f", temperature),
                "temperatureUnit", "°C",
                "weatherDescription", skies[pick][1],
                "weatherIcon", skies[pick][0] + (day ? "d" : "n"),
                "location", place.optString("location"));
    }

    // ---- promo banner ----

    static Backend.Reply ads(Backend.Req req) throws Exception {
        String lang = req.json().optString("lang", "en");
        for (JSONObject ad : Backend.where("prayer_ads", "lang", lang)) {
            JSONObject data = new JSONObject(ad.toString());
            data.remove("lang");
            Backend.put(data, "bg_image", Url.host + "integrate/files/prayer_banner_" + lang + ".png");
            return Backend.ok(Backend.obj("data", data));
        }
        return Backend.ok(Backend.obj("data", null));
    }
}
