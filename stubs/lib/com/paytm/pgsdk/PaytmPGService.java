// Stand-in for the Paytm payment SDK, which no registry serves: a billing stand-in that takes no payment and answers unpaid.
package com.paytm.pgsdk;

import android.content.Context;

/**
 * The web payment page for an order. No payment can be made here: starting the transaction
 * answers as TransactionManager does.
 */
public class PaytmPGService {
    private final String showPaymentUrl;
    private PaytmOrder order;
    private boolean assistEnabled;

    private PaytmPGService(PaytmOrder order, String showPaymentUrl) {
        this.order = order;
        this.showPaymentUrl = showPaymentUrl;
    }

    public static PaytmPGService getShowPaymentService(PaytmOrder order, String showPaymentUrl) {
        return new PaytmPGService(order, showPaymentUrl);
    }

    /** The client certificate is not used, as no connection is made. */
    public void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public void setAssistEnabled(boolean assistEnabled) {
        this.assistEnabled = assistEnabled;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader, PaytmPaymentTransactionCallback callback) {
        TransactionManager.answer(order, callback);
    }
}
