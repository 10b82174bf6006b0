/*
 * Request bean with a single tradeType, null until setTradeType is called.
 */
package com.soldevan.trading.request;

public class ReqQuickAmountList extends BReqBean {
    private String tradeType;

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }
}
