/*
 * Declares toPTM, toActivity and toWebView, plus the same eight event methods that PayTmCallback
 * declares, with identical signatures; a class implementing both needs only one set of those
 * eight.
 */
package com.soldevan.trading.otherlib.pay.callback.deposit;

public interface IDeposit {
    void toPTM();

    void toActivity(Object pActivity, String pType);

    void toWebView(String pUrl, String pMid, String pPayOrder, String pJavaScript, String pOrderId, String pTransId);

    void onBackPressedCancelTransaction();

    void networkNotAvailable();

    void onErrorProceed(String pMessage);

    void onErrorLoadingWebPage();

    void onTransactionCancel();

    void onTransactionResponse(String pStatus);

    void someUIErrorOccurred(String pError);

    void onException(String pError);
}
