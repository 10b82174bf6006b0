/*
 * Read-only holder of one panNum string, which stays null because there is no setter.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliKycPanInfoBean extends BaseBean {
    private String panNum;

    public String getPanNum() {
        return panNum;
    }

}
