/*
 * Backend.route binds each commerce path to a handler that builds its reply from store_data.json,
 * and product replies are usually wrapped by hydra. products() rebuilds every product on each
 * call, including options, variants from variants() and priced by price(), and a price range per
 * currency. The product routes, search, and createGroup's variant lookup through variant() all go
 * through products(). createGroup prices each posted line from the stored variant prices, adds
 * shipping from shippingCents, and inserts the group into GROUPS with the bearer token as owner
 * and createdMs. The group list reads that row back and works out state() when asked, from
 * PaymentRoutes.isPaid and the time since createdMs.
 */
package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's store part (see Backend), below "/app/commerce/".
 * Categories, stores, products and banners come from stubs/data/store_data.json. Prices are kept in
 * MYR cents there; every variant's price is computed in each currency with the file's rates
 * (myr_to), and a variant costs 5.00 more per step of its option values after the first.
 * Product lists are sorted and filtered as asked and paged with "hydra:view"."hydra:next" (a path
 * the app reads below url_pelsavik + "app"). Shipping is computed from the address's country.
 * An order group posted by the app is stored in table "store_order_groups" under its bearer token,
 * with its lines priced here; its state is "paid" once PaymentRoutes has a paid bill for its
 * number, "cancelled" when it stayed unpaid for 3 days, else "new".
 */
class StoreRoutes {

    static final String C = "/app/commerce/";
    static final String BASE = Url.host;
    static final String GROUPS = "store_order_groups";
    static final long CANCEL_AFTER_MS = 3L * 24 * 3600 * 1000;

    static void register() {
        route("GET", C + "product-categories", req -> ok(hydra(categories())));
        route("GET", C + "banners", req -> ok(hydra(banners())));
        route("GET", C + "stores", req -> ok(hydra(stores())));
        route("GET", C + "stores/{code}/products", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : products()) if (p.getJSONObject("store").getString("code").equals(req.vars.get("code"))) out.put(p);
            return ok(hydra(out));
        });
        route("GET", C + "store-products/order-by-values", req -> {
            JSONArray values = file().getJSONArray("order_by");
            JSONArray out = new JSONArray();
            for (int i = 0; i < values.length(); i++) {
                JSONArray v = values.getJSONArray(i);
                out.put(obj("@id", C + "store-products/order-by-values/" + v.getString(0), "@type", "OrderByValue",
                        "value", v.getString(0), "name", v.getString(1), "position", String.valueOf(i + 1)));
            }
            return ok(hydra(out));
        });
        route("GET", C + "store-products", StoreRoutes::productList);
        route("GET", C + "store-products/{code}", req -> {
            for (JSONObject p : products()) if (p.getString("code").equals(req.vars.get("code"))) return ok(p);
            return fail(404, "No such product");
        });
        route("GET", C + "search", req -> ok(hydra(search(req.q("keyword", "")))));
        route("POST", C + "payments/methods/order-group", req -> {
            if (req.token().isEmpty()) return fail(401, "JWT Token not found");
            return ok(hydra(methods(req.json().optJSONArray("clientGatewaySupports"))));
        });
        route("POST", C + "shipping/calculate/order-group", req -> ok(shipping(req.json())));
        route("POST", C + "order-groups", StoreRoutes::createGroup);
        route("GET", C + "order-groups", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject g : where(GROUPS, "owner", req.token())) {
                if (state(g).equals(req.q("state", state(g)))) out.put(view(g));
            }
            return ok(hydra(out));
        });
        route("GET", C + "order-groups/{id}/payment-methods", req -> {
            List<JSONObject> rows = where(GROUPS, "id", req.vars.get("id"));
            if (rows.isEmpty()) return fail(404, "No such order group");
            return ok(hydra(methods(new JSONArray().put("mobi").put("split").put("billplz"))));
        });
    }

    private static JSONObject file() {
        return (JSONObject) data("store_data");
    }

    static String img(String name) {
        return BASE + "img/" + name + ".png";
    }

    static JSONArray categories() throws Exception {
        JSONArray a = file().getJSONArray("categories");
        JSONArray out = new JSONArray();
        for (int i = 0; i < a.length(); i++) {
            JSONObject c = a.getJSONObject(i);
            JSONArray subs = new JSONArray();
            JSONArray s = c.getJSONArray("subcategories");
            for (int j = 0; j < s.length(); j++) subs.put(category(s.getJSONObject(j), j, new JSONArray()));
            out.put(category(c, i, subs));
        }
        return out;
    }

    static JSONObject category(JSONObject c, int position, JSONArray subs) throws Exception {
        return obj("@id", C + "product-categories/" + c.getString("code"), "@type", "ProductCategory", "code", c.getString("code"),
                "name", c.getString("name"), "position", String.valueOf(position + 1), "image", img("category_" + c.getString("code")),
                "subcategories", subs);
    }

    /** The category codes a product belongs to: its own and its parent's. */
    static List<String> categoryPath(String code) throws Exception {
        List<String> out = new ArrayList<>();
        out.add(code);
        JSONArray a = file().getJSONArray("categories");
        for (int i = 0; i < a.length(); i++) {
            JSONArray s = a.getJSONObject(i).getJSONArray("subcategories");
            for (int j = 0; j < s.length(); j++) if (s.getJSONObject(j).getString("code").equals(code)) out.add(a.getJSONObject(i).getString("code"));
        }
        return out;
    }

    static JSONArray banners() throws Exception {
        JSONArray a = file().getJSONArray("banners");
        JSONArray out = new JSONArray();
        for (int i = 0; i < a.length(); i++) {
            JSONObject b = new JSONObject(a.getJSONObject(i).toString());
            b.put("image", img("store_banner_" + b.getString("id")));
            out.put(b);
        }
        return out;
    }

    static JSONArray stores() throws Exception {
        JSONArray a = file().getJSONArray("stores");
        JSONArray out = new JSONArray();
        for (int i = 0; i < a.length(); i++) out.put(store(a.getJSONObject(i)));
        return out;
    }

    static JSONObject store(JSONObject s) throws Exception {
        return obj("@id", C + "stores/" + s.getString("code"), "@type", "Store", "name", s.getString("name"),
                "description", s.getString("description"), "code", s.getString("code"), "contentUrl", img("store_" + s.getString("code")),
                "website", s.getString("website"), "phoneNumber", s.getString("phoneNumber"),
                "headerLogoUrl", img("store_logo_" + s.getString("code")), "isSplitPaymentEnabled", s.getBoolean("isSplitPaymentEnabled"));
    }

    static JSONObject storeOf(String code) throws Exception {
        JSONArray a = file().getJSONArray("stores");
        for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).getString("code").equals(code)) return a.getJSONObject(i);
        throw new IllegalStateException("no store " + code);
    }

    static JSONObject price(String currency, long myrCents) throws Exception {
        long cents = Math.round(myrCents * file().getJSONObject("myr_to").getDouble(currency));
        return obj("currency", currency, "value", String.valueOf(cents), "formatted", String.format(Locale.US, "%s %,.2f", currency, cents / 100.0));
    }

    static String[] currencies() throws Exception {
        List<String> out = new ArrayList<>();
        java.util.Iterator<String> keys = file().getJSONObject("myr_to").keys();
        while (keys.hasNext()) out.add(keys.next());
        return out.toArray(new String[0]);
    }

    /** Every combination of the product's option values, one variant each. */
    static JSONArray variants(JSONObject p) throws Exception {
        JSONArray options = p.getJSONArray("options");
        List<int[]> combos = new ArrayList<>();
        combos.add(new int[options.length()]);
        for (int o = 0; o < options.length(); o++) {
            List<int[]> next = new ArrayList<>();
            for (int[] c : combos) {
                for (int v = 0; v < options.getJSONArray(o).getJSONArray(2).length(); v++) {
                    int[] n = c.clone();
                    n[o] = v;
                    next.add(n);
                }
            }
            combos = next;
        }
        JSONArray out = new JSONArray();
        for (int[] c : combos) {
            StringBuilder code = new StringBuilder(p.getString("code"));
            JSONArray values = new JSONArray();
            int steps = 0;
            for (int o = 0; o < options.length(); o++) {
                JSONArray opt = options.getJSONArray(o);
                String value = opt.getJSONArray(2).getString(c[o]);
                code.append('-').append(value.toLowerCase(Locale.ROOT));
                values.put(obj("code", opt.getString(0) + "_" + value.toLowerCase(Locale.ROOT), "name", value, "optionName", opt.getString(1)));
                steps += c[o];
            }
            JSONArray prices = new JSONArray();
            for (String cur : currencies()) prices.put(price(cur, p.getLong("price") + 500L * steps));
            out.put(obj("@id", C + "product-variants/" + code, "code", code.toString(), "name", p.getString("name"),
                    "values", values, "price", prices, "product", obj("name", p.getString("name"), "contentUrl", img("product_" + p.getString("code")))));
        }
        return out;
    }

    static List<JSONObject> products() throws Exception {
        JSONArray a = file().getJSONArray("products");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject p = a.getJSONObject(i);
            JSONObject s = storeOf(p.getString("store"));
            JSONArray options = new JSONArray();
            JSONArray opts = p.getJSONArray("options");
            for (int o = 0; o < opts.length(); o++) {
                JSONArray values = new JSONArray();
                for (int v = 0; v < opts.getJSONArray(o).getJSONArray(2).length(); v++) {
                    String name = opts.getJSONArray(o).getJSONArray(2).getString(v);
                    values.put(obj("code", opts.getJSONArray(o).getString(0) + "_" + name.toLowerCase(Locale.ROOT), "name", name, "variantExist", true));
                }
                options.put(obj("code", opts.getJSONArray(o).getString(0), "name", opts.getJSONArray(o).getString(1), "values", values));
            }
            JSONArray variants = variants(p);
            JSONArray priceRange = new JSONArray();
            for (String cur : currencies()) {
                long max = p.getLong("price");
                for (int v = 0; v < variants.length(); v++) {
                    JSONArray pr = variants.getJSONObject(v).getJSONArray("price");
                    for (int k = 0; k < pr.length(); k++) if (pr.getJSONObject(k).getString("currency").equals("MYR")) max = Math.max(max, pr.getJSONObject(k).getLong("value"));
                }
                priceRange.put(obj("currency", cur, "minPrice", price(cur, p.getLong("price")), "maxPrice", price(cur, max)));
            }
            String image = img("product_" + p.getString("code"));
            JSONObject product = obj("@id", C + "store-products/" + p.getString("code"), "@type", "StoreProduct", "code", p.getString("code"),
                    "type", "simple", "name", p.getString("name"), "description", p.getString("name") + " from " + s.getString("name"),
                    "contentUrl", image, "images", new JSONArray().put(obj("contentUrl", image)),
                    "store", obj("@id", C + "stores/" + s.getString("code"), "code", s.getString("code"), "name", s.getString("name"),
                            "headerLogoUrl", img("store_logo_" + s.getString("code")), "contentUrl", img("store_" + s.getString("code"))),
                    "priceRange", priceRange, "options", options, "variants", variants,
                    "categories", new JSONArray(categoryPath(p.getString("category"))),
                    "added", p.getInt("added"), "popular", p.getInt("popular"), "sold", p.getInt("sold"), "price_myr", p.getLong("price"),
                    "split", s.getBoolean("isSplitPaymentEnabled"));
            out.add(product);
        }
        return out;
    }

    static Reply productList(Req req) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        String name = req.q("name", "").toLowerCase(Locale.ROOT).trim();
        String category = req.q("productCategory", "");
        category = category.substring(category.lastIndexOf('/') + 1);
        for (JSONObject p : products()) {
            if (!name.isEmpty() && !p.getString("name").toLowerCase(Locale.ROOT).contains(name)) continue;
            if (!category.isEmpty() && !has(p.getJSONArray("categories"), category)) continue;
            if (req.q("storesWithSplitOnly", "false").equals("true") && !p.getBoolean("split")) continue;
            list.add(p);
        }
        String orderBy = req.q("orderBy", "relevance");
        Comparator<JSONObject> by = null;
        if (orderBy.equals("recently_added")) by = Comparator.comparingInt(p -> -p.optInt("added"));
        if (orderBy.equals("popular")) by = Comparator.comparingInt(p -> -p.optInt("popular"));
        if (orderBy.equals("recently_sold")) by = Comparator.comparingInt(p -> -p.optInt("sold"));
        if (orderBy.equals("price_asc")) by = Comparator.comparingLong(p -> p.optLong("price_myr"));
        if (orderBy.equals("price_desc")) by = Comparator.comparingLong(p -> -p.optLong("price_myr"));
        if (by != null) list.sort(by);
        int page = Math.max(1, Integer.parseInt(req.q("page", "1")));
        int per = Math.max(1, Integer.parseInt(req.q("itemsPerPage", "30")));
        JSONArray members = new JSONArray();
        for (int i = (page - 1) * per; i < Math.min(list.size(), page * per); i++) members.put(list.get(i));
        JSONObject out = hydra(members);
        out.put("hydra:totalItems", list.size());
        JSONObject view = obj("@id", "/commerce/store-products?" + query(req, page));
        if (page * per < list.size()) view.put("hydra:next", "/commerce/store-products?" + query(req, page + 1));
        out.put("hydra:view", view);
        return ok(out);
    }

    static boolean has(JSONArray a, String value) {
        for (int i = 0; i < a.length(); i++) if (a.optString(i).equals(value)) return true;
        return false;
    }

    static String query(Req req, int page) {
        StringBuilder q = new StringBuilder();
        for (String k : req.query.keySet()) {
            if (q.length() > 0) q.append('&');
            q.append(k).append('=').append(k.equals("page") ? String.valueOf(page) : java.net.URLEncoder.encode(req.query.get(k), java.nio.charset.StandardCharsets.UTF_8));
        }
        return q.toString();
    }

    /** Products, categories and stores whose name holds the keyword, best match first. */
    static JSONArray search(String keyword) throws Exception {
        String k = keyword.toLowerCase(Locale.ROOT).trim();
        List<JSONObject> hits = new ArrayList<>();
        if (k.isEmpty()) return new JSONArray();
        for (JSONObject p : products()) add(hits, k, p.getString("@id"), p.getString("name"), "product", p.getString("contentUrl"));
        JSONArray cats = categories();
        for (int i = 0; i < cats.length(); i++) {
            JSONObject c = cats.getJSONObject(i);
            add(hits, k, c.getString("@id"), c.getString("name"), "product_category", c.getString("image"));
            JSONArray subs = c.getJSONArray("subcategories");
            for (int j = 0; j < subs.length(); j++) add(hits, k, subs.getJSONObject(j).getString("@id"), subs.getJSONObject(j).getString("name"), "product_category", subs.getJSONObject(j).getString("image"));
        }
        JSONArray stores = stores();
        for (int i = 0; i < stores.length(); i++) add(hits, k, stores.getJSONObject(i).getString("@id"), stores.getJSONObject(i).getString("name"), "store", stores.getJSONObject(i).getString("headerLogoUrl"));
        hits.sort(Comparator.comparingDouble(h -> -h.optDouble("matchingScore")));
        return new JSONArray(hits);
    }

    static void add(List<JSONObject> hits, String k, String id, String content, String type, String image) {
        String c = content.toLowerCase(Locale.ROOT);
        if (!c.contains(k)) return;
        double score = c.startsWith(k) ? 1.0 : 0.5;
        hits.add(obj("@id", id, "content", content, "type", type, "imageUrl", image, "matchingScore", String.valueOf(score)));
    }

    /** The payment methods of the gateways the app supports. */
    static JSONArray methods(JSONArray supports) throws Exception {
        JSONArray all = table("payment_methods");
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (supports != null && supports.length() > 0 && !has(supports, m.getString("gateway"))) continue;
            out.put(obj("@id", "/app/commerce/payment-methods/" + m.get("id"), "@type", "PaymentMethod", "id", String.valueOf(m.get("id")),
                    "code", m.getString("code"), "name", m.getString("name")));
        }
        return out;
    }

    static long shippingCents(JSONObject address) throws Exception {
        String country = address == null ? "" : address.optString("country").trim().toLowerCase(Locale.ROOT);
        JSONObject s = file().getJSONObject("shipping_cents");
        return country.equals("malaysia") || country.equals("my") ? s.getLong("MY") : s.getLong("other");
    }

    static JSONObject shipping(JSONObject body) throws Exception {
        JSONArray orders = body.optJSONArray("orders");
        JSONArray out = new JSONArray();
        boolean all = orders != null && orders.length() > 0;
        for (int i = 0; orders != null && i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            JSONObject address = o.optJSONObject("shippingAddress");
            if (address == null || address.optString("address").isEmpty() || address.optString("postcode").isEmpty()) all = false;
            JSONArray totals = new JSONArray();
            for (String cur : currencies()) {
                JSONObject p = price(cur, shippingCents(address));
                totals.put(obj("currency", cur, "value", p.getString("value"), "formatted", p.getString("formatted")));
            }
            JSONArray methods = new JSONArray().put(obj("shippingMethod", obj("@id", "/app/commerce/shipping-methods/courier", "name", "Courier"),
                    "shippingTotal", totals));
            out.put(obj("shippingAvailable", true, "availableShippingMethods", methods));
        }
        return obj("allOrdersHaveShippingAvailable", all, "orders", out);
    }

    static JSONObject variant(String iri) throws Exception {
        for (JSONObject p : products()) {
            JSONArray v = p.getJSONArray("variants");
            for (int i = 0; i < v.length(); i++) if (v.getJSONObject(i).getString("@id").equals(iri)) return v.getJSONObject(i);
        }
        return null;
    }

    static long cents(JSONObject variant, String currency) throws Exception {
        JSONArray pr = variant.getJSONArray("price");
        for (int i = 0; i < pr.length(); i++) if (pr.getJSONObject(i).getString("currency").equals(currency)) return pr.getJSONObject(i).getLong("value");
        throw new IllegalArgumentException("no price in " + currency);
    }

    static JSONObject money(String currency, long cents) {
        return obj("currency", currency, "value", cents, "formatted", String.format(Locale.US, "%s %,.2f", currency, cents / 100.0));
    }

    static Reply createGroup(Req req) throws Exception {
        if (req.token().isEmpty()) return fail(401, "JWT Token not found");
        JSONObject body = req.json();
        String currency = body.optString("currencyCode", "MYR");
        JSONArray orders = body.optJSONArray("orders");
        if (orders == null || orders.length() == 0) return violation("orders", "The cart is empty");
        if (body.optString("paymentMethod").isEmpty()) return violation("paymentMethod", "Please choose a payment method");
        int groupNo = table(GROUPS).length() + 1;
        String number = "SO" + (200000 + groupNo);
        String created = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(new Date());
        JSONArray out = new JSONArray();
        long items = 0, shipping = 0;
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            JSONArray lines = new JSONArray();
            long orderItems = 0;
            JSONArray oi = o.optJSONArray("orderItems");
            for (int j = 0; oi != null && j < oi.length(); j++) {
                JSONObject v = variant(oi.getJSONObject(j).optString("productVariant"));
                int q = oi.getJSONObject(j).optInt("quantity");
                if (v == null || q <= 0) return violation("orderItems", "Invalid order item");
                long unit = cents(v, currency);
                orderItems += unit * q;
                lines.put(obj("quantity", String.valueOf(q), "productVariant", v, "unitPrice", money(currency, unit), "total", money(currency, unit * q)));
            }
            JSONObject address = o.optJSONObject("shippingAddress");
            long ship = Long.parseLong(price(currency, shippingCents(address)).getString("value"));
            items += orderItems;
            shipping += ship;
            String store = o.optString("store");
            JSONObject s = storeOf(store.substring(store.lastIndexOf('/') + 1));
            out.put(obj("@id", "/app/commerce/orders/" + number + "-" + (i + 1), "number", number + "-" + (i + 1), "store", store(s),
                    "orderItems", lines, "shippingAddress", address == null ? new JSONObject() : address,
                    "orderShipments", new JSONArray().put(obj("tracking", JSONObject.NULL)),
                    "itemsTotal", money(currency, orderItems), "shippingTotal", money(currency, ship),
                    "total", money(currency, orderItems + ship), "createdAt", created));
        }
        JSONObject group = obj("owner", req.token(), "number", number, "currency", currency, "orders", out,
                "itemsTotal", money(currency, items), "shippingTotal", money(currency, shipping),
                "total", money(currency, items + shipping), "createdAt", created, "createdMs", System.currentTimeMillis(),
                "paymentMethod", body.optString("paymentMethod"), "email", body.optString("email"));
        insert(GROUPS, group);
        return ok(obj("@id", "/app/commerce/order-groups/" + group.get("id"), "id", group.get("id"), "number", number,
                "total", group.get("total")));
    }

    static Reply violation(String path, String message) {
        return new Reply(422, obj("hydra:description", message, "violations", new JSONArray().put(obj("propertyPath", path, "message", message))));
    }

    static String state(JSONObject g) {
        if (PaymentRoutes.isPaid(null, g.optString("number"))) return "paid";
        return System.currentTimeMillis() - g.optLong("createdMs") > CANCEL_AFTER_MS ? "cancelled" : "new";
    }

    static JSONObject view(JSONObject g) throws Exception {
        String state = state(g);
        boolean paid = state.equals("paid");
        JSONArray orders = new JSONArray(g.getJSONArray("orders").toString());
        for (int i = 0; i < orders.length(); i++) {
            JSONObject o = orders.getJSONObject(i);
            o.put("paidPayment", paid ? o.getJSONObject("total").getString("formatted") : "null");
            o.put("paidAt", paid ? g.getString("createdAt") : "null");
            o.put("isPaid", String.valueOf(paid));
        }
        return obj("@id", "/app/commerce/order-groups/" + g.get("id"), "id", String.valueOf(g.get("id")), "number", g.getString("number"),
                "state", state, "itemsTotal", g.get("itemsTotal"), "shippingTotal", g.get("shippingTotal"), "total", g.get("total"),
                "isPaid", String.valueOf(paid), "createdAt", g.getString("createdAt").substring(0, 10), "orders", orders,
                "email", g.optString("email"), "payments", new JSONArray());
    }
}
