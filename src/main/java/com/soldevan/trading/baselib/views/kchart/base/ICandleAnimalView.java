/*
 * Adds three candle-style drawing calls to the animation callbacks: drawCandle, drawHACandle and
 * drawBarsCandle. Each takes the needAnima and direction flags, open, close, high and low, a start
 * x and size, old and real values, and paths to draw into, plus resetView.
 */
package com.soldevan.trading.baselib.views.kchart.base;

import android.graphics.Path;

public interface ICandleAnimalView extends IAnimalView {
    void drawCandle(boolean needAnima, boolean isAnimaUp, float open, float close, float high, float low, float startX, float size, float oldClose, float realClose, Path shadowPath);

    void drawHACandle(boolean needAnima, boolean isAnimaUp, float open, float close, float high, float low, float startX, float size, float oldClose, float realClose, float oldOpen, Path haPath, Path shadowPath);

    void drawBarsCandle(boolean needAnima, boolean isAnimaUp, float open, float close, float high, float low, float startX, float size, float oldClose, float realClose, float oldOpen, float realOpen, float realHigh, float realLow, float oldhigh, Path highPath);

    void resetView();
}
