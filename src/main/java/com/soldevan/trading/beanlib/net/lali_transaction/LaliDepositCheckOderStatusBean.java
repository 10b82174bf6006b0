/*
 * Wraps a list of order detail records and never hands out a null list.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LaliDepositCheckOderStatusBean extends BaseBean {

    private List<LaliDepositOrderDetailBean> data;

    public List<LaliDepositOrderDetailBean> getData() {
        // A null list is replaced once with an empty ArrayList and kept, so later calls return
        // that same list.
        if (data == null)
            data = new ArrayList<>();
        return data;
    }

}
