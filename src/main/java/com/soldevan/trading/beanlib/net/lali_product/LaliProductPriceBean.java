package com.soldevan.trading.beanlib.net.lali_product;

/**
 * The latest price of a product named in the news.
 */
public class LaliProductPriceBean {
    private String productId;
    private String price;

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }
}
