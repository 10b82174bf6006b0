/*
 * Holds one tradable product as server strings (pricing, min/max and demo amounts, status codes),
 * plus its trade time options and local UI flags. Several getters derive a value rather than
 * return the stored one. isLimitPeriod and isClosed recompute from isLimited on every call and
 * overwrite their cached fields. getRank parses profit, and getShowName turns null into an empty
 * string. As a result, the isClosed and isLimitPeriod values printed by toString reflect the last
 * getter call, not the current isLimited.
 */
package com.soldevan.trading.beanlib.net.lali_product;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

/**
 * 产品详情bean
 */
public class LaliProductBean extends BaseBean {
    private String amount;

    private String code;

    private String differential;

    private String exchangeName;

    private String max;

    private String maxNumber;

    private String min;

    private String name;

    private String platformName;

    private String productId;

    private String productType;

    private String profit;

    private String settleType;

    private String showName;

    private String showSymbol;

    private String symbol;

    /**
     * Status code read by two getters: isLimitPeriod tests for "01" and isClosed tests for "02".
     * Any other value, including null, makes both false.
     */
    private String isLimited;

    private String nextDay;

    /**
     * A separate string from the isClosed boolean; isClosed() reads isLimited, not this field.
     */
    private String closed;

    private String oneClick;

    /**
     * Defaults to 2 when no value is supplied.
     */
    private int accuracy = 2;

    private String changeRate;

    private String currentPrice;

    /**
     * Written by setRank and printed by toString, but getRank does not return it.
     */
    private double rank;

    private String productModel;

    private String demoAmount;

    private String demoMin;

    private String demoMax;

    /**
     * Has no setter here and is returned as stored, so it may be null.
     */
    private List<LaliProductTradeTimeBean> tradeTimeRespList;

    /**
     * 是否封闭
     */
    private boolean isClosed;

    /**
     * 是否是限时
     */
    private boolean isLimitPeriod;

    /**
     * 用来标记是否更新金额
     */
    private boolean isAmountUpdate = true;

    /**
     * Public, so UI code can read or write it directly as well as through isSelect and setSelect.
     */
    public boolean isSelect = false;

    public String getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public boolean isLimitPeriod() {
        // Recomputed on each call. "01".equals(...) makes a null isLimited false instead of
        // throwing. For example, "01" gives true and "02" gives false. A value stored through
        // setLimitPeriod lasts only until the next call here.
        isLimitPeriod = ("01".equals(isLimited));
        return isLimitPeriod;
    }

    public void setLimitPeriod(boolean limitPeriod) {
        isLimitPeriod = limitPeriod;
    }

    public String getOneClick() {
        return oneClick;
    }

    public void setOneClick(String oneClick) {
        this.oneClick = oneClick;
    }

    public String getClosed() {
        return closed;
    }

    public void setClosed(String closed) {
        this.closed = closed;
    }

    public String getNextDay() {
        return nextDay;
    }

    public void setNextDay(String nextDay) {
        this.nextDay = nextDay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDifferential() {
        return differential;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setDifferential(String differential) {
        this.differential = differential;
    }

    public String getExchangeName() {
        return exchangeName;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public double getRank() {
        // Returns profit parsed as a double, not the rank field; for example, profit "85" gives
        // 85.0. A null profit throws NullPointerException, and non-numeric text throws
        // NumberFormatException.
        return Double.parseDouble(profit);
    }

    public void setRank(double rank) {
        this.rank = rank;
    }

    public String getSettleType() {
        return settleType;
    }

    public void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public String getShowName() {
        // Null becomes "" so display code can use the result without a null check; an empty name
        // passes through unchanged.
        if (showName == null) {
            return "";
        }
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowSymbol() {
        return showSymbol;
    }

    public void setShowSymbol(String showSymbol) {
        this.showSymbol = showSymbol;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getIsLimited() {
        return isLimited;
    }

    public void setIsLimited(String isLimited) {
        this.isLimited = isLimited;
    }

    public boolean isClosed() {
        // True only when isLimited is "02"; null or any other code gives false. This is the only
        // shown place that writes isClosed, so the field matches isLimited only after this runs.
        if ("02".equals(isLimited)) {
            isClosed = true;
        } else {
            isClosed = false;
        }
        return isClosed;
    }

    /**
     * Starts true until setAmountUpdate(false) is called.
     */
    public boolean isAmountUpdate() {
        return isAmountUpdate;
    }

    public void setAmountUpdate(boolean amountUpdate) {
        isAmountUpdate = amountUpdate;
    }


    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getDemoAmount() {
        return demoAmount;
    }

    public void setDemoAmount(String demoAmount) {
        this.demoAmount = demoAmount;
    }

    public String getDemoMin() {
        return demoMin;
    }

    public void setDemoMin(String demoMin) {
        this.demoMin = demoMin;
    }

    public String getDemoMax() {
        return demoMax;
    }

    public void setDemoMax(String demoMax) {
        this.demoMax = demoMax;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<LaliProductTradeTimeBean> getTradeTimeRespList() {
        return tradeTimeRespList;
    }

    @Override
    public String toString() {
        // Prints the cached isClosed and isLimitPeriod without recomputing them, and the rank
        // field rather than getRank(); tradeTimeRespList is left out.
        return "LaliProductBean{" +
                "amount='" + amount + '\'' +
                ", code='" + code + '\'' +
                ", differential='" + differential + '\'' +
                ", exchangeName='" + exchangeName + '\'' +
                ", max='" + max + '\'' +
                ", maxNumber='" + maxNumber + '\'' +
                ", min='" + min + '\'' +
                ", name='" + name + '\'' +
                ", platformName='" + platformName + '\'' +
                ", productId='" + productId + '\'' +
                ", productType='" + productType + '\'' +
                ", profit='" + profit + '\'' +
                ", settleType='" + settleType + '\'' +
                ", showName='" + showName + '\'' +
                ", showSymbol='" + showSymbol + '\'' +
                ", symbol='" + symbol + '\'' +
                ", isLimited='" + isLimited + '\'' +
                ", nextDay='" + nextDay + '\'' +
                ", closed='" + closed + '\'' +
                ", oneClick='" + oneClick + '\'' +
                ", accuracy=" + accuracy +
                ", changeRate='" + changeRate + '\'' +
                ", currentPrice='" + currentPrice + '\'' +
                ", rank=" + rank +
                ", isClosed=" + isClosed +
                ", isLimitPeriod=" + isLimitPeriod +
                ", isAmountUpdate=" + isAmountUpdate +
                ", productModel='" + productModel + '\'' +
                ", demoAmount='" + demoAmount + '\'' +
                ", demoMin='" + demoMin + '\'' +
                ", demoMax='" + demoMax + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
