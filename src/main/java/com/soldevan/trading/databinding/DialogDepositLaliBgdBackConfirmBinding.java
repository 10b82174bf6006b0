/*
 * Holds final references to fourteen views of a dialog layout: two LaLiEditText inputs, five
 * LaLiImageView icons, two LaLiLinearLayout containers, the title bar, and four text views. The
 * concrete subclass supplies each view once through the constructor; nothing here inflates or
 * updates them.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiEditText;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class DialogDepositLaliBgdBackConfirmBinding extends ViewDataBinding {
    @NonNull
    public final LaLiEditText edtAmount;
    @NonNull
    public final LaLiEditText edtTrxId;
    @NonNull
    public final LaLiImageView ivCancel;
    @NonNull
    public final LaLiImageView ivClear;
    @NonNull
    public final LaLiImageView ivClearAmount;
    @NonNull
    public final LaLiImageView ivGuide1;
    @NonNull
    public final LaLiImageView ivGuide2;
    @NonNull
    public final LaLiLinearLayout layoutParent;
    @NonNull
    public final LaLiLinearLayout llAmount;
    @NonNull
    public final LaLiRelativeLayout relativeTitleBar;
    @NonNull
    public final LaLiTextView tvDeposit;
    @NonNull
    public final LaLiTextView tvDescription;
    @NonNull
    public final LaLiTextView tvTitle;
    @NonNull
    public final LaLiTextView tvTrxIdAlert;
    /**
     * Parameter order is the contract with DialogDepositLaliBgdBackConfirmBindingImpl; the five
     * LaLiImageView parameters sit side by side, so swapping any two compiles but wires a field to
     * the wrong image.
     */
    public DialogDepositLaliBgdBackConfirmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LaLiEditText edtAmount, LaLiEditText edtTrxId,
        LaLiImageView ivCancel, LaLiImageView ivClear, LaLiImageView ivClearAmount,
        LaLiImageView ivGuide1, LaLiImageView ivGuide2, LaLiLinearLayout layoutParent,
        LaLiLinearLayout llAmount, LaLiRelativeLayout relativeTitleBar, LaLiTextView tvDeposit,
        LaLiTextView tvDescription, LaLiTextView tvTitle, LaLiTextView tvTrxIdAlert) {
        // Must come before the assignments; the subclass passes 0 for _localFieldCount, so no
        // observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.edtAmount = edtAmount;
        this.edtTrxId = edtTrxId;
        this.ivCancel = ivCancel;
        this.ivClear = ivClear;
        this.ivClearAmount = ivClearAmount;
        this.ivGuide1 = ivGuide1;
        this.ivGuide2 = ivGuide2;
        this.layoutParent = layoutParent;
        this.llAmount = llAmount;
        this.relativeTitleBar = relativeTitleBar;
        this.tvDeposit = tvDeposit;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvTrxIdAlert = tvTrxIdAlert;
    }
}
