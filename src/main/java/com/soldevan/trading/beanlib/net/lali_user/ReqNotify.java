/*
 * Carries four strings (gaid, status, sysStatus and googleToken), each with a plain getter and
 * setter and no checks, so any of them may be null or empty.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

public class ReqNotify extends BaseBean {
    private String gaid;
    private String status;
    private String sysStatus;
    /**
     * Stored exactly as given; this class never validates, trims or clears it.
     */
    private String googleToken;

    public String getGaid() {
        return gaid;
    }

    public String getGoogleToken() {
        return googleToken;
    }

    public String getStatus() {
        return status;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }
}
