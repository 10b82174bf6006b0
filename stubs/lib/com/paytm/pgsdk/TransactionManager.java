// Stand-in for the Paytm payment SDK, which no registry serves: a billing stand-in that takes no payment and answers unpaid.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a payment of an order. No payment can be made here: the transaction answers, on the main
 * thread, with a failed response for the order, unless a test has set answerPaid.
 */
public class TransactionManager {
    /** For tests only: when true, transactions answer with a successful response. No app code sets it. */
    public static volatile boolean answerPaid = false;

    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        answer(order, callback);
    }

    static void answer(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        if (callback == null) {
            return;
        }
        boolean paid = answerPaid;
        Bundle response = new Bundle();
        response.putString("ORDERID", order == null ? "" : order.orderId);
        response.putString("TXNAMOUNT", order == null ? "" : order.amount);
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPCODE", paid ? "01" : "227");
        response.putString("RESPMSG", paid ? "Txn Success" : "Payment not made: no payment service is available");
        new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
    }
}
