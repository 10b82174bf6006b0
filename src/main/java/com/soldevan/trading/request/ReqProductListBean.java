/*
 * Request bean for a product list, with a settable productModel.
 */
package com.soldevan.trading.request;

public class ReqProductListBean extends BReqBean {

    private String productModel;

    /**
     * Fixed at "3.0" and has no setter, so every instance carries this value.
     */
    private String interfaceVersion = "3.0";


    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }
}
