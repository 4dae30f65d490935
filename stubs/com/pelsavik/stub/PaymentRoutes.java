package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's payment part (see Backend). A billing service:
 * the payment methods and banks come from stubs/data/payment_methods.json and payment_banks.json;
 * initiating a payment stores a bill (table "payment_bills": orderNumber, type, amount, paid) and
 * answers a link to the bill's page. Every bill stays unpaid here; only a test may set a bill's
 * "paid" to true. The bill's page links back to the app's return address, payment-success for a
 * paid bill and payment-failed otherwise. Other parts read isPaid(type, orderNumber).
 */
class PaymentRoutes {

    static final String BASE = Url.host;

    static void register() {
        // Payment methods (donations, gateways mobi, billplz and stripe): a plain array of
        // {id, type, code, name}.
        route("GET", "/app/payments/methods", req -> ok(methods(false, "split")));
        // Payment methods (wills, takaful; gateways mobi, split and billplz): hydra:member holds
        // one array, the methods.
        route("GET", "/app/commerce/payments/methods", req -> {
            JSONArray outer = new JSONArray();
            outer.put(methods(true, "stripe"));
            return ok(hydra(outer));
        });
        // The banks of the FPX gateway.
        route("GET", "/app/commerce/payment-gateways/billplz/payment-methods", req -> {
            JSONArray banks = table("payment_banks");
            JSONArray out = new JSONArray();
            for (int i = 0; i < banks.length(); i++) {
                JSONObject b = banks.getJSONObject(i);
                out.put(obj("@id", "/app/commerce/payment-gateways/billplz/payment-methods/" + b.getString("code"),
                        "@type", "BillplzPaymentMethod", "code", b.getString("code"), "name", b.getString("name"),
                        "imageUrl", BASE + "payments.example/banks/" + b.getString("code") + ".png",
                        "isOnline", b.getBoolean("isOnline")));
            }
            return ok(hydra(out));
        });
        route("POST", "/app/commerce/payment-gateways/billplz/initiate-payment", req -> {
            JSONObject body = req.json();
            if (body.optString("orderNumber").isEmpty() || body.optString("bankCode").isEmpty()) {
                return fail(422, "orderNumber and bankCode are required");
            }
            return ok(obj("paymentLink", bill(body, "billplz")));
        });
        route("POST", "/app/commerce/payment-gateways/stripe/initiate-payment", req -> {
            JSONObject body = req.json();
            if (body.optString("orderNumber").isEmpty()) return fail(422, "orderNumber is required");
            return ok(obj("paymentLink", bill(body, "stripe")));
        });
        route("POST", "/app/commerce/payment-gateways/split/init-installment-payment", req -> {
            JSONObject body = req.json();
            if (body.optString("orderNumber").isEmpty()) return ok(obj("status", "FAILED", "message", "orderNumber is required"));
            body.put("type", "store_checkout");
            return ok(obj("status", "OK", "paymentLink", bill(body, "split")));
        });
        // The gateway's bill page: it tells the bill's state and links back to the app.
        route("GET", "/payments.example/bill/{id}", req -> {
            List<JSONObject> rows = where("payment_bills", "id", req.vars.get("id"));
            if (rows.isEmpty()) return new Reply(404, "<html><body><p>No such bill</p></body></html>");
            JSONObject bill = rows.get(0);
            boolean paid = bill.optBoolean("paid");
            String back = BASE + "payments.example/app/" + (paid ? "payment-success" : "payment-failed")
                    + "?orderNumber=" + bill.optString("orderNumber") + "&type=" + bill.optString("type");
            return ok("<html><body><h3>Bill " + bill.opt("id") + "</h3>"
                    + "<p>Order " + bill.optString("orderNumber") + " (" + bill.optString("type") + ")</p>"
                    + "<p>Amount MYR " + bill.optString("amount") + "</p>"
                    + "<p>Status: " + (paid ? "paid" : "unpaid") + "</p>"
                    + "<a id=\"return\" href=\"" + back + "\">Return to the app</a></body></html>");
        });
        // The app's return addresses: the app handles them itself; a plain page when loaded.
        route("GET", "/payments.example/app/{result}", req -> ok("<html><body><p>" + req.vars.get("result") + "</p></body></html>"));
    }

    /** True when a bill of this type for this order was paid. */
    static boolean isPaid(String type, Object orderNumber) {
        for (JSONObject bill : where("payment_bills", "orderNumber", orderNumber)) {
            if (bill.optBoolean("paid") && (type == null || type.equals(bill.optString("type")))) return true;
        }
        return false;
    }

    private static String bill(JSONObject body, String gateway) {
        JSONObject row = obj("orderNumber", body.optString("orderNumber"), "type", body.optString("type"),
                "gateway", gateway, "bankCode", body.optString("bankCode"), "email", body.optString("email"),
                "name", body.optString("name"), "amount", body.opt("amount"), "reference1", body.optString("reference1"),
                "paid", false);
        insert("payment_bills", row);
        return BASE + "payments.example/bill/" + row.opt("id");
    }

    /** The methods of every gateway but the one the caller does not support. */
    private static JSONArray methods(boolean hydra, String unsupported) throws Exception {
        JSONArray all = table("payment_methods");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (m.optString("gateway").equals(unsupported)) continue;
            JSONObject o = obj("id", String.valueOf(m.get("id")), "type", m.getString("type"),
                    "code", m.getString("code"), "name", m.getString("name"));
            if (hydra) {
                o.put("@id", "/app/commerce/payment-methods/" + m.get("id"));
                o.put("@type", "PaymentMethod");
            }
            out.put(o);
        }
        return out;
    }
}
