package com.soldevan.trading.request;

/**
 * One page of the notification list.
 */
public class ReqNotificationListBean extends BReqBean {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
