/*
 * Callback that receives a deposit result as an untyped object from DepositResultEventManager.
 */
package com.soldevan.trading.utils;

public interface DepositEvent {

    public void depositResult(Object o);
}
