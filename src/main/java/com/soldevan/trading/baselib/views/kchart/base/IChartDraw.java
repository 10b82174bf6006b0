/*
 * Drawing contract for one chart layer over points of type T: draw between a previous point, which
 * may be null, and the current point at their x positions, draw a position's text, report a
 * point's max and min value, and supply a value formatter.
 */
package com.soldevan.trading.baselib.views.kchart.base;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.baselib.views.kchart.KChartBaseView;

/**
 * k线图的直接子控件
 */
public interface IChartDraw<T> {

    void drawTranslated(@Nullable T lastPoint, @NonNull T curPoint, float lastX, float curX,
                        @NonNull Canvas canvas, @NonNull KChartBaseView view, int position);

    void drawText(@NonNull Canvas canvas, @NonNull KChartBaseView view, int position, float x, float y);

    float getMaxValue(T point);

    float getMinValue(T point);

    IValueFormatter getValueFormatter();
}
