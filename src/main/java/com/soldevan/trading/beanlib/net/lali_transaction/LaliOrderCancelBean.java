/*
 * Describes one cancellable order with amount, order number and fee as strings, plus a selection
 * flag.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliOrderCancelBean extends BaseBean {
    private String amount;
    private String orderNo;
    private String serviceFee;
    /**
     * Starts true, so each new item counts as selected until setSelect(false) is called.
     */
    private boolean isSelect = true;


    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public boolean isSelect() {
        return isSelect;
    }


    public void setSelect(boolean select) {
        isSelect = select;
    }

}
