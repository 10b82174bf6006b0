/*
 * Receives diagnostic strings from LaliSocketClient events that have no main listener.
 */
package com.soldevan.trading.httplib.lali_socket;

public interface LaliTestSocketServerCallBack {

    void onBuriedInfo(String buriedInfo);
}
