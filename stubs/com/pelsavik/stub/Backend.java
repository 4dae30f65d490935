package com.pelsavik.stub;

/*
 * Stand-in for the app's REST backend (Url.url_pelsavik_app and the other bases in Url.Url).
 * One small HTTP server on the loopback address only, at the port of the one setting in Url.Url
 * (system property "pelsavik.backend"). It answers the endpoints the app calls, in the JSON shapes
 * its callers parse, from the data files in stubs/data and from what the app posted: each part
 * registers its routes in its own class (StartRoutes, ZakatRoutes, ...). Payment is a billing
 * service: every order stays unpaid here.
 */

import com.pelsavik.app.Url.Url;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    /** One request as a route sees it. */
    public static class Req {
        public String method, path;
        public Map<String, String> query = new HashMap<>();
        public Map<String, String> vars = new HashMap<>();
        public Map<String, String> headers = new HashMap<>();
        public String body = "";

        /** The body as JSON, or as form fields when it is not JSON. */
        public JSONObject json() {
            try {
                return new JSONObject(body);
            } catch (JSONException e) {
                JSONObject form = new JSONObject();
                for (Map.Entry<String, String> f : parseQuery(body).entrySet()) {
                    put(form, f.getKey(), f.getValue());
                }
                return form;
            }
        }

        public String q(String name, String fallback) {
            String v = query.get(name);
            return v == null ? fallback : v;
        }

        /** The bearer token, or "" for a guest. */
        public String token() {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                if (h.getKey().equalsIgnoreCase("Authorization")) {
                    String v = h.getValue();
                    int space = v.indexOf(' ');
                    return space < 0 ? v : v.substring(space + 1).trim();
                }
            }
            return "";
        }
    }

    /** A route's answer. */
    public static class Reply {
        public int status;
        public String body;
        public byte[] bytes;
        public String type;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = String.valueOf(body);
        }

        /** A file's bytes (an image, a PDF, a sound) with its content type. */
        public Reply(int status, byte[] bytes, String type) {
            this.status = status;
            this.body = "";
            this.bytes = bytes;
            this.type = type;
        }
    }

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static class Route {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        Handler handler;
    }

    private static final List<Route> routes = new ArrayList<>();
    private static final Map<String, JSONArray> tables = new HashMap<>();
    private static HttpServer server;

    /** Starts the server once per process; a second call (or a port already held by it) is a no-op. */
    public static synchronized void start() {
        if (server != null) return;
        URI base = URI.create(Url.host);
        // the port may still be held for a moment by the process that used it before
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), base.getPort()), 0);
            } catch (IOException e) {
                if (tries == 100) throw new IllegalStateException("backend stand-in: port " + base.getPort() + " is taken", e);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        register();
        server.createContext("/", Backend::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    private static void register() {
        StartRoutes.register();
        PaymentRoutes.register();
        HomeRoutes.register();
        PrayerRoutes.register();
        QuranRoutes.register();
        DuasRoutes.register();
        ZakatRoutes.register();
        DonationsRoutes.register();
        StoreRoutes.register();
        WillRoutes.register();
        TakafulRoutes.register();
        MediaRoutes.register();
        SettingsRoutes.register();
        MembershipRoutes.register();
    }

    /**
     * Adds a route. The pattern is a path below the host, such as "/api/users/{id}"; "{name}" takes
     * one path segment into Req.vars. Routes are tried in the order they were added.
     */
    public static synchronized void route(String method, String pattern, Handler handler) {
        Route r = new Route();
        r.method = method;
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            r.names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last)));
        r.pattern = Pattern.compile(regex + "/?");
        r.handler = handler;
        routes.add(r);
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath();
            req.query = parseQuery(ex.getRequestURI().getRawQuery());
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                req.headers.put(h.getKey(), h.getValue().get(0));
            }
            req.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            reply = dispatch(req);
        } catch (Exception e) {
            reply = new Reply(500, error(String.valueOf(e)));
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.type != null ? reply.type : reply.body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Reply dispatch(Req req) throws Exception {
        List<Route> snapshot;
        synchronized (Backend.class) {
            snapshot = new ArrayList<>(routes);
        }
        for (Route r : snapshot) {
            if (!r.method.equals("*") && !r.method.equalsIgnoreCase(req.method)) continue;
            Matcher m = r.pattern.matcher(decode(req.path));
            if (!m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) req.vars.put(r.names.get(i), m.group(i + 1));
            return r.handler.handle(req);
        }
        return new Reply(404, error("No route for " + req.method + " " + req.path));
    }

    // ---- data: the files in stubs/data, and what the app posted ----

    /** A stored table, first read from stubs/data/NAME.json (an array) when there is such a file. */
    public static synchronized JSONArray table(String name) {
        JSONArray t = tables.get(name);
        if (t == null) {
            t = new JSONArray();
            Object seed = dataOrNull(name);
            if (seed instanceof JSONArray) t = (JSONArray) seed;
            tables.put(name, t);
        }
        return t;
    }

    /** Appends a row to a table, giving it an "id" (and an "@id" of PREFIX/id) when it has none. */
    public static synchronized JSONObject insert(String name, JSONObject row) {
        JSONArray t = table(name);
        if (!row.has("id")) put(row, "id", t.length() + 1);
        t.put(row);
        return row;
    }

    /** The rows of a table whose field equals the value (compared as text). */
    public static synchronized List<JSONObject> where(String name, String field, Object value) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray t = table(name);
        for (int i = 0; i < t.length(); i++) {
            JSONObject row = t.optJSONObject(i);
            if (row != null && matches(row, field, value)) out.add(row);
        }
        return out;
    }

    /** Removes the rows of a table whose field equals the value; returns how many went. */
    public static synchronized int delete(String name, String field, Object value) {
        JSONArray t = table(name);
        JSONArray kept = new JSONArray();
        int gone = 0;
        for (int i = 0; i < t.length(); i++) {
            JSONObject row = t.optJSONObject(i);
            if (row != null && matches(row, field, value)) gone++;
            else kept.put(t.opt(i));
        }
        tables.put(name, kept);
        return gone;
    }

    /** A missing or null field matches only a null value, never the text "null". */
    private static boolean matches(JSONObject row, String field, Object value) {
        if (row.isNull(field)) return value == null || value == JSONObject.NULL;
        return String.valueOf(row.opt(field)).equals(String.valueOf(value));
    }

    /** Forgets all that was posted: the tables start again from their data files. */
    public static synchronized void reset() {
        tables.clear();
    }

    /** A data file stubs/data/NAME.json as a JSONObject or JSONArray. */
    public static Object data(String name) {
        Object d = dataOrNull(name);
        if (d == null) throw new IllegalStateException("no data file stubs/data/" + name + ".json");
        return d;
    }

    private static Object dataOrNull(String name) {
        File f = new File(System.getProperty("pelsavik.stubdata", "stubs/data"), name + ".json");
        if (!f.isFile()) return null;
        try {
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
            return text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad data file " + f, e);
        }
    }

    // ---- JSON helpers for the routes ----

    /** A Hydra collection: {"hydra:member": [...], "hydra:totalItems": n}. */
    public static JSONObject hydra(Object members) {
        JSONArray arr = members instanceof JSONArray ? (JSONArray) members : new JSONArray((List<?>) members);
        JSONObject o = new JSONObject();
        put(o, "hydra:member", arr);
        put(o, "hydra:totalItems", arr.length());
        return o;
    }

    public static JSONObject error(String message) {
        JSONObject o = new JSONObject();
        put(o, "message", message);
        put(o, "hydra:description", message);
        return o;
    }

    /** {k1: v1, k2: v2, ...} */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, String.valueOf(kv[i]), kv[i + 1]);
        return o;
    }

    public static JSONObject put(JSONObject o, String key, Object value) {
        try {
            return o.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static Reply ok(Object body) {
        return new Reply(200, body);
    }

    public static Reply fail(int status, String message) {
        return new Reply(status, error(message));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) out.put(decode(pair), "");
            else out.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the stand-in on its own, for the app started elsewhere: java ... com.pelsavik.stub.Backend */
    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in at " + Url.host);
    }
}
