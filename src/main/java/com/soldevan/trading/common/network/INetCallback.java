package com.soldevan.trading.common.network;

/**
 * Told by NetWorkStateReceiver when the device's network comes back or goes away.
 */
public interface INetCallback {

    void netNormal();

    void netError();

    void netTimeout();
}
