/*
 * Holds typed references to the views of a layout with a code entry view, a container, several
 * text views and an included title bar. The title bar is held as its own binding rather than as a
 * view, so its inner views are reached through that nested object.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.CodeEditTextView;

public abstract class LayoutCodeBinding extends ViewDataBinding {
    @NonNull
    public final CodeEditTextView codeEditText;
    @NonNull
    public final LaLiRelativeLayout layoutContainer;
    @NonNull
    public final LaLiTextView tvConfirm;
    @NonNull
    public final LaLiTextView tvDes;
    @NonNull
    public final LaLiTextView tvDesContent;
    @NonNull
    public final LaLiTextView tvEmailValue;
    @NonNull
    public final LaLiTextView tvSendOtp;
    /**
     * A nested binding, not a view; the title bar's views are reached through its fields.
     */
    @NonNull
    public final LayoutTitleBarBinding viewTitleBar;

    /**
     * Every argument is stored once, in the same order as the fields.
     */
    public LayoutCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CodeEditTextView codeEditText, LaLiRelativeLayout layoutContainer, LaLiTextView tvConfirm, LaLiTextView tvDes, LaLiTextView tvDesContent, LaLiTextView tvEmailValue, LaLiTextView tvSendOtp, LayoutTitleBarBinding viewTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEditText = codeEditText;
        this.layoutContainer = layoutContainer;
        this.tvConfirm = tvConfirm;
        this.tvDes = tvDes;
        this.tvDesContent = tvDesContent;
        this.tvEmailValue = tvEmailValue;
        this.tvSendOtp = tvSendOtp;
        this.viewTitleBar = viewTitleBar;
    }

}
