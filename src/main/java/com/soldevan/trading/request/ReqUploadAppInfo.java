/*
 * Request bean holding three identifiers, appInstanceId, appsflyerId and adjustId, each with a
 * getter and a setter.
 */
package com.soldevan.trading.request;

public class ReqUploadAppInfo extends BReqBean {
    private String appInstanceId;
    private String appsflyerId;

    public String getAdjustId() {
        return adjustId;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getAppsflyerId() {
        return appsflyerId;
    }

    public void setAdjustId(String adjustId) {
        this.adjustId = adjustId;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    public void setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
    }

    /**
     * Declared after the methods, but Java instance fields are visible across the whole class
     * wherever they are declared, so it works like the other two.
     */
    private String adjustId;
}
