/*
 * Request bean with a demoUserId and a source, both readable and writable through getters and
 * setters; either one stays null until it is set.
 */
package com.soldevan.trading.request;

public class ReqCountryBean extends BReqBean {
    private String demoUserId;
    private String source;

    public String getDemoUserId() {
        return demoUserId;
    }

    public String getSource() {
        return source;
    }

    public void setDemoUserId(String demoUserId) {
        this.demoUserId = demoUserId;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
