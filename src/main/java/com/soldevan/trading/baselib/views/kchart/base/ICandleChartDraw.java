/*
 * Adds three candle renderers to IChartDraw, each drawing onto a Canvas for a KChartBaseView. Each
 * receives open, high and low, the current and previous point x, and a top value. drawBarCandle
 * also gets a size, a stop value, and the previous candle's close, open, high and low.
 */
package com.soldevan.trading.baselib.views.kchart.base;

import android.graphics.Canvas;

import com.soldevan.trading.baselib.views.kchart.KChartBaseView;

/**
 * K线图和Mini分时图
 */
public interface ICandleChartDraw<T> extends IChartDraw<T> {
    /**
     * 绘制蜡烛
     */
    void drawCandle(KChartBaseView view, Canvas canvas, float curX, float open, float high, float low, float curPointX,
                    float lastPointX, float top);

    /**
     * 绘制竹子
     */
    void drawBarCandle(KChartBaseView view, Canvas canvas, float open, float stopPx, float high, float low,
                       float curPointX, float lastPointX, float size, float lastClosePx,
                       float lastOpenPx, float lastHighPx, float lastLowPx, float top);

    /**
     * 绘制平均烛台
     */
    void drawHACandle(KChartBaseView view, Canvas canvas, float curX, float open, float high, float low,
                      float curPointX, float lastPointX, float top);

    void test(float open, float stop, float high, float low);
}
