/*
 * Carries a product response in two views: productData groups products by type through
 * LaliNewProducuTypeBean, while productInfoAll is a flat list of LaliProductBean entries. Getters
 * return the lists as stored, so either may be null.
 */
package com.soldevan.trading.beanlib.net.lali_product;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

public class LaliNewProductListBean extends BaseBean {

    /**
     * Public as well as exposed through accessors, so a direct write skips the setter.
     */
    public List<LaliNewProducuTypeBean> productData;

    public List<LaliProductBean> productInfoAll;

    public List<LaliNewProducuTypeBean> getProductData() {
        return productData;
    }

    public List<LaliProductBean> getProductInfoAll() {
        return productInfoAll;
    }

    public void setProductData(List<LaliNewProducuTypeBean> productData) {
        this.productData = productData;
    }

    public void setProductInfoAll(List<LaliProductBean> productInfoAll) {
        this.productInfoAll = productInfoAll;
    }
}
