/*
 * Holds the references for a layout with an included title bar binding and two text views, tvError
 * and tvRepay. A subclass passes these in along with the local field count, and the constructor
 * stores them once ViewDataBinding has been initialised.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutDepositFailedBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTitleBarBinding layoutTitleBar;
    @NonNull
    public final LaLiTextView tvError;
    @NonNull
    public final LaLiTextView tvRepay;
    public LayoutDepositFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LayoutTitleBarBinding layoutTitleBar,
                                         LaLiTextView tvError,
                                         LaLiTextView tvRepay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitleBar = layoutTitleBar;
        this.tvError = tvError;
        this.tvRepay = tvRepay;
    }
}
