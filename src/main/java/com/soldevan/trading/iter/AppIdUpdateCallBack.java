package com.soldevan.trading.iter;

/**
 * Receives the previous app id and adjust id when they need updating.
 */
public interface AppIdUpdateCallBack {
    void needUpdateId(String oldAppId, String oldAdjustId);
}
