/*
 * Request bean with a single source, null until setSource is called.
 */
package com.soldevan.trading.request;

public class ReqTradingCount extends BReqBean {
    private String source;

    public void setSource(String source) {
        this.source = source;
    }
}
