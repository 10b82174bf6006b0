/*
 * Holds a single payType string with a getter and no setter. toString prints it in quotes, so a
 * null value appears as payType='null'.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliDepositTypeBean extends BaseBean {


    private String payType;

    public String getPayType() {
        return payType;
    }

    @Override
    public String toString() {
        return "LaliDepositTypeBean{" +
                "payType='" + payType + '\'' +
                '}';
    }
}
