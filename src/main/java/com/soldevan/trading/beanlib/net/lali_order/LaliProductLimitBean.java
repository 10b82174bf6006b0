/*
 * Read-only view of a limit flag and a nextDay value, with getters and no setters.
 */
package com.soldevan.trading.beanlib.net.lali_order;

import com.soldevan.trading.beanlib.BaseBean;

// 商品是否限制交易、 休息的数据, 非交易时间
public class LaliProductLimitBean extends BaseBean {

    /**
     * isLimited is a String, not a boolean, so callers compare its text; it is null when nothing
     * filled it.
     */
    private String isLimited;
    private long nextDay;


    public String getIsLimited() {
        return isLimited;
    }

    public long getNextDay() {
        return nextDay;
    }
}
