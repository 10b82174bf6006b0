/*
 * Keyboard actions: go to deposit, or refill and report back through a reset-view callback.
 */
package com.soldevan.trading.iter;

public interface KeyboardCall {
    void toDeposit();
    void refill(KeyboardResetViewCallback callback);
}
