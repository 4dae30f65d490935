package com.pelsavik.stub;

import com.pelsavik.app.Url.Url;
import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelsavik.stub.Backend.*;

/*
 * Backend stand-in: the endpoints of the app's donations part (see Backend), below
 * Url.url_pelsavik_integrate_api ("/integrate/api/"). Countries, organisations, campaigns and preset
 * amounts come from stubs/data/donations_data.json; every amount is kept in MYR there and computed
 * in each country's currency with the file's rates (to_myr). A donation (tabarru/donate-now and
 * tabarru/donate) is stored as an order in table "tabarru_orders", one row per campaign line, under
 * the donor's uid or device id; history, recent contributors and collected totals are computed from
 * those rows, and an order counts as paid once PaymentRoutes has a paid "tabarru_global" bill for it.
 * The web donation pages /web/tabarru and /web/sadaqah list the campaigns.
 */
class DonationsRoutes {

    static final String API = "/integrate/api/";
    static final String BASE = Url.host;
    static final String ORDERS = "tabarru_orders";

    static void register() {
        post("tabarru/countries", b -> success(countries()));
        post("tabarru/organizations/campaigns/highlight", b -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : allCampaigns(currency(b))) {
                if (c.getString("isHighlight").equals("1")) {
                    out.put(obj("id", c.get("id"), "orgID", c.get("orgID"), "isHighlight", "1",
                            "bannerImage", c.get("bannerImage"), "bucket", c.get("bucket")));
                }
            }
            return success(out);
        });
        post("tabarru/recent/contributors", b -> success(contributors(b.optString("country_id"))));
        post("tabarru/five-organisation-and-all-campaigns", b -> {
            JSONArray out = new JSONArray();
            for (JSONObject org : orgs()) out.put(organisation(org, b.optString("country_id"), currency(b)));
            return success(out);
        });
        post("tabarru/donate-now-options", b -> success(presets()));
        post("general/promo-banner", b -> success(file().opt("promo_banner")));
        post("tabarru/donate-now-info", DonationsRoutes::donateNowInfo);
        post("tabarru/donate-now", DonationsRoutes::donateNow);
        post("tabarru/donate", DonationsRoutes::donate);
        post("tabarru/search", b -> {
            String q = b.optString("search").toLowerCase(Locale.ROOT).trim();
            JSONArray out = new JSONArray();
            for (JSONObject c : allCampaigns(currency(b))) {
                if (!q.isEmpty() && (c.getString("typeName") + " " + c.getString("description")).toLowerCase(Locale.ROOT).contains(q)) {
                    out.put(obj("id", c.get("id"), "orgID", c.get("orgID"), "typeName", c.get("typeName"),
                            "description", c.get("description"), "productImage", c.get("productImage"), "bucket", c.get("bucket")));
                }
            }
            return success(out);
        });
        post("tabarru/organisation-detail", b -> {
            JSONObject org = org(b.optString("org_id"));
            if (org == null) return fail(404, "No such organisation");
            return success(obj("id", org.get("id"), "orgTitleOfficial", org.get("orgTitleOfficial"),
                    "logoIcon", img("/img/org_" + org.get("id") + ".png"), "type", org.get("type")));
        });
        post("tabarru/organisation-campaigns", b -> {
            JSONObject org = org(b.optString("org_id"));
            if (org == null) return fail(404, "No such organisation");
            return success(new JSONArray(campaigns(org, currency(b))));
        });
        post("general/history", DonationsRoutes::history);
        // The web donation pages (TabbaruActivity, GlobalSadaqahActivity): the campaigns, in MYR.
        route("GET", "/web/tabarru", req -> ok(page("Tabarru'", "Give to the organisations' campaigns.")));
        route("GET", "/web/sadaqah", req -> ok(page("Global Sadaqah", "Sadaqah reaches the campaigns below.")));
        post("tabarru/delete-payment", b -> {
            int gone = delete(ORDERS, "id", b.optInt("tid"));
            return gone == 0 ? fail(404, "No such payment") : success(null);
        });
    }

    static String page(String title, String intro) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><h3>" + title + "</h3><p>" + intro + "</p><ul>");
        for (JSONObject org : orgs()) {
            for (JSONObject c : campaigns(org, "MYR")) {
                html.append("<li>").append(c.getString("typeName")).append(" (").append(org.getString("orgTitleOfficial"))
                        .append("): ").append(formatted("MYR", Double.parseDouble(c.getString("collectedCampaign"))))
                        .append(" of ").append(formatted("MYR", Double.parseDouble(c.getString("totalCampaign")))).append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    interface Body {
        Reply handle(JSONObject body) throws Exception;
    }

    private static void post(String path, Body body) {
        route("POST", API + path, req -> body.handle(req.json()));
    }

    static Reply success(Object data) {
        return ok(obj("success", true, "data", data));
    }

    private static JSONObject file() {
        return (JSONObject) data("donations_data");
    }

    /** An image path of the data file on this host. */
    static String img(String path) {
        return BASE + path.substring(1);
    }

    static List<JSONObject> orgs() throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = file().getJSONArray("organisations");
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    static JSONObject org(String id) throws Exception {
        for (JSONObject o : orgs()) if (o.getString("id").equals(id)) return o;
        return null;
    }

    static JSONObject country(String id) throws Exception {
        JSONArray a = file().getJSONArray("countries");
        for (int i = 0; i < a.length(); i++) if (a.getJSONObject(i).getString("country_id").equals(id)) return a.getJSONObject(i);
        return a.getJSONObject(0);
    }

    static String currency(JSONObject body) throws Exception {
        return country(body.optString("country_id", "1")).getString("currency_code");
    }

    /** How many units of "to" one unit of "from" is worth. */
    static double rate(String from, String to) throws Exception {
        JSONObject toMyr = file().getJSONObject("to_myr");
        return toMyr.getDouble(from) / toMyr.getDouble(to);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String formatted(String currency, double v) {
        return String.format(Locale.US, "%s %,.2f", currency, v);
    }

    static JSONArray countries() throws Exception {
        JSONArray a = file().getJSONArray("countries");
        JSONArray out = new JSONArray();
        for (int i = 0; i < a.length(); i++) {
            JSONObject c = new JSONObject(a.getJSONObject(i).toString());
            JSONArray rates = new JSONArray();
            for (int j = 0; j < a.length(); j++) {
                String to = a.getJSONObject(j).getString("currency_code");
                rates.put(obj("currency_code", to, "currency_rate", rate(c.getString("currency_code"), to)));
            }
            c.put("exchange_rate", rates);
            c.put("flag_path", img(c.getString("flag_path")));
            out.put(c);
        }
        return out;
    }

    /** The preset amounts: one array per preset, each holding the amount in every currency. */
    static JSONArray presets() throws Exception {
        JSONArray presets = file().getJSONArray("presets_myr");
        JSONArray countries = file().getJSONArray("countries");
        JSONArray out = new JSONArray();
        for (int p = 0; p < presets.length(); p++) {
            JSONArray inCurrencies = new JSONArray();
            for (int c = 0; c < countries.length(); c++) {
                String cur = countries.getJSONObject(c).getString("currency_code");
                double v = round2(presets.getDouble(p) * rate("MYR", cur));
                inCurrencies.put(obj("currency", cur, "amount",
                        obj("value", v, "formatted", formatted(cur, v), "is_default", p == 0).toString()));
            }
            out.put(inCurrencies);
        }
        return out;
    }

    /** Paid donations to a campaign, in MYR. */
    static double collectedMyr(String campaignId) throws Exception {
        double sum = 0;
        for (JSONObject row : where(ORDERS, "campaign_id", campaignId)) {
            if (PaymentRoutes.isPaid("tabarru_global", row.getString("order_group_id"))) {
                sum += row.getDouble("totalPayment") * rate(row.getString("currency"), "MYR");
            }
        }
        return sum;
    }

    static List<JSONObject> campaigns(JSONObject org, String currency) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = org.getJSONArray("campaigns");
        JSONArray countries = file().getJSONArray("countries");
        double r = rate("MYR", currency);
        for (int i = 0; i < a.length(); i++) {
            JSONObject c = a.getJSONObject(i);
            JSONArray options = c.getJSONArray("options");
            JSONArray donateOptions = new JSONArray();
            for (int k = 0; k < countries.length() && options.length() > 0; k++) {
                String cur = countries.getJSONObject(k).getString("currency_code");
                JSONArray group = new JSONArray();
                for (int j = 0; j < options.length(); j++) {
                    JSONArray o = options.getJSONArray(j);
                    double v = round2(o.getDouble(1) * rate("MYR", cur));
                    group.put(obj("currency", cur, "amount", obj("id", c.getString("id") + "-" + (j + 1), "value", String.valueOf(v),
                            "formatted", formatted(cur, v), "label", o.getString(0), "is_ikhlas", o.getString(2))));
                }
                donateOptions.put(group);
            }
            double collected = c.getDouble("collected") + collectedMyr(c.getString("id"));
            JSONObject out1 = obj("id", c.getString("id"), "orgID", org.getString("id"), "orgCode", org.getString("orgCode"),
                    "typeName", c.getString("typeName"), "description", c.getString("description"),
                    "options", options.length() > 0 ? "1" : "0", "optionsTitle", "Donation", "optionsAmount", String.valueOf(options.length()),
                    "isCampaign", "1", "totalCampaign", String.valueOf(round2(c.getDouble("total") * r)),
                    "collectedCampaign", String.valueOf(round2(collected * r)),
                    "mediaCampaignImages", "[]", "quantityItems", "0", "productPrice", "0",
                    "productImage", img("/img/campaign_" + c.getString("id") + ".png"),
                    "minAmount", String.valueOf(round2(c.getDouble("min") * r)), "active", "1", "campaignEnd", "2027-12-31",
                    "commission", "0", "bucket", "tabarru", "isHighlight", c.getBoolean("highlight") ? "1" : "0",
                    "bannerImage", img("/img/banner_" + c.getString("id") + ".png"),
                    "donate_amount", collected == 0 ? "0" : String.valueOf(round2(collected * r)), "donateOptions", donateOptions);
            out.add(out1);
        }
        return out;
    }

    static List<JSONObject> allCampaigns(String currency) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject org : orgs()) out.addAll(campaigns(org, currency));
        return out;
    }

    static JSONObject organisation(JSONObject org, String countryId, String currency) throws Exception {
        List<JSONObject> campaigns = campaigns(org, currency);
        return obj("id", org.get("id"), "orgCode", org.get("orgCode"), "orgTitle", org.get("orgTitle"),
                "orgTitleOfficial", org.get("orgTitleOfficial"), "orgTwitter", "", "orgFacebook", "", "orgInstagram", "",
                "orgTikTok", "", "orgWebsite", org.get("orgWebsite"), "orgEmail", org.get("orgEmail"),
                "orgContact", org.get("orgContact"), "logoIcon", img("/img/org_" + org.get("id") + ".png"),
                "logoGeneral", img("/img/org_" + org.get("id") + ".png"), "bucket", "tabarru", "activate", "1",
                "active_campaigns", new JSONArray(campaigns), "type", org.get("type"),
                "total_campaigns", String.valueOf(campaigns.size()), "country_id", countryId);
    }

    /** Quick donation: the amount split evenly across the organisations (each share ungrouped: the app parses it). */
    static Reply donateNowInfo(JSONObject b) throws Exception {
        double amount = Double.parseDouble(b.optString("amount", "0").replace(",", "").trim());
        String cur = currency(b);
        List<JSONObject> orgs = orgs();
        double each = round2(amount / orgs.size());
        JSONArray out = new JSONArray();
        for (JSONObject org : orgs) {
            out.put(obj("orgPayType", org.getString("id"), "total_amount", formatted(cur, amount), "active", "1",
                    "typeName", "General donation", "orgTitleOfficial", org.getString("orgTitleOfficial"),
                    "each_received", String.format(Locale.US, "%s %.2f", cur, each)));
        }
        return success(out);
    }

    static Reply donateNow(JSONObject b) throws Exception {
        double amount = Double.parseDouble(b.optString("amount", "0").replace(",", "").trim());
        JSONArray cid = b.optJSONArray("cid");
        if (amount <= 0 || cid == null || cid.length() == 0) {
            return new Reply(422, obj("success", false, "log", "Amount and organisations are required"));
        }
        String cur = currency(b);
        String orderId = nextOrderId();
        double each = round2(amount / cid.length());
        for (int i = 0; i < cid.length(); i++) {
            JSONObject org = org(cid.getString(i));
            if (org == null) continue;
            store(b, orderId, org, null, "General donation", b.optString("name"), b.optString("email"),
                    b.optString("phone_no"), each, cur, b.optBoolean("is_anonymous"));
        }
        return success(obj("order_id", orderId, "amount", String.valueOf(round2(amount))));
    }

    /** Cart checkout: one line per donation; the amounts are already in the country's currency. */
    static Reply donate(JSONObject b) throws Exception {
        JSONArray donations = b.optJSONArray("donations");
        if (donations == null || donations.length() == 0) {
            return new Reply(422, obj("success", false, "log", "The cart is empty"));
        }
        String cur = currency(b);
        String orderId = nextOrderId();
        double total = 0;
        for (int i = 0; i < donations.length(); i++) {
            JSONObject d = donations.getJSONObject(i);
            JSONObject campaign = null, org = null;
            for (JSONObject o : orgs()) {
                for (JSONObject c : campaigns(o, cur)) {
                    if (c.getString("id").equals(d.optString("campaign_id"))) {
                        campaign = c;
                        org = o;
                    }
                }
            }
            if (campaign == null) return new Reply(422, obj("success", false, "log", "No such campaign " + d.optString("campaign_id")));
            double amount = Double.parseDouble(d.optString("amount", "0"));
            if (amount < campaign.getDouble("minAmount")) {
                return new Reply(422, obj("success", false, "log", "Minimum amount for " + campaign.getString("typeName")
                        + " is " + formatted(cur, campaign.getDouble("minAmount"))));
            }
            total += amount;
            store(b, orderId, org, campaign.getString("id"), campaign.getString("typeName") + " - " + d.optString("campaign_option"),
                    d.optString("name"), d.optString("email"), d.optString("phone_no"), round2(amount), cur, d.optBoolean("is_anonymous"));
        }
        return success(obj("order_id", orderId, "amount", String.valueOf(round2(total))));
    }

    private static int seq = 0;

    static synchronized String nextOrderId() {
        return "TB" + (100000 + ++seq);
    }

    static void store(JSONObject b, String orderId, JSONObject org, String campaignId, String campaignName, String name,
                      String email, String phone, double amount, String currency, boolean anonymous) throws Exception {
        insert(ORDERS, obj("userID", b.optString("uid"), "device_id", b.optString("did"), "country_id", b.optString("country_id", "1"),
                "fullname", name, "email", email, "telno", phone, "org_name", org.getString("orgTitleOfficial"),
                "org_image_path", img("/img/org_" + org.get("id") + ".png"), "orgCode", org.getString("orgCode"),
                "orgPayType", org.getString("id"), "campaign_id", campaignId == null ? "" : campaignId,
                "campaign_name", campaignName, "tabarruOption", campaignName, "totalPayment", String.valueOf(amount),
                "currency", currency, "totalPaymentFormatted", formatted(currency, amount),
                "creationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()),
                "order_group_id", orderId, "onBehalfPayment", anonymous ? "1" : "0", "sentToOrganization", "0",
                "showStatus", "1", "deletedRec", "0"));
    }

    static boolean mine(JSONObject row, JSONObject b) {
        String uid = b.optString("uid");
        return uid.isEmpty() ? row.optString("device_id").equals(b.optString("did")) : row.optString("userID").equals(uid);
    }

    static Reply history(JSONObject b) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = table(ORDERS);
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject row = all.getJSONObject(i);
            if (!mine(row, b) || !row.optString("country_id").equals(b.optString("country_id", "1"))) continue;
            JSONObject r = new JSONObject(row.toString());
            boolean paid = PaymentRoutes.isPaid("tabarru_global", row.getString("order_group_id"));
            r.put("paymentStatus", paid ? "2" : "1");
            r.put("paymentMethod", paid ? "Online Banking (FPX)" : "");
            r.put("SuccessPaidDate", paid ? row.getString("creationDate") : "");
            out.put(r);
        }
        return success(out);
    }

    /** The donors of paid orders in a country, newest first, with their totals per currency. */
    static JSONArray contributors(String countryId) throws Exception {
        Map<String, JSONObject> byDonor = new LinkedHashMap<>();
        Map<String, Map<String, Double>> sums = new LinkedHashMap<>();
        JSONArray all = table(ORDERS);
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject row = all.getJSONObject(i);
            if (!row.optString("country_id").equals(countryId)) continue;
            if (!PaymentRoutes.isPaid("tabarru_global", row.getString("order_group_id"))) continue;
            String donor = row.optString("userID").isEmpty() ? row.optString("device_id") : row.optString("userID");
            if (!byDonor.containsKey(donor)) {
                boolean anonymous = row.optString("onBehalfPayment").equals("1");
                byDonor.put(donor, obj("userID", donor, "org_image_path", row.getString("org_image_path"),
                        "fullname", anonymous ? "Anonymous" : row.getString("fullname"), "image_path", img("/img/user.png")));
                sums.put(donor, new LinkedHashMap<>());
            }
            sums.get(donor).merge(row.getString("currency"), row.getDouble("totalPayment"), Double::sum);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONObject> e : byDonor.entrySet()) {
            JSONArray totals = new JSONArray();
            for (Map.Entry<String, Double> s : sums.get(e.getKey()).entrySet()) {
                totals.put(obj("currency", s.getKey(), "amount", obj("value", round2(s.getValue()), "formatted", formatted(s.getKey(), s.getValue()))));
            }
            e.getValue().put("totalPayment", totals);
            out.put(e.getValue());
        }
        return out;
    }
}
