/*
 * Forwards OVO deposit requests to a new LaliOvoPresent on each call. The caller supplies the
 * target url and, for clicks, a parameter map, and the result arrives on the callback.
 */
package com.soldevan.trading.pvlib.net.transaction;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.lali_presenter.LaliOvoPresent;

import java.util.Map;

public class LaliOvoDepositPresent<T>{

    public void reqOvoClick(String url, Map<String,Object> map, LaliResultCallback mCallback) {
        new LaliOvoPresent().reqOvoClick(url, map, mCallback);
    }

    public void reqNotifyOvo(String url, LaliResultCallback mCallback) {
        new LaliOvoPresent().reqNotifyOvo(url,mCallback);
    }
}
