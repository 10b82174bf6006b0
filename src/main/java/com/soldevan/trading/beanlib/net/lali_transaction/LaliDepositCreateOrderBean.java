/*
 * Carries order data for a deposit: identifiers, bank, barcode and QR details, page and callback
 * addresses, amount limits and payment parameter maps. Most fields have only getters. Only amount,
 * channel, expireTime, isFirstCall, mobile, openUrlType, orderNo, otpFlag, payUrl and
 * submitSuppAmountFlag can also be set. No method here computes or checks anything: each accessor
 * returns or stores the field as is, and toString prints a subset of the fields.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;
import com.soldevan.trading.beanlib.parter.LaliPayUParamBean;

import java.util.Map;

public class LaliDepositCreateOrderBean extends BaseBean {

    private String bankNum;
    private String vaNumberType;
    private String paymentBankAccount;
    private String paymentBankName;
    private String barcode;
    private String orderNo;
    private String mobile;
    private String userName;
    private String channel;
    private String qrCode;
    /**
     * The expiry is kept as a String and is not parsed into a time anywhere in this class.
     */
    private String expireTime;
    /**
     * Primitive flag, so it reads false until setFirstCall is called; its accessors are named
     * isFirstCall and setFirstCall.
     */
    private boolean isFirstCall;

    private String mid;
    private String orderid;
    private String txnToken;
    private String callbackurl;
    private String apiurl;
    /**
     * Raw Map with no type arguments, so callers must cast values read from getParam; the same
     * holds for ovoParam.
     */
    private Map param;
    private String amount;
    private Map ovoParam;
    private String otpFlag;
    private String payUrl;
    private String webUrl;
    private String openType;
    private String webFlag;
    private String openUrlType;
    private String downloadUrl;
    /**
     * Nested parameter object of type LaliPayUParamBean, exposed through a getter only.
     */
    private LaliPayUParamBean payUParam;

    private String submitSuppAmountFlag;
    private String checkOutVersion;
    /**
     * Primitive long, so it is 0 when never assigned. maxAmount and minAmount are Strings that
     * stay null, so a caller comparing limits must parse those two and handle null itself.
     */
    private long defaultMin;
    private String maxAmount;
    private String minAmount;

    private String payModel;
    private String merchantName;

    public String getAmount() {
        return amount;
    }

    public String getApiurl() {
        return apiurl;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getCallbackurl() {
        return callbackurl;
    }

    public String getChannel() {
        return channel;
    }

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public long getDefaultMin() {
        return defaultMin;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMid() {
        return mid;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenUrlType() {
        return openUrlType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOtpFlag() {
        return otpFlag;
    }

    public Map getOvoParam() {
        return ovoParam;
    }

    public Map getParam() {
        return param;
    }

    public String getPayModel() {
        return payModel;
    }

    public LaliPayUParamBean getPayUParam() {
        return payUParam;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPaymentBankAccount() {
        return paymentBankAccount;
    }

    public String getPaymentBankName() {
        return paymentBankName;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSubmitSuppAmountFlag() {
        return submitSuppAmountFlag;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getUserName() {
        return userName;
    }

    public String getVaNumberType() {
        return vaNumberType;
    }

    public String getWebFlag() {
        return webFlag;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isFirstCall() {
        return isFirstCall;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFirstCall(boolean firstCall) {
        isFirstCall = firstCall;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenUrlType(String openUrlType) {
        this.openUrlType = openUrlType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOtpFlag(String otpFlag) {
        this.otpFlag = otpFlag;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setSubmitSuppAmountFlag(String submitSuppAmountFlag) {
        this.submitSuppAmountFlag = submitSuppAmountFlag;
    }

    @Override
    public String toString() {
        // The printed label is RechargeCreateOrderBean, not this class's name, and only fourteen
        // fields appear. Fields such as bankNum, barcode, qrCode, webUrl, maxAmount and minAmount
        // are left out.
        return "RechargeCreateOrderBean{" +
                "txnToken='" + txnToken + '\'' +
                ", orderid='" + orderid + '\'' +
                ", mid='" + mid + '\'' +
                ", channel='" + channel + '\'' +
                ", apiurl='" + apiurl + '\'' +
                ", callbackurl='" + callbackurl + '\'' +
                ", param=" + param +
                ", isFirstCall=" + isFirstCall +
                ", amount='" + amount + '\'' +
                ", payUrl='" + payUrl + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", submitSuppAmountFlag='" + submitSuppAmountFlag + '\'' +
                ", checkOutVersion='" + checkOutVersion + '\'' +
                ", defaultMin=" + defaultMin +
                '}';
    }
}
