/*
 * Request bean identifying a transaction by noNumber and orderNo, with an orderType.
 */
package com.soldevan.trading.request;

public class ReqTranDetail extends BReqBean {

    private String noNumber;
    private String orderNo;
    /**
     * Since this is an int, it reads 0 when setOrderType is never called.
     */
    private int orderType;

    public void setNoNumber(String noNumber) {
        this.noNumber = noNumber;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
