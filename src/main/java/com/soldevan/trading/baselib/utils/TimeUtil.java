/*
 * Converts between epoch-millisecond times and display strings, building a new SimpleDateFormat
 * per call except in getShortTime, which reuses the static shortTimeFormat. Most patterns are
 * fixed to Locale.US, so English month and day names come out whatever the device language. Those
 * containing a month abbreviation then pass through changeMonthByLanguage, which swaps it for the
 * banglaMonths entry at the same index when CurrencyManage reports the language of
 * CountryTool.BANGLADESH. getFormatTime and getTime together produce relative labels such as
 * "today 14:05", and the parsing methods turn strings back into milliseconds in the default time
 * zone.
 */
package com.soldevan.trading.baselib.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {


    /**
     * Parses both strings as month.day.year in the default zone; the result is negative when
     * endTime is earlier. A parse failure prints the stack trace and returns 0, the same value as
     * two equal dates.
     */
    public static int caculateTotalTime(String endTime, String startTime) {

        SimpleDateFormat dfs = new SimpleDateFormat("MM.dd.yyyy");
        Date endDate = null;
        try {
            endDate = dfs.parse(endTime);
            Date startDate = dfs.parse(startTime);
            // Divides by 86400000 ms per day and truncates, so a gap of 9 days 20 hours gives 9.
            long between = (endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000);
            return (int) between;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static String getFormatTime(long sendedTime, boolean beforeDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());
        Date paramDate = new Date(sendedTime);
        // Formatting to yyyyMMdd and parsing back drops the time of day, leaving local midnight of
        // each date.
        long curDateDay = sdf.parse(sdf.format(curDate), new ParsePosition(0)).getTime();
        long paramDateDay = sdf.parse(sdf.format(paramDate), new ParsePosition(0)).getTime();
        // Rounding rather than truncating keeps a 23- or 25-hour day across a clock change at one
        // day. For example, now 00:10 and sent 23:50 the evening before gives 1 and "yesterday
        // 23:50"; a future time gives a negative count and falls to the default branch.
        int days = (int) Math.round((curDateDay - paramDateDay) / (24 * 60 * 60 * 1000.0));
        return getTime(days, sendedTime, beforeDay);
    }

    private static String getTime(int days, long sendedTime, boolean beforeDay) {

        // Days 0 to 2 get a word label plus HH:mm. Any other count, negatives included, becomes
        // either the count followed by "day before ", e.g. "5day before ", or the month/day form
        // from getNewFormatTime.
        switch (days) {
            case 0:
                return "today " + getHourAndMin(sendedTime);
            case 1:
                return "yesterday " + getHourAndMin(sendedTime);
            case 2:
                return "the day before yesterday " + getHourAndMin(sendedTime);
            default:
                return beforeDay ? (days + "day before ") : getNewFormatTime(sendedTime);

        }
    }

    /**
     * Formats the given time with milliseconds.
     *
     * @return String
     */
    public static String getYYMMDDHHmmssSSS(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        return sdf.format(new Date(paramTime));
    }

    /**
     * Minutes and seconds come from a Date in the default zone, so a 125000 ms duration gives
     * "02:05" only where the zone offset is a whole number of hours.
     */
    public static String getMinuteAndSecond(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(new Date(paramTime));
    }

    /**
     * Acts only when the current language equals that of CountryTool.BANGLADESH; a null current
     * language throws NullPointerException at equals. It replaces the first abbreviation found,
     * searching from "Jan" onward, with the entry at the same index and stops, while
     * String.replace swaps every occurrence of that one abbreviation.
     */
    public static String changeMonthByLanguage(String time) {
        String currentLanguage = CurrencyManage.getInstance().getCurrentLanguage();
        if (currentLanguage.equals(CountryTool.BANGLADESH.getLanguage())) {
            for (int i = 0; i < enMonths.length; i++) {
                String enMonth = enMonths[i];
                if (time.contains(enMonth)) {
                    time = time.replace(enMonth, banglaMonths[i]);
                    return time;
                }
            }
        }
        return time;
    }

    public static String getDateYYMMDD(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM.dd.yyyy", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getDateDDMMYY(long paramTime) {
        // The month is numeric here, so changeMonthByLanguage finds no abbreviation and returns
        // the string unchanged; the same holds for getMMDDHHMMSSTime.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getDDMMYY(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getDDMMYY2(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getDateAndTime(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MMM.dd HH:mm:ss", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getHHMMSS(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        return sdf.format(new Date(paramTime));
    }

    public static String getYYMM(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getTime(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MMM/dd HH:mm", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }


    public static String getShortTime(long paramTime) {
        return shortTimeFormat.format(new Date(paramTime));
    }

    /**
     * One instance serves every getShortTime call, unlike the per-call formatters elsewhere; since
     * it is public, any change to its pattern or zone alters getShortTime's output.
     */
    public static SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    Locale locale = new Locale("en", "US");


    public static String getNewFormatTime(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM/dd HH:mm", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getWeek(long paramTime) {
        // No Locale is given here, in getWeekAndDate or in getWeekAndYearDate, so day names follow
        // the device's default language and skip month translation.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
        return sdf.format(new Date(paramTime));
    }

    public static String getWeekAndDate(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("E MM-dd");
        return sdf.format(new Date(paramTime));
    }

    public static String getWeekAndYearDate(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("E yyyyMM-dd");
        return sdf.format(new Date(paramTime));
    }

    public static String getHour(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        return sdf.format(new Date(paramTime));
    }

    public static String getMMDDAndTime(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm:ss", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }


    public static String formattingMMMDDSecondsSSS(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm:ss.SSS", Locale.US);
        return changeMonthByLanguage(sdf.format(new Date(paramTime)));
    }

    public static String formattingSecondsSSS(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        return sdf.format(new Date(paramTime));
    }

    public static String getMMDDAndTimeNoSecond(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM HH:mm", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getMMDDAndTimeNoSecondWithAPM(long paramTime) {
        // "hh" gives a 12-hour clock value and "aa" appends the US AM/PM marker.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM hh:mm aa", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getMMDDHHMMSSTime(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    public static String getHourMinuteSecond(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        return sdf.format(new Date(paramTime));
    }

    public static String getHourAndMin(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        return sdf.format(new Date(paramTime));
    }

    public static String getHHMMA(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        return sdf.format(new Date(paramTime));
    }

    public static String getMMDD(long paramTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.US);
        String str = sdf.format(new Date(paramTime));
        return changeMonthByLanguage(str);
    }

    /**
     * Returns the number of whole days between the two times in milliseconds.
     */
    public static int subTime(long sendTime, long currentTime) {
        // Integer division truncates toward zero, so times 36 hours apart give 1, and a sendTime
        // later than currentTime gives zero or a negative count.
        return (int) ((currentTime - sendTime) / 1000 / 60 / 60 / 24);
    }

    /**
     * Only hours and minutes are parsed, so the date is the epoch day in the default zone: "01:30"
     * gives 5400000 in a UTC zone. parse returns null for unparseable text, which makes getTime
     * throw NullPointerException; the two methods below behave the same way.
     */
    public static long getTimeLong(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
        Date date = sdf.parse(time, new ParsePosition(0));
        return date.getTime();
    }

    public static long getDateLong(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date date = sdf.parse(time, new ParsePosition(0));
        return date.getTime();
    }

    public static long getDateLongByString(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Date date = sdf.parse(time, new ParsePosition(0));
        return date.getTime();
    }

    /**
     * Parallel arrays: changeMonthByLanguage pairs each abbreviation with the banglaMonths entry
     * at the same index, so both must stay twelve long and aligned.
     */
    private static String[] enMonths = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    private static String[] banglaMonths = {
            "\u099c\u09be\u09a8\u09c1\u09af\u09bc\u09be\u09b0\u09c0",
            "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09af\u09bc\u09be\u09b0\u09c0",
            "\u09ae\u09be\u09b0\u09cd\u099a",
            "\u098f\u09aa\u09cd\u09b0\u09bf\u09b2",
            "\u09ae\u09c7",
            "\u099c\u09c1\u09a8",
            "\u099c\u09c1\u09b2\u09be\u0987",
            "\u0986\u0997\u09b8\u09cd\u099f",
            "\u09b8\u09c7\u09aa\u09cd\u099f\u09c7\u09ae\u09cd\u09ac\u09b0",
            "\u0985\u0995\u09cd\u099f\u09cb\u09ac\u09b0",
            "\u09a8\u09ad\u09c7\u09ae\u09cd\u09ac\u09b0",
            "\u09a1\u09bf\u09b8\u09c7\u09ae\u09cd\u09ac\u09b0"

    };


    /**
     * Parses a date string in the "EEE, dd MMM yyyy HH:mm:ss z" format into milliseconds.
     */
    public static long formatStrUTCToDateStr(String time) {
        // Locale.ENGLISH lets day and month names such as "Tue" and "Mar" parse on any device
        // language. Unparseable text prints the stack trace and returns 0, the epoch itself.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z",
                Locale.ENGLISH);
        long t = 0;
        try {
            t = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Returns yesterday's date as yyyy-MM-dd.
     *
     * @return String
     */
    public static String beforeCalendarToData() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        // On the first of a month this is day 0, and Calendar's default lenient mode rolls it to
        // the last day of the previous month, or of the previous December in January. Only year,
        // month and day are set, so the time fields keep the current time but are not formatted.
        int day_new = day - 1;

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day_new);
        Date date = calendar.getTime();
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");

        return format2.format(date);
    }

    /**
     * Returns today's date as yyyy-MM-dd.
     *
     * @return String
     */
    public static String calendarToData() {
        // Rebuilding the date from today's own fields gives the same result as formatting the
        // current time with yyyy-MM-dd.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        Date date = calendar.getTime();
        DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");

        return format2.format(date);
    }
}
