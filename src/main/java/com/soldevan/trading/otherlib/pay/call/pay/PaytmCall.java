/*
 * Starts a Paytm payment for one order from an Activity, using either the SDK's in-app
 * TransactionManager or the hosted web payment page. orderToPTM builds the PaytmOrder and picks
 * the route: the web page when the caller asks for it or the Android major version is below 7,
 * otherwise the SDK. Both routes give the SDK the same MyPayTmTransactionCallBack, which passes
 * each event on to whatever PayTmCallback the PayTmCallBackUtils singleton holds at that moment.
 * That callback must be set before paying, or events and local failures reported through
 * onException are dropped.
 */
package com.soldevan.trading.otherlib.pay.call.pay;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.otherlib.pay.callback.paytm.PayTmCallBackUtils;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

public class PaytmCall {
    private Activity mContext;
    /**
     * Replaced in the constructor by getSysVersion, so this 7 only holds before that call;
     * orderToPTM compares it against 7 to choose the route.
     */
    private int mSystemVersion = 7;//默认7新UI(SDK)
    private MyPayTmTransactionCallBack paytmPaymentTransactionCallback;
    /**
     * The Activity is not checked here; if it is null, each later payment reports "context is
     * null" through onException and nothing is launched.
     */
    public PaytmCall(Activity pContext){
        this.mContext = pContext;
        mSystemVersion = getSysVersion();
        initPaytmTransaction();
    }

    /**
     * Takes the major number from Build.VERSION.RELEASE: "8.1.0" splits on dots to "8" and gives
     * 8; "11" has no dot and gives 11; an empty release becomes "7". Any parse failure, such as a
     * non-numeric release, leaves 6, which sends payments to the web page.
     */
    private int getSysVersion() {
        int systemVersion = 6;
        try {
            String sysVersion = Build.VERSION.RELEASE;
            if(!TextUtils.isEmpty(sysVersion)){
                if(sysVersion.contains(".")){
                    String[] versionStr = sysVersion.split("\\.");
                    sysVersion = 0 < versionStr.length ? versionStr[0] : sysVersion;
                }
            }else{
                sysVersion = "7";
            }
            systemVersion = Integer.parseInt(StringUtil.nvl(sysVersion,"7"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return systemVersion;
    }

    /**
     * Creates the callback only when none exists, so repeated calls keep the same instance.
     */
    private void initPaytmTransaction(){
        if(paytmPaymentTransactionCallback == null){
            paytmPaymentTransactionCallback = new MyPayTmTransactionCallBack();
        }
    }
    /**
     * In-app route: the order and callback go to a new TransactionManager, which is started from
     * mContext.
     */
    private void toPtmSDK(PaytmOrder pPaytmOrder) {
        if (mContext == null) {
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onException("context is null");
            }
            return;
        }
        initPaytmTransaction();
        if (null == paytmPaymentTransactionCallback) {
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onException("paytmPaymentTransactionCallback is null");
            }
            return;
        }
        /*
         ***初始化App直连订单***
         * paytmOrder:初始化订单支付参数信息
         * PaytmPaymentTransactionCallback:订单支付回调
         */
        TransactionManager transactionManager = new TransactionManager(pPaytmOrder, paytmPaymentTransactionCallback);
        //开始支付订单
        transactionManager.startTransaction(mContext, 257);
    }

    /**
     * Web route: does the same context check as toPtmSDK, then opens the hosted payment page
     * service for the order with assist enabled and the shared callback.
     */
    private void toWebPtm(PaytmOrder pPaytmOrder) {
        if (mContext == null) {
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onException("context is null");
            }
            return;
        }
        initPaytmTransaction();
        if (null == paytmPaymentTransactionCallback) {
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onException("paytmPaymentTransactionCallback is null");
            }
            return;
        }
        /*进入网页支付
            pPaytmOrder:支付的订单信息
            第二个参数是Paytm支付页面的地址*/
        PaytmPGService paytmService = PaytmPGService.getShowPaymentService(pPaytmOrder, "https://securegw.paytm.in/theia/api/v1/showPaymentPage");
        paytmService.initialize(pPaytmOrder, null);
        //开启助理功能
        paytmService.setAssistEnabled(true);
        //使用此操作发送交易
        paytmService.startPaymentTransaction(mContext, true, paytmPaymentTransactionCallback);
    }

    /**
     * @param pOrderId:订单号
     * @param pMid:商户号
     * @param pTToken:请求令牌
     * @param pAmount:支付金额
     * @param pOpenInWeb:是否打开web
     */
    public void orderToPTM(String pOrderId, String pMid, String pTToken, String pAmount, boolean pOpenInWeb) {
        // The callback URL is this prefix followed directly by pOrderId, with no encoding, and it
        // goes into the PaytmOrder.
        String host = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
        String callBackUrl = host + pOrderId;
        try {
            PaytmOrder paytmOrder = new PaytmOrder(pOrderId, pMid, pTToken, pAmount, callBackUrl);
            // The web flag is checked before the version, so true always uses the web page.
            // Otherwise a device reporting 6, or failing to parse, goes to toWebPtm, and 7 or
            // above goes to toPtmSDK.
            if (pOpenInWeb) {
                toWebPtm(paytmOrder);
                return;
            }
            if (mSystemVersion >= 7) {
                //使用新的PaytmSDK
                toPtmSDK(paytmOrder);
            } else {
                toWebPtm(paytmOrder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onException(e.getMessage());
            }
        }
    }

      /**
       * Holds no state. Each method reads the PayTmCallBackUtils callback when the event arrives,
       * so setting or resetting it during a payment takes effect at once, and a null callback
       * drops the event.
       */
      public static class MyPayTmTransactionCallBack implements PaytmPaymentTransactionCallback {

        @Override
        public void someUIErrorOccurred(String inErrorMessage)  {
          //当某些UI错误发生时调用此函数。error参数，UI的错误说明。
          if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
              PayTmCallBackUtils.getInstance().getPayTmCallback().someUIErrorOccurred(inErrorMessage);
          }
          }

        /**
         * Passes on only the RESPMSG value. If the key is absent, or reading the bundle throws (a
         * null bundle included), an empty string is sent.
         */
        @Override
        public void onTransactionResponse(Bundle inResponse)  {
            //此函数在交易完成后调用。 inResponse的响应。
            String txnStatus = "";
            try {
                if (inResponse.containsKey("RESPMSG")) {
                    txnStatus = inResponse.getString("RESPMSG");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onTransactionResponse(txnStatus);
            }
        }

        @Override
        public void networkNotAvailable()  {
            //指示没有互联网连接的函数
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().networkNotAvailable();
            }
        }

        @Override
        public void onErrorProceed(String inErrorMessage)  {
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onErrorProceed(inErrorMessage);
            }
        }

        /**
         * The error code, message and failing URL are not passed on; the receiver only learns that
         * loading failed.
         */
        @Override
        public void onErrorLoadingWebPage(int inError, String inErrorMessage, String inFailingUrl)  {
            //从网页加载错误消息的函数, inError-网页中的错误号. inErrorMessage-从网页收到的错误消息
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onErrorLoadingWebPage();
            }
        }

        @Override
        public void onBackPressedCancelTransaction()  {
            //返回按钮被点击时调用此函数
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onBackPressedCancelTransaction();
            }
        }

        /**
         * The cancel message and response bundle are not passed on.
         */
        @Override
        public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
            //交易被取消时调用此函数
            if(PayTmCallBackUtils.getInstance().getPayTmCallback() != null){
                PayTmCallBackUtils.getInstance().getPayTmCallback().onTransactionCancel();
            }
        }
    }

}
