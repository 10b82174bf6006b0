// Part of the stand-in for the app's server: the WebSocket port. Path /socket is the price socket
// (live prices, chart history, order settlements, deposit and withdrawal results); path /tree takes
// the view-tree actions the app uploads.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class Sockets extends WebSocketServer implements Store.Listener {

    /** What one price-socket connection has told the server. */
    static class Session {
        final boolean tree;
        String userId = "0", clientId = "", symbol;

        Session(boolean tree) {
            this.tree = tree;
        }
    }

    /** The private key that goes with the app's RSAUtils public key (PKCS#8, Base64): it reads the socket sign. */
    private static final String PRIVATE_KEY = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCrCjqq1GVOwmZEHwDlks07rWarJLvNbe4FIUy7GtzGLcogleYp"
            + "U2CCgRuomDzz8OUmcqaMuVN2Osy/8MwwJLJFaPCHCF29dFS/4gtNWgZmK0BYkHhl9a0xS613gSNnJT5siaP8qhqe9vQYjvJzEkWv"
            + "ZgASHiubo4SN86mNkVphruAF9aXis2Q7jakYwIOnVyLmxy6RyW56VyS6HssWRFikajKrxG0M3R+6JhZPfyjmDd9ly/3E9SpcLHbd"
            + "SeEZIWUH6gU+w0b6QE/nG+ocQ0/Lk9dknp78SxMtJYFx3H7q14RYwms2P9am359JPjyNOi2zq5zA8k/KL1N5I1DqINIPAgMBAAEC"
            + "ggEATzyg6y0UdcU3jU1zo+c7bu8pBhYxbr0DrJq9qlyKdMEXx7rJ8tEuf6cCQjus2TH7ZrFsmPruQHKDElSis5b8g41XCKeGjdNL"
            + "w80bgU04c7KLz7u2Gz4SayjtBtTrqsglQDEPqGjBhm1PreTjSw3m/JfbZolVmHfLW9vK68uvvFp+AMO6shFVmXsY7QTBm6WnwLyw"
            + "uPlFWf/bVSMYWkouvWo1fIQrR9sMW3lRlBdpUQfBkefl6XbQ65avKh3dXew13SFU7VNxm/B7Fz/RELT53Jh7+yPig4LT7puftqcB"
            + "2x90qCFaV1kvQOxh/FzJQ3bEwtYPSPtnov0FZwOTlE44qQKBgQDhcOkXs8MbJduTEIJ7TOiW+/cXfkLX/BqjZsdRQoMsDmfmho/6"
            + "ypJZjAP1SEsT+oG3LL1/Be6InT9TAbJX2Vm3sWSi//Auz9lGgRpDTco21SpokmAsVg4Q6ZtzRnf2eBgslL1/oSoGAsbLoVuMSZPw"
            + "sQgXFppEbJ/5gpjLRG8/VQKBgQDCOYgjL0RnlZnquaJ56QeFyLGa5P+s2iaA7ecXf/iUaTX8UrkW+9dOav9OEVaw7D8pIMCEye48"
            + "NLBsnBDkVyX0pLdvU3zr1ghN7TIFx1kGvIhW2kWvcJeFb0vGXIK9d3vHtfAbPedXhlO9s4x3povnWIklbp+kgpzMBUnjA6sj0wKB"
            + "gQDWE1s0573ZFL0KTP4qyeCAJ2n/BCXDZaGCEwIolulqt49QZ+1nMF+C6yODExBAO3xcDf8wFNjrH69XSmApbbr1ZV10L2fLfBIO"
            + "EmB3EvJ32To5LO5oi5s10i+MaplWEbqa8u9zt/3o0VAnY+VENUZnpCRTkGITobbTv4EKXMTrNQKBgQCwyvuvw0vJ2jRTpAxQWhzd"
            + "23RHYWGV7rETtPoguv0D4s0gVBBk6nLuz5h7cG7v9uv7PPPhK4ouxWs+QcVihC1phjHvJRjV92pxvJJHDlFsP1r/bAn4i01xSYC5"
            + "G+ZqHoPOoz7fHTcixYQebnxTQYeh20Zji1HHxpiBYeMCwIkcvwKBgHsUxvI2kWBDq26U0LT0FoJaOL7cJGNW0Scc/3hYt2tJI5LY"
            + "lM421yFYvjtB5Ix13qYZ3pue2YNgGbCxsPPdvidnvqXKz3EqQI+EgiVY6yjBKApkXv7V2wvTxM5ShDX44ZTqo9Wqhk9TGRnA+JQj"
            + "MpeaAUE60vStuBpp9sZM4Bxs";

    private final Store store;
    private final Market market;
    private final CountDownLatch started = new CountDownLatch(1);

    Sockets(InetSocketAddress address, Store store, Market market) {
        super(address);
        this.store = store;
        this.market = market;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        if (resource.startsWith("/tree")) {
            conn.setAttachment(new Session(true));
            return;
        }
        if (!resource.startsWith("/socket")) {
            conn.close(1008, "unknown path");
            return;
        }
        Map<String, String> q = query(resource);
        Session s = new Session(false);
        s.userId = q.getOrDefault("userId", "0");
        s.clientId = q.getOrDefault("clientId", "");
        conn.setAttachment(s);
        if (!signed(s.userId, q.get("accountNumber"), q.get("sign"))) {
            conn.send(message("LOGIN_FAIL", null, null));
            conn.close(1008, "sign refused");
            return;
        }
        conn.send(message("LOGIN_SUCCESS", null, null));
    }

    /**
     * The sign is "token=...&accountNumber=..." encrypted with the public key. A guest (user id 0) signs
     * with its device id as both; a user's token and account number must be the account's own.
     */
    private boolean signed(String userId, String accountNumber, String sign) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
            byte[] data = Base64.getDecoder().decode(sign);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += 256) out.write(cipher.doFinal(data, offset, 256));
            Map<String, String> text = pairs(new String(out.toByteArray(), StandardCharsets.UTF_8));
            if (!text.getOrDefault("accountNumber", "").equals(accountNumber)) return false;
            if ("0".equals(userId)) return true;
            Store.Account a = store.byToken(userId, text.get("token"));
            return a != null && (accountNumber.equalsIgnoreCase(a.email) || accountNumber.equals(a.deviceId));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Session s = conn.getAttachment();
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (s == null) return;
        if (s.tree) {
            synchronized (store) {
                store.treeUploads.add(text);
            }
            JsonObject reply = new JsonObject();
            reply.add("k", msg.get("k"));
            reply.addProperty("status", "0");
            conn.send(reply.toString());
            return;
        }
        String type = msg.has("businessType") ? msg.get("businessType").getAsString() : "";
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        Object mark = msg.has("mark") ? msg.get("mark").getAsLong() : null;
        switch (type) {
            case "HEARTBEAT":
                conn.send(message("HEARTBEAT", String.valueOf(market.now()), mark));
                break;
            case "PRODUCT_CHOOSE":
                if (data.has("symbol")) s.symbol = data.get("symbol").getAsString();
                conn.send(message("PRODUCT_CHOOSE", null, mark));
                break;
            case "USER_CHANGE":
                if (signed(str(data, "userId"), str(data, "accountNumber"), str(data, "sign"))) {
                    s.userId = data.get("userId").getAsString();
                    s.clientId = str(data, "clientId");
                }
                conn.send(message("USER_CHANGE", null, mark));
                break;
            case "QUOTATION_HIS":
            case "QUOTATION_K_HIS":
                history(conn, type, data, mark);
                break;
            case "BURY_POINT":
                synchronized (store) {
                    store.analyticsEvents.add(data.toString());
                }
                break;
            default:
                break;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Chart history: about 120 candles of the asked width, ending now or before startTime. */
    private void history(WebSocket conn, String type, JsonObject data, Object mark) {
        Market.Product p = market.products.get(str(data, "symbol"));
        int interval = data.has("interval") ? data.get("interval").getAsInt() : 1;
        if (p == null) {
            conn.send(message(type, null, mark));
            return;
        }
        long width = interval >= 15 ? interval : 5;
        long end = data.has("startTime") && data.get("startTime").getAsLong() > 0
                ? data.get("startTime").getAsLong() - 1 : market.now();
        List<Map<String, Object>> points = new ArrayList<>();
        for (Market.Tick t : market.ticks(p, end - width * 120 * 1000, end, 360)) {
            points.add(BackendServer.obj("ct", t.time, "cp", t.price.toPlainString(), "inf", inf(t.time)));
        }
        Map<String, Object> bean = BackendServer.obj("symbol", p.symbol, "interval", interval, "quotationList", points);
        conn.send(message(type, QTCodec.encode(BackendServer.GSON.toJson(bean)), mark));
    }

    private static Map<String, Object> point(Market.Product p, long time, BigDecimal price) {
        return BackendServer.obj("symbol", p.symbol, "productId", p.productId, "ct", time,
                "cp", price.toPlainString(), "inf", inf(time), "mf", "0", "ff", "0", "it", 1, "isFirst", "0");
    }

    /** 60 on a whole minute, 30 on a half minute, else 1: the chart marks those points. */
    private static int inf(long time) {
        long second = time / 1000 % 60;
        return second == 0 ? 60 : second == 30 ? 30 : 1;
    }

    /** The live price, coded as QTUtils decodes it, to every connection watching the product. */
    void pushQuotation(Market.Product p, long time, BigDecimal price) {
        String text = null;
        for (WebSocket conn : getConnections()) {
            Session s = conn.getAttachment();
            if (s == null || s.tree || !p.symbol.equals(s.symbol) || !conn.isOpen()) continue;
            if (text == null) {
                text = message("QUOTATION", QTCodec.encode(BackendServer.GSON.toJson(point(p, time, price))), null);
            }
            conn.send(text);
        }
    }

    @Override
    public void settled(Store.Order order) {
        push(order.owner, message("SETTLEMENT", TradeRoutes.bean(order, market.now()), null));
    }

    @Override
    public void fundChanged(Store.Fund f) {
        Map<String, Object> data = BackendServer.obj("orderNo", f.orderNo, "orderStatus", f.status,
                "amount", f.amount.toPlainString(), "applyAmount", f.amount.toPlainString(), "currencyType", f.currency);
        push(f.owner, message(f.deposit ? "DEPOSIT_RESULT" : "WITHDRAWAL_RESULT", data, null));
    }

    private void push(Store.Account owner, String text) {
        for (WebSocket conn : getConnections()) {
            Session s = conn.getAttachment();
            if (s != null && !s.tree && conn.isOpen()
                    && (owner.userId().equals(s.userId) || owner.userId().equals(s.clientId))) {
                conn.send(text);
            }
        }
    }

    private static String message(String type, Object data, Object mark) {
        Map<String, Object> m = BackendServer.obj("status", "0", "businessType", type, "mark", mark, "data", data);
        return BackendServer.GSON.toJson(m);
    }

    /** The socket address's query; the app sends its values as they are, not URL-encoded. */
    private static Map<String, String> query(String resource) {
        int start = resource.indexOf('?');
        return pairs(start >= 0 ? resource.substring(start + 1) : resource.substring("/socket".length()));
    }

    private static Map<String, String> pairs(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return out;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) started.countDown();
    }
}
