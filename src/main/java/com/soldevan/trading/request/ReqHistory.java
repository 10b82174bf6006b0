package com.soldevan.trading.request;

/**
 * One page of order or transaction history, optionally limited to a time span (epoch
 * milliseconds) and an order type.
 */
public class ReqHistory extends BReqBean {
    private int pageNum;
    private int pageSize;
    private String startTime;
    private String endTime;
    private String orderType;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
