package com.soldevan.trading.beanlib;

import java.util.Calendar;

/**
 * A calendar date (month 1 to 12) as the date picker shows and returns it.
 */
public class DateBean {
    private final int year;
    private final int month;
    private final int day;

    private DateBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateBean target(int year, int month, int day) {
        return new DateBean(year, month, day);
    }

    public static DateBean today() {
        Calendar calendar = Calendar.getInstance();
        return target(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
