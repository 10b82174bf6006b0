/*
 * Listener with two callbacks: an int account state change, and a balance change.
 */
package com.soldevan.trading.iter;

public interface AccountChangeListener {
    void change(int state);

    void balanceChange();
}
