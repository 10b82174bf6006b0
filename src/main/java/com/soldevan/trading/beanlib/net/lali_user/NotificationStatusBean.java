/*
 * Wraps one public status string with no other fields or methods.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

/**
 * 状态返回值
 */
public class NotificationStatusBean extends BaseBean {

    public String status;
}
