/*
 * Keeps one process-wide PayTmCallback that PaytmCall's relay reads on every Paytm event.
 * setPayTmCallback replaces it, resetCallBack clears it so later events are dropped, and
 * getInstance creates the single holder on first use.
 */
package com.soldevan.trading.otherlib.pay.callback.paytm;

public class PayTmCallBackUtils {
    private static PayTmCallBackUtils payTmCallBackUtils;

    public PayTmCallback getPayTmCallback() {
        return this.payTmCallback;
    }
    public void resetCallBack(){
        payTmCallback = null;
    }
    public void setPayTmCallback(PayTmCallback payTmCallback) {
        this.payTmCallback = payTmCallback;
    }
    private PayTmCallBackUtils(){
    }
    public static PayTmCallBackUtils getInstance(){
        if(payTmCallBackUtils == null){
            synchronized (PayTmCallBackUtils.class){
                if(payTmCallBackUtils == null){
                    payTmCallBackUtils = new PayTmCallBackUtils();
                }
            }
        }
        return payTmCallBackUtils;
    }

    
    private PayTmCallback payTmCallback;
}
