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
     * Takes the image as raw bytes and passes auth, uid, token and lang explicitly, unlike the
     * other calls that take a payload t.
     */
    public void uploadPicUrl(byte[] bitmap,String name,String url,String authorization,String uid,String token,String lang,LaliResultCallback resultCallback) {
        new AccountDeletePresenter().uploadPic(bitmap,name,url,authorization,uid,token,lang,resultCallback);
    }

    /**
     * Uses only a name and a tag, so any credentials must come from inside uploadPkrPic.
     */
    public void uploadPkrPic(byte[] bytes, String name, String tag, LaliResultCallback resultCallback){
        new AccountDeletePresenter().uploadPkrPic(bytes,name,tag,resultCallback);
    }

    public void requestDeleteAccount(T t,LaliResultCallback resultCallback) {
        new AccountDeletePresenter().deleteAccountRequest(t,resultCallback);
    }

    public void cancelDeleteAccount(T t,LaliResultCallback resultCallback) {
        new AccountDeletePresenter().cancelAccountDelete(t,resultCallback);
    }
}
