package com.soldevan.trading.request;

/**
 * Detail of one product; without a product id the server answers its default product.
 */
public class ReqProduct extends BReqBean {
    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
