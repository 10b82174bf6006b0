/*
 * A variant of PayPresent that starts a deposit with an IDepositLali callback, which adds four
 * result events to the base pay events. Every event is forwarded to a LaliPayInContract.View when
 * that view is non-null. Unlike the base class, it keeps the DepositCall in a field so that
 * checkPayUHash can later ask that same call to check a transaction's hash. The view is stored
 * both here, typed as the extended contract, and in the base class.
 */
package com.soldevan.trading.pvlib.pdata.pay;

import android.app.Activity;

import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.otherlib.pay.call.deposit.DepositCall;
import com.soldevan.trading.otherlib.pay.callback.deposit.IDepositLali;

public class LaliPayInPresent extends PayPresent {

    /**
     * Set by the first callPay and then reused for later payments and hash checks.
     */
    private DepositCall mDepositCall;

    /**
     * The same object as the base class's view, held with the extended type so the four extra
     * callbacks can reach it.
     */
    private LaliPayInContract.View mView;

    public LaliPayInPresent(LaliPayInContract.View view) {
        // The base class stores the view as well, but its field is private, so this class keeps
        // its own reference.
        super(view);
        this.mView = view;
    }

    /**
     * Replaces the base payment start, which would lose the DepositCall, with one that builds an
     * IDepositLali callback and keeps the call.
     */
    @Override
    public void callPay(Activity activity, String orderNo, String amount, LaliPTMBean ptmBean, boolean isTest) {
        // A new DepositCall and callback are built on every invocation, whether or not one is
        // already stored.
        DepositCall call = new DepositCall(activity, new IDepositLali() {
            @Override
            public void networkNotAvailable() {
                if (mView != null) {
                    mView.networkNotAvailable();
                }
            }

            @Override
            public void onBackPressedCancelTransaction() {
                if (mView != null) {
                    mView.onBackPressedCancelTransaction();
                }
            }

            @Override
            public void onErrorLoadingWebPage() {
                if (mView != null) {
                    mView.onErrorLoadingWebPage();
                }
            }

            @Override
            public void onErrorProceed(String msg) {
                if (mView != null) {
                    mView.onErrorProceed(msg);
                }
            }

            @Override
            public void onException(String error) {
                if (mView != null) {
                    mView.onException(error);
                }
            }

            @Override
            public void onTransactionCancel() {
                if (mView != null) {
                    mView.onTransactionCancel();
                }
            }

            @Override
            public void onTransactionResponse(String jsonStr) {
                if (mView != null) {
                    mView.onTransactionResponse(jsonStr);
                }
            }

            @Override
            public void someUIErrorOccurred(String error) {
                if (mView != null) {
                    mView.someUIErrorOccurred(error);
                }
            }

            @Override
            public void toActivity(Object object, String flag) {
                if (mView != null) {
                    mView.toActivity(object, flag);
                }
            }

            @Override
            public void toPTM() {
                if (mView != null) {
                    mView.toPTM();
                }
            }

            // Arguments are passed on by position; the view names the same slots title,
            // requestUrl, params, domain, userProfile and post.
            @Override
            public void toWebView(String title, String requestUrl, String method, String postData, String cookie, String contentType) {
                if (mView != null) {
                    mView.toWebView(title, requestUrl, method, postData, cookie, contentType);
                }
            }

            // The third argument, named org here, arrives at the view as md5Hash.
            @Override
            public void laliPayUSuccess(String transactionId, String transactionToken, String org) {
                if (mView != null) {
                    mView.laliPayUSuccess(transactionId, transactionToken, org);
                }
            }

            @Override
            public void laliPayUFail(String transactionId, String transactionToken, String org) {
                if (mView != null) {
                    mView.laliPayUFail(transactionId, transactionToken, org);
                }
            }

            @Override
            public void laliPayUBuried(String response) {
                if (mView != null) {
                    mView.laliPayUBuried(response);
                }
            }

            // The response code is passed through as received, with no range check or mapping
            // here.
            @Override
            public void laliPayUError(String dataString, int responseCode, String description) {
                if (mView != null) {
                    mView.laliPayUError(dataString, responseCode, description);
                }
            }
        });
        // only the first DepositCall is kept; checkPayUHash relies on it
        if (mDepositCall == null) {
            mDepositCall = call;
        }
        if (mDepositCall == null) {
            return;
        }
        // On a second callPay, the call built above is discarded and payment runs through the
        // first stored call, whose callback forwards to the same mView.
        mDepositCall.payByTradeChannel(orderNo, amount, ptmBean, isTest);
    }

    /**
     * Does nothing until callPay has run, because mDepositCall is still null before then.
     */
    public void checkPayUHash(String txnId, String amount, Object postData) {
        if (mDepositCall != null) {
            mDepositCall.checkHash(txnId, amount, postData);
        }
    }
}
