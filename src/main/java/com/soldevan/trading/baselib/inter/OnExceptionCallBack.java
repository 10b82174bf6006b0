/*
 * Receives a caught Exception together with a string naming its type.
 */
package com.soldevan.trading.baselib.inter;

public interface OnExceptionCallBack {
    void onCatchExceptionInfo(Exception e, String exType);
}
