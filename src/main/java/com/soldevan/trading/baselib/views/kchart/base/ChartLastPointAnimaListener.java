/*
 * Callbacks for animating the last candle: setting its new low, height and high, a new index
 * length, starting the animations, and getting the animated IKLine held for the main, data and
 * surface-view threads.
 */
package com.soldevan.trading.baselib.views.kchart.base;

import com.soldevan.trading.baselib.views.kchart.entity.IKLine;

public interface ChartLastPointAnimaListener {

    public void changeLastCandleValue(float newLow, float newHeight, float newHigh);

    public void changeNewCandleDexLength(float newDexLength);

    public IKLine getMainThreadCandleAnimaBean();

    public IKLine getDataThreadCandleAnimaBean();

    public IKLine getSurfaceViewThreadCandleAnimaBean();

    public void startChangeKLineAnimaData(int interval);

    public void startChangeCandleAnimaData(boolean needAnima);

}
