package com.soldevan.trading.beanlib.net.lali_other;

/**
 * The address that product data is fetched from.
 */
public class LaliHostBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
