/*
 * Drawing callbacks for chart animation: a path between two x positions in candle or line mode, a
 * close change from old to new, scale and translation, a center line, y-axis labels, and a paint
 * switch.
 */
package com.soldevan.trading.baselib.views.kchart.base;

import android.graphics.Path;

import java.util.List;

public interface IAnimalView {
    void drawListAnimal(Path path, float firstX, float lastX, boolean isCandle);

    void drawRestAnimal(float newClose, float oldClose);

    void updateScaleValue(float scaleValue, float translateX);

    void updateCenterLine(float highPrice, float lowPrice);

    void updateYAxis(List<Float> yValueList, List<String> unitValue, float yCount);

    void isTranslatePaint(boolean isTranslate);

}
