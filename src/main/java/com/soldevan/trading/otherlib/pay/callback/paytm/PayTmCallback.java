/*
 * Receives the Paytm events passed on by PaytmCall, with SDK bundles cut down to a status string
 * or to no argument at all.
 */
package com.soldevan.trading.otherlib.pay.callback.paytm;

public interface PayTmCallback {
    void someUIErrorOccurred(String pInErrorMessage);

    void onTransactionResponse(String pResponseMsg);

    void networkNotAvailable();

    void onErrorProceed(String pInErrorMessage);

    void onErrorLoadingWebPage();

    void onBackPressedCancelTransaction();

    void onTransactionCancel();

    void onException(String pMsg);
}
