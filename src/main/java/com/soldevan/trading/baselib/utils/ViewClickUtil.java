package com.soldevan.trading.baselib.utils;

import android.util.SparseArray;

/**
 * Guards against double taps. The plain check keeps one clock for the whole app; the id check
 * keeps one clock per view id, so a per-view guard behind the global one is not tripped by it.
 */
public class ViewClickUtil {

    public static final long MIN_CLICK_INTERVAL = 500;

    private static long lastClickTime = 0;
    private static final SparseArray<Long> lastClickTimeById = new SparseArray<>();

    /**
     * True when the previous tap, on any view, was less than MIN_CLICK_INTERVAL ago. A dropped tap
     * does not restart the clock.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0 && now - lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True when the view with this id was tapped less than MIN_CLICK_INTERVAL ago.
     */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimeById.get(viewId);
        if (last != null && now - last >= 0 && now - last < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTimeById.put(viewId, now);
        return false;
    }
}
