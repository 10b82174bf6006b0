package com.soldevan.trading.request;

/**
 * Request carrying one position id.
 */
public class ReqOrderResultLines extends BReqBean {
    private String positionId;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
}
