/*
 * Carries the data for one withdrawal screen as a mutable bean: the member balance, account
 * details for the bank, PIX and wallet routes, fee and bonus amounts, holder contact details and
 * the fields that steer which withdrawal flow runs. The bank and wallet accounts are created on
 * first read and kept, so a caller can fill them through their setters without a null check. The
 * PIX account is returned exactly as stored. The fee and bonus getters return an empty string for
 * a plain zero. Holder name, mobile and bank account number each live in one field reached through
 * two accessor names, so a write through either name is seen by both.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import android.text.TextUtils;

import com.soldevan.trading.beanlib.BaseBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;

import java.util.List;

public class LaliWithdrawalBankInfoBean extends BaseBean {
    /* 会员余额信息 */
    private BalanceBean balanceBean;
    /* 钱包类型 */
    private List<String> walletType;
    /* 是否已激活 */
    private boolean isActivate;
    /* 提现方式 */
    private String selectType;
    /* 绑卡方式 */
    private String accountTypeSort;
    /* CPF用户  银行信息 */
    private LaliWithdrawalBrazilBankInfoBean bankAccount;
    /* PIX信息 */
    private LaliWithdrawalBrazilPixInfoBean pixAccount;

    /* WalletId用户  钱包信息 */
    private LaliWithdrawalBrazilBankInfoBean walletAccount;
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

    /* 订单页面跳转 */
    private String orderPageType;

    /* CPF用户、WalletId用户  银行卡页面跳转订单页面时 所需参数 */
    private LaliOrderDetailBean orderDetails;

    /** 印度银行专属 */
    //IFSC Code
    private String ifscCode;
    //bank account number
    private String bankAccountNumber;
    private String bankCode;
    private String bankName;

    /* 是否强制绑卡 */
    private String isSelection;
    // 提现流程字段控制
    private LaliTranRestrictionsBean laliTranRestrictionsBean;

    /** 是否需要填写银行卡信息 整体提现业务控制 */
    private String closeType;

    /**
     * A long cannot be null, so this reads 0 until it is set and an unset id cannot be told apart
     * from a real 0 by value.
     */
    private long collectionAccountId;

    private String collectionAccountType;

    private String defaultType;

    public String getAccountTypeSort() {
        return accountTypeSort;
    }

    public BalanceBean getBalanceBean() {
        return balanceBean;
    }

    /**
     * Never returns null. With no account stored, the first call creates an empty one and keeps
     * it, so edits to the returned object stay in this bean. Later calls return the same instance
     * until setBankAccount replaces it.
     */
    public LaliWithdrawalBrazilBankInfoBean getBankAccount() {
        if(bankAccount == null){
            bankAccount = new LaliWithdrawalBrazilBankInfoBean();
        }
        return bankAccount;
    }

    public String getBankAccountNumber(){
        return bankAccountNumber;
    }

    /** {@link #getBankAccountNumber}*/
    public String getBankNumber(){
        return bankAccountNumber;
    }
    public String getBankCode(){
        return bankCode;
    }

    /** {@link #getHolderName() } */
    public String getBankHolderName(){
        return holderName;
    }

    public String getBankName(){
        return bankName;
    }

    /**
     * Blanks a zero bonus only when the text is exactly "0" or "0.00". For example "0.00" gives
     * "", while "0.0", "0.000" or "5.00" come back unchanged. A null or empty string is returned
     * as it is because the isEmpty check fails first.
     */
    public String getBonusAmount() {
        if(!TextUtils.isEmpty(bonusAmount) && ("0".equals(bonusAmount) || "0.00".equals(bonusAmount))){
            return "";
        }
        return bonusAmount;
    }

    public String getCloseType() {
        return closeType;
    }

    public long getCollectionAccountId() {
        return collectionAccountId;
    }

    public String getCollectionAccountType() {
        return collectionAccountType;
    }

    public String getDefaultType() {
        return defaultType;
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

    public String getIsSelection() {
        return isSelection;
    }

    public LaliTranRestrictionsBean getLaliTranRestrictionsBean() {
        return laliTranRestrictionsBean;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Same field as getMobile, and setMobilePhone is the writer for both.
     */
    public String getMobilePhone(){
        return mobile;
    }

    public LaliOrderDetailBean getOrderDetails() {
        return orderDetails;
    }

    public String getOrderPageType() {
        return orderPageType;
    }

    /**
     * Unlike the bank and wallet getters, this creates no default object, so it returns null when
     * no PIX account was stored.
     */
    public LaliWithdrawalBrazilPixInfoBean getPixAccount() {
        return pixAccount;
    }

    public String getSelectType() {
        return selectType;
    }

    /**
     * Uses the same zero rule as getBonusAmount: exactly "0" or "0.00" becomes "", and any other
     * text, null included, passes through.
     */
    public String getServiceFee() {
        if(!TextUtils.isEmpty(serviceFee) && ("0".equals(serviceFee) || "0.00".equals(serviceFee))){
            return "";
        }
        return serviceFee;
    }

    /**
     * Lazily creates and keeps an empty account, as getBankAccount does, so it never returns null.
     * The wallet and bank accounts share one bean type but are separate instances.
     */
    public LaliWithdrawalBrazilBankInfoBean getWalletAccount() {
        if(walletAccount == null){
            walletAccount = new LaliWithdrawalBrazilBankInfoBean();
        }
        return walletAccount;
    }

    public List<String> getWalletType() {
        return walletType;
    }

    public String getWithDrawableValue() {
        return withDrawableValue;
    }

    public boolean isActivate() {
        return isActivate;
    }

    public void setActivate(boolean activate) {
        isActivate = activate;
    }

    public void setBalanceBean(BalanceBean balanceBean) {
        this.balanceBean = balanceBean;
    }

    public void setBankAccount(LaliWithdrawalBrazilBankInfoBean bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankHolderName(String bankHolderName){
        this.holderName = bankHolderName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Writes bankAccountNumber, the field behind both getBankAccountNumber and getBankNumber.
     */
    public void setBankNumber(String bankNumber){
        this.bankAccountNumber = bankNumber;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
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

    public void setIfscCode(String ifscCode){
        this.ifscCode = ifscCode;
    }

    public void setLaliTranRestrictionsBean(LaliTranRestrictionsBean laliTranRestrictionsBean) {
        this.laliTranRestrictionsBean = laliTranRestrictionsBean;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobile = mobilePhone;
    }

    public void setOrderDetails(LaliOrderDetailBean orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setPixAccount(LaliWithdrawalBrazilPixInfoBean pixAccount) {
        this.pixAccount = pixAccount;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setWithDrawableValue(String withDrawableValue) {
        this.withDrawableValue = withDrawableValue;
    }
}
