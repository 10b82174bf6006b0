/*
 * Holds the typed handles for the product close layout: its root row and two text views, stored
 * once by the constructor so callers can use them instead of id lookups.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutProductCloseBinding extends ViewDataBinding {
    @NonNull
    public final LaLiLinearLayout layoutClose;
    @NonNull
    public final LaLiTextView tvCommentProduct;
    @NonNull
    public final LaLiTextView tvProductSelect;

    /**
     * The subclass passes the layout's root view as layoutClose, so that field is the root itself,
     * not a nested row.
     */
    public LayoutProductCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LaLiLinearLayout layoutClose, LaLiTextView tvCommentProduct, LaLiTextView tvProductSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutClose = layoutClose;
        this.tvCommentProduct = tvCommentProduct;
        this.tvProductSelect = tvProductSelect;
    }
}
