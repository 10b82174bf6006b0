package com.soldevan.trading.baselib.inter;

public interface OkEventCallback {

    String getCurrentUniqueId();

    void onRequestId(String requestId, String path);

    /**
     * The http clients pass the server's Date header text as data, with type 1.
     */
    void onResponse(Object data, int type);

    void eventEnd(String requestId, String path, int code, String message);

    void eventHttpError(String errorMsg, Throwable e);
}
