/*
 * Reports request and response parameter sizes per unique id and URL, with total time.
 */
package com.soldevan.trading.baselib.inter;

public interface OkEventInterceptCallBack {
    void requestParams(String uniqueId, String url, long requestParamsSize);

    void responseParams(String uniqueId, String url, long responseParamsSize, String totalTime);
}
