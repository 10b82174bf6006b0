/*
 * Holds the details for one payment order: API and web URLs, amount, merchant and user identity,
 * channel fields, order numbers, bank and UPI fields, barcode and QR code, a nested
 * LaliPayUParamBean, and a flag for submitting a supplementary amount. Every field is a plain
 * value behind a getter and setter; the only logic is isNeedSuppAmount, which turns the string
 * flag into a boolean. callbackurl is exposed under two getter names.
 */
package com.soldevan.trading.beanlib.parter;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.Map;

public class LaliPTMBean extends BaseBean {
    private String apiurl;
    private String amount;

    private String mid;
    /**
     * Raw Map with no key or value types, so callers must cast what they read from it.
     */
    private Map param;
    private String userName;
    // 手机号
    private String mobile;
    // 商家名字
    private String merchantName;
    /**
     * A long, unlike amount which stays a string; it reads 0 when never set.
     */
    private long defaultMin;
    private String downloadUrl;
    private String channelCode;
    private String channel;
    // 回调地址
    private String callbackurl;
    // 充值的渠道
    private String channelType;
    // 订单号
    private String orderNo;
    private String upiAppId;

    private String payUrl;
    private String bankNum;
    private String paymentBankAccount;
    private String paymentBankName;

    /**
     * Separate from orderNo; each has its own getter and setter, and nothing here keeps the two in
     * step.
     */
    private String orderid;
    // 条形码
    private String barcode;
    private String qrCode;

    private String vaNumberType;

    /**
     * Null unless setPayUParamBean is called; getPayUParamBean returns that same reference.
     */
    private LaliPayUParamBean payUParamBean;

    private String submitSuppAmountFlag; // 0否 1是
    private String txnToken;
    /**
     * webFlag is a string, and nothing in this class ties it to webUrl or interprets it.
     */
    private String webUrl;
    private String webFlag;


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

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelType() {
        return channelType;
    }

    public long getDefaultMin() {
        return defaultMin;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMid() {
        return mid;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns callbackurl, the same value as getCallbackurl; there is no separate notify field.
     */
    public String getNotifyurl() {
        return callbackurl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderid() {
        return orderid;
    }

    public Map getParam() {
        return param;
    }

    public LaliPayUParamBean getPayUParamBean() {
        return payUParamBean;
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

    public String getUpiAppId() {
        return upiAppId;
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

    /**
     * True only when the flag is exactly "1". TextUtils.isEmpty handles null and the empty string
     * first, so equals is never called on null: null gives false, "" gives false, "0" gives false,
     * "1" gives true, and " 1" with a leading space gives false because nothing is trimmed.
     */
    public boolean isNeedSuppAmount() {
        return !TextUtils.isEmpty(submitSuppAmountFlag) && submitSuppAmountFlag.equals("1");
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setApiurl(String apiurl) {
        this.apiurl = apiurl;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCallbackurl(String callbackurl) {
        this.callbackurl = callbackurl;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setDefaultMin(long defaultMin) {
        this.defaultMin = defaultMin;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * Keeps the caller's map reference, so later changes to that map are visible through getParam.
     */
    public void setParam(Map param) {
        this.param = param;
    }

    public void setPayUParamBean(LaliPayUParamBean payUParamBean) {
        this.payUParamBean = payUParamBean;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setPaymentBankAccount(String paymentBankAccount) {
        this.paymentBankAccount = paymentBankAccount;
    }

    public void setPaymentBankName(String paymentBankName) {
        this.paymentBankName = paymentBankName;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSubmitSuppAmountFlag(String submitSuppAmountFlag) {
        this.submitSuppAmountFlag = submitSuppAmountFlag;
    }

    public void setTxnToken(String txnToken) {
        this.txnToken = txnToken;
    }

    public void setUpiAppId(String upiAppId) {
        this.upiAppId = upiAppId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVaNumberType(String vaNumberType) {
        this.vaNumberType = vaNumberType;
    }

    public void setWebFlag(String webFlag) {
        this.webFlag = webFlag;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
