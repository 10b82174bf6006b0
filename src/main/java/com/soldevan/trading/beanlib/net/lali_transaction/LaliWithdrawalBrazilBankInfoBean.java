/*
 * Describes one payout account. LaliWithdrawalBankInfoBean uses this type for both its bank
 * account and its wallet account. It holds holder details, the bank number, branch and
 * account-type fields, fee, bonus and withdrawable amounts, a balance and a restrictions object.
 * It is a plain mutable holder with no validation, and each getter returns the stored value
 * unchanged. Unlike LaliWithdrawalBankInfoBean, it does not extend BaseBean, and its fee and bonus
 * getters do no zero blanking.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;

public class LaliWithdrawalBrazilBankInfoBean {
    /* 会员余额信息 */
    private BalanceBean balanceBean;

    /* 是否已激活 */
    private boolean isActivate;
    /* 手续费 */
    private String serviceFee;
    /* 手机号码 */
    private String mobile;
    /* 姓名 */
    private String holderName;
    /* 邮箱 */
    private String email;
    /* 证件号码 */
    private String documentId;

    /* 预估可提金额 */
    private String withDrawableValue;

    /* 返佣部分 */
    private String bonusAmount;

    /** 印度银行专属 */
    //IFSC Code
    private String ifscCode;
    //bank account number
    private String bankAccountNumber;
    //账户类型
    private String bankAccountType;
    private String bankCode;
    private String bankName;

    private String bankAccountDigit;

    private String bankBranchNumber;

    private String bankBranchName;

    /* 钱包方式 */
    private String walletAccountType = "EASYPAISA";

    /**
     * A long, so an unset id reads as 0 rather than null.
     */
    private long collectionAccountId;
    /** bank 、  wallet */
    private String collectionAccountType;

    // 提现流程字段控制
    private LaliTranRestrictionsBean transactionRestrictionsBean;

    public BalanceBean getBalanceBean() {
        return balanceBean;
    }

    public String getBankAccountDigit() {
        return bankAccountDigit;
    }

    public String getBankAccountNumber(){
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

    public String getBankCode(){
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBonusAmount() {
        return bonusAmount;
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

    public String getIfscCode(){
        return ifscCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    /**
     * Kept under the name transactionRestrictionsBean. LaliWithdrawalBankInfoBean holds its own
     * separate laliTranRestrictionsBean, and nothing here links the two.
     */
    public LaliTranRestrictionsBean getTransactionRestrictionsBean() {
        return transactionRestrictionsBean;
    }

    /**
     * A freshly built instance returns "EASYPAISA" until setWalletAccountType changes it. This
     * includes the instances LaliWithdrawalBankInfoBean creates on first read.
     */
    public String getWalletAccountType() {
        return walletAccountType;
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

    public void setBalanceBean(BalanceBean balanceBean) {
        this.balanceBean = balanceBean;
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

    public void setIfscCode(String ifscCode){
        this.ifscCode = ifscCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setTransactionRestrictionsBean(LaliTranRestrictionsBean transactionRestrictionsBean) {
        this.transactionRestrictionsBean = transactionRestrictionsBean;
    }

    public void setWalletAccountType(String walletAccountType) {
        this.walletAccountType = walletAccountType;
    }

    public void setWithDrawableValue(String withDrawableValue) {
        this.withDrawableValue = withDrawableValue;
    }

    /**
     * Includes mobile, holder name, email, document id and bank account number, so the resulting
     * string carries those details wherever it is printed. It leaves out balanceBean, isActivate,
     * the collection account fields, bankAccountDigit and the restrictions object.
     */
    @Override
    public String toString() {
        return "LaliWithdrawalBrazilBankInfoBean{" +
                "withDrawableValue='" + withDrawableValue + '\'' +
                ", mobile='" + mobile + '\'' +
                ", holderName='" + holderName + '\'' +
                ", bankAccountNumber='" + bankAccountNumber + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", email='" + email + '\'' +
                ", documentId='" + documentId + '\'' +
                ", bankAccountType='" + bankAccountType + '\'' +
                ", bankBranchNumber='" + bankBranchNumber + '\'' +
                ", bankBranchName='" + bankBranchName + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                ", walletAccountType='" + walletAccountType + '\'' +
                '}';
    }
}
