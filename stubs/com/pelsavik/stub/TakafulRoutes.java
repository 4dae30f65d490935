package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's takaful part (see Backend). Takaful products
 * (stubs/data/takaful_products.json), Nurani Takaful PA orders (table "takaful_orders", priced by
 * the plan's months from takaful_plans.json) and the policies they become once their bill is paid,
 * the MyTenang Care details (takaful_tenang.json) and applications (table "tenang_applications"),
 * Touch 'n Go card products (takaful_tng_products.json), orders (table "tng_orders") and card
 * activation by the code printed on the card (takaful_tng_cards.json), the product documents as
 * small PDFs, the card vendor's benefit page and the money-transfer partner's login and
 * registration pages.
 */
class TakafulRoutes {

    static final String BASE = Url.host;

    static void register() {
        route("GET", "/integrate/api/takaful/list", req -> {
            JSONArray out = new JSONArray();
            JSONArray all = table("takaful_products");
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                out.put(obj("id", p.getString("id"), "company", p.getString("company"),
                        "logo_path", BASE + "files.example/takafuls/logo_" + p.getString("logo") + "_en.png",
                        "logo_path_ms", BASE + "files.example/takafuls/logo_" + p.getString("logo") + "_ms.png",
                        "is_active", p.getString("is_active"), "created_at", p.getString("created_at"), "updated_at", p.getString("updated_at")));
            }
            return ok(obj("success", true, "data", out));
        });

        // Nurani Takaful PA: the order; the price comes from the plan, whatever total the app sends.
        route("POST", "/app-host.example/api/takaful-mobile", req -> {
            JSONObject b = req.json();
            for (String f : new String[]{"fullname", "gender", "birth_date", "id_type", "id_number", "phone_number", "email", "payment_method"}) {
                if (b.optString(f).trim().isEmpty()) return ok(obj("success", false, "message", f + " is required"));
            }
            String price = ((JSONObject) data("takaful_plans")).getJSONObject("nurani").optString(b.optString("protection_month"), null);
            if (price == null) return ok(obj("success", false, "message", "No plan of " + b.optString("protection_month") + " months"));
            JSONObject order = obj("uid", b.optString("uid"), "did", b.optString("did"), "name", b.getString("fullname"),
                    "gender", b.getString("gender"), "birth_date", b.getString("birth_date"), "id_type", b.getString("id_type"),
                    "id_number", b.getString("id_number"), "phone_number", b.getString("phone_number"), "email", b.getString("email"),
                    "protection_month", b.optString("protection_month"), "total_payment", price,
                    "payment_method", b.getString("payment_method"), "created_at", now());
            insert("takaful_orders", order);
            return ok(obj("success", true, "message", "Order created", "data",
                    obj("takaful_id", String.valueOf(order.get("id")), "email", order.getString("email"),
                            "name", order.getString("name"), "total_payment", price)));
        });

        // The user's Nurani orders: a paid one is a policy (status 2) valid for its months from payment.
        route("POST", "/app.example/api/takaful-mobile-history", req -> {
            JSONObject b = req.json();
            JSONArray out = new JSONArray();
            JSONArray all = table("takaful_orders");
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                if (!mine(o, b.optString("uid"), b.optString("did"), "uid", "did")) continue;
                boolean paid = PaymentRoutes.isPaid("takaful", o.get("id"));
                String start = o.optString("paid_at", o.getString("created_at"));
                out.put(obj("id", String.valueOf(o.get("id")), "name", o.getString("name"),
                        "valid_until", paid ? plusMonths(start, Integer.parseInt(o.getString("protection_month"))) : null,
                        "protection_month", o.getString("protection_month"), "is_paid", paid ? "1" : "0",
                        "gender", o.getString("gender"), "birth_date", o.getString("birth_date"), "id_type", o.getString("id_type"),
                        "id_number", o.getString("id_number"), "phone_number", o.getString("phone_number"), "email", o.getString("email"),
                        "total_payment", o.getString("total_payment"), "start_at", paid ? start : null,
                        "policy_no", paid ? String.format(Locale.US, "NTPA%06d", o.getInt("id")) : null, "status", paid ? "2" : "1"));
            }
            return ok(obj("success", true, "data", out.length() == 0 ? null : out));
        });

        route("GET", "/integrate/api/takaful/details", req -> {
            JSONObject all = (JSONObject) data("takaful_tenang");
            JSONObject d = all.optJSONObject(req.q("lang", "en"));
            if (d == null) d = all.getJSONObject("en");
            JSONObject out = new JSONObject(d.toString());
            out.put("banner", BASE + "files.example/takafuls/mytenang_banner.png");
            out.put("price", ((JSONObject) data("takaful_plans")).getString("tenang_price"));
            return ok(out);
        });

        // MyTenang Care application: stored unpaid; its bill pays it.
        route("POST", "/integrate/api/takaful/apply", req -> {
            JSONObject b = req.json();
            for (String f : new String[]{"fullname", "id_type", "id_no", "email", "phone_no", "address", "state", "postcode"}) {
                if (b.optString(f).trim().isEmpty()) return ok(obj("success", false, "message", f + " is required"));
            }
            if (!"1".equals(b.optString("is_agreed"))) return ok(obj("success", false, "message", "The terms must be agreed to"));
            JSONObject a = obj("pelsavik_userid", b.optString("pelsavik_userid"), "pelsavik_deviceid", b.optString("pelsavik_deviceid"),
                    "takaful_main_id", b.optString("takaful_main_id", "2"), "takaful_type_id", "1", "fullname", b.getString("fullname"),
                    "id_type", b.getString("id_type"), "id_no", b.getString("id_no"), "email", b.getString("email"),
                    "phone_no", b.getString("phone_no"), "address", b.getString("address"), "state", b.getString("state"),
                    "postcode", b.getString("postcode"), "is_agreed", "1",
                    "amount", ((JSONObject) data("takaful_plans")).getString("tenang_price"), "created_at", nowT(), "updated_at", nowT());
            insert("tenang_applications", a);
            a.put("order_no", String.format(Locale.US, "MTC%06d", a.getInt("id")));
            return ok(obj("success", true, "data", a));
        });

        // Applications: pending (1) until paid (2); one whose bill came back unpaid failed (3).
        route("POST", "/integrate/api/takaful/history", req -> {
            JSONObject b = req.json();
            JSONArray out = new JSONArray();
            JSONArray all = table("tenang_applications");
            for (int i = 0; i < all.length(); i++) {
                JSONObject a = all.getJSONObject(i);
                if (!mine(a, b.optString("pelsavik_userid"), b.optString("pelsavik_deviceid"), "pelsavik_userid", "pelsavik_deviceid")) continue;
                if (!a.optString("takaful_main_id").equals(b.optString("takaful_main_id", "2"))) continue;
                String orderNo = a.optString("order_no");
                boolean paid = PaymentRoutes.isPaid(null, orderNo);
                boolean failed = !paid && !where("payment_bills", "orderNumber", orderNo).isEmpty();
                JSONObject r = new JSONObject(a.toString());
                String start = a.getString("created_at").replace('T', ' ');
                r.put("status", paid ? "2" : failed ? "3" : "1");
                r.put("is_paid", paid ? "1" : "0");
                r.put("policy_no", paid ? String.format(Locale.US, "MTC-P%06d", a.getInt("id")) : JSONObject.NULL);
                r.put("paid_at", paid ? start : JSONObject.NULL);
                r.put("start_at", paid ? start : JSONObject.NULL);
                r.put("end_at", paid ? plusMonths(start, 12) + " 23:59:59" : JSONObject.NULL);
                out.put(r);
            }
            return ok(obj("success", true, "data", out));
        });

        // The documents the screens download, and the logos and card pictures.
        Handler doc = req -> req.vars.get("file").endsWith(".pdf") ? new Reply(200, pdf(req.vars.get("file")).getBytes(StandardCharsets.ISO_8859_1), "application/pdf")
                : image(req.vars.get("file"));
        route("GET", "/app-host.example/api/modules/media/takaful/{file}", doc);
        route("GET", "/app.example/api/modules/media/takaful/{file}", doc);
        route("GET", "/files.example/takafuls/{file}", doc);
        route("GET", "/cloud.example/takafuls/{file}", doc);

        // Touch 'n Go cards
        route("GET", "/app/commerce/products/tng", req -> {
            JSONArray out = new JSONArray();
            JSONArray all = table("takaful_tng_products");
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                out.put(obj("@id", "/app/commerce/products/tng/" + p.get("id"), "@type", "Product", "name", p.getString("name"),
                        "description", p.getString("description"), "cardType", p.getString("cardType"),
                        "images", new JSONArray().put(BASE + "files.example/tng/" + p.getString("cardType").toLowerCase(Locale.US) + ".png"),
                        "price", p.getString("price")));
            }
            return ok(hydra(out));
        });
        route("POST", "/app/commerce/tng/orders", req -> {
            if (req.token().isEmpty() || req.token().equals("null")) return fail(401, "Login required");
            JSONArray items = req.json().optJSONArray("items");
            if (items == null || items.length() == 0) return fail(422, "The cart is empty");
            double total = 0;
            int quantity = 0;
            for (int i = 0; i < items.length(); i++) {
                JSONObject it = items.getJSONObject(i);
                String id = it.getString("productVariant").substring(it.getString("productVariant").lastIndexOf('/') + 1);
                List<JSONObject> p = where("takaful_tng_products", "id", id);
                if (p.isEmpty()) return fail(422, "No card " + it.getString("productVariant"));
                total += Double.parseDouble(p.get(0).getString("price")) * it.getInt("quantity");
                quantity += it.getInt("quantity");
            }
            JSONObject user = user(req);
            JSONObject order = obj("owner", owner(req), "items", items, "total", String.format(Locale.US, "%.2f", total),
                    "quantity", String.valueOf(quantity), "date", now(),
                    "email", user == null ? "" : user.optString("email"), "name", user == null ? "" : user.optString("name"));
            insert("tng_orders", order);
            order.put("number", String.format(Locale.US, "TNG%06d", order.getInt("id")));
            return ok(order);
        });
        route("GET", "/app/commerce/tng/orders", req -> {
            List<JSONObject> mine = where("tng_orders", "owner", owner(req));
            List<JSONObject> out = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject o = mine.get(i);
                out.add(obj("id", String.valueOf(o.get("id")), "number", o.getString("number"), "total", o.getString("total"),
                        "quantity", o.getString("quantity"), "date", o.getString("date"),
                        "isPaid", String.valueOf(PaymentRoutes.isPaid(null, o.getString("number")))));
            }
            return ok(hydra(out));
        });
        route("POST", "/app/commerce/tng/activations", req -> {
            if (req.token().isEmpty() || req.token().equals("null")) return fail(401, "Login required");
            List<JSONObject> cards = where("takaful_tng_cards", "code", req.json().optString("code").trim());
            if (cards.isEmpty()) return fail(404, "This code is not a PelsaVik Touch 'n Go card");
            JSONObject card = cards.get(0);
            if (card.optBoolean("activated")) return fail(409, "Card " + card.getString("cardNumber") + " is already activated");
            card.put("activated", true);
            card.put("owner", owner(req));
            return ok(obj("cardNumber", card.getString("cardNumber"), "status", "activated"));
        });
        route("GET", "/files.example/tng/{file}", req -> image(req.vars.get("file")));
        route("GET", "/vendor.example/my/benefits-app", req -> ok("<html><body><h3>" + req.q("v", "") + " card benefits</h3>"
                + "<p>PlusCommunity " + req.q("v", "") + " members get cashback and partner discounts.</p></body></html>"));

        // The money-transfer partner's web flow.
        route("POST", "/maxmoney.example/app/{type}", req -> {
            JSONObject f = req.json();
            if (req.vars.get("type").equals("login")) {
                if (f.optString("email").isEmpty() || f.optString("password").isEmpty()) {
                    return ok("<html><body><p>Email and password are required</p></body></html>");
                }
                List<JSONObject> acc = where("transfer_accounts", "email", f.optString("email"));
                if (acc.isEmpty() || !acc.get(0).optString("password").equals(f.optString("password"))) {
                    return ok("<html><body><p>Wrong email or password</p></body></html>");
                }
                return ok("<html><body><h3>Welcome back, " + acc.get(0).optString("fullName") + "</h3><p>Send money</p></body></html>");
            }
            for (String k : new String[]{"fullName", "identityId", "mobileNumber", "email"}) {
                if (f.optString(k).isEmpty()) return ok("<html><body><p>" + k + " is required</p></body></html>");
            }
            insert("transfer_accounts", f);
            return ok("<html><body><h3>Registration received</h3><p>" + f.optString("fullName")
                    + ", we will verify your identity and email " + f.optString("email") + ".</p></body></html>");
        });
    }

    /** The signed-in user (a row of "users" holding this token), or null. */
    static JSONObject user(Req req) {
        List<JSONObject> u = where("users", "token", req.token());
        return u.isEmpty() ? null : u.get(0);
    }

    static String owner(Req req) {
        JSONObject u = user(req);
        return u != null ? String.valueOf(u.opt("id")) : req.token();
    }

    /** A row of the user's, or of this device's. */
    static boolean mine(JSONObject row, String uid, String did, String uidField, String didField) {
        return (!uid.isEmpty() && !uid.equals("null") && uid.equals(row.optString(uidField)))
                || (!did.isEmpty() && did.equals(row.optString(didField)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String nowT() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    private static String plusMonths(String start, int months) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(start.substring(0, 10)));
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** A picture for an image address: a 96x96 PNG of one colour, taken from the name. */
    static Reply image(String name) {
        int w = 96, h = 96;
        int hash = name.hashCode();
        byte r = (byte) (96 + (hash & 0x7f)), g = (byte) (96 + ((hash >> 8) & 0x7f)), b = (byte) (96 + ((hash >> 16) & 0x7f));
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = r;
                raw[i++] = g;
                raw[i++] = b;
            }
        }
        java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new Reply(200, png.toByteArray(), "image/png");
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        byte[] len = java.nio.ByteBuffer.allocate(4).putInt(data.length).array();
        out.write(len, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** A one-page PDF that names the document. */
    static String pdf(String title) {
        String text = "BT /F1 14 Tf 50 780 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = s.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = s.length();
        s.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) s.append(String.format(Locale.US, "%010d 00000 n \n", a));
        s.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return s.toString();
    }
}
