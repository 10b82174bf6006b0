/*
 * Groups products under one productType for list display. getProductList creates and stores an
 * empty ArrayList when none is set, so callers can iterate or add without a null check. After
 * setProductList(null), the next call restores that empty list.
 */
package com.soldevan.trading.beanlib.net.lali_product;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品大list bean
 */
public class LaliProductListBean extends BaseBean {

    private String productType;

    private List<LaliProductBean> productList;

    public List<LaliProductBean> getProductList() {
        if (productList == null) {
            productList = new ArrayList<>();
        }
        return productList;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductList(List<LaliProductBean> productList) {
        this.productList = productList;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    @Override
    public String toString() {
        // The output is labelled "ProductAllDataBean" rather than with this class name, and the
        // nested product list is printed through each product's own toString.
        return "ProductAllDataBean{" +
                "productType='" + productType + '\'' +
                ", productList=" + productList +
                '}';
    }
}
