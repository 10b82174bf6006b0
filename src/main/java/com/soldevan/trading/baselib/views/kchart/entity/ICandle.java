package com.soldevan.trading.baselib.views.kchart.entity;

/**
 * One candle of the K-line chart: its time window, its OHLC prices and their Heikin-Ashi twins.
 */
public interface ICandle {

    long getFromTime();

    long getToTime();

    float getCandleOpenPrice();

    float getHighPrice();

    float getLowPrice();

    float getClosePrice();

    float getHAOpenPrice();

    float getHAHighPrice();

    float getHALowPrice();

    float getHAClosePrice();

    /**
     * How far the newest candle has grown, in pixels, while it is animated.
     */
    float getDexLength();
}
