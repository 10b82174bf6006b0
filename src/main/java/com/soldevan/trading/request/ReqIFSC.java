package com.soldevan.trading.request;

/**
 * Query of the bank, branch and IFSC code lists: each level is narrowed by the ones chosen
 * above it.
 */
public class ReqIFSC extends BReqBean {
    private String bank;
    private String state;
    private String city;
    private String branch;

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}
