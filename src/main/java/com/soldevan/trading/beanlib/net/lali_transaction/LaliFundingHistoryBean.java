/*
 * Holds one funding history record as plain fields, each with a getter and setter that do no
 * checks. Money values (applied, received, fee) are BigDecimal so decimal amounts stay exact.
 * Times, order number, status and type stay as raw strings and are never parsed here. Every field
 * starts as null and stays null until its setter runs, and toString prints all eleven fields for
 * logging.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

import java.math.BigDecimal;

/**
 * 充值历史
 */

public class LaliFundingHistoryBean extends BaseBean {
    /**
     * BigDecimal keeps amounts such as 100.50 exact where a double would round; compare with
     * compareTo, because equals also checks scale and treats 100.5 and 100.50 as different.
     */
    private BigDecimal applyAmount; //提款金额
    /**
     * Kept as text in whatever format the source sends; nothing in this class parses or validates
     * it.
     */
    private String applyTime; //申请时间
    private String confirmTime; //确认时间
    private String orderNo; //订单号
    /**
     * A free string, so any comparison against it must match the exact text, including case.
     */
    private String orderStatus; //状态
    private String orderType;// 订单分类（评论字段）
    private String paytmName;
    private String paytmNo;
    private BigDecimal realAmount; //到账金额
    private String reviewDesc; //审核说明
    private BigDecimal serviceFee; //服务费

    public BigDecimal getApplyAmount() {
        return applyAmount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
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

    public String getReviewDesc() {
        return reviewDesc;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setApplyAmount(BigDecimal applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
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

    public void setReviewDesc(String reviewDesc) {
        this.reviewDesc = reviewDesc;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and BigDecimal fields are not, so an unset
        // field prints as applyTime='null' or realAmount=null.
        return "LaliFundingHistoryBean{" +
                "applyAmount=" + applyAmount +
                ", applyTime='" + applyTime + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderType='" + orderType + '\'' +
                ", paytmName='" + paytmName + '\'' +
                ", paytmNo='" + paytmNo + '\'' +
                ", realAmount=" + realAmount +
                ", reviewDesc='" + reviewDesc + '\'' +
                ", serviceFee=" + serviceFee +
                '}';
    }
}
