/*
 * Routes a deposit order to the payment path chosen by the server's step and channel: a web page,
 * an app screen, the Paytm SDK, or PayU by UPI or standard checkout. Outcomes go back to the
 * IDeposit passed at construction. Paytm events arrive through CallPayTmCallBack, registered on
 * PayTmCallBackUtils. PayU results arrive through closure runnables posted to the main thread, and
 * only IDepositLali receivers get them. The activity launches the SDKs and is checked for null or
 * destruction before PayU starts.
 */
package com.soldevan.trading.otherlib.pay.call.deposit;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.soldevan.trading.beanlib.parter.LaliPTMBean;
import com.soldevan.trading.beanlib.parter.LaliPayUParamBean;
import com.soldevan.trading.otherlib.pay.call.pay.PaytmCall;
import com.soldevan.trading.otherlib.pay.call.payU.LaliDoPayU;
import com.soldevan.trading.otherlib.pay.callback.deposit.IDeposit;
import com.soldevan.trading.otherlib.pay.callback.deposit.IDepositLali;
import com.soldevan.trading.otherlib.pay.callback.deposit.IDepositTrade;
import com.soldevan.trading.otherlib.pay.callback.paytm.PayTmCallBackUtils;
import com.soldevan.trading.otherlib.pay.callback.paytm.PayTmCallback;

import java.util.Map;

public class DepositCall implements IDepositTrade {
    /**
     * Used to launch the PayU SDK and the Paytm call. When it is null, the PayU paths do nothing.
     */
    private Activity mContext;
    /**
     * Receiver of every outcome. PayU results reach it only if it also implements IDepositLali;
     * the closures read it through getIDeposit.
     */
    private IDeposit mIDeposit;

    public DepositCall(Activity mContext, IDeposit mIDeposit) {
        this.mContext = mContext;
        this.mIDeposit = mIDeposit;
    }

    /**
     * Unknown steps or channels are ignored without any callback. OPEN_URL hands the API URL, the
     * notify URL, a fixed provider label, the channel and the order id to the web view.
     * OPEN_SELF_PAGE opens an app screen, and OPEN_SDK picks the SDK by channel name; for example,
     * OPEN_SDK with channel payu_upi goes to goToPayUUPI.
     */
    @Override
    public void payByTradeChannel(String step, String tradeChannel, LaliPTMBean ptmBean,boolean firstDeposit) {

        if("OPEN_URL".equals(step)){
            if(mIDeposit!=null) {
                mIDeposit.toWebView(ptmBean.getApiurl(), null, ptmBean.getNotifyurl(), "Dokypay", tradeChannel, ptmBean.getOrderid());
            }
        }else if("OPEN_SELF_PAGE".equals(step)){
            intentToQFView(ptmBean, tradeChannel);
        }else if("OPEN_SDK".equals(step)){

            // Paytm needs the order id, merchant id, transaction token and amount from the bean,
            // so the bean must be non-null here.
            if("paytm".equals(tradeChannel)){
                String txnToken=ptmBean.getTxnToken();
                orderToPTM(ptmBean.getOrderid(), ptmBean.getMid(), txnToken,ptmBean.getAmount(),firstDeposit);

            }else if("payu_upi".equals(tradeChannel)){
                LaliPayUParamBean paysBean = ptmBean.getPayUParamBean();
                goToPayUUPI(paysBean);
            }else if("payu".equals(tradeChannel)){
                LaliPayUParamBean paysBean = ptmBean.getPayUParamBean();
                goToPayU(paysBean);
            }
        }
    }

    /**
     * toPTM is signalled before the call starts. The listener is set on the shared
     * PayTmCallBackUtils before PaytmCall runs, so that Paytm events delivered through it can
     * reach this instance's IDeposit.
     */
    private void orderToPTM(String mOrderID, String mID, String txnToken, String amount,boolean firstDeposit) {

        if(mIDeposit!=null){
            mIDeposit.toPTM();
        }

        CallPayTmCallBack mPayTmCallBack = new CallPayTmCallBack();
        PayTmCallBackUtils.getInstance().setPayTmCallback(mPayTmCallBack);
        new PaytmCall(mContext).orderToPTM(mOrderID, mID, txnToken,amount,firstDeposit);
    }

    /**
     * Starts PayU UPI checkout. It returns silently, with no callback, when the activity is null
     * or destroyed or the bean is null. If starting throws, an IDepositLali receiver gets
     * laliPayUBuried with 'error:' followed by the message.
     */
    private void goToPayUUPI(LaliPayUParamBean paysBean) {

        if(mContext==null){
            return;
        }
        if(!(mContext.isDestroyed())) {

           if(paysBean==null){
               return;
           }

            try {
                LaliDoPayU.getInstance().goPayUUPI(mContext,
                        paysBean.getKey(),
                        paysBean.getAmount(),
                        paysBean.getTransactionId(),
                        paysBean.getProductInfo(),
                        paysBean.getFirstName(),
                        paysBean.getEmail(),
                        paysBean.getPhone(),
                        paysBean.getHashCode(),
                        paysBean.getSurl(),
                        paysBean.getFurl(),
                        new LaliDoPayU.PayUListener() {
                            // Only a Map result is reported; any other type gives no callback.
                            // Missing txnid, merchantResponse or result keys default to empty
                            // strings; for example, {txnid: T1} yields order T1 with an empty
                            // result and an empty response.
                            @Override
                            public void payUSuccess(Object payUResultBean) {
                                String orderId="";
                                String merchantResponse = "";
                                String result = "";
                                if (payUResultBean instanceof Map) {
                                    Map result1 = (Map) payUResultBean;
                                    orderId = (String) (result1.containsKey("txnid") ? result1.get("txnid") : "");
                                    merchantResponse = (String) (result1.containsKey("merchantResponse") ? result1.get("merchantResponse") : "");
                                    result = (String) (result1.containsKey("result") ? result1.get("result") : "");

                                    if (mIDeposit instanceof IDepositLali) {
                                        String finalOrderId = orderId;
                                        String finalMerchantResponse = merchantResponse;
                                        String finalResult = result;
                                        // Posting to the main looper makes laliPayUSuccess run on
                                        // the main thread, whatever thread PayU calls back on. The
                                        // arguments follow the constructor order: order id,
                                        // result, merchant response.
                                        new Handler(Looper.getMainLooper()).post(new DepositCallClosure2x1(DepositCall.this, finalOrderId, finalResult, finalMerchantResponse));
                                    }
                                }
                            }

                            // Errors and failures are likewise posted to the main thread, and only
                            // for an IDepositLali receiver.
                            @Override
                            public void payUError(String orderId, int errorCode, String errorMessage) {
                                if (mIDeposit instanceof IDepositLali) {
                                    new Handler(Looper.getMainLooper()).post(new DepositCallClosure2x3(DepositCall.this, orderId, errorCode, errorMessage));
                                }
                            }

                            @Override
                            public void payUFailure(String orderId, String payuResult, String merchantResponse) {
                                if (mIDeposit instanceof IDepositLali) {
                                    new Handler(Looper.getMainLooper()).post(new DepositCallClosure2x2(DepositCall.this, orderId, payuResult, merchantResponse));
                                }
                            }
                        });
            } catch (Exception e) {

                if(mIDeposit instanceof IDepositLali){
                    ((IDepositLali)mIDeposit).laliPayUBuried("error:"+e.getLocalizedMessage());
                }
            }

        }

    }

    /**
     * Same guards, listener and callbacks as goToPayUUPI, but starts the standard PayU checkout
     * through goPayU.
     */
    private void goToPayU(LaliPayUParamBean paysBean) {

        if(mContext==null){
            return;
        }
        if(!(mContext.isDestroyed())) {

            if(paysBean==null){
                return;
            }

            try {
                LaliDoPayU.getInstance().goPayU(mContext,
                        paysBean.getKey(),
                        paysBean.getAmount(),
                        paysBean.getTransactionId(),
                        paysBean.getProductInfo(),
                        paysBean.getFirstName(),
                        paysBean.getEmail(),
                        paysBean.getPhone(),
                        paysBean.getHashCode(),
                        paysBean.getSurl(),
                        paysBean.getFurl(),
                        new LaliDoPayU.PayUListener() {
                            // Same Map reading as in the UPI path; non-Map results are dropped.
                            @Override
                            public void payUSuccess(Object payUResultBean) {
                                String orderId="";
                                String merchantResponse = "";
                                String result = "";
                                if (payUResultBean instanceof Map) {
                                    Map result1 = (Map) payUResultBean;
                                    orderId = (String) (result1.containsKey("txnid") ? result1.get("txnid") : "");
                                    merchantResponse = (String) (result1.containsKey("merchantResponse") ? result1.get("merchantResponse") : "");
                                    result = (String) (result1.containsKey("result") ? result1.get("result") : "");

                                    if (mIDeposit instanceof IDepositLali) {
                                        String finalOrderId = orderId;
                                        String finalMerchantResponse = merchantResponse;
                                        String finalResult = result;
                                        new Handler(Looper.getMainLooper()).post(new DepositCallClosure2x1(DepositCall.this, finalOrderId, finalResult, finalMerchantResponse));
                                    }
                                }
                            }

                            @Override
                            public void payUError(String orderId, int errorCode, String errorMessage) {
                                if (mIDeposit instanceof IDepositLali) {
                                    new Handler(Looper.getMainLooper()).post(new DepositCallClosure2x3(DepositCall.this, orderId, errorCode, errorMessage));
                                }
                            }

                            @Override
                            public void payUFailure(String orderId, String payuResult, String merchantResponse) {
                                if (mIDeposit instanceof IDepositLali) {
                                    new Handler(Looper.getMainLooper()).post(new DepositCallClosure2x2(DepositCall.this, orderId, payuResult, merchantResponse));
                                }
                            }
                        });
            } catch (Exception e) {

                if(mIDeposit instanceof IDepositLali){
                    ((IDepositLali)mIDeposit).laliPayUBuried("error:"+e.getLocalizedMessage());
                }
            }

        }

    }

    /**
     * Hands the bean and the channel code to the receiver to open an app screen; does nothing when
     * there is no receiver.
     */
    private void intentToQFView(LaliPTMBean ptmBean, String payststemCode) {


        if(mIDeposit!=null){
            mIDeposit.toActivity(ptmBean,payststemCode);
        }

    }



    /**
     * Passes the hash name, its string and its data straight to the shared LaliDoPayU instance.
     */
    public void checkHash(String hashName, String hashString, Object hashData) {
        LaliDoPayU.getInstance().checkPayUHash(hashName,hashString,hashData);
    }


    /**
     * Forwards each Paytm event unchanged to the outer instance's IDeposit. It checks for null on
     * every call, so events are dropped when there is no receiver.
     */
    public class CallPayTmCallBack implements PayTmCallback {

        @Override
        public void networkNotAvailable() {

            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).networkNotAvailable();
            }

        }

        @Override
        public void onBackPressedCancelTransaction() {

            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).onBackPressedCancelTransaction();
            }
        }

        @Override
        public void onErrorLoadingWebPage() {
            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).onErrorLoadingWebPage();
            }
        }

        @Override
        public void onErrorProceed(String err) {
            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).onErrorProceed(err);
            }

        }

        @Override
        public void onException(String err) {
            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).onException(err);
            }
        }

        @Override
        public void onTransactionCancel() {
            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).onTransactionCancel();
            }
        }

        @Override
        public void onTransactionResponse(String resp) {
            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).onTransactionResponse(resp);
            }
        }

        @Override
        public void someUIErrorOccurred(String err) {
            if(getIDeposit(DepositCall.this)!=null){
                getIDeposit(DepositCall.this).someUIErrorOccurred(err);
            }
        }
    }

    /**
     * Static accessor that lets the package-level closure classes read the private receiver of a
     * DepositCall.
     */
    public static IDeposit getIDeposit(DepositCall depositCall) {
        return depositCall.mIDeposit;
    }
}
