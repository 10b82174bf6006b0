package com.soldevan.trading.iter;

/**
 * Receives the previous app id and adjust id so the caller can update them.
 */
public interface AppAdjustIdUpdateCallBack {
    void needUpdateAdjustId(String oldAppId, String oldAdjustId);
}
