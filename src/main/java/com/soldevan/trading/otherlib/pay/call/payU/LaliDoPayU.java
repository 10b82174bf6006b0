package com.soldevan.trading.otherlib.pay.call.payU;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PayU checkout, a payment service that no registry serves: it takes the payment request and
 * always answers unpaid: it posts the failed result to the merchant's failure address (furl), as the checkout does,
 * then calls the listener's failure callback. The hashes that the app hands back are kept.
 */
public class LaliDoPayU {
    public static final String RESULT_UNPAID = "unpaid";
    private static final LaliDoPayU instance = new LaliDoPayU();
    private final Map<String, String> hashes = new HashMap<>();

    public interface PayUListener {
        void payUSuccess(Object payUResultBean);

        void payUError(String orderId, int errorCode, String errorMessage);

        void payUFailure(String orderId, String payuResult, String merchantResponse);
    }

    public static LaliDoPayU getInstance() {
        return instance;
    }

    public void goPayUUPI(Activity activity, String key, String amount, String transactionId, String productInfo,
                          String firstName, String email, String phone, String hashCode, String surl, String furl,
                          PayUListener listener) {
        pay(transactionId, furl, listener);
    }

    public void goPayU(Activity activity, String key, String amount, String transactionId, String productInfo,
                       String firstName, String email, String phone, String hashCode, String surl, String furl,
                       PayUListener listener) {
        pay(transactionId, furl, listener);
    }

    private void pay(String transactionId, String furl, PayUListener listener) {
        new Thread(() -> {
            try {
                HttpURLConnection post = (HttpURLConnection) new URL(furl).openConnection();
                post.setDoOutput(true);
                post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                post.getOutputStream().write(("txnid=" + URLEncoder.encode(transactionId, "UTF-8") + "&status=failure")
                        .getBytes(StandardCharsets.UTF_8));
                post.getResponseCode();
                post.disconnect();
            } catch (Exception e) {
                // the merchant learns of the failure from its own order check instead
            }
            listener.payUFailure(transactionId, RESULT_UNPAID, "{\"txnid\":\"" + transactionId + "\",\"status\":\"failure\"}");
        }).start();
    }

    public void checkPayUHash(String hashName, String hashString, Object hashData) {
        hashes.put(hashName, hashString);
    }
}
