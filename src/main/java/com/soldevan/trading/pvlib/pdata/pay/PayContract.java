package com.soldevan.trading.pvlib.pdata.pay;

import com.soldevan.trading.pvlib.BaseContract;

/**
 * desc: 付款合约类
 * view层和Presenter层的接口类，通过接口来定义方法
 */
public class PayContract {

    /**
     * Every method here is called from the deposit callbacks; the presenters skip them when the
     * view is null.
     */
    public interface View extends BaseContract.BaseView {

        /**
         * 去Web页面
         *
         * @param title
         * @param requestUrl
         * @param params
         * @param domain
         * @param userProfile
         * @param post
         */
        void toWebView(String title, String requestUrl, String params, String domain, String userProfile, String post);

        /**
         * 去Paytm页面
         */
        void toPTM();

        /**
         * 去页面
         *
         * @param object
         * @param jsonStr
         */
        void toActivity(Object object, String jsonStr);

        /**
         * 第三方支付返回结果
         *
         * @param jsonStr
         */
        void onTransactionResponse(String jsonStr);

        /**
         * 异常
         *
         * @param error
         */
        void onException(String error);

        /**
         * 取消
         */
        void onTransactionCancel();

        /**
         * 网络不可用
         */
        void networkNotAvailable();

        /**
         * 出现问题
         *
         * @param error
         */
        void someUIErrorOccurred(String error);

        /**
         * 返回，取消交易
         */
        void onBackPressedCancelTransaction();

        /**
         * 加载Web页面发生错误
         */
        void onErrorLoadingWebPage();

        /**
         * 进程错误
         *
         * @param msg
         */
        void onErrorProceed(String msg);

    }

    public interface Presenter extends BaseContract.BasePresenter {

    }
}
