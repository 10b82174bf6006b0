// Part of the stand-in for the app's server: the HTTP side (the Retrofit paths of httplib/lali_api),
// the two sockets, start and stop, and the calls that only a test may make.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers every call in the shape the app's LaliOKHttpResult reads: status (0 success, 2 lapsed
 * login, other values failure), code, message and data.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A handler of one path. */
    interface Route {
        Object handle(Req req) throws Fail;
    }

    /** A refused call: its status, code and message go back to the app. */
    static class Fail extends Exception {
        final int status;
        final String code;

        Fail(String code, String message) {
            this(1, code, message);
        }

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A reply written as it is, not in the result shape (a provider's page or plain answer). */
    static class Raw {
        final String text, type;

        Raw(String text) {
            this(text, "application/json; charset=utf-8");
        }

        Raw(String text, String type) {
            this.text = text;
            this.type = type;
        }
    }

    /** One call: its fields (JSON body, form or multipart fields) and the uploaded files. */
    static class Req {
        final String path;
        final JsonObject body;
        final Map<String, byte[]> files = new HashMap<>();
        final Store store;
        String ip;

        Req(String path, JsonObject body, Store store) {
            this.path = path;
            this.body = body;
            this.store = store;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String key, String fallback) {
            String v = s(key);
            return v == null || v.isEmpty() ? fallback : v;
        }

        long l(String key, long fallback) {
            try {
                return Long.parseLong(s(key).trim());
            } catch (Exception e) {
                return fallback;
            }
        }

        BigDecimal money(String key) throws Fail {
            try {
                return new BigDecimal(s(key).trim().replace(",", ""));
            } catch (Exception e) {
                throw new Fail("10301", "Invalid amount");
            }
        }

        /**
         * The account whose userId and token the call carries (multipart forms carry the token as
         * "password", which the app's requests fill with it too); status 2 when they don't match.
         */
        Store.Account user() throws Fail {
            Store.Account a = store.byToken(s("userId"), s("token", s("password")));
            if (a == null) throw new Fail(2, "4001", "Login has expired, please log in again");
            return a;
        }
    }

    final Store store;
    final Market market;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private java.util.concurrent.ExecutorService httpThreads;
    private Sockets sockets;

    private BackendServer() {
        market = new Market();
        store = new Store(market);
        AccountRoutes.register(this);
        TradeRoutes.register(this);
        FundRoutes.register(this);
        InfoRoutes.register(this);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    /** Starts both servers; a port of 0 takes a free one. */
    public static BackendServer start(int httpPort, int wsPort) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.http.createContext("/", s::serve);
        s.httpThreads = Executors.newCachedThreadPool();
        s.http.setExecutor(s.httpThreads);
        s.http.start();
        s.sockets = new Sockets(new InetSocketAddress("127.0.0.1", wsPort), s.store, s.market);
        s.sockets.startAndWait();
        s.store.listener = s.sockets;
        s.market.start(s.store, s.sockets);
        return s;
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    /** The HTTP address that the app's settings and the stand-in's own links point at. */
    public String httpUrl() {
        return "http://127.0.0.1:" + getHttpPort() + "/";
    }

    public int getWsPort() {
        return sockets.getPort();
    }

    public void stop() {
        market.stop();
        http.stop(0);
        httpThreads.shutdownNow();
        try {
            sockets.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- calls for tests only: nothing the app can reach makes these ----

    /** Marks a deposit paid, as the payment channel's confirmation would; false if unknown or not pending. */
    public boolean markDepositPaid(String orderNo) {
        return store.markDepositPaid(orderNo);
    }

    /** Moves a withdrawal on ("01" paid out, "02" refused, which returns the money). */
    public boolean setWithdrawalStatus(String orderNo, String status) {
        return store.finishWithdrawal(orderNo, status);
    }

    /** The last password-reset code mailed to this address (the mail stand-in's outbox). */
    public String lastMailedCode(String email) {
        return store.lastCode(email);
    }

    /** Stops the one-second timer: from then on prices move and orders settle only on advanceClock. */
    public void pauseMarket() {
        market.stop();
    }

    /** From the next tick on, holds a product's price at this value; null lets it move again. */
    public void pinPrice(String symbol, BigDecimal price) {
        market.pin(symbol, price);
    }

    /** Moves the server's clock on and runs one tick: prices, then settlement of due orders. */
    public void advanceClock(long millis) {
        market.advance(millis, store, sockets);
    }

    /** Sets the newest app version the version check reports. */
    public void setLatestVersion(String version) {
        store.latestVersion = version;
    }

    /** Makes the IP risk check refuse this client address. */
    public void blockIp(String ip) {
        synchronized (store) {
            store.blockedIps.add(ip);
        }
    }

    /** Sends a push notification record to an account, as the console would. */
    public void addNotification(String userId, String title, String content) {
        store.addNotice(userId, title, content);
    }

    /** The events the analytics stand-in has taken in so far, each as the JSON text the app sent. */
    public List<String> analyticsEvents() {
        synchronized (store) {
            return new ArrayList<>(store.analyticsEvents);
        }
    }

    /** The view-tree uploads the analytics stand-in has taken in so far (socket messages and HTTP bodies). */
    public List<String> treeUploads() {
        synchronized (store) {
            return new ArrayList<>(store.treeUploads);
        }
    }

    /** Each device's last push choice, by its advertising id (gaid): "01" on, "02" off. */
    public Map<String, String> pushChoices() {
        synchronized (store) {
            return new HashMap<>(store.pushStatus);
        }
    }

    /** Turns the maintenance flag on or off, with the tip shown while it is on. */
    public void setMaintenance(boolean on, String tip) {
        store.maintenance = on;
        store.maintenanceTip = tip;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Route route = routes.get(path);
            // during maintenance only the maintenance notice and the balance reads answer; every other call fails
            // with 503. A returning user's start reads the balance and goes on to the main screen, which asks for
            // the notice and opens the wait screen (a new device gets there from its failed IP check).
            boolean down = store.maintenance && !"ou/system/maintainInfo".equals(path)
                    && !path.endsWith("/getBalance/auth");
            if (route == null || down) {
                byte[] none = ("{\"status\":" + (down ? 503 : 404) + ",\"message\":\"" + (down ? "maintenance" : "not found")
                        + "\"}").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(down ? 503 : 404, none.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(none);
                }
                return;
            }
            Req req = read(ex, path);
            req.ip = ex.getRemoteAddress().getAddress().getHostAddress();
            Object data = route.handle(req);
            if (data instanceof Raw) {
                send(ex, ((Raw) data).text.getBytes(StandardCharsets.UTF_8), ((Raw) data).type);
                return;
            }
            reply.put("status", 0);
            reply.put("code", "0");
            reply.put("message", "success");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("status", f.status);
            reply.put("code", f.code);
            reply.put("message", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("status", 1);
            reply.put("code", "29999");
            reply.put("message", "Server error");
        }
        send(ex, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, byte[] out, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        JsonObject body = new JsonObject();
        Req req = new Req(path, body, store);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, body);
        if (type.startsWith("multipart/")) {
            multipart(raw, type, req);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(new String(raw, StandardCharsets.UTF_8), body);
        } else if (raw.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> body.add(en.getKey(), en.getValue()));
            } catch (RuntimeException ignored) {
                // a body that is not JSON leaves only the query fields
            }
        }
        return req;
    }

    private static void form(String text, JsonObject body) {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            body.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts become fields, parts with a file name become files. */
    private static void multipart(byte[] raw, String type, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(head, "filename") != null) {
                req.files.put(name, bytes);
            } else {
                req.body.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A JSON object written as alternating keys and values; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.http.port", 8686);
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("backend.ws.port", 8687);
        BackendServer s = start(httpPort, wsPort);
        System.out.println("backend stand-in: " + s.httpUrl() + "  ws://127.0.0.1:"
                + s.getWsPort() + "/socket and /tree");
    }
}
