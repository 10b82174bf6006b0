/*
 * Request bean gathering the fields for creating a deposit: amount, channel code and type, pay
 * channel and type, both version values and user mobile. Only channelType and payChannel have
 * getters, so code holding this bean can check which channel was chosen while the other fields are
 * write-only. ReqDepositInCreate extends it, and ReqCreateBrazilOrder extends that in turn;
 * because these fields are private, subclasses reach them only through the setters here.
 */
package com.soldevan.trading.request;

public class ReqDepositCreate extends BReqBean {

    private String payVersion;
    private String checkOutVersion;
    private String channelCode;
    private String userMobile;
    private String channelType;
    /**
     * Amount is kept as a String, so this bean does no numeric parsing or rounding.
     */
    private String amount;
    private String payChannel;
    private String payType;

    public String getChannelType() {
        return channelType;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayVersion(String payVersion) {
        this.payVersion = payVersion;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
