package com.soldevan.trading.request;

/**
 * Latest prices of the products named in the news (product ids separated by commas).
 */
public class ReqNewsPriceEntity extends BReqBean {
    private String productIds;

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }
}
