/*
 * Carries four amount strings: balance, bonus, fund and total. None of them has a setter, and
 * nothing here checks how the amounts add up.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliOrderCancelResultBean extends BaseBean {
    private String balance;
    private String bonusAmount;
    private String fundAmount;
    private String totalAmount;

    public String getBalance() {
        return balance;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getFundAmount() {
        return fundAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

}
