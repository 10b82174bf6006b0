/*
 * Callback through which LaLiEditText reports whether its text became empty.
 */
package com.soldevan.trading.baselib.views.custom;

public interface ActionTreeEditListener {
    void onMyEditTextChanged(boolean isEmpty);
}
