package com.soldevan.trading.beanlib.net.lali_other;

/**
 * An account entry of the list that the server returns, handed on as it is.
 */
public class AccountNNBean {
}
