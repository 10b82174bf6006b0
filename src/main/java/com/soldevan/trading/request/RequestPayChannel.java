/*
 * Request bean choosing a pay channel by channelCode, along with checkOutVersion and payVersion,
 * the same three values ReqDepositCreate also carries; all three are write-only.
 */
package com.soldevan.trading.request;

public class RequestPayChannel extends BReqBean {

    private String channelCode;
    private String checkOutVersion;
    private String payVersion;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }

    public void setPayVersion(String payVersion) {
        this.payVersion = payVersion;
    }
}
