/*
 * Request bean for submitting deposit details: user mobile, order number, submit order type, bank
 * account and a file URL. Only fileUrl has a getter, so it is the one field other code can read
 * back from the bean.
 */
package com.soldevan.trading.request;

public class ReqPKRDepositInfo extends BReqBean  {

    private String userMobile;
    private String orderNo;
    private String submitOrderType;
    private String userBankAccount;
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSubmitOrderType(String submitOrderType) {
        this.submitOrderType = submitOrderType;
    }

    public void setUserBankAccount(String userBankAccount) {
        this.userBankAccount = userBankAccount;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
