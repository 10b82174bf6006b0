/*
 * Request bean with a single gaid, null until setGaid is called; unlike ReqCheckIpLimitBean, it is
 * not prefilled.
 */
package com.soldevan.trading.request;

public class ReqUpdateDeviceId extends BReqBean {
    private String gaid;

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }
}
