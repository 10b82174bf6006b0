package com.soldevan.trading.ui.view.wheel.listener;

/**
 * Receives the date confirmed in a LaliDatePicker; month runs from 1 to 12.
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
