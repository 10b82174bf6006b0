package com.soldevan.trading.iter;

/**
 * Receives the current Firebase app instance id when it needs updating; GPEventTool passes an
 * empty first argument.
 */
public interface AppIdUpdateCallBack {
    void needUpdateId(String oldAppId, String firebaseInstanceId);
}
