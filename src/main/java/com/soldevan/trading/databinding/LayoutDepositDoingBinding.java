/*
 * Holds the references for a layout that has an included title bar and a tvOk text view; a
 * subclass passes both in through the constructor, along with the local field count that goes to
 * ViewDataBinding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutDepositDoingBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBarBinding layoutTitleBar;
    @NonNull
    public final LaLiTextView tvOk;
    public LayoutDepositDoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LayoutTitleBarBinding layoutTitleBar,
                                        LaLiTextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.tvOk = tvOk;
    }
}
