/*
 * Request bean with a single gaid, null until setGaid is called, with no prefill.
 */
package com.soldevan.trading.request;

public class ReqUserGAID extends BReqBean {
    private String gaid;

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }
}
