/*
 * Request bean reporting a transaction id and real amount for an order, together with a submit
 * order type. All four fields have a getter and a setter, and toString lists them in the order
 * they are declared.
 */
package com.soldevan.trading.request;

public class ReqTrxIdBean extends BReqBean {
    private String orderNo;
    private String realAmount;
    private String transactionId;
    private String submitOrderType;

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getSubmitOrderType() {
        return submitOrderType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    /**
     * Concatenates each field inside single quotes, and a null field prints as the word null; for
     * example, orderNo unset and realAmount "10" give ReqTrxIdBean{orderNo='null',
     * realAmount='10', ...}.
     */
    @Override
    public String toString() {
        return "ReqTrxIdBean{" +
                "orderNo='" + orderNo + '\'' +
                ", realAmount='" + realAmount + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", submitOrderType='" + submitOrderType + '\'' +
                '}';
    }
}
