/*
 * Request bean pairing an otp with the orderNo it applies to; both are set through setters only.
 */
package com.soldevan.trading.request;

public class ReqDepositOTP extends BReqBean {
    private String otp;
    private String orderNo;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
