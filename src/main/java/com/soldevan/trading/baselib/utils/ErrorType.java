/*
 * Enumerates the failure categories passed to LaliResultCallback.onDataResultThrowable, from parse
 * and network errors to token failure.
 */
package com.soldevan.trading.baselib.utils;

public enum ErrorType {
    /**
     * 服务器返回数据解析异常
     */
    PARSE_ERROR,
    /**
     * 网络异常
     */
    BAD_NETWORK,
    /**
     * 连接错误
     */
    CONNECT_ERROR,
    /**
     * 连接超时
     */
    CONNECT_TIMEOUT,

    /**
     * 未知异常
     */
    UNKNOWN_ERROR,

    /**
     * token失效错误
     */
    USER_TOKEN_ERROR

}
