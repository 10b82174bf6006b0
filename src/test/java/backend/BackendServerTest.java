package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Rules of the server stand-in that the app's trade, demo, deposit and login jobs rest on. */
public class BackendServerTest {

    private BackendServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0, 0);
        server.pauseMarket();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String json) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getHttpPort() + "/" + path))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build();
        return JsonParser.parseString(http.send(req, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    /** Registers an account and returns the "userId" and "token" fields later calls carry. */
    private String register(String email) throws Exception {
        JsonObject user = post("ou/user/userRegist", "{\"accountNumber\":\"" + email + "\",\"password\":\"secret1\","
                + "\"deviceId\":\"d1\"}").getAsJsonObject("data");
        return "\"userId\":\"" + user.get("userId").getAsString() + "\",\"token\":\"" + user.get("token").getAsString() + "\"";
    }

    private String demoBalance(String auth) throws Exception {
        return post("ou/simulation/getBalance/auth", "{" + auth + "}").getAsJsonObject("data").get("simulation").getAsString();
    }

    private BigDecimal place(String auth, int buySell) throws Exception {
        JsonObject order = post("ou/simulation/placeOrder/auth", "{" + auth + ",\"productId\":\"1\",\"amount\":\"100\","
                + "\"buySell\":" + buySell + ",\"timeUnit\":30,\"timeUnitType\":\"s\"}").getAsJsonObject("data");
        assertTrue(order.get("isOrderDown").getAsBoolean());
        return new BigDecimal(order.get("openPrice").getAsString());
    }

    @Test
    public void ordersSettleAgainstThePriceAtExpiry() throws Exception {
        String auth = register("trader@example.com");
        BigDecimal open = place(auth, 1);
        place(auth, -1);
        assertEquals("9800", demoBalance(auth));

        // the price is up at the expiry (30 s) and down only after it, when the orders settle
        server.pinPrice("EURUSD", open.multiply(new BigDecimal("1.01")));
        server.advanceClock(20000);
        server.pinPrice("EURUSD", open.multiply(new BigDecimal("0.99")));
        assertEquals(2, post("ou/simulation/tradingCount", "{" + auth + "}").getAsJsonArray("data").size());
        server.advanceClock(20000);

        assertEquals(0, post("ou/simulation/tradingCount", "{" + auth + "}").getAsJsonArray("data").size());
        JsonArray done = post("ou/simulation/history", "{" + auth + ",\"pageNum\":1,\"pageSize\":20}").getAsJsonArray("data");
        assertEquals(2, done.size());
        for (int i = 0; i < done.size(); i++) {
            JsonObject o = done.get(i).getAsJsonObject();
            boolean up = o.get("buySell").getAsInt() == 1;
            assertEquals(up ? 1 : -1, o.get("result").getAsInt());
            assertEquals(up ? "185.00" : "0", o.get("resultAmount").getAsString());
        }
        assertEquals("9985.00", demoBalance(auth));
        // the real balance was not touched
        assertEquals("0", post("ou/user/getBalance/auth", "{" + auth + "}").getAsJsonObject("data").get("balance").getAsString());
    }

    @Test
    public void demoResetRestoresTheStartingBalanceOnly() throws Exception {
        String auth = register("demo@example.com");
        place(auth, 1);
        assertEquals("9900", demoBalance(auth));
        assertEquals(0, post("ou/simulation/resetBalance/auth", "{" + auth + "}").get("status").getAsInt());
        assertEquals("10000", demoBalance(auth));
        // a reset with a lapsed token is refused as a lapsed login
        assertEquals(2, post("ou/simulation/resetBalance/auth", "{\"userId\":\"1\",\"token\":\"old\"}").get("status").getAsInt());
    }

    @Test
    public void loginFailsWithItsCodeAndNoUser() throws Exception {
        register("login@example.com");
        JsonObject wrong = post("ou/user/userLogin", "{\"accountNumber\":\"login@example.com\",\"password\":\"nope123\"}");
        assertEquals("10202", wrong.get("code").getAsString());
        assertNull(wrong.get("data"));
        JsonObject unknown = post("ou/user/userLogin", "{\"accountNumber\":\"who@example.com\",\"password\":\"secret1\"}");
        assertEquals("10201", unknown.get("code").getAsString());
        assertNull(unknown.get("data"));
        JsonObject ok = post("ou/user/userLogin", "{\"accountNumber\":\"login@example.com\",\"password\":\"secret1\"}");
        assertEquals("login@example.com", ok.getAsJsonObject("data").get("accountNumber").getAsString());
    }

    @Test
    public void depositStaysUnpaidUntilMarkedPaid() throws Exception {
        String auth = register("payer@example.com");
        JsonObject order = post("py/paytm/deposit", "{" + auth + ",\"channelCode\":\"paytm\",\"amount\":\"1000\"}")
                .getAsJsonObject("data");
        String orderNo = order.get("orderNo").getAsString();
        JsonObject pending = post("py/paytm/checkOrderStatus", "{" + auth + ",\"orderNo\":\"" + orderNo + "\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("00", pending.get("orderStatus").getAsString());
        assertEquals("0", post("ou/user/getBalance/auth", "{" + auth + "}").getAsJsonObject("data").get("balance").getAsString());

        assertTrue(server.markDepositPaid(orderNo));
        assertFalse(server.markDepositPaid(orderNo));
        assertEquals("1000", post("ou/user/getBalance/auth", "{" + auth + "}").getAsJsonObject("data").get("balance").getAsString());
        JsonArray list = post("ou/fundtrade/new/capital/list", "{" + auth + "}").getAsJsonArray("data");
        assertEquals("01", list.get(0).getAsJsonObject().get("orderStatus").getAsString());
    }
}
