/*
 * Holds final, typed references to the views of a deposit dialog layout, for screen code to read
 * after inflation. The concrete subclass supplies each reference once through the constructor,
 * pulling it from a slot of its mapped view array; nothing here inflates, checks or updates views.
 * The cep, cpf and mobile field groups share one shape: a LaLiRelativeLayout, a LaLiLinearLayout
 * format row, title, value and mask text views, and a LaliClearEditInputText input.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiCheckBox;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.EditFlowHintView;
import com.soldevan.trading.ui.view.LaliClearEditInputText;

public abstract class DialogDepositBrazilBinding extends ViewDataBinding {
    @NonNull
    public final LaLiCheckBox cbAgree;
    @NonNull
    public final LaliClearEditInputText etCep;
    @NonNull
    public final LaliClearEditInputText etCpf;
    /**
     * Unlike the cep, cpf and mobile inputs, the email and name inputs are EditFlowHintView, so
     * code written against LaliClearEditInputText does not apply to these two.
     */
    @NonNull
    public final EditFlowHintView etEmail;
    @NonNull
    public final LaliClearEditInputText etMobile;
    @NonNull
    public final EditFlowHintView etName;
    @NonNull
    public final LaLiImageView ivChannel;
    @NonNull
    public final LaLiImageView ivCancel;
    @NonNull
    public final LaLiLinearLayout layoutBottom;
    @NonNull
    public final LaLiRelativeLayout llCep;
    @NonNull
    public final LaLiLinearLayout llCepFormat;
    @NonNull
    public final LaLiRelativeLayout llCpf;
    @NonNull
    public final LaLiLinearLayout llCpfFormat;
    @NonNull
    public final LaLiRelativeLayout llMobile;
    @NonNull
    public final LaLiLinearLayout llMobileFormat;
    @NonNull
    public final LaLiLinearLayout layoutParent;
    @NonNull
    public final LaLiRelativeLayout relativeTitleBar;
    @NonNull
    public final LaLiTextView tvCancel;
    @NonNull
    public final LaLiTextView tvCepValue;
    @NonNull
    public final LaLiTextView tvCepMask;
    @NonNull
    public final LaLiTextView tvCepTitle;
    @NonNull
    public final LaLiTextView tvCpfValue;
    @NonNull
    public final LaLiTextView tvCpfMask;
    @NonNull
    public final LaLiTextView tvCpfTitle;
    @NonNull
    public final LaLiTextView tvDeposit;
    @NonNull
    public final LaLiTextView tvError;
    @NonNull
    public final LaLiTextView tvMobileValue;
    @NonNull
    public final LaLiTextView tvMobileMask;
    @NonNull
    public final LaLiTextView tvMobileTitle;
    @NonNull
    public final LaLiTextView tvPolicy;
    @NonNull
    public final LaLiTextView tvTitleDes;
    @NonNull
    public final LaLiTextView tvAmount;
    @NonNull
    public final LaLiTextView viewTitle;
    /**
     * Parameters must match the order used by DialogDepositBrazilBindingImpl; several share a
     * type, such as llCep, llCpf and llMobile, so swapping two would still compile but point a
     * field at the wrong view.
     */
    public DialogDepositBrazilBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LaLiCheckBox cbAgree, LaliClearEditInputText etCep, LaliClearEditInputText etCpf,
        EditFlowHintView etEmail, LaliClearEditInputText etMobile, EditFlowHintView etName,
        LaLiImageView ivChannel, LaLiImageView ivCancel, LaLiLinearLayout layoutBottom,
        LaLiRelativeLayout llCep, LaLiLinearLayout llCepFormat,
        LaLiRelativeLayout llCpf, LaLiLinearLayout llCpfFormat,
        LaLiRelativeLayout llMobile, LaLiLinearLayout llMobileFormat,
        LaLiLinearLayout layoutParent, LaLiRelativeLayout relativeTitleBar, LaLiTextView tvCancel,
        LaLiTextView tvCepValue, LaLiTextView tvCepMask, LaLiTextView tvCepTitle,
        LaLiTextView tvCpfValue, LaLiTextView tvCpfMask, LaLiTextView tvCpfTitle,
        LaLiTextView tvDeposit, LaLiTextView tvError, LaLiTextView tvMobileValue,
        LaLiTextView tvMobileMask, LaLiTextView tvMobileTitle, LaLiTextView tvPolicy,
        LaLiTextView tvTitleDes, LaLiTextView tvAmount, LaLiTextView viewTitle) {
        // The superclass constructor has to run before any field is assigned; _localFieldCount
        // sets how many observable fields it tracks, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once here; because they are final, these references
        // cannot be replaced after construction.
        this.cbAgree = cbAgree;
        this.etCep = etCep;
        this.etCpf = etCpf;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.ivChannel = ivChannel;
        this.ivCancel = ivCancel;
        this.layoutBottom = layoutBottom;
        this.llCep = llCep;
        this.llCepFormat = llCepFormat;
        this.llCpf = llCpf;
        this.llCpfFormat = llCpfFormat;
        this.llMobile = llMobile;
        this.llMobileFormat = llMobileFormat;
        this.layoutParent = layoutParent;
        this.relativeTitleBar = relativeTitleBar;
        this.tvCancel = tvCancel;
        this.tvCepValue = tvCepValue;
        this.tvCepMask = tvCepMask;
        this.tvCepTitle = tvCepTitle;
        this.tvCpfValue = tvCpfValue;
        this.tvCpfMask = tvCpfMask;
        this.tvCpfTitle = tvCpfTitle;
        this.tvDeposit = tvDeposit;
        this.tvError = tvError;
        this.tvMobileValue = tvMobileValue;
        this.tvMobileMask = tvMobileMask;
        this.tvMobileTitle = tvMobileTitle;
        this.tvPolicy = tvPolicy;
        this.tvTitleDes = tvTitleDes;
        this.tvAmount = tvAmount;
        this.viewTitle = viewTitle;
    }
}
