package com.soldevan.trading.ui.view.wheel.entity;

import java.util.Locale;

/**
 * Texts of the date wheel items: the full year, and month and day with two digits.
 */
public class UnitDateFormatter {

    public String formatYear(int year) {
        return String.valueOf(year);
    }

    public String formatMonth(int month) {
        return String.format(Locale.US, "%02d", month);
    }

    public String formatDay(int day) {
        return String.format(Locale.US, "%02d", day);
    }
}
