package com.soldevan.trading.beanlib.net.lali_transaction;

/**
 * The user's stored deposit account: the mobile number that payments are made from.
 */
public class LaliDepositAccountBean {
    private String userMobile;

    public String getUserMobile() {
        return userMobile;
    }
}
