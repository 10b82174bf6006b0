/*
 * Formats and parses times with shared, static US-locale SimpleDateFormat instances. The parsing
 * methods use only the HH:mm:ss pattern, so a parsed time has no day of its own and falls on the
 * epoch day.
 */
package com.soldevan.trading.baselib.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChartDateUtil {

    public static SimpleDateFormat longTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public static SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);

    public static String getShortTime(long time) {
        return shortTimeFormat.format(new Date(time));
    }


    public static long getTimeLong(String dateStr) {
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = shortTimeFormat.parse(dateStr, pos);
        // Text that does not match HH:mm:ss makes parse return null, so this line throws
        // NullPointerException; getShortTime(String) returns that null instead.
        long timeStampStart = strtodate.getTime();
        return timeStampStart;
    }


    public static Date getShortTime(String dateStr) {
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = shortTimeFormat.parse(dateStr, pos);
        return strtodate;
    }


}
