/*
 * Value holder for a product's current price and the Unix time paired with it, read and written
 * through plain accessors.
 */
package com.soldevan.trading.beanlib.net.lali_order;

import com.soldevan.trading.beanlib.BaseBean;

/**
 * <p>Description: 当前商品数据</p>
 */

public class LaliCurrentProductBean extends BaseBean {

    /**
     * Stays 0 until setCurrentUnixTime is called; the unit of the value is not set in this class.
     */
    private long currentUnixTime;
    private double currentPrice;


    public double getCurrentPrice() {
        return currentPrice;
    }

    public long getCurrentUnixTime() {
        return currentUnixTime;
    }

    public void setCurrentPrice(double currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setCurrentUnixTime(long currentUnixTime) {
        this.currentUnixTime = currentUnixTime;
    }

    @Override
    public String toString() {
        // The label is CurrentProductDataBean, not the class name, and the price is wrapped in
        // single quotes even though it is a double, so currentUnixTime=5 and currentPrice=1.25
        // print as CurrentProductDataBean{currentUnixTime=5, currentPrice='1.25'}.
        return "CurrentProductDataBean{" +
                "currentUnixTime=" + currentUnixTime +
                ", currentPrice='" + currentPrice + '\'' +
                '}';
    }
}
