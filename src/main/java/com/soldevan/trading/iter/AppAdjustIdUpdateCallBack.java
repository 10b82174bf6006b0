package com.soldevan.trading.iter;

/**
 * Receives the current Google advertising id and adjust device id so the caller can update them.
 */
public interface AppAdjustIdUpdateCallBack {
    void needUpdateAdjustId(String googleAdId, String adjustDeviceId);
}
