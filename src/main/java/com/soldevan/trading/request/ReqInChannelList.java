/*
 * Request bean carrying only a checkOutVersion, readable and writable, and null until set.
 */
package com.soldevan.trading.request;

public class ReqInChannelList extends BReqBean {
    private String checkOutVersion;

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }
}
