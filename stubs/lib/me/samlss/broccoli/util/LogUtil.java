// Stand-in for the Broccoli placeholder library, which no registry serves: a small working replacement.
package me.samlss.broccoli.util;

import android.util.Log;

/**
 * Error logging under the placeholder library's tag.
 */
public class LogUtil {
    private static final String TAG = "Broccoli";

    public static void logE(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
