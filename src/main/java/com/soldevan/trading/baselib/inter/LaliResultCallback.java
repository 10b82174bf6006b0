/*
 * Declares callbacks for a success result, a failure payload, and a throwable case with ErrorType
 * and message.
 */
package com.soldevan.trading.baselib.inter;

import com.soldevan.trading.baselib.utils.ErrorType;

public interface LaliResultCallback {
    <T> void onDataResultSuccess(T responseBean);

    <T> void onDataResultFailure(T errorInfo);

    <T> void onDataResultThrowable(T t, ErrorType errorType, String errorMsg);
}
