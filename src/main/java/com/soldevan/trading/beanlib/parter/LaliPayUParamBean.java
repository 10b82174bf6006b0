/*
 * Holds the fields for one payment request: merchant id, key, merchant secret key and salt,
 * amount, transaction id, product info, payer name, email and phone, success and failure URLs, a
 * hash, and a production flag. Unlike the other beans here it does not extend BaseBean. All fields
 * are plain strings behind getters and setters except isProduction.
 */
package com.soldevan.trading.beanlib.parter;

public class LaliPayUParamBean {
    private String merchantSecretKey;
    private String salt;
    private String merchantId;
    private String amount;
    private String transactionId;
    private String productInfo;
    private String firstName;
    private String email;
    private String phone;
    /**
     * surl and furl are separate string URLs, each with its own getter and setter; nothing here
     * checks their form.
     */
    private String surl;
    private String furl;
    private String key;
    private String hash;
    /**
     * Starts true, so an instance stays in production mode unless setProduction(false) is called.
     */
    private boolean isProduction = true;  // 是否是生产环境

    public String getAmount() {
        return amount;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFurl() {
        return furl;
    }

    /**
     * Reads the hash field written by setHash; it is an ordinary String getter and does not
     * override Object.hashCode, which returns an int.
     */
    public String getHashCode() {
        return hash;
    }

    public String getKey() {
        return key;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantSecretKey() {
        return merchantSecretKey;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getSalt() {
        return salt;
    }

    public String getSurl() {
        return surl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isProduction() {
        return isProduction;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantSecretKey(String merchantSecretKey) {
        this.merchantSecretKey = merchantSecretKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setProduction(boolean production) {
        isProduction = production;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
