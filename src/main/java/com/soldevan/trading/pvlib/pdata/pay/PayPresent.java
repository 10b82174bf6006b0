/*
 * Starts a deposit payment by building a DepositCall with an IDeposit callback and immediately
 * calling payByTradeChannel. Each of the eleven payment events is forwarded to the view from the
 * constructor when that view is non-null. The DepositCall is not kept, so nothing here can reach
 * it after callPay returns; LaliPayInPresent overrides callPay to keep one. resetPayTmCallBack
 * resets the callback held by the shared PayTmCallBackUtils instance, independently of any
 * DepositCall.
 */
package com.soldevan.trading.pvlib.pdata.pay;

import android.app.Activity;

import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.otherlib.pay.call.deposit.DepositCall;
import com.soldevan.trading.otherlib.pay.callback.deposit.IDeposit;
import com.soldevan.trading.otherlib.pay.callback.paytm.PayTmCallBackUtils;

/**
 * desc: 付费
 */
public class PayPresent implements PayContract.Presenter {

    /**
     * Private, so the subclass holds its own typed copy of the same view.
     */
    private PayContract.View mView;

    public PayPresent(PayContract.View view) {
        this.mView = view;
    }

    /**
     * Each call creates a fresh DepositCall, so two calls in a row start two independent payments
     * whose events both reach the same view.
     */
    public void callPay(Activity activity, String orderNo, String amount, LaliPTMBean ptmBean, boolean isTest) {
        new DepositCall(activity, new IDeposit() {

            @Override
            public void networkNotAvailable() {
                // Every callback below follows this pattern: a null view drops the event silently.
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

            // The flag argument is passed on as the view's second parameter, which that contract
            // names jsonStr.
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

            // Arguments are forwarded by position into the view's toWebView, whose parameter names
            // differ from these.
            @Override
            public void toWebView(String title, String requestUrl, String method, String postData, String cookie, String contentType) {
                if (mView != null) {
                    mView.toWebView(title, requestUrl, method, postData, cookie, contentType);
                }
            }
        }).payByTradeChannel(orderNo, amount, ptmBean, isTest);
    }

    /**
     * Acts on the PayTmCallBackUtils singleton rather than on this presenter, so it affects any
     * PayTm callback held there.
     */
    public void resetPayTmCallBack() {
        PayTmCallBackUtils.getInstance().resetCallBack();
    }

}
