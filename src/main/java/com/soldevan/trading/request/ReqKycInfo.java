package com.soldevan.trading.request;

/**
 * One KYC step for the signed-in user: the basic level (full name and mobile number) or the PAN card.
 */
public class ReqKycInfo extends BReqBean {
    private String fullName;
    private String mobilePhone;
    private String panCard;

    public ReqKycInfo(String fullName, String mobilePhone, String panCard) {
        this.fullName = fullName;
        this.mobilePhone = mobilePhone;
        this.panCard = panCard;
    }
}
