/*
 * Holds typed references to the views of a warning layout: a relative layout root, a linear
 * layout, a warning image and two text views, each final and set once.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Stores only the views; the subclass supplies them.
 */
public abstract class DownOrderInterceptLayoutBinding extends ViewDataBinding {
    /**
     * Not the tree root despite its name; the shown subclass fills it from slot 1, while
     * relativeWarnRoot comes from slot 0.
     */
    @NonNull
    public final LaLiLinearLayout constrainRoot;
    @NonNull
    public final LaLiImageView ivDownWarn;
    @NonNull
    public final LaLiRelativeLayout relativeWarnRoot;
    @NonNull
    public final LaLiTextView tvCancelWarn;
    @NonNull
    public final LaLiTextView tvProcessed;

    /**
     * Arguments arrive in field order from the subclass.
     */
    public DownOrderInterceptLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LaLiLinearLayout constrainRoot, LaLiImageView ivDownWarn, LaLiRelativeLayout relativeWarnRoot, LaLiTextView tvCancelWarn, LaLiTextView tvProcessed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constrainRoot = constrainRoot;
        this.ivDownWarn = ivDownWarn;
        this.relativeWarnRoot = relativeWarnRoot;
        this.tvCancelWarn = tvCancelWarn;
        this.tvProcessed = tvProcessed;
    }

}
