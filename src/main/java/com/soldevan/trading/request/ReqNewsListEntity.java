package com.soldevan.trading.request;

/**
 * One page of the news list.
 */
public class ReqNewsListEntity extends BReqBean {
    private String pageNum;
    private String pageSize;

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
