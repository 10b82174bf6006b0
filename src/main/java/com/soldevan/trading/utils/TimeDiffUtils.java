package com.soldevan.trading.utils;

/**
 * Differences between two times in milliseconds.
 */
public class TimeDiffUtils {

    /**
     * How far the first time is ahead of the second: negative when it is behind.
     */
    public static long getTimeDiff(long time, long otherTime) {
        return time - otherTime;
    }
}
