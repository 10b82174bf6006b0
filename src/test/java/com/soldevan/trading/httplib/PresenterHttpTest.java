package com.soldevan.trading.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.inter.OnServiceUpgradeCallBack;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.SystemTipBean;
import com.soldevan.trading.httplib.config.InitLaliConfig;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage2;
import com.soldevan.trading.pvlib.net.buried.BuriedPresent;
import com.soldevan.trading.pvlib.net.home.HomePresent;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.pvlib.net.welcome.WelcomePresent;
import com.soldevan.trading.request.BReqBean;
import com.soldevan.trading.request.ReqBalance;
import com.soldevan.trading.request.ReqBuriedList;
import com.soldevan.trading.request.ReqPKRDepositInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A presenter call goes through Retrofit and OkHttp to the server named by the lali.http.url
 * setting (here a small local HTTP server) and its reply reaches the callback the way the screens
 * read it.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterHttpTest {

    private HttpServer server;
    /** Reply body by request path. */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /** Last request body by request path. */
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.put(path, exchange.getRequestMethod() + " " + read(exchange.getRequestBody()));
            byte[] body = replies.getOrDefault(path, "{\"status\":0}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(InitLaliConfig.KEY_HTTP_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        resetClients();
    }

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        System.clearProperty(InitLaliConfig.KEY_HTTP_URL);
        resetClients();
    }

    @Test
    public void balanceSuccessReachesCallbackWithTheBean() {
        replies.put("/ou/user/getBalance/auth", "{\"status\":0,\"data\":{\"balance\":\"120.50\",\"userId\":\"7\"}}");
        ReqBalance req = new ReqBalance();
        req.setSource("real");

        Recorder result = call(cb -> new OSUserPresent<ReqBalance>().requestBalance(req, cb));

        assertEquals("success", result.kind);
        assertEquals("120.50", ((BalanceBean) result.data).getBalance());
        String request = received.get("/ou/user/getBalance/auth");
        assertTrue(request, request.startsWith("POST {"));
        assertTrue(request, request.contains("\"source\":\"real\""));
    }

    @Test
    public void gzipReplyIsReadLikeAPlainOne() {
        // The request allows gzip, so the server may compress its reply.
        server.createContext("/ou/user/getBalance/auth", exchange -> {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write("{\"status\":0,\"data\":{\"balance\":\"120.50\"}}".getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream out = exchange.getResponseBody()) {
                zipped.writeTo(out);
            }
        });

        Recorder result = call(cb -> new OSUserPresent<ReqBalance>().requestBalance(new ReqBalance(), cb));

        assertEquals("success", result.kind);
        assertEquals("120.50", ((BalanceBean) result.data).getBalance());
    }

    @Test
    public void failureStatusesReachTheirCallbacks() {
        replies.put("/ou/user/getBalance/auth", "{\"status\":1,\"code\":\"10000\",\"message\":\"no account\"}");
        Recorder failure = call(cb -> new OSUserPresent<ReqBalance>().requestBalance(new ReqBalance(), cb));
        assertEquals("failure", failure.kind);
        assertEquals("no account", failure.data);

        // Status 2: the login has lapsed, which the screens answer with tokenInvalid().
        replies.put("/ou/user/getBalance/auth", "{\"status\":2,\"message\":\"token\"}");
        Recorder lapsed = call(cb -> new OSUserPresent<ReqBalance>().requestBalance(new ReqBalance(), cb));
        assertEquals("throwable", lapsed.kind);
        assertEquals(ErrorType.USER_TOKEN_ERROR, lapsed.type);
    }

    @Test
    public void refusedDepositDetailsReachFailureWithTheServerMessage() {
        replies.put("/py/paytm/submitOrder", "{\"status\":1,\"code\":\"10505\",\"message\":\"Order not found\"}");
        ReqPKRDepositInfo req = new ReqPKRDepositInfo();
        req.setOrderNo("D1");

        Recorder result = call(cb -> new LaliTransactionPresent<ReqPKRDepositInfo>().submitPKRDepositInfo(req, cb));

        assertEquals("failure", result.kind);
        assertEquals("Order not found", result.data);
    }

    @Test
    public void versionCheckWithoutDataReachesFailureWithTheServerMessage() {
        replies.put("/ou/version/check", "{\"status\":1,\"message\":\"no version\"}");

        Recorder result = call(cb -> new WelcomePresent<BReqBean>().checkVersion(new BReqBean(), cb));

        assertEquals("failure", result.kind);
        assertEquals("no version", result.data);
    }

    @Test
    public void kycInfoNetworkFailureReachesFailure() {
        server.stop(0);

        Recorder result = call(cb -> new HomePresent<BReqBean>().requestKYCInfo(new BReqBean(), cb));

        assertEquals("failure", result.kind);
    }

    @Test
    public void networkFailureReachesThrowableWithTheError() {
        server.stop(0);

        Recorder result = call(cb -> new OSUserPresent<ReqBalance>().requestBalance(new ReqBalance(), cb));

        assertEquals("throwable", result.kind);
        assertTrue(result.data instanceof Throwable);
        assertEquals(ErrorType.CONNECT_ERROR, result.type);
    }

    @Test
    public void storedEventsAcceptedByTheServerHandBackTheirRowIds() {
        ReqBuriedList req = new ReqBuriedList();
        req.setBuriedInfos(Arrays.asList("{\"element\":\"a\",\"rowid\":5}", "{\"element\":\"b\",\"rowid\":9}"));

        Recorder accepted = call(cb -> new BuriedPresent<ReqBuriedList>().synBuriedList(req, cb));
        assertEquals("success", accepted.kind);
        assertEquals(Arrays.asList(5, 9), accepted.data);
        assertTrue(received.get("/ou/buried/uploadList").contains("rowid"));

        // Refused: no row ids, so the stored rows are kept for the next upload.
        replies.put("/ou/buried/uploadList", "{\"status\":1,\"message\":\"busy\"}");
        Recorder refused = call(cb -> new BuriedPresent<ReqBuriedList>().synBuriedList(req, cb));
        assertEquals("failure", refused.kind);
    }

    @Test
    public void maintenanceWindowDecidesTipsWaitOrEnd() {
        long now = System.currentTimeMillis() / 1000;
        assertEquals("tips", maintenance(now + 600, now + 1200));
        assertEquals("upgrading", maintenance(now - 600, now + 600));
        assertEquals("end", maintenance(now - 1200, now - 600));
    }

    private String maintenance(long start, long end) {
        replies.put("/ou/system/maintainInfo", "{\"status\":0,\"data\":{\"title\":\"t\",\"start\":\"" + start
                + "\",\"end\":\"" + end + "\"}}");
        final String[] seen = new String[1];
        new WelcomePresent<>().requestServiceUpgradeInfo(new OnServiceUpgradeCallBack() {
            @Override
            public void showTipsDialog(Object obj) {
                seen[0] = obj instanceof SystemTipBean ? "tips" : "bad";
            }

            @Override
            public void startServiceUpgrading(Object obj) {
                seen[0] = obj instanceof SystemTipBean ? "upgrading" : "bad";
            }

            @Override
            public void serviceUpgradingIsEnd() {
                seen[0] = "end";
            }
        });
        long until = System.currentTimeMillis() + 10_000;
        while (seen[0] == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        return seen[0];
    }

    private interface Call {
        void run(LaliResultCallback callback);
    }

    /** Runs the call and the main looper until the callback has been reached. */
    private static Recorder call(Call call) {
        Recorder recorder = new Recorder();
        call.run(recorder);
        long until = System.currentTimeMillis() + 10_000;
        while (recorder.kind == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
        assertNotNull("no callback", recorder.kind);
        return recorder;
    }

    private static final class Recorder implements LaliResultCallback {
        volatile String kind;
        Object data;
        ErrorType type;

        @Override
        public <T> void onDataResultSuccess(T responseBean) {
            record("success", responseBean, null);
        }

        @Override
        public <T> void onDataResultFailure(T errorInfo) {
            record("failure", errorInfo, null);
        }

        @Override
        public <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg) {
            record("throwable", t, errorType);
        }

        private void record(String kind, Object data, ErrorType type) {
            assertNull("callback reached twice", this.kind);
            this.data = data;
            this.type = type;
            this.kind = kind;
        }
    }

    /** The http clients take the base url once; a new one is built for this test's server. */
    private static void resetClients() throws Exception {
        for (Class<?> manager : new Class<?>[]{LaliOKHttpManage.class, LaliOKHttpManage2.class}) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
