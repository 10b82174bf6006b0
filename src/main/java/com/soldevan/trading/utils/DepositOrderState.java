/*
 * Callback for order request, order response and loading-close notifications routed through
 * DepositResultEventManager.
 */
package com.soldevan.trading.utils;

public interface DepositOrderState {

    public void depositRequestOrder(Object o);

    public void depositResponseOrder();

    public void closeLoadingEvent(Object object);
}
