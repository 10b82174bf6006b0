/*
 * Carries one isActive value as a String rather than a boolean, so callers compare text; it stays
 * null until set.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliUserDepositStatus extends BaseBean {
    private String isActive;

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

}
