package com.soldevan.trading.baselib.inter;

public interface OkEventCallback {

    String getCurrentUniqueId();

    void onRequestId(String uniqueId, String requestId);

    /**
     * The meaning of obj and totalSize is defined by the implementer.
     */
    void onResponse(Object obj, int totalSize);

    void eventEnd(String uniqueId, String requestId, int status, String message);

    void eventHttpError(String errorMsg, Throwable e);
}
