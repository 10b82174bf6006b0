/*
 * Pairs an account status string with an apply time held as a long.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

/**
 * 注销状态
 */
public class AccountDeleteBean extends BaseBean {

    public String accountStatus;
    public long applyTime;
}
