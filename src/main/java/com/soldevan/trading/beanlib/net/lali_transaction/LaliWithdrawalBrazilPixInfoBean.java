/*
 * Holds one PIX payout account: the PIX key and its type, holder name, document id, mobile and
 * email, plus bank, branch and account fields, an IFSC code, the fee and the withdrawable value.
 * LaliWithdrawalBankInfoBean keeps one in pixAccount. Unlike its bank and wallet accounts, that
 * one is not created on demand, so readers there may get null. This is a plain mutable holder:
 * every getter returns the stored value, and no field has an initializer, a check or a toString.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

public class LaliWithdrawalBrazilPixInfoBean {
    /* 是否已激活 */
    private boolean isActivate;

    /**
     * A long, so it reads 0 until set and cannot be null.
     */
    private long collectionAccountId;

    private String collectionAccountType;

    /**
     * pixKey and pixType are independent strings, and nothing here checks that the key fits the
     * type.
     */
    private String pixKey;

    /** 姓名 */
    private String holderName;
    /** 证件号 */
    private String documentId;
    /** 手机号 */
    private String mobile;
    /** 邮箱 */
    private String email;

    private String pixType;

    private String bankName;

    private String bankCode;

    private String bankBranchNumber;

    private String bankBranchName;

    private String bankAccountType;

    private String bankAccountNumber;

    private String bankAccountDigit;

    private String ifscCode;

    private String serviceFee;

    private String withDrawableValue;

    public String getBankAccountDigit() {
        return bankAccountDigit;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankBranchNumber() {
        return bankBranchNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public long getCollectionAccountId() {
        return collectionAccountId;
    }

    public String getCollectionAccountType() {
        return collectionAccountType;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getEmail() {
        return email;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPixKey() {
        return pixKey;
    }

    public String getPixType() {
        return pixType;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getWithDrawableValue() {
        return withDrawableValue;
    }

    /**
     * False until setActivate is called.
     */
    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public void setBankAccountDigit(String bankAccountDigit) {
        this.bankAccountDigit = bankAccountDigit;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public void setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
    }

    public void setBankBranchNumber(String bankBranchNumber) {
        this.bankBranchNumber = bankBranchNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCollectionAccountId(long collectionAccountId) {
        this.collectionAccountId = collectionAccountId;
    }

    public void setCollectionAccountType(String collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPixKey(String pixKey) {
        this.pixKey = pixKey;
    }

    public void setPixType(String pixType) {
        this.pixType = pixType;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setWithDrawableValue(String withDrawableValue) {
        this.withDrawableValue = withDrawableValue;
    }
}
