/*
 * Request bean carrying a single source value, set through setSource and not readable back from
 * this class.
 */
package com.soldevan.trading.request;

public class ReqBalance extends BReqBean {
    private String source;

    public void setSource(String source) {
        this.source = source;
    }
}
