/*
 * Receives an integer event type forwarded by EventOtherManager.
 */
package com.soldevan.trading.utils;

public interface EventOtherCallBack {

    void onEventSend(int eventType);
}
