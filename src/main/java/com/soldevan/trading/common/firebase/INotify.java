/*
 * Listener through which the messaging services report new tokens and incoming message text.
 */
package com.soldevan.trading.common.firebase;

public interface INotify {
    void notifyWithToken(String token);
    void notifyWithContent(String title,String content);
}
