/*
 * Declares the callbacks a Facebook screen receives from FacebookPresent. These cover login
 * outcomes (cancel, error, success with token and profile fields, and opening) and deep-link
 * outcomes (failure, or source and invite code).
 */
package com.soldevan.trading.pvlib.pdata.facebook;

import com.soldevan.trading.pvlib.BaseContract;

/**
 * desc: view层和Presenter层的接口类，通过接口来定义方法
 */
public class FacebookContract {

    public interface View extends BaseContract.BaseView {

        void onCancel();

        void onError(String error);

        void onSuccess(String token, String name, String email, String userId, String picture);

        void onOpenFB();

        void onLinkFailure(String error);

        void onLinkSuccess(String source, String inviteCode);
    }

    public interface Presenter extends BaseContract.BasePresenter {

    }
}
