/*
 * Implements RecoveryPasswordModel by forwarding each password-recovery call (requesting an email
 * code, checking it and setting a new password) to an API proxy from LaliOKHttpManage, and returns
 * its Observable untouched.
 */
package com.soldevan.trading.httplib.lali_model.user.user_impl;

import com.soldevan.trading.httplib.lali_api.LaliResetPwdApi;
import com.soldevan.trading.httplib.lali_model.user.RecoveryPasswordModel;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

public class RecoveryPasswordImpl implements RecoveryPasswordModel {

    /**
     * Created per instance from the LaliOKHttpManage singleton. The params objects pass through as
     * they are, so their shape is set by the caller.
     */
    private LaliResetPwdApi mResetPwdApi = LaliOKHttpManage.getInstance().create(LaliResetPwdApi.class);

    @Override
    public Observable<LaliOKHttpResult> checkEmailCode(Object params) {
        return mResetPwdApi.checkEmailCode(params);
    }

    @Override
    public Observable<LaliOKHttpResult> recoveryPassword(Object params) {
        return mResetPwdApi.recoveryPassword(params);
    }

    @Override
    public Observable<LaliOKHttpResult> requestEmailCode(Object params) {
        return mResetPwdApi.requestEmailCode(params);
    }
}
