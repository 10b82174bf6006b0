/*
 * Forwards login and registration requests, with their request object and result callback, to a
 * fresh UserPresenter typed with the same T.
 */
package com.soldevan.trading.pvlib.net.login;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.lali_presenter.UserPresenter;

public class LoginPresent<T> {
    public void requestLogin(T object, LaliResultCallback getObjCallback){
        new UserPresenter<T>().login(object,getObjCallback);
    }
    public void requestRegister(T object, LaliResultCallback getObjCallback){
        new UserPresenter<T>().regist(object,getObjCallback);
    }
}
