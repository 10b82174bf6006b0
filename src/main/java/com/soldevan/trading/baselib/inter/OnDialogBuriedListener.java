/*
 * Receives a dialog's title when it is shown or cancelled.
 */
package com.soldevan.trading.baselib.inter;

public interface OnDialogBuriedListener {
    void onDialogShowCallBack(String title);

    void onDialogCancelCallBack(String title);
}
