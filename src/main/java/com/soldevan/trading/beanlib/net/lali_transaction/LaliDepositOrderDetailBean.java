/*
 * Describes one deposit order record: identifiers, status, amounts, bank and wallet account
 * details, result lists, and apply and confirm timestamps. Most members are plain accessors, but
 * some getters compute their result. getStatusEnable derives a flag from orderStatus, and getDate,
 * getTime, getTime2 and getConfirmTime format the long timestamps through TimeUtil.
 * getStatusEnable, getDate, getTime and getTime2 also write the fields statusEnable, date and
 * time. isStatusEnable therefore reflects only the last getStatusEnable call. Amounts stay Strings
 * and are never parsed here.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

public class LaliDepositOrderDetailBean extends BaseBean {

    /**
     * A depositType value exposed as a public constant; this class itself never compares against
     * it.
     */
    public static final String DEPOSIT_TYPE_COMPENSATION = "2";

    private String applyNoType;
    private String applyNo;
    private String depositType;
    private String orderStatus;
    private String applyAmount;
    private String paytmName;
    private String statusContent;
    /**
     * Cached result of getStatusEnable, which is false until that getter has run once.
     */
    private boolean statusEnable;
    private String currencyType;
    private String bankAccountDigit;
    private String payType;
    private String orderType;
    private String serviceFee;
    private String reviewDesc;
    private String ifscCode;
    private String pixType;
    private String collectionAccountType;
    private String pixKey;
    private String realAmount;
    private String bankAccountType;
    private String bankName;
    private String bankBranchName;
    private String bankBranchNumber;
    private String walletAccountType;
    private String bonusAmount;
    private String orderNo;
    private String depositAmount;
    /**
     * Timestamp as a long, passed to TimeUtil by getDate, getTime and getTime2. It is 0 until
     * setApplyTime is called, and that 0 is formatted like any other value.
     */
    private long applyTime;
    private String canResubmit;
    private boolean isFirstItem = false;
    private boolean isFirstCall = false;
    /**
     * Caches written by the formatting getters. getDate writes date, while getTime and getTime2
     * both write time, so time holds whichever of those two formats ran last.
     */
    private String date;
    private String time;
    private String supplement;
    private String paytmNo;
    /**
     * Read only through getConfirmTime, which returns it formatted as a String rather than as the
     * raw long.
     */
    private long confirmTime;
    private String mobile, bankNum, email, payChannelType, paymentCode, qrCode;
    private int code;
    private String message;
    /**
     * Four string lists with no default; each getter returns null until its matching setter is
     * called.
     */
    private List<String> errorBigList, successBigList, errorSmallList, successSmallList;
    private String documentId,title;


    public String getApplyAmount() {
        return applyAmount;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public String getApplyNoType() {
        return applyNoType;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getBankAccountDigit() {
        return bankAccountDigit;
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

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getCanResubmit() {
        return canResubmit;
    }

    public int getCode() {
        return code;
    }

    public String getCollectionAccountType() {
        return collectionAccountType;
    }

    /**
     * Returns a formatted String, not the stored long, so the raw number cannot be read back. It
     * uses the same TimeUtil.getMMDDAndTime format that getTime applies to applyTime.
     */
    public String getConfirmTime() {
        return TimeUtil.getMMDDAndTime(confirmTime);
    }

    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * Recomputes the string from applyTime on each call and stores it in date before returning it,
     * so a later setApplyTime is picked up on the next call.
     */
    public String getDate() {
        return date = TimeUtil.getYYMM(applyTime);
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getDepositType() {
        return depositType;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getErrorBigList() {
        return errorBigList;
    }

    public List<String> getErrorSmallList() {
        return errorSmallList;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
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

    public String getPayChannelType() {
        return payChannelType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPaytmName() {
        return paytmName;
    }

    public String getPaytmNo() {
        return paytmNo;
    }

    public String getPixKey() {
        return pixKey;
    }

    public String getPixType() {
        return pixType;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getReviewDesc() {
        return reviewDesc;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    /**
     * Recomputes the flag from orderStatus on each call and caches it in statusEnable: "00" or
     * "04" gives false, and any other value gives true. Example: "04" returns false and "01"
     * returns true. A null orderStatus also returns true, because equals on a literal with a null
     * argument is false.
     */
    public boolean getStatusEnable() {
        if ("00".equals(orderStatus) || "04".equals(orderStatus))
            statusEnable = false;
        else
            statusEnable = true;
        return statusEnable;
    }

    public List<String> getSuccessBigList() {
        return successBigList;
    }

    public List<String> getSuccessSmallList() {
        return successSmallList;
    }

    public String getSupplement() {
        return supplement;
    }

    /**
     * Formats applyTime with TimeUtil.getMMDDAndTime and stores the result in time.
     */
    public String getTime() {
        return time = TimeUtil.getMMDDAndTime(applyTime);
    }

    /**
     * Builds the getHHMMSS part, then a space, then the getMMDD part, and overwrites the same time
     * field that getTime writes.
     */
    public String getTime2(){
        return time = TimeUtil.getHHMMSS(applyTime)+" "+TimeUtil.getMMDD(applyTime);
    }

    public String getTitle() {
        return title;
    }

    public String getWalletAccountType() {
        return walletAccountType;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    /**
     * Returns the cached flag without recomputing it, so it stays false until getStatusEnable has
     * been called.
     */
    public boolean isStatusEnable() {
        return statusEnable;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setApplyNoType(String applyNoType) {
        this.applyNoType = applyNoType;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCanResubmit(String canResubmit) {
        this.canResubmit = canResubmit;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCollectionAccountType(String collectionAccountType) {
        this.collectionAccountType = collectionAccountType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorBigList(List<String> errorBigList) {
        this.errorBigList = errorBigList;
    }

    public void setErrorSmallList(List<String> errorSmallList) {
        this.errorSmallList = errorSmallList;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public void setSuccessBigList(List<String> successBigList) {
        this.successBigList = successBigList;
    }

    public void setSuccessSmallList(List<String> successSmallList) {
        this.successSmallList = successSmallList;
    }

    public void setSupplement(String supplement) {
        this.supplement = supplement;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
