/*
 * Holds one pay channel name as a string, read through getPayChannel; this class has no setter.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class PayChannelBean extends BaseBean {

    /**
     * payChannel : String
     */

    private String payChannel;

    public String getPayChannel() {
        return payChannel;
    }

}
