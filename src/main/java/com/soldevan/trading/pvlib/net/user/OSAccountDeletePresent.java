package com.soldevan.trading.pvlib.net.user;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.lali_presenter.AccountDeletePresenter;

/**
 * Every call creates a new AccountDeletePresenter, so nothing is kept between uploads or delete
 * requests.
 */
public class OSAccountDeletePresent<T> {

    public void requestAccountDeleteProcess(T t, LaliResultCallback resultCallback) {
        new AccountDeletePresenter().requestDeleteProcess(t,resultCallback);
    }

    /**
     * Takes the image as raw bytes and passes user id, email, password, account number, account
     * type and country explicitly, unlike the other calls that take a payload t.
     */
    public void uploadPicUrl(byte[] bitmap,String userId,String email,String password,String accountNumber,String accountType,String country,LaliResultCallback resultCallback) {
        new AccountDeletePresenter().uploadPic(bitmap,userId,email,password,accountNumber,accountType,country,resultCallback);
    }

    /**
     * Uses only the user id and the order number, so any credentials must come from inside uploadPkrPic.
     */
    public void uploadPkrPic(byte[] bytes, String userId, String orderNo, LaliResultCallback resultCallback){
        new AccountDeletePresenter().uploadPkrPic(bytes,userId,orderNo,resultCallback);
    }

    public void requestDeleteAccount(T t,LaliResultCallback resultCallback) {
        new AccountDeletePresenter().deleteAccountRequest(t,resultCallback);
    }

    public void cancelDeleteAccount(T t,LaliResultCallback resultCallback) {
        new AccountDeletePresenter().cancelAccountDelete(t,resultCallback);
    }
}
