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
 * Backend stand-in: the endpoints of the app's will part (see Backend). The lists the wizard reads
 * (currencies with their rate to MYR, relationships, pricing plans) come from stubs/data/will_*.json.
 * kira-value computes the remaining estate from the posted asset and debt rows, kira-wassiyahs
 * takes the wasiyyah gifts off it (at most one third), kira-beneficiaries divides what is left
 * among the posted relatives by faraid. create-wills stores the will (table "wills"); history lists
 * a user's wills; will/download answers the address of the will's PDF, which is written here from
 * the stored will.
 */
class WillRoutes {

    static final String BASE = Url.host;

    static void register() {
        route("POST", "/wills/api/currencies", req -> ok(obj("success", true, "data", table("will_currencies"))));
        route("POST", "/wills/api/relationships", req -> ok(obj("success", true, "data", table("will_relationships"))));
        route("POST", "/wills/api/pricings", req -> ok(obj("success", true, "data", table("will_pricings"))));

        route("POST", "/wills/api/kira-value", req -> {
            JSONObject b = req.json();
            double left = sum(b.optJSONArray("assets"), "estimated_value") - sum(b.optJSONArray("debts"), "amount_owned");
            return ok(obj("success", true, "data", obj("left_assets", String.format(Locale.US, "%.2f", left))));
        });
        route("POST", "/wills/api/kira-wassiyahs", req -> {
            JSONObject b = req.json();
            double estate = number(b.opt("left_assets"));
            double gifts = sum(b.optJSONArray("wassiyahs"), "amount");
            if (gifts > estate / 3 + 0.005) {
                return new Reply(422, obj("success", false, "message", String.format(Locale.US,
                        "Wasiyyah cannot exceed one third of the estate (RM %,.2f)", estate / 3)));
            }
            return ok(obj("success", true, "data", obj("left_assets", String.format(Locale.US, "%.2f", estate - gifts))));
        });
        route("POST", "/wills/api/kira-beneficiaries", req -> {
            JSONObject b = req.json();
            JSONArray heirs = b.optJSONArray("beneficiaries");
            if (heirs == null || heirs.length() == 0) return new Reply(422, obj("success", false, "message", "Add at least one beneficiary"));
            return ok(obj("success", true, "data", faraid(heirs, number(b.opt("left_assets")))));
        });
        route("POST", "/wills/api/create-wills", req -> {
            JSONObject b = req.json();
            for (String k : new String[]{"name", "email", "nric_passport", "pelsavik_userid", "pricing_id"}) {
                if (b.optString(k).trim().isEmpty()) return new Reply(422, obj("success", false, "message", k + " is required"));
            }
            b.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            b.remove("id");
            insert("wills", b);
            return ok(obj("success", true, "data", obj("id", b.get("id"), "name", b.getString("name"))));
        });
        route("POST", "/wills/api/history", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject w : where("wills", "pelsavik_userid", req.json().optString("pelsavik_userid"))) {
                out.put(obj("id", String.valueOf(w.get("id")), "name", w.optString("name"), "created_at", w.optString("created_at"),
                        "is_paid", PaymentRoutes.isPaid("will", w.get("id"))));
            }
            return ok(obj("success", true, "data", out));
        });
        route("POST", "/integrate/api/will/download", req -> {
            String id = req.json().optString("will_id");
            if (where("wills", "id", id).isEmpty()) return new Reply(404, obj("success", false, "message", "Will not found"));
            return ok(obj("success", true, "data", BASE + "wills/pdf/" + id + "/will_" + id + ".pdf"));
        });
        route("GET", "/wills/pdf/{id}/{file}", req -> {
            List<JSONObject> rows = where("wills", "id", req.vars.get("id"));
            if (rows.isEmpty()) return fail(404, "Will not found");
            return ok(pdf(lines(rows.get(0))));
        });
    }

    // ---- amounts ----

    static double number(Object v) {
        if (v == null || v == JSONObject.NULL) return 0;
        String s = String.valueOf(v).replace(",", "").trim();
        if (s.isEmpty()) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The rows' amounts in MYR, by each row's currency. */
    static double sum(JSONArray rows, String key) {
        double total = 0;
        if (rows == null) return 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) continue;
            total += number(row.opt(key)) * rate(row.opt("currency_id"));
        }
        return total;
    }

    static double rate(Object currencyId) {
        if (currencyId == null) return 1;
        List<JSONObject> c = where("will_currencies", "id", currencyId);
        return c.isEmpty() ? 1 : c.get(0).optDouble("rate", 1);
    }

    // ---- faraid ----

    /** A fraction n/d in lowest terms. */
    static final class Frac {
        final long n, d;

        Frac(long n, long d) {
            long g = gcd(Math.abs(n), Math.abs(d));
            this.n = g == 0 ? 0 : n / g;
            this.d = g == 0 ? 1 : d / g;
        }

        static long gcd(long a, long b) {
            return b == 0 ? a : gcd(b, a % b);
        }

        Frac plus(Frac o) { return new Frac(n * o.d + o.n * d, d * o.d); }
        Frac minus(Frac o) { return new Frac(n * o.d - o.n * d, d * o.d); }
        Frac times(Frac o) { return new Frac(n * o.n, d * o.d); }
        Frac div(Frac o) { return new Frac(n * o.d, d * o.n); }
        boolean positive() { return n > 0; }
        int cmp(Frac o) { return Long.compare(n * o.d, o.n * d); }
        double value() { return (double) n / d; }
        public String toString() { return d == 1 ? String.valueOf(n) : n + "/" + d; }
    }

    static Frac f(long n, long d) {
        return new Frac(n, d);
    }

    /**
     * The heirs' shares of the estate by faraid: spouses, children, parents and siblings. Fixed
     * shares first (raised proportionally down by 'awl when they exceed the whole), then the
     * residue to the nearest male residuary line (son with daughters 2:1, else father, else
     * brothers with sisters 2:1, else sisters with daughters); a residue with no residuary returns
     * to the blood sharers by their shares (radd), or, with none, to Baitulmal.
     */
    static JSONArray faraid(JSONArray people, double estate) throws Exception {
        Map<Integer, List<JSONObject>> by = new LinkedHashMap<>();
        for (int i = 0; i < people.length(); i++) {
            JSONObject p = people.getJSONObject(i);
            by.computeIfAbsent(p.optInt("relationship_id", 9), k -> new ArrayList<>()).add(p);
        }
        int husband = n(by, 1), wife = n(by, 2), son = n(by, 3), daughter = n(by, 4), father = n(by, 5),
                mother = n(by, 6), brother = n(by, 7), sister = n(by, 8);
        boolean children = son + daughter > 0;
        boolean siblingsBlocked = son > 0 || father > 0;
        int siblings = brother + sister;

        Map<Integer, Frac> fixed = new LinkedHashMap<>();
        Map<Integer, String> why = new LinkedHashMap<>();
        Frac spouse = f(0, 1);
        if (husband > 0) {
            spouse = children ? f(1, 4) : f(1, 2);
            fixed.put(1, spouse);
            why.put(1, children ? "1/4 as husband, the deceased has children" : "1/2 as husband, the deceased has no children");
        }
        if (wife > 0) {
            spouse = children ? f(1, 8) : f(1, 4);
            fixed.put(2, spouse);
            why.put(2, (children ? "1/8" : "1/4") + " shared by the wives, the deceased " + (children ? "has" : "has no") + " children");
        }
        if (mother > 0) {
            if (children || siblings >= 2) {
                fixed.put(6, f(1, 6));
                why.put(6, "1/6 as mother, the deceased has " + (children ? "children" : "two or more siblings"));
            } else if (father > 0 && spouse.positive()) {
                fixed.put(6, f(1, 3).times(f(1, 1).minus(spouse)));
                why.put(6, "1/3 of what remains after the spouse, as mother with the father");
            } else {
                fixed.put(6, f(1, 3));
                why.put(6, "1/3 as mother, no children and fewer than two siblings");
            }
        }
        if (father > 0 && children) {
            fixed.put(5, f(1, 6));
            why.put(5, son > 0 ? "1/6 as father, the deceased has a son" : "1/6 as father, plus the residue after the daughters");
        }
        if (daughter > 0 && son == 0) {
            fixed.put(4, daughter == 1 ? f(1, 2) : f(2, 3));
            why.put(4, daughter == 1 ? "1/2 as only daughter" : "2/3 shared by the daughters");
        }
        if (sister > 0 && !siblingsBlocked && brother == 0 && daughter == 0) {
            fixed.put(8, sister == 1 ? f(1, 2) : f(2, 3));
            why.put(8, sister == 1 ? "1/2 as only sister" : "2/3 shared by the sisters");
        }

        Frac total = f(0, 1);
        for (Frac s : fixed.values()) total = total.plus(s);
        if (total.cmp(f(1, 1)) > 0) {
            for (Map.Entry<Integer, Frac> e : fixed.entrySet()) {
                e.setValue(e.getValue().div(total));
                why.put(e.getKey(), why.get(e.getKey()) + ", reduced by 'awl");
            }
            total = f(1, 1);
        }
        Frac residue = f(1, 1).minus(total);

        Map<Integer, Frac> share = new LinkedHashMap<>(fixed);
        if (residue.positive()) {
            int[] line = null;
            String reason = null;
            if (son > 0) {
                line = new int[]{3, 4};
                reason = "residue shared by sons and daughters, 2:1";
            } else if (father > 0) {
                line = new int[]{5};
                reason = "residue as father";
            } else if (!siblingsBlocked && brother > 0) {
                line = new int[]{7, 8};
                reason = "residue shared by brothers and sisters, 2:1";
            } else if (!siblingsBlocked && sister > 0 && daughter > 0) {
                line = new int[]{8};
                reason = "residue as sister with daughters";
            }
            if (line != null) {
                if (line.length == 2) {
                    long units = 2L * n(by, line[0]) + n(by, line[1]);
                    share.put(line[0], add(share.get(line[0]), residue.times(f(2L * n(by, line[0]), units))));
                    if (n(by, line[1]) > 0) share.put(line[1], add(share.get(line[1]), residue.times(f(n(by, line[1]), units))));
                    why.put(line[0], reason);
                    if (n(by, line[1]) > 0) why.put(line[1], reason);
                } else {
                    share.put(line[0], add(share.get(line[0]), residue));
                    why.put(line[0], why.containsKey(line[0]) ? why.get(line[0]) : reason);
                }
                residue = f(0, 1);
            } else {
                Frac blood = f(0, 1);
                for (Map.Entry<Integer, Frac> e : fixed.entrySet()) if (e.getKey() != 1 && e.getKey() != 2) blood = blood.plus(e.getValue());
                if (blood.positive()) {
                    for (Map.Entry<Integer, Frac> e : fixed.entrySet()) {
                        if (e.getKey() == 1 || e.getKey() == 2) continue;
                        share.put(e.getKey(), e.getValue().plus(residue.times(e.getValue().div(blood))));
                        why.put(e.getKey(), why.get(e.getKey()) + ", raised by radd");
                    }
                    residue = f(0, 1);
                }
            }
        }

        JSONArray out = new JSONArray();
        for (Map.Entry<Integer, List<JSONObject>> e : by.entrySet()) {
            int rel = e.getKey();
            List<JSONObject> group = e.getValue();
            Frac whole = share.get(rel);
            for (JSONObject p : group) {
                Frac each = whole == null ? f(0, 1) : whole.div(f(group.size(), 1));
                String detail = whole == null ? (rel >= 7 && rel <= 8 && siblingsBlocked ? "blocked by " + (son > 0 ? "a son" : "the father")
                        : "not an heir by faraid") : why.get(rel);
                out.put(obj("name", p.optString("name"), "nric_passport", p.optString("nric_passport"), "relationship_id", rel,
                        "allocation_detail", detail, "allocated_fraction", each.toString(),
                        "allocated_amount", String.format(Locale.US, "%.2f", each.value() * estate)));
            }
        }
        if (residue.positive()) {
            out.put(obj("name", "Baitulmal", "nric_passport", "-", "relationship_id", 0,
                    "allocation_detail", "residue with no heir to take it", "allocated_fraction", residue.toString(),
                    "allocated_amount", String.format(Locale.US, "%.2f", residue.value() * estate)));
        }
        return out;
    }

    static int n(Map<Integer, List<JSONObject>> by, int rel) {
        List<JSONObject> l = by.get(rel);
        return l == null ? 0 : l.size();
    }

    static Frac add(Frac a, Frac b) {
        return a == null ? b : a.plus(b);
    }

    // ---- the will's PDF ----

    static List<String> lines(JSONObject w) {
        List<String> l = new ArrayList<>();
        l.add("LAST WILL (WASIAT) OF " + w.optString("name").toUpperCase(Locale.ROOT));
        l.add("Will no. " + w.opt("id") + ", written " + w.optString("created_at"));
        l.add("");
        l.add("I, " + w.optString("name") + " (NRIC/Passport " + w.optString("nric_passport") + "), of "
                + w.optString("address_1") + " " + w.optString("city") + " " + w.optString("postcode") + " " + w.optString("state") + ",");
        l.add("make this my last will according to the faraid of Islamic law.");
        l.add("");
        l.add("Executors:");
        list(l, w.optJSONArray("executors"), "name", "nric_passport");
        l.add("Assets:");
        list(l, w.optJSONArray("assets"), "description", "estimated_value");
        l.add("Debts:");
        list(l, w.optJSONArray("debts"), "creditor_name", "amount_owned");
        l.add("Wasiyyah:");
        list(l, w.optJSONArray("wassiyahs"), "recipient_name", "amount");
        l.add("Beneficiaries:");
        list(l, w.optJSONArray("beneficiaries"), "name", "nric_passport");
        l.add("");
        l.add("Agreement of executors: " + (w.optInt("agreement", 1) == 1 ? "a majority must agree" : "all must agree"));
        l.add("Life support: " + w.optString("life_support"));
        return l;
    }

    static void list(List<String> l, JSONArray rows, String a, String b) {
        if (rows == null || rows.length() == 0) {
            l.add("  (none)");
            return;
        }
        for (int i = 0; i < rows.length(); i++) {
            JSONObject r = rows.optJSONObject(i);
            if (r != null) l.add("  " + (i + 1) + ". " + r.optString(a) + "  " + r.optString(b));
        }
    }

    /** A one-page PDF (PDF 1.4, Helvetica) with the lines, offsets and cross-reference computed. */
    static String pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL\n");
        for (String line : lines) {
            String ascii = line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(ascii).append(") '\n");
        }
        text.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format(Locale.US, "%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString();
    }
}
