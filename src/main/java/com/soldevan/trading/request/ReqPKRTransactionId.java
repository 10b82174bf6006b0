/*
 * Request bean reporting a transaction against an order through orderNo, realAmount,
 * transactionId, submitOrderType and payChannel. It has the same fields as ReqTrxIdBean plus
 * payChannel, but no getters and no toString.
 */
package com.soldevan.trading.request;

public class ReqPKRTransactionId extends BReqBean {
    private String orderNo;
    private String realAmount;
    private String transactionId;
    private String submitOrderType;
    private String payChannel;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setSubmitOrderType(String submitOrderType) {
        this.submitOrderType = submitOrderType;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
