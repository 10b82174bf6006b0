package com.soldevan.trading.request;

/**
 * The up and down shares of the open orders on one product.
 */
public class ReqProductProportion extends BReqBean {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
