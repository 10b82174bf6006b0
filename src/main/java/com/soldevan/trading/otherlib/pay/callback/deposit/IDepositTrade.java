package com.soldevan.trading.otherlib.pay.callback.deposit;

/**
 * Declares no methods.
 */
public interface IDepositTrade {
}
