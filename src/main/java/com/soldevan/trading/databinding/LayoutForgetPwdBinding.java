/*
 * Holds final references to nine views of one layout: an email input view, two relative layouts,
 * an included title bar binding, a recycler view, a scroll view and three text views. The
 * constructor forwards the component, root and local field count to ViewDataBinding, then stores
 * each argument in its same-named field. The subclass supplies the actual views from its bindings
 * array.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final com.soldevan.trading.ui.view.LaliInputEmailView inputEmailView;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutContainer;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutParent;
    /**
     * This is a nested binding object rather than a View; the title bar's own views are reached
     * through its fields.
     */
    @NonNull
    public final com.soldevan.trading.databinding.LayoutTitleBarBinding layoutTitleBar;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRecyclerView recycleEmail;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiScrollView scrollLogin;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvChangeEmail;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvDes;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvSendOtp;
    /**
     * Several parameters share a type (three LaLiTextView, two LaLiRelativeLayout). A caller that
     * swaps two of them still compiles but wires the wrong view to the field.
     */
    public LayoutForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.soldevan.trading.ui.view.LaliInputEmailView inputEmailView
        , com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutContainer
        , com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutParent
        , com.soldevan.trading.databinding.LayoutTitleBarBinding layoutTitleBar
        , com.soldevan.trading.baselib.views.custom.LaLiRecyclerView recycleEmail
        , com.soldevan.trading.baselib.views.custom.LaLiScrollView scrollLogin
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvChangeEmail
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvDes
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvSendOtp
    ) {
        // _localFieldCount sizes the superclass's table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEmailView = inputEmailView;
        this.layoutContainer = layoutContainer;
        this.layoutParent = layoutParent;
        this.layoutTitleBar = layoutTitleBar;
        this.recycleEmail = recycleEmail;
        this.scrollLogin = scrollLogin;
        this.tvChangeEmail = tvChangeEmail;
        this.tvDes = tvDes;
        this.tvSendOtp = tvSendOtp;
    }
}
