/*
 * Holds call and put proportions as floats; with no setters or constructor, both read 0.0 unless
 * written from outside these methods.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

public class ProductProportionBean extends BaseBean {
    private float callProportion;
    private float putProportion;

    public float getCallProportion() {
        return callProportion;
    }

    public float getPutProportion() {
        return putProportion;
    }
}
