/*
 * Receives the source label and invite code, or a failure message, from the deep-link lookup.
 */
package com.soldevan.trading.otherlib.facebook.link;

public interface IFBLinkInterface {

    void onSuccess(String source, String code);
    void onFailure(String msg);
}
