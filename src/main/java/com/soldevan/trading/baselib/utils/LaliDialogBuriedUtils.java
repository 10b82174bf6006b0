/*
 * Forwards dialog show and cancel events, with the dialog title, to one registered
 * OnDialogBuriedListener held by a lazily created instance. Events raised while no listener is
 * set, or after releaseBuriedDialogInfo clears it, are dropped. Setting a new listener replaces
 * the previous one.
 */
package com.soldevan.trading.baselib.utils;

import com.soldevan.trading.baselib.inter.OnDialogBuriedListener;

public class LaliDialogBuriedUtils {
    private OnDialogBuriedListener onDialogBuriedListener;
    private static LaliDialogBuriedUtils laliDialogBuriedUtils;

    /**
     * The instance is created on the first call and reused afterward.
     */
    public static LaliDialogBuriedUtils getInstance() {
        if (laliDialogBuriedUtils == null) {
            laliDialogBuriedUtils = new LaliDialogBuriedUtils();
        }
        return laliDialogBuriedUtils;
    }


    /**
     * 释放埋点对象
     */
    public void releaseBuriedDialogInfo() {
        this.onDialogBuriedListener = null;
    }

    public void setOnDialogBuriedListener(OnDialogBuriedListener onDialogBuriedListener) {
        this.onDialogBuriedListener = onDialogBuriedListener;
    }

    /**
     * 弹框显示埋点事件
     */
    public void showDialogEvent(String title) {
        if (onDialogBuriedListener != null)
            onDialogBuriedListener.onDialogShowCallBack(title);
    }

    /**
     * 弹框取消埋点事件
     */
    public void cancelDialogEvent(String title) {
        if (onDialogBuriedListener != null)
            onDialogBuriedListener.onDialogCancelCallBack(title);
    }
}
