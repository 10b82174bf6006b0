/*
 * Holds one isFirst value, kept as a String rather than a boolean and exposed through a getter
 * only.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliFirstOrderBean extends BaseBean {

    private String isFirst;

    public String getIsFirst() {
        return isFirst;
    }
}
