/*
 * Describes a timeline request or result for one symbol: a line type, a position id, a reset
 * value, a result flag and a list of LaliTimeLineBean quotations.
 */
package com.soldevan.trading.beanlib.net.lali_order;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

/**
 * <p>Description: 当前 timeLine 数据</p>
 */
public class LaliCurrentTimeLineBean extends BaseBean {
    private long positionId;
    private String symbol;
    /**
     * The field is named interval, but its accessors are getLineType and setLineType, so code
     * looking for an interval accessor will not find one.
     */
    private int interval;
    private String reset;
    /**
     * quotationList, positionId and reset have getters but no setters in this class.
     * getQuotationList returns null until the list is filled.
     */
    private List<LaliTimeLineBean> quotationList;
    private boolean isResult;

    public int getLineType() {
        return interval;
    }

    public long getPositionId() {
        return positionId;
    }

    public List<LaliTimeLineBean> getQuotationList() {
        return quotationList;
    }

    public String getReset() {
        return reset;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Returns false until setResult(true) is called.
     */
    public boolean isResult() {
        return isResult;
    }

    public void setLineType(int interval) {
        this.interval = interval;
    }

    public void setResult(boolean result) {
        isResult = result;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
