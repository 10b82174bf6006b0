/*
 * Collects payer and card fields for a deposit order check, all kept as Strings with no parsing or
 * validation. Values arrive through the setters or through copy and copyNoCpf, which merge a
 * second instance into this one. Those merges fill only fields that are still null or empty here.
 * They never touch amount, isSupplementary, installments, paymentMethodId, channelCode or token,
 * so those must be set directly. The installments field can be read and written under both a
 * singular and a plural accessor name.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliDepositCheckOrderBean extends BaseBean {

    /**
     * Payer identity and card details; copy fills each of these ten when empty, and copyNoCpf
     * fills all of them except cpfNo.
     */
    private String usderId, userName, cpfNo, userEmail, userMobile, postCode, securityCode, cardExpMonth, cardExpYear, cardNumber;
    /**
     * Order-level values; of these only integrityStatus and isShow take part in the merges. Those
     * two have no setter in this class, so copy and copyNoCpf are the only methods here that
     * assign them.
     */
    private String amount, isSupplementary, installments, paymentMethodId, channelCode, token, integrityStatus, isShow;

    /**
     * Merges the argument into this object field by field, replacing a field only when
     * TextUtils.isEmpty reports it null or zero-length, so an existing value always wins. Example:
     * with userName "" here and "x" in the argument, userName becomes "x"; with "y" here it stays
     * "y". If the argument's value is also null or empty, the field stays empty. The argument is
     * read only for fields that are empty here, so a null argument throws only when at least one
     * such field is empty.
     */
    public void copy(LaliDepositCheckOrderBean rechargeCheckOrderBean) {
        if (TextUtils.isEmpty(usderId))
            usderId = rechargeCheckOrderBean.getUsderId();
        if (TextUtils.isEmpty(userName))
            userName = rechargeCheckOrderBean.getUserName();
        if (TextUtils.isEmpty(userEmail))
            userEmail = rechargeCheckOrderBean.getUserEmail();
        if (TextUtils.isEmpty(userMobile))
            userMobile = rechargeCheckOrderBean.getUserMobile();
        if (TextUtils.isEmpty(cpfNo))
            cpfNo = rechargeCheckOrderBean.getCpfNo();
        if (TextUtils.isEmpty(postCode))
            postCode = rechargeCheckOrderBean.getPostCode();
        if (TextUtils.isEmpty(securityCode))
            securityCode = rechargeCheckOrderBean.getSecurityCode();
        if (TextUtils.isEmpty(cardExpMonth))
            cardExpMonth = rechargeCheckOrderBean.getCardExpMonth();
        if (TextUtils.isEmpty(cardExpYear))
            cardExpYear = rechargeCheckOrderBean.getCardExpYear();
        if (TextUtils.isEmpty(cardNumber))
            cardNumber = rechargeCheckOrderBean.getCardNumber();
        if (TextUtils.isEmpty(integrityStatus))
            integrityStatus = rechargeCheckOrderBean.getIntegrityStatus();
        if (TextUtils.isEmpty(isShow))
            isShow = rechargeCheckOrderBean.getIsShow();
    }

    /**
     * Same merge as copy except that cpfNo is left untouched, so an empty cpfNo here stays empty
     * even when the argument holds one. When adding a field, keep the field lists of both methods
     * in step.
     */
    public void copyNoCpf(LaliDepositCheckOrderBean rechargeCheckOrderBean) {
        if (TextUtils.isEmpty(usderId))
            usderId = rechargeCheckOrderBean.getUsderId();
        if (TextUtils.isEmpty(userName))
            userName = rechargeCheckOrderBean.getUserName();
        if (TextUtils.isEmpty(userEmail))
            userEmail = rechargeCheckOrderBean.getUserEmail();
        if (TextUtils.isEmpty(userMobile))
            userMobile = rechargeCheckOrderBean.getUserMobile();
        if (TextUtils.isEmpty(postCode))
            postCode = rechargeCheckOrderBean.getPostCode();
        if (TextUtils.isEmpty(securityCode))
            securityCode = rechargeCheckOrderBean.getSecurityCode();
        if (TextUtils.isEmpty(cardExpMonth))
            cardExpMonth = rechargeCheckOrderBean.getCardExpMonth();
        if (TextUtils.isEmpty(cardExpYear))
            cardExpYear = rechargeCheckOrderBean.getCardExpYear();
        if (TextUtils.isEmpty(cardNumber))
            cardNumber = rechargeCheckOrderBean.getCardNumber();
        if (TextUtils.isEmpty(integrityStatus))
            integrityStatus = rechargeCheckOrderBean.getIntegrityStatus();
        if (TextUtils.isEmpty(isShow))
            isShow = rechargeCheckOrderBean.getIsShow();
    }

    public String getAmount() {
        return amount;
    }

    public String getCardExpMonth() {
        return cardExpMonth;
    }

    public String getCardExpYear() {
        return cardExpYear;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCpfNo() {
        return cpfNo;
    }

    /**
     * Alias of getInstallments; both read the same installments field.
     */
    public String getInstallment() {
        return installments;
    }

    public String getInstallments() {
        return installments;
    }

    public String getIntegrityStatus() {
        return integrityStatus;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIsSupplementary() {
        return isSupplementary;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getToken() {
        return token;
    }

    public String getUsderId() {
        return usderId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardExpMonth(String cardExpMonth) {
        this.cardExpMonth = cardExpMonth;
    }

    public void setCardExpYear(String cardExpYear) {
        this.cardExpYear = cardExpYear;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCpfNo(String cpfNo) {
        this.cpfNo = cpfNo;
    }

    /**
     * Alias of setInstallments writing the same field, so whichever setter runs last decides the
     * value.
     */
    public void setInstallment(String installments) {
        this.installments = installments;
    }

    public void setInstallments(String installments) {
        this.installments = installments;
    }

    public void setIsSupplementary(String isSupplementary) {
        this.isSupplementary = isSupplementary;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsderId(String usderId) {
        this.usderId = usderId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
