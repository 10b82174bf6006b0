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

/**
 * Base type for the deposit form dialog. It holds a reference to each view that has an id in the
 * layout, and these are filled once by the generated subclass.
 */
public abstract class DialogDepositBrazilBinding extends ViewDataBinding {
    @NonNull
    public final LaLiCheckBox ckBox;
    @NonNull
    public final LaliClearEditInputText editCep;
    @NonNull
    public final LaliClearEditInputText editCpf;
    @NonNull
    public final EditFlowHintView editEmail;
    @NonNull
    public final LaliClearEditInputText editMobile;
    @NonNull
    public final EditFlowHintView editName;
    @NonNull
    public final LaLiImageView imgIcon;
    @NonNull
    public final LaLiImageView ivCancel;
    @NonNull
    public final LaLiLinearLayout layoutBottom;
    @NonNull
    public final LaLiRelativeLayout layoutCep;
    @NonNull
    public final LaLiLinearLayout layoutCepInputArea;
    @NonNull
    public final LaLiRelativeLayout layoutCpf;
    @NonNull
    public final LaLiLinearLayout layoutInputArea;
    @NonNull
    public final LaLiRelativeLayout layoutMobile;
    @NonNull
    public final LaLiLinearLayout layoutMobileInputArea;
    @NonNull
    public final LaLiLinearLayout layoutParent;
    @NonNull
    public final LaLiRelativeLayout relativeTitleBar;
    @NonNull
    public final LaLiTextView tvCancel;
    @NonNull
    public final LaLiTextView tvCepInput;
    @NonNull
    public final LaLiTextView tvCepInputHint;
    @NonNull
    public final LaLiTextView tvCepTitle;
    @NonNull
    public final LaLiTextView tvCpfInput;
    @NonNull
    public final LaLiTextView tvCpfInputHint;
    @NonNull
    public final LaLiTextView tvCpfTitle;
    @NonNull
    public final LaLiTextView tvDeposit;
    @NonNull
    public final LaLiTextView tvErrorMsg;
    @NonNull
    public final LaLiTextView tvMobileInput;
    @NonNull
    public final LaLiTextView tvMobileInputHint;
    @NonNull
    public final LaLiTextView tvMobileTitle;
    @NonNull
    public final LaLiTextView tvPolicy;
    @NonNull
    public final LaLiTextView tvTitleDes;
    @NonNull
    public final LaLiTextView tvValue;
    @NonNull
    public final LaLiTextView viewTitle;
    /**
     * The parameter order fixes the positional contract with the Impl constructor. Reordering,
     * adding or removing a parameter here means the Impl argument list must change to match, or
     * views end up in the wrong fields.
     */
    public DialogDepositBrazilBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LaLiCheckBox ckBox, LaliClearEditInputText editCep, LaliClearEditInputText editCpf,
        EditFlowHintView editEmail, LaliClearEditInputText editMobile, EditFlowHintView editName,
        LaLiImageView imgIcon, LaLiImageView ivCancel, LaLiLinearLayout layoutBottom,
        LaLiRelativeLayout layoutCep, LaLiLinearLayout layoutCepInputArea,
        LaLiRelativeLayout layoutCpf, LaLiLinearLayout layoutInputArea,
        LaLiRelativeLayout layoutMobile, LaLiLinearLayout layoutMobileInputArea,
        LaLiLinearLayout layoutParent, LaLiRelativeLayout relativeTitleBar, LaLiTextView tvCancel,
        LaLiTextView tvCepInput, LaLiTextView tvCepInputHint, LaLiTextView tvCepTitle,
        LaLiTextView tvCpfInput, LaLiTextView tvCpfInputHint, LaLiTextView tvCpfTitle,
        LaLiTextView tvDeposit, LaLiTextView tvErrorMsg, LaLiTextView tvMobileInput,
        LaLiTextView tvMobileInputHint, LaLiTextView tvMobileTitle, LaLiTextView tvPolicy,
        LaLiTextView tvTitleDes, LaLiTextView tvValue, LaLiTextView viewTitle) {
        // _localFieldCount is the number of observable fields to watch. The Impl passes 0, so no
        // field-change listeners are created.
        super(_bindingComponent, _root, _localFieldCount);
        this.ckBox = ckBox;
        this.editCep = editCep;
        this.editCpf = editCpf;
        this.editEmail = editEmail;
        this.editMobile = editMobile;
        this.editName = editName;
        this.imgIcon = imgIcon;
        this.ivCancel = ivCancel;
        this.layoutBottom = layoutBottom;
        this.layoutCep = layoutCep;
        this.layoutCepInputArea = layoutCepInputArea;
        this.layoutCpf = layoutCpf;
        this.layoutInputArea = layoutInputArea;
        this.layoutMobile = layoutMobile;
        this.layoutMobileInputArea = layoutMobileInputArea;
        this.layoutParent = layoutParent;
        this.relativeTitleBar = relativeTitleBar;
        this.tvCancel = tvCancel;
        this.tvCepInput = tvCepInput;
        this.tvCepInputHint = tvCepInputHint;
        this.tvCepTitle = tvCepTitle;
        this.tvCpfInput = tvCpfInput;
        this.tvCpfInputHint = tvCpfInputHint;
        this.tvCpfTitle = tvCpfTitle;
        this.tvDeposit = tvDeposit;
        this.tvErrorMsg = tvErrorMsg;
        this.tvMobileInput = tvMobileInput;
        this.tvMobileInputHint = tvMobileInputHint;
        this.tvMobileTitle = tvMobileTitle;
        this.tvPolicy = tvPolicy;
        this.tvTitleDes = tvTitleDes;
        this.tvValue = tvValue;
        this.viewTitle = viewTitle;
    }
}
