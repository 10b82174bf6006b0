/*
 * Withdrawal request bean with one flat set of payout fields: amount, bank code and account
 * details, collection account, identity and contact data, ifscCode, pixKey and pixType, and wallet
 * account type. All sixteen fields are write-only through setters, with no getters or validation,
 * so the bean holds exactly the subset a caller fills in and the rest stay null.
 */
package com.soldevan.trading.request;

public class ReqWithdrawal extends BReqBean {

    /**
     * Kept as a String, so decimal text such as 100.50 passes through without floating-point
     * rounding in this bean.
     */
    private String amount;
    private String bankCode;
    /**
     * Account digit, account number and branch number are Strings, so leading zeros such as 0012
     * are kept.
     */
    private String bankAccountDigit;
    private String bankAccountNumber;
    private String bankAccountType;
    private String bankBranchNumber;
    /**
     * The only boxed numeric field: it is a Long rather than a long, so it stays null when unset
     * instead of reading 0.
     */
    private Long collectionAccountId;
    private String collectionAccountType;
    private String documentId;
    private String email;
    private String holderName;
    private String ifscCode;
    private String mobile;
    private String pixKey;
    private String pixType;
    private String walletAccountType;


    public void setAmount(String amount) {
        this.amount = amount;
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

    public void setBankBranchNumber(String bankBranchNumber) {
        this.bankBranchNumber = bankBranchNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCollectionAccountId(Long collectionAccountId) {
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

    public void setWalletAccountType(String walletAccountType) {
        this.walletAccountType = walletAccountType;
    }
}
