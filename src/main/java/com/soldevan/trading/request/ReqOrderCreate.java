/*
 * Request bean describing a trade order: product, amount, profit, time span, direction, one-click
 * flag and quotation time. Getters expose only the quotation time and the timeUnit and
 * timeUnitType pair.
 */
package com.soldevan.trading.request;

public class ReqOrderCreate extends BReqBean {
    private String productId;
    /**
     * Amount and profit are Strings, while the time span, direction and flag are numeric
     * primitives.
     */
    private String amount;
    /**
     * Primitive fields default to 0, so an unset timeUnit, buySell or oneClick reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int timeUnit;
    private String timeUnitType;
    private int buySell;
    private int oneClick;
    private long quotationTime;
    private String profit;

    public long getQuotationTime() {
        return quotationTime;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public String getTimeUnitType() {
        return timeUnitType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuySell(int buySell) {
        this.buySell = buySell;
    }

    public void setOneClick(int oneClick) {
        this.oneClick = oneClick;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setQuotationTime(long quotationTime) {
        this.quotationTime = quotationTime;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setTimeUnitType(String timeUnitType) {
        this.timeUnitType = timeUnitType;
    }
}
