/*
 * Request bean pairing a hashString with an orderid; neither has a getter in this class, so both
 * can only be written.
 */
package com.soldevan.trading.request;

public class ReqDPHashCode  extends BReqBean{

    private String hashString;
    private String orderid;

    public void setHashString(String hashString) {
        this.hashString = hashString;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
