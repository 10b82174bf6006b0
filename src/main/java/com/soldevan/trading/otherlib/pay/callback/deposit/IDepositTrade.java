package com.soldevan.trading.otherlib.pay.callback.deposit;

import com.soldevan.trading.beanlib.parter.LaliPTMBean;

/**
 * Starts a deposit's payment for the step and channel that the server gives.
 */
public interface IDepositTrade {
    void payByTradeChannel(String step, String tradeChannel, LaliPTMBean ptmBean, boolean firstDeposit);
}
