/*
 * Request bean with a payType and a source.
 */
package com.soldevan.trading.request;

public class ReqDepositAmount extends BReqBean {
    /**
     * Starts as "01", so the bean holds a payType even if setPayType is never called; passing null
     * to the setter clears it.
     */
    private String payType = "01";
    private String source;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
