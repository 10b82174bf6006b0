/*
 * Carries one deposit level as a nullable Integer, so a missing level stays null rather than
 * becoming 0.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliRiskBean extends BaseBean {
    private Integer depositlevel;

    public Integer getDepositlevel() {
        return depositlevel;
    }

    public void setDepositlevel(Integer depositlevel) {
        this.depositlevel = depositlevel;
    }

    @Override
    public String toString() {
        // Log output carries the prefix RiskModelBean, not this class's name.
        return "RiskModelBean{" +
                "depositlevel=" + depositlevel +
                '}';
    }
}
