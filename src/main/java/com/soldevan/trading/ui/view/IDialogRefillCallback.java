/*
 * Dialog callback adding a refill action, with no payload, to confirm and cancel.
 */
package com.soldevan.trading.ui.view;

public interface IDialogRefillCallback extends IDialogCallback {
    void refillClick();
}
