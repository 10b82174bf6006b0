/*
 * One timeline point: a price, a price time, identifiers and flags. Two pairs of accessors are
 * aliases, so the same value can be written under one name and read under the other.
 */
package com.soldevan.trading.beanlib.net.lali_order;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;

/**
 * <p>Description: timeLine 数据</p>
 */
public class LaliTimeLineBean extends BaseBean {
    private int inf;
    private String mf;
    private String productId;
    private String symbol;
    /**
     * ct is shared by getCt/setCt and getPriceTime/setPriceTime; setting it through either name
     * changes what both getters return.
     */
    private long ct;
    /**
     * The price is kept as a String; getCp and getCurrentPrice both return this same field, and
     * only setCp writes it.
     */
    private String cp;
    private String ff;
    private int it;
    /**
     * Stored as text; getIsFirst turns it into a boolean.
     */
    private String isFirst;
    private boolean forceAdd;

    public String getCp() {
        return cp;
    }

    public long getCt() {return ct;}

    public String getCurrentPrice() {
        return cp;
    }

    public String getFf() {
        return ff;
    }

    public int getInf() {
        return inf;
    }

    /**
     * Returns true only when isFirst is exactly "1". Null, "", "0", "true" and " 1" all give
     * false.
     */
    public boolean getIsFirst() {
        // The isEmpty check runs first, so equals is never called on a null isFirst.
        if (!TextUtils.isEmpty(isFirst) && isFirst.equals("1")) {
            return true;
        }
        return false;
    }

    public int getIt() {
        return it;
    }

    public String getMf() {
        return mf;
    }

    public long getPriceTime() {return ct;}

    public String getProductId() {
        return productId;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * forceAdd defaults to false and changes only through setForceAdd.
     */
    public boolean isForceAdd() {
        return forceAdd;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setCt(long ct) {this.ct = ct;}

    public void setFf(String ff) {
        this.ff = ff;
    }

    public void setForceAdd(boolean forceAdd) {
        this.forceAdd = forceAdd;
    }

    public void setInf(int inf) {
        this.inf = inf;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public void setIt(int it) {
        this.it = it;
    }

    public void setMf(String mf) {
        this.mf = mf;
    }

    /**
     * Writes ct, the same field setCt writes; for example, setPriceTime(10) makes getCt() return
     * 10.
     */
    public void setPriceTime(long priceTime) {this.ct = priceTime;}

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
