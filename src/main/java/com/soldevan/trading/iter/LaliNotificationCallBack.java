/*
 * One no-argument method, notifyCallBack, for signalling a notification to an implementer.
 */
package com.soldevan.trading.iter;

public interface LaliNotificationCallBack {
    void notifyCallBack();
}
