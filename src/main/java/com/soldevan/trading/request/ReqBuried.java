/*
 * Request bean holding one buriedInfo string and inheriting the version field from BReqBean.
 */
package com.soldevan.trading.request;

public class ReqBuried extends BReqBean {
    private String buriedInfo;

    public void setBuriedInfo(String buriedInfo) {
        this.buriedInfo = buriedInfo;
    }
}
