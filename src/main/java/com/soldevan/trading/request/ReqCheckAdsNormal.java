/*
 * Request bean carrying one gaid value, which stays null until setGaid is called.
 */
package com.soldevan.trading.request;

public class ReqCheckAdsNormal extends BReqBean {
    private String gaid;

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }
}
