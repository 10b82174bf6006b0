package com.soldevan.trading.ui.view.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.soldevan.trading.beanlib.DateBean;
import com.soldevan.trading.ui.view.wheel.entity.UnitDateFormatter;

import java.util.Calendar;

/**
 * Three linked wheels (day, month, year) choosing a date inside a range. The months and days
 * offered follow the chosen year and month, so only existing dates in the range can be chosen.
 * Date mode 0 shows all three wheels, 1 year and month, 2 month and day.
 */
public class DateWheelLayout extends LinearLayout {

    private final NumberPicker dayWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker yearWheel;
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF curtainRect = new RectF();
    private DateBean startValue = DateBean.target(1970, 1, 1);
    private DateBean endValue = DateBean.today();
    private UnitDateFormatter dateFormatter = new UnitDateFormatter();
    private boolean curtainEnabled;
    private boolean indicatorEnabled = true;
    private boolean cyclicEnabled;
    private boolean resetWhenLinkage = true;
    private int indicatorSize = 1;
    private int textColor = 0xCCFFFFFF;
    private int selectedTextColor = 0xFFFFFFFF;
    private float textSize;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        dayWheel = addWheel(context);
        monthWheel = addWheel(context);
        yearWheel = addWheel(context);
        NumberPicker.OnValueChangeListener linkage = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker != dayWheel) {
                    updateMonthsAndDays(resetWhenLinkage && picker == yearWheel, resetWhenLinkage);
                }
            }
        };
        yearWheel.setOnValueChangedListener(linkage);
        monthWheel.setOnValueChangedListener(linkage);
        setRange(startValue, endValue, endValue);
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    public void setDateMode(int dateMode) {
        yearWheel.setVisibility(dateMode == 2 ? View.GONE : View.VISIBLE);
        dayWheel.setVisibility(dateMode == 1 ? View.GONE : View.VISIBLE);
    }

    public void setDateFormatter(UnitDateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        updateMonthsAndDays(false, false);
    }

    /**
     * Sets the range (inclusive) and the date shown first, moved into the range if needed.
     */
    public void setRange(DateBean startValue, DateBean endValue, DateBean defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setWheelRange(yearWheel, startValue.getYear(), endValue.getYear());
        NumberPicker.Formatter yearFormatter = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return dateFormatter.formatYear(value);
            }
        };
        yearWheel.setFormatter(yearFormatter);
        yearWheel.setValue(defaultValue.getYear());
        updateMonthsAndDays(false, false);
        monthWheel.setValue(defaultValue.getMonth());
        updateMonthsAndDays(false, false);
        dayWheel.setValue(defaultValue.getDay());
    }

    private void updateMonthsAndDays(boolean resetMonth, boolean resetDay) {
        int year = yearWheel.getValue();
        int minMonth = year == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = year == endValue.getYear() ? endValue.getMonth() : 12;
        int month = resetMonth ? minMonth : monthWheel.getValue();
        setWheelRange(monthWheel, minMonth, maxMonth);
        monthWheel.setValue(Math.max(minMonth, Math.min(maxMonth, month)));
        monthWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return dateFormatter.formatMonth(value);
            }
        });
        month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean startMonth = year == startValue.getYear() && month == startValue.getMonth();
        boolean endMonth = year == endValue.getYear() && month == endValue.getMonth();
        int minDay = startMonth ? startValue.getDay() : 1;
        int maxDay = endMonth ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = resetDay ? minDay : dayWheel.getValue();
        setWheelRange(dayWheel, minDay, maxDay);
        dayWheel.setValue(Math.max(minDay, Math.min(maxDay, day)));
        dayWheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return dateFormatter.formatDay(value);
            }
        });
    }

    /**
     * Changes a wheel's bounds in an order that NumberPicker accepts from any previous bounds.
     */
    private void setWheelRange(NumberPicker wheel, int min, int max) {
        wheel.setDisplayedValues(null);
        if (min > wheel.getMaxValue()) {
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
        } else {
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
        }
        wheel.setWrapSelectorWheel(cyclicEnabled);
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    public void setCurtainEnabled(boolean curtainEnabled) {
        this.curtainEnabled = curtainEnabled;
        invalidate();
    }

    public void setCurtainColor(int curtainColor) {
        curtainPaint.setColor(curtainColor);
        invalidate();
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
        applyIndicator();
    }

    public void setIndicatorSize(float indicatorSize) {
        this.indicatorSize = Math.round(indicatorSize);
        applyIndicator();
    }

    private void applyIndicator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker wheel : new NumberPicker[]{dayWheel, monthWheel, yearWheel}) {
                wheel.setSelectionDividerHeight(indicatorEnabled ? indicatorSize : 0);
            }
        }
    }

    public void setCyclicEnabled(boolean cyclicEnabled) {
        this.cyclicEnabled = cyclicEnabled;
        for (NumberPicker wheel : new NumberPicker[]{dayWheel, monthWheel, yearWheel}) {
            wheel.setWrapSelectorWheel(cyclicEnabled);
        }
    }

    /**
     * With linkage reset on, choosing another year starts the month and day from the first
     * allowed ones; otherwise the chosen month and day are kept where they still exist.
     */
    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        applyTextStyle();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyTextStyle();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        applyTextStyle();
    }

    /**
     * The wheel paints the other rows; its own input child shows the selected row.
     */
    private void applyTextStyle() {
        for (NumberPicker wheel : new NumberPicker[]{dayWheel, monthWheel, yearWheel}) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(textColor);
                if (textSize > 0) {
                    wheel.setTextSize(textSize);
                }
            }
            for (int i = 0; i < wheel.getChildCount(); i++) {
                if (wheel.getChildAt(i) instanceof EditText) {
                    ((EditText) wheel.getChildAt(i)).setTextColor(selectedTextColor);
                }
            }
        }
    }

    /**
     * The curtain is a band behind the middle (selected) row of the three visible rows.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (curtainEnabled) {
            float rowHeight = getHeight() / 3f;
            curtainRect.set(getPaddingLeft(), rowHeight, getWidth() - getPaddingRight(), rowHeight * 2);
            float radius = rowHeight / 4f;
            canvas.drawRoundRect(curtainRect, radius, radius, curtainPaint);
        }
    }
}
