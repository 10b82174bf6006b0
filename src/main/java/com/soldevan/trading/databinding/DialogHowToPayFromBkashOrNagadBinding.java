/*
 * Holds typed references to the views of a dialog layout with a title, a close image and seven
 * numbered content text views, so callers reach each view as a field instead of looking it up by
 * id.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Abstract so that a subclass does the view lookup and the rebind cycle, while every field here is
 * final and set exactly once by the constructor.
 */
public abstract class DialogHowToPayFromBkashOrNagadBinding extends ViewDataBinding {
    @NonNull
    public final LaLiImageView ivClose;
    @NonNull
    public final LaLiTextView tvContent1;
    @NonNull
    public final LaLiTextView tvContent2;
    @NonNull
    public final LaLiTextView tvContent3;
    @NonNull
    public final LaLiTextView tvContent4;
    @NonNull
    public final LaLiTextView tvContent5;
    @NonNull
    public final LaLiTextView tvContent6;
    @NonNull
    public final LaLiTextView tvContent7;
    @NonNull
    public final LaLiTextView tvTitle;

    /**
     * The subclass passes views it found in the inflated tree; _localFieldCount is how many
     * observable fields the base class tracks, and the shown subclass passes zero.
     */
    public DialogHowToPayFromBkashOrNagadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                    LaLiImageView ivClose, LaLiTextView tvContent1, LaLiTextView tvContent2, LaLiTextView tvContent3, LaLiTextView tvContent4, LaLiTextView tvContent5, LaLiTextView tvContent6, LaLiTextView tvContent7, LaLiTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvContent6 = tvContent6;
        this.tvContent7 = tvContent7;
        this.tvTitle = tvTitle;
    }

}
