/*
 * Groups products under one productType, holding both the product ids and the full LaliProductBean
 * entries. Unlike the neighbouring beans it does not extend BaseBean. Getters do no null checks,
 * so an absent list comes back as null.
 */
package com.soldevan.trading.beanlib.net.lali_product;

import java.util.List;

public class LaliNewProducuTypeBean {

    /**
     * Held separately from productList; nothing in this class keeps the ids and the product
     * entries in step.
     */
    private List<String> productIds;

    private List<LaliProductBean> productList;

    private String productType;

    public List<String> getProductIds() {
        return productIds;
    }

    public List<LaliProductBean> getProductList() {
        return productList;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }

    public void setProductList(List<LaliProductBean> productList) {
        this.productList = productList;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
