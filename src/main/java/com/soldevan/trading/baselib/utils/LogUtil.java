package com.soldevan.trading.baselib.utils;

import android.util.Log;

/**
 * Error-level logging under the app's tag, or a caller's tag.
 */
public class LogUtil {

    public static final String TAG = "LaliLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logE(String msg) {
        e(TAG, msg);
    }
}
