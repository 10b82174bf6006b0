/*
 * Request bean with two separate order identifiers, orderid and orderNo; setting one of them
 * leaves the other null.
 */
package com.soldevan.trading.request;

public class ReqOrder extends BReqBean {

    private String orderid;
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }
}
