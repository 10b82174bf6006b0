/*
 * Keeps one process-wide OnExceptionCallBack in a lazily created singleton. Callers register a
 * handler with setOnExceptionCallBack, fetch it with getOnExceptionCallBack to report a caught
 * exception, and clear it with removeExceptionCallBack. The getter returns null whenever no
 * handler is set.
 */
package com.soldevan.trading.baselib.utils;

import com.soldevan.trading.baselib.inter.OnExceptionCallBack;

public class EventMsgUtils {
    private static EventMsgUtils eventMsgUtils;

    /**
     * 异常回调接口对象
     */
    private OnExceptionCallBack onExceptionCallBack;

    /***
     * 防止示例被其他位置实例化调用,只供本类使用
     */
    private EventMsgUtils() {
    }

    /**** 如果为空，则需要实例化 */
    public static EventMsgUtils getInstance() {
        // Threads that find the instance already set skip the lock; the second check inside the
        // lock stops callers racing at first use from each building one.
        if (eventMsgUtils == null) {
            synchronized (EventMsgUtils.class) {
                if (eventMsgUtils == null) {
                    eventMsgUtils = new EventMsgUtils();
                }
            }
        }
        return eventMsgUtils;
    }


    /**
     * 获取异常回调接口对象
     *
     * @return
     */
    public OnExceptionCallBack getOnExceptionCallBack() {
        return onExceptionCallBack;
    }

    /***
     * 释放异常回调接口示例
     */
    public void removeExceptionCallBack() {
        this.onExceptionCallBack = null;
    }

    /**
     * 设置异常回调接口对象
     *
     * @param onExceptionCallBack
     */
    public void setOnExceptionCallBack(OnExceptionCallBack onExceptionCallBack) {
        this.onExceptionCallBack = onExceptionCallBack;
    }
}
