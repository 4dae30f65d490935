package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's zakat part (see Backend). Countries and zakat
 * bodies come from stubs/data/zakat_countries.json and zakat_bodies.json (each body's nisab for
 * this haul and the last, and its fitrah rate). Orders the app posts are stored (table
 * "zakat_orders") and listed back for the user or device that made them; an order is paid only
 * when its bill was paid at the payment stand-in (PaymentRoutes.isPaid), so every order stays
 * unpaid here. The zakat portal's pages (web history, receipt, payment look-up) and the web pages
 * of qurban, fidyah and kaffarah are plain pages made from the same data.
 */
class ZakatRoutes {

    static final String BASE = Url.host;
    static final String[][] TYPES = {{"1", "Zakat Fitrah"}, {"2", "Zakat Income"}, {"3", "Zakat Business"},
            {"4", "Zakat Savings"}, {"5", "Zakat KWSP"}, {"6", "Zakat Gold"}, {"7", "Zakat Silver"}, {"8", "Zakat Stock"}};
    static final String[] HAULS = {"1447H", "1446H"};

    static void register() {
        route("POST", "/integrate/api/zakat/country", req -> {
            JSONArray out = new JSONArray();
            JSONArray countries = table("zakat_countries");
            for (int i = 0; i < countries.length(); i++) out.put(country(countries.getJSONObject(i)));
            return ok(obj("success", true, "data", out));
        });
        route("POST", "/integrate/api/zakat/zakat", req -> {
            JSONObject body = req.json();
            JSONArray out = new JSONArray();
            for (JSONObject z : where("zakat_bodies", "country_id", body.opt("country_id"))) {
                out.put(obj("id", z.getInt("id"), "name", z.getString("name"), "logo_round", logo(z)));
            }
            return ok(obj("success", true, "data", out));
        });
        route("POST", "/integrate/api/zakat/zakat-info", req -> {
            List<JSONObject> rows = where("zakat_bodies", "id", req.json().opt("zakat_id"));
            if (rows.isEmpty()) return new Reply(404, obj("success", false, "message", "Zakat body not found"));
            JSONObject z = rows.get(0);
            JSONObject c = where("zakat_countries", "id", z.get("country_id")).get(0);
            String cur = c.getString("code");
            JSONArray types = new JSONArray();
            for (String[] t : TYPES) types.put(obj("id", Integer.parseInt(t[0]), "title", t[1]));
            JSONArray nisabs = new JSONArray();
            JSONArray nisab = z.getJSONArray("nisab");
            for (int i = 0; i < HAULS.length; i++) {
                nisabs.put(obj("id", i + 1, "haul", HAULS[i], "nisab_amount", money(cur, nisab.getDouble(i))));
            }
            JSONArray fitrah = new JSONArray();
            fitrah.put(money(cur, z.getDouble("fitrah")));
            return ok(obj("success", true, "data", obj("id", z.getInt("id"), "name", z.getString("name"),
                    "logo_horizontal", logo(z), "country_id", c.getInt("id"), "fitrah_amount", fitrah,
                    "reference", obj("dalil", "خُذْ مِنْ أَمْوَالِهِمْ صَدَقَةً تُطَهِّرُهُمْ وَتُزَكِّيهِم بِهَا",
                            "translation", "Take from their wealth a charity by which you purify them and cause them increase.",
                            "source", "Surah At-Tawbah 9:103"),
                    "niat", obj("niat_1", "I intend to pay zakat of", "niat_2", "on behalf of myself as a duty for the sake of Allah Ta'ala."),
                    "types", types, "nisabs", nisabs, "country", country(c))));
        });
        route("POST", "/integrate/api/zakat/order", req -> {
            JSONObject b = req.json();
            for (String k : new String[]{"zakat_id", "fullname", "email", "phone_no", "id_number", "total_payment"}) {
                if (b.optString(k).trim().isEmpty()) return new Reply(422, obj("success", false, "message", k + " is required"));
            }
            double total = b.getDouble("total_payment");
            if (total <= 0) return new Reply(422, obj("success", false, "message", "total_payment must be more than 0"));
            List<JSONObject> bodies = where("zakat_bodies", "id", b.opt("zakat_id"));
            if (bodies.isEmpty()) return new Reply(422, obj("success", false, "message", "Unknown zakat body"));
            String now = now();
            JSONObject order = obj("user_id", b.optString("uid"), "device_id", b.optString("did"),
                    "fullname", b.optString("fullname"), "id_type", b.optString("id_type"), "id_number", b.optString("id_number"),
                    "email", b.optString("email"), "phone_no", b.optString("phone_no"),
                    "zakat_state", String.valueOf(b.opt("zakat_id")), "zakat_id", bodies.get(0).getInt("id"),
                    "zakat_type_id", String.valueOf(b.opt("zakat_type_id")), "haul_year", b.optString("haul"),
                    "address", b.optString("address"), "postcode", b.optString("postcode"), "state", b.optString("state"),
                    "total_payment", String.format(Locale.US, "%.2f", total), "currency_code", b.optString("currency_code", "MYR"),
                    "payment_method", b.optString("payment_method"), "updated_at", now, "created_at", now);
            insert("zakat_orders", order);
            JSONObject data = new JSONObject(order.toString());
            data.put("is_paid", paid(order) ? 1 : 0);
            return ok(obj("success", true, "data", data));
        });
        route("POST", "/integrate/api/zakat/history", req -> {
            JSONObject b = req.json();
            JSONArray out = new JSONArray();
            for (JSONObject o : mine(b.optString("uid"), b.optString("did"))) {
                JSONObject z = where("zakat_bodies", "id", o.get("zakat_id")).get(0);
                if (b.has("country_id") && !String.valueOf(z.get("country_id")).equals(String.valueOf(b.opt("country_id")))) continue;
                out.put(history(o, z));
            }
            return ok(obj("success", true, "data", out));
        });
        route("POST", "/integrate/api/zakat/delete-order", req -> {
            JSONObject b = req.json();
            for (JSONObject o : where("zakat_orders", "id", b.opt("order_id"))) {
                if (paid(o)) return new Reply(422, obj("success", false, "message", "A paid order cannot be deleted"));
            }
            int gone = delete("zakat_orders", "id", b.opt("order_id"));
            return gone > 0 ? ok(obj("success", true, "message", "Order deleted"))
                    : new Reply(404, obj("success", false, "message", "Order not found"));
        });

        // The zakat portal (the web history the app shows in a WebView).
        route("GET", "/zakatportal.example/api/zakat-history", req -> {
            StringBuilder html = new StringBuilder("<html><body><h3>Zakat history</h3>");
            List<JSONObject> orders = mine(req.q("uid", ""), req.q("did", ""));
            if (orders.isEmpty()) html.append("<p>No zakat payments yet.</p>");
            for (JSONObject o : orders) {
                html.append("<div><p>#").append(o.get("id")).append(" ").append(o.optString("state"))
                        .append(" MYR ").append(o.optString("total_payment")).append(" - ")
                        .append(paid(o) ? "Paid" : "Unpaid").append("</p>");
                if (!paid(o)) html.append("<a href=\"intent://createPayment?zid=").append(o.get("id")).append("\">Pay now</a>");
                html.append(" <a href=\"").append(BASE).append("zakatportal.example/api/zakat-history-receipt?v=").append(o.get("id")).append("\">Receipt</a></div>");
            }
            return ok(html.append("</body></html>").toString());
        });
        route("GET", "/zakatportal.example/api/zakat-history-receipt", req -> {
            List<JSONObject> rows = where("zakat_orders", "id", req.q("v", ""));
            if (rows.isEmpty()) return new Reply(404, "<html><body><p>Receipt not found</p></body></html>");
            JSONObject o = rows.get(0);
            return ok("<html><body><h3>Zakat receipt #" + o.get("id") + "</h3><p>" + o.optString("fullname") + "</p><p>"
                    + o.optString("state") + " - " + title(o.optString("zakat_type_id")) + " (" + o.optString("haul_year") + ")</p><p>MYR "
                    + o.optString("total_payment") + "</p><p>" + (paid(o) ? "Paid" : "Unpaid") + "</p></body></html>");
        });
        route("GET", "/zakatportal.example/api/zakat-payment", req -> {
            List<JSONObject> rows = where("zakat_orders", "id", req.q("zid", ""));
            if (rows.isEmpty()) return fail(404, "Order not found");
            JSONObject o = rows.get(0);
            return ok(obj("ZID", String.valueOf(o.get("id")), "TOTAL_PAYMENT", o.optString("total_payment"),
                    "NAME", o.optString("fullname"), "EMAIL", o.optString("email"), "MOBILENO", o.optString("phone_no"),
                    "PURPOSE", title(o.optString("zakat_type_id")), "POSTALCODE", o.optString("postcode"),
                    "CITY", o.optString("address"), "STATE", o.optString("state"), "STATUS_PAYMENT", paid(o) ? "1" : "0"));
        });
        for (String page : new String[]{"qurban", "fidyah", "kaffarah"}) {
            route("GET", "/web/" + page, req -> ok(servicePage(page)));
        }
    }

    /** An order is paid once its bill (bank or card) was paid at the payment stand-in. */
    static boolean paid(JSONObject order) {
        Object id = order.opt("id");
        return PaymentRoutes.isPaid("zakat_global", id) || PaymentRoutes.isPaid("zakat", id);
    }

    /** The orders of a user (by uid) or, for a guest, of the device. */
    static List<JSONObject> mine(String uid, String did) {
        if (!uid.isEmpty() && !uid.equals("0")) return where("zakat_orders", "user_id", uid);
        return where("zakat_orders", "device_id", did);
    }

    static JSONObject history(JSONObject o, JSONObject z) throws Exception {
        double total = Double.parseDouble(o.getString("total_payment"));
        boolean isPaid = paid(o);
        return obj("id", o.get("id"), "fullname", o.optString("fullname"), "email", o.optString("email"),
                "phone_no", o.optString("phone_no"), "address", o.optString("address"), "postcode", o.optString("postcode"),
                "state", o.optString("state"), "haul_year", o.optString("haul_year"), "is_paid", isPaid ? 1 : 0,
                "total_payment", (int) Math.round(total), "currency_code", o.optString("currency_code"),
                "zakat_state", o.optString("zakat_state"), "zakat_type_id", Integer.parseInt(o.optString("zakat_type_id", "0").replaceAll("\\D", "0")),
                "created_at", o.optString("created_at"), "updated_at", o.optString("updated_at"),
                "paid_at", isPaid ? o.optString("updated_at") : "",
                "full_address", o.optString("address") + ", " + o.optString("postcode") + " " + o.optString("state"),
                "invoice_no", String.format(Locale.US, "ZKT%06d", o.getInt("id")),
                "amount", money(o.optString("currency_code", "MYR"), total),
                "type", obj("id", Integer.parseInt(o.optString("zakat_type_id", "0").replaceAll("\\D", "0")), "title", title(o.optString("zakat_type_id"))),
                "zakat", obj("id", z.getInt("id"), "name", z.getString("name"), "logo_round", logo(z)));
    }

    static String title(String typeId) {
        for (String[] t : TYPES) if (t[0].equals(typeId)) return t[1];
        return "Zakat";
    }

    static JSONObject country(JSONObject c) throws Exception {
        return obj("id", c.getInt("id"), "currency_id", c.getInt("currency_id"), "name", c.getString("name"),
                "flag_path", BASE + "zakatportal.example/flags/" + c.getString("code") + ".png",
                "currency", obj("code", c.getString("code"), "min_amount", c.getInt("min_amount")));
    }

    static String logo(JSONObject z) throws Exception {
        return BASE + "zakatportal.example/logo/" + z.getInt("id") + ".png";
    }

    static JSONObject money(String currency, double value) {
        return obj("currency", currency, "value", value == Math.rint(value) ? (Object) (long) value : (Object) value,
                "formatted", String.format(Locale.US, "%s %,.2f", currency, value));
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.000000Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String servicePage(String page) {
        String[] text;
        switch (page) {
            case "fidyah":
                text = new String[]{"Fidyah", "Fidyah is paid for each fast of Ramadan missed for a lasting reason such as old age or chronic illness: one meal (a cupak of the staple food) for each day missed, given to the poor."};
                break;
            case "kaffarah":
                text = new String[]{"Kaffarah", "Kaffarah expiates a broken oath or a fast broken deliberately: feeding or clothing ten poor people, or, for a broken fast, sixty poor people when fasting sixty days in a row is not possible."};
                break;
            default:
                text = new String[]{"Aqiqah & Qurban", "Qurban is the sacrifice of Eid al-Adha; aqiqah the sacrifice for a newborn child. One share of a cow or camel (one seventh), or one goat or sheep, is offered and its meat shared with the poor."};
        }
        return "<html><body><h3>" + text[0] + "</h3><p>" + text[1] + "</p></body></html>";
    }
}
