/*
 * Holds the result of a submitted withdrawal order: the amounts, the apply time, the order number,
 * status and type, and the paytmName and paytmNo fields. applyAmount and bonusAmount are strings
 * while realAmount and serviceFee are BigDecimal, so callers that combine them must convert one
 * side first. All getters and setters are plain pass-throughs.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

import java.math.BigDecimal;

public class LaliWithdrawalResultBean extends BaseBean{

    /**
     * applyAmount : String
     * applyTime : long
     * bonusAmount : String
     * orderNo : String
     * orderStatus : int
     * orderType : String
     * paytmName : String
     * paytmNo : String
     * realAmount : BigDecimal
     * serviceFee : BigDecimal
     */

    private String applyAmount;
    /**
     * Primitive fields default to 0, so an applyTime or orderStatus of 0 may simply mean the value
     * was never set.
     */
    private long applyTime;
    private String bonusAmount;
    private String orderNo;
    private int orderStatus;
    private String orderType;
    private String paytmName;
    private String paytmNo;
    /**
     * These BigDecimal fields are null when never set. Compare them with compareTo rather than
     * equals, since equals treats 1.0 and 1.00 as different.
     */
    private BigDecimal realAmount;
    private BigDecimal serviceFee;

    public String getApplyAmount() {
        return applyAmount;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaytmName(String paytmName) {
        this.paytmName = paytmName;
    }

    public void setPaytmNo(String paytmNo) {
        this.paytmNo = paytmNo;
    }

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Prints every field under the label WithdrawalResultDataBean. The BigDecimal values keep
     * their scale, so 12.50 prints as 12.50.
     */
    @Override
    public String toString() {
        return "WithdrawalResultDataBean{" +
                "applyAmount='" + applyAmount + '\'' +
                ", applyTime=" + applyTime +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderType='" + orderType + '\'' +
                ", paytmName='" + paytmName + '\'' +
                ", paytmNo='" + paytmNo + '\'' +
                ", realAmount=" + realAmount +
                ", serviceFee=" + serviceFee +
                '}';
    }
}
