/*
 * Wraps user-account requests, creating a new UserPresenter, KycVerPresenter or
 * ResetPasswordPresenter for each call and passing along the payload t and the callback that
 * receives the result. No fields are held, so the calls do not depend on each other here. The
 * reset-password trio resetPwd, checkOTP and requestChangePassword maps to sendEmailRequest,
 * confirmEmailCode and changePassword. requestUserLever is the only method that checks state
 * before sending.
 */
package com.soldevan.trading.pvlib.net.user;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.httplib.lali_presenter.KycVerPresenter;
import com.soldevan.trading.httplib.lali_presenter.ResetPasswordPresenter;
import com.soldevan.trading.httplib.lali_presenter.UserPresenter;

public class OSUserPresent<T> {

    public void requestBalance(T t, LaliResultCallback mCallback) {
        new UserPresenter().getBalance(t,mCallback);
    }

    public void requestLockAmount(T t, LaliResultCallback mCallback) {
        new UserPresenter().requestLockAmount(t,mCallback);
    }

    /**
     * When UserManager reports no login, nothing is sent and mCallback is never called, so callers
     * must not wait on it in that case.
     */
    public void requestUserLever(T t, LaliResultCallback mCallback) {
        if (UserManager.getInstance().isLogin()) {
            new UserPresenter().requestUserLeverConfig(t,mCallback);
        }
    }

    public void requestSimulationLogin(T t, LaliResultCallback mCallback) {
        new UserPresenter().simulationLogin(t,mCallback);
    }

    public void requestSimulationBalance(T t, LaliResultCallback mCallback) {
        new UserPresenter().getsimulationBalance(t,mCallback);
    }

    public void resetUserBalance(T t, LaliResultCallback mCallback) {
        new UserPresenter().resetBalance(t,mCallback);
    }

    public void requestCountry(T t, LaliResultCallback mCallback) {
        new UserPresenter().changeCountry(t,mCallback);
    }

    /**
     * KYC is the one call with an extra argument: info goes to submitKycInfo alongside t.
     */
    public void requestKYC(T t, String info, LaliResultCallback mCallback) {
        new KycVerPresenter().submitKycInfo(t,info,mCallback);
    }

    public void resetPwd(T t, LaliResultCallback callback) {
        new ResetPasswordPresenter().sendEmailRequest(t,callback);
    }

    public void checkOTP(T t, LaliResultCallback resultCallback) {
        new ResetPasswordPresenter().confirmEmailCode(t,resultCallback);
    }

    public void requestChangePassword(T t, LaliResultCallback resultCallback) {
        new ResetPasswordPresenter().changePassword(t,resultCallback);
    }

    public void updateDepositIds(T t, LaliResultCallback mCallback) {
        new UserPresenter().updateDepositIds(t,mCallback);
    }

    public void updateGPToken(T t,LaliResultCallback mCallback){
        new UserPresenter().updateGoogleToken(t,mCallback);
    }

    public void getOnlineServiceInfo(T t, LaliResultCallback mCallback) {
        new UserPresenter().reqOnlineServiceInfo(t,mCallback);
    }
}
