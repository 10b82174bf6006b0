/*
 * A pair of dialog callbacks for confirm and cancel, each given an arbitrary payload object.
 */
package com.soldevan.trading.ui.view;

public interface IDialogCallback {
    void sureClick(Object obj);

    void cancelClick(Object obj);
}
