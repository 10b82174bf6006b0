package com.soldevan.trading.beanlib.net.lali_transaction;

/**
 * A deposit order as pushed to the app when its state changes.
 */
public class LaliDepositOrderBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
