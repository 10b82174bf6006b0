/*
 * Holds transaction limits and identity fields for one user and device: amount bounds, a service
 * percent, withdrawal counts, an effect time, token and country. Every field has a getter and
 * setter with no range checks. Nothing here keeps minAmount at or below maxAmount, or
 * withdrawNumber at or below maxWithdrawNumber.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliTranRestrictionsBean extends BaseBean {

    private String accountNumber;
    private String deviceId;
    /**
     * Kept as text and never parsed here.
     */
    private String effectTime;
    /**
     * Doubles are binary floating point, so a limit such as 0.1 is stored inexactly and a
     * comparison close to the bound can land on either side.
     */
    private double maxAmount;
    private double minAmount;
    private double servicePercent;
    private String token;
    /**
     * The primitives in this class default to 0 or 0.0, so an absent value cannot be told apart
     * from a real zero.
     */
    private long userId;
    private int withdrawNumber;
    private int maxWithdrawNumber;
    private String country;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEffectTime() {
        return effectTime;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public int getMaxWithdrawNumber() {
        return maxWithdrawNumber;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getServicePercent() {
        return servicePercent;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return userId;
    }

    public int getWithdrawNumber() {
        return withdrawNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxWithdrawNumber(int maxWithdrawNumber) {
        this.maxWithdrawNumber = maxWithdrawNumber;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setServicePercent(double servicePercent) {
        this.servicePercent = servicePercent;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWithdrawNumber(int withdrawNumber) {
        this.withdrawNumber = withdrawNumber;
    }

    @Override
    public String toString() {
        // Log output uses the prefix TransactionRestrictionsDataBean and prints every field except
        // country.
        return "TransactionRestrictionsDataBean{" +
                "accountNumber='" + accountNumber + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", effectTime='" + effectTime + '\'' +
                ", maxAmount=" + maxAmount +
                ", minAmount=" + minAmount +
                ", servicePercent=" + servicePercent +
                ", token='" + token + '\'' +
                ", userId=" + userId +
                ", withdrawNumber=" + withdrawNumber +
                ", maxWithdrawNumber=" + maxWithdrawNumber +
                '}';
    }
}
