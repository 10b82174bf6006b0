/*
 * Callbacks for the Facebook login flow: screen opened, profile with token, cancel and error.
 */
package com.soldevan.trading.otherlib.facebook.login;

public interface IFBInterface{
    void onOpenFB();
    void onSuccess(String token, String name, String email, String userId, String picture);
    void onCancel();
    void onError(String msg);
}
