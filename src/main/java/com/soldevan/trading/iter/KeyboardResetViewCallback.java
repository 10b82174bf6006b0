/*
 * Single callback carrying an int type code, handed to KeyboardCall.refill by its caller.
 */
package com.soldevan.trading.iter;

public interface KeyboardResetViewCallback {
    void UICallback(int type);
}
