package com.soldevan.trading.baselib.views.kchart.entity;

/**
 * One item of the K-line chart: a candle, the line price, indicator values and, for an order
 * placed on the chart, the screen positions of its order line.
 */
public interface IKLine extends ICandle {

    long getKTime();

    float getLinePrice();

    float getVolume();

    float getMA5Price();

    float getMA10Price();

    float getMA20Price();

    float getMA5Volume();

    float getMA10Volume();

    float getDif();

    float getDea();

    float getMacd();

    float getK();

    float getD();

    float getJ();

    float getRsi1();

    float getRsi2();

    float getRsi3();

    float getUp();

    float getMb();

    float getDn();

    boolean getIsFirst();

    int getInf();

    int getFIt();

    String getMF();

    boolean checkIsFF(int currentFFType);

    boolean isSelect();

    /**
     * Order items only: the order's side, status, duration in seconds and the positions the chart
     * gave its line (start x, end x, price y, y on the K line, x of the newest point).
     */
    boolean isBuyOrder();

    int orderStatus();

    float getOrderLineTime();

    long getOrderDelayShowTime();

    void setOrderShowDelayTime(long delayShowTime);

    float getOrderSX();

    float getOrderEX();

    float getOrderY();

    float getOrderKY();

    float getKLastX();
}
