/*
 * Read-only mobile and name pair; with no setters, both stay null unless the fields are filled
 * directly.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliKycInfoChildBean extends BaseBean {

    private String mobile;
    private String name;

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

}
