// Stand-in for the Paytm payment SDK, which no registry serves: a billing stand-in that takes no payment and answers unpaid.
package com.paytm.pgsdk;

import android.os.Bundle;

/**
 * The outcomes of a payment that the app is told of.
 */
public interface PaytmPaymentTransactionCallback {
    void someUIErrorOccurred(String inErrorMessage);

    void onTransactionResponse(Bundle inResponse);

    void networkNotAvailable();

    void onErrorProceed(String inErrorMessage);

    void onErrorLoadingWebPage(int inError, String inErrorMessage, String inFailingUrl);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String inErrorMessage, Bundle inResponse);
}
