/*
 * Holds one process-wide network flag that starts as true and changes only through
 * setNetWorkAvailable; nothing here checks a real connection.
 */
package com.soldevan.trading.pvlib.net.socket;

public class LaliNetWorkUtil {
    private static boolean isCurrentNetWorkAvailable=true;

    public static boolean isNetWorkAvailable() {
        return isCurrentNetWorkAvailable;
    }

    public static void setNetWorkAvailable(boolean currentNetWorkAvailable) {
        isCurrentNetWorkAvailable = currentNetWorkAvailable;
    }
}
