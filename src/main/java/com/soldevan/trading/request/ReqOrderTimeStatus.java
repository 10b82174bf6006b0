package com.soldevan.trading.request;

/**
 * Request carrying one noNumber value.
 */
public class ReqOrderTimeStatus extends BReqBean {
    private String noNumber;

    public void setNoNumber(String noNumber) {
        this.noNumber = noNumber;
    }
}
