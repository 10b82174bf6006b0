/*
 * Request bean carrying only a checkOutVersion, with a getter and a setter; it matches
 * ReqInChannelList field for field.
 */
package com.soldevan.trading.request;

public class RequestPayMethods extends BReqBean {

    private String checkOutVersion;

    public String getCheckOutVersion() {
        return checkOutVersion;
    }

    public void setCheckOutVersion(String checkOutVersion) {
        this.checkOutVersion = checkOutVersion;
    }
}
