/*
 * Holds the typed view handles for the pix detail layout: one public final field per view the
 * layout gives an id, plus the binding of the included title bar. A subclass finds these views in
 * the inflated hierarchy and passes each one to the constructor, which only stores it. Nothing
 * here reads or changes a view. Callers then reach views through these fields instead of looking
 * them up by id. The fields span order info, fee and amount-after rows, a key row, receiving
 * account detail rows, two lists and an error row.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Abstract so that view lookup and rebinding live in the subclass; ViewDataBinding supplies the
 * root view, dirty tracking and the scheduling of binding passes.
 */
public abstract class LayoutPixDetailBinding extends ViewDataBinding {
    /**
     * Like every field here it is final, assigned once in the constructor and marked non-null, so
     * the subclass must pass a real view for each parameter.
     */
    @NonNull
    public final LaLiImageView imgPix;
    @NonNull
    public final LaLiLinearLayout layoutAccountNumber;
    @NonNull
    public final LaLiLinearLayout layoutAccountType;
    @NonNull
    public final LaLiLinearLayout layoutAmountAfter;
    @NonNull
    public final LaLiLinearLayout layoutBankHolderName;
    /**
     * The only RelativeLayout among the fields; the other row containers are all LaLiLinearLayout.
     */
    @NonNull
    public final LaLiRelativeLayout layoutContainer;
    @NonNull
    public final LaLiLinearLayout layoutCpf;
    @NonNull
    public final LaLiLinearLayout layoutEmail;
    @NonNull
    public final LaLiLinearLayout layoutError;
    @NonNull
    public final LaLiLinearLayout layoutFee;
    @NonNull
    public final LaLiLinearLayout layoutFullName;
    @NonNull
    public final LaLiLinearLayout layoutIfsc;
    @NonNull
    public final LaLiLinearLayout layoutKey;
    @NonNull
    public final LaLiLinearLayout layoutMobile;
    @NonNull
    public final LaLiLinearLayout layoutName;
    @NonNull
    public final LaLiLinearLayout layoutOrderInfo;
    @NonNull
    public final LaLiLinearLayout layoutPayMethod;
    @NonNull
    public final LaLiLinearLayout layoutReceivingAccountInfo;
    @NonNull
    public final LaLiLinearLayout layoutReceivingAccountParent;
    /**
     * Not a view but the child binding of the included title bar layout; its own fields expose the
     * title bar's views, and the subclass keeps it in step with this binding.
     */
    @NonNull
    public final LayoutTitleBarBinding layoutTitleBar;
    @NonNull
    public final LaLiLinearLayout layoutWithdrawalMethod;
    /**
     * Two independent lists; each needs its own adapter and layout manager from the caller, since
     * nothing here configures either one.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewChild;
    /**
     * Title and value text views come in pairs inside the row layouts above. For example,
     * tvAccountNumberTitle and tvBankAccountNo sit under layoutAccountNumber, and the subclass's
     * id table puts them at slots 44 and 45, next to the row at 43.
     */
    @NonNull
    public final LaLiTextView tvAccountNumberTitle;
    @NonNull
    public final LaLiTextView tvAccountType;
    @NonNull
    public final LaLiTextView tvAmountAfter;
    @NonNull
    public final LaLiTextView tvBankAccountNameTitle;
    @NonNull
    public final LaLiTextView tvBankAccountNo;
    @NonNull
    public final LaLiTextView tvBankHolderName;
    @NonNull
    public final LaLiTextView tvCancel;
    @NonNull
    public final LaLiTextView tvCancelWithdraw;
    /**
     * Despite the tv prefix this is a LaLiLinearLayout, not a text view, so only layout methods
     * apply to it.
     */
    @NonNull
    public final LaLiLinearLayout tvCopyIcon;
    @NonNull
    public final LaLiTextView tvCpf;
    @NonNull
    public final LaLiTextView tvCpfTitle;
    @NonNull
    public final LaLiTextView tvEmail;
    @NonNull
    public final LaLiTextView tvEmailTitle;
    @NonNull
    public final LaLiTextView tvErrorMsg;
    @NonNull
    public final LaLiTextView tvFullName;
    @NonNull
    public final LaLiTextView tvFullNameTitle;
    @NonNull
    public final LaLiTextView tvIfscCode;
    @NonNull
    public final LaLiTextView tvIfscTitle;
    @NonNull
    public final LaLiTextView tvKey;
    @NonNull
    public final LaLiTextView tvListTitle;
    @NonNull
    public final LaLiTextView tvMobileNo;
    @NonNull
    public final LaLiTextView tvMobileNoTitle;
    @NonNull
    public final LaLiTextView tvMsg;
    @NonNull
    public final LaLiTextView tvName;
    @NonNull
    public final LaLiTextView tvNameTitle;
    @NonNull
    public final LaLiTextView tvOrderNo;
    @NonNull
    public final LaLiTextView tvOrderNoTitle;
    @NonNull
    public final LaLiTextView tvPayDetails;
    @NonNull
    public final LaLiTextView tvRefundContent;
    @NonNull
    public final LaLiTextView tvRetry;
    @NonNull
    public final LaLiTextView tvServiceFee;
    @NonNull
    public final LaLiTextView tvValue;
    @NonNull
    public final LaLiTextView tvWithdrawalMethod;

    /**
     * Arguments are matched by position and many share a type, so a swap in the caller would still
     * compile but wire the wrong view to a field. _localFieldCount tells the base class how many
     * observed fields or child bindings it tracks.
     */
    public LayoutPixDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LaLiImageView imgPix, LaLiLinearLayout layoutAccountNumber,
            LaLiLinearLayout layoutAccountType, LaLiLinearLayout layoutAmountAfter,
            LaLiLinearLayout layoutBankHolderName, LaLiRelativeLayout layoutContainer,
            LaLiLinearLayout layoutCpf, LaLiLinearLayout layoutEmail, LaLiLinearLayout layoutError,
            LaLiLinearLayout layoutFee, LaLiLinearLayout layoutFullName, LaLiLinearLayout layoutIfsc,
            LaLiLinearLayout layoutKey, LaLiLinearLayout layoutMobile, LaLiLinearLayout layoutName,
            LaLiLinearLayout layoutOrderInfo, LaLiLinearLayout layoutPayMethod,
            LaLiLinearLayout layoutReceivingAccountInfo, LaLiLinearLayout layoutReceivingAccountParent,
            LayoutTitleBarBinding layoutTitleBar, LaLiLinearLayout layoutWithdrawalMethod,
            RecyclerView recyclerView, RecyclerView recyclerViewChild,
            LaLiTextView tvAccountNumberTitle, LaLiTextView tvAccountType, LaLiTextView tvAmountAfter,
            LaLiTextView tvBankAccountNameTitle, LaLiTextView tvBankAccountNo,
            LaLiTextView tvBankHolderName, LaLiTextView tvCancel, LaLiTextView tvCancelWithdraw,
            LaLiLinearLayout tvCopyIcon, LaLiTextView tvCpf, LaLiTextView tvCpfTitle,
            LaLiTextView tvEmail, LaLiTextView tvEmailTitle, LaLiTextView tvErrorMsg,
            LaLiTextView tvFullName, LaLiTextView tvFullNameTitle, LaLiTextView tvIfscCode,
            LaLiTextView tvIfscTitle, LaLiTextView tvKey, LaLiTextView tvListTitle,
            LaLiTextView tvMobileNo, LaLiTextView tvMobileNoTitle, LaLiTextView tvMsg,
            LaLiTextView tvName, LaLiTextView tvNameTitle, LaLiTextView tvOrderNo,
            LaLiTextView tvOrderNoTitle, LaLiTextView tvPayDetails, LaLiTextView tvRefundContent,
            LaLiTextView tvRetry, LaLiTextView tvServiceFee, LaLiTextView tvValue,
            LaLiTextView tvWithdrawalMethod) {
        // Base state (root view, binding component and observed-field slots) is set up before any
        // field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPix = imgPix;
        this.layoutAccountNumber = layoutAccountNumber;
        this.layoutAccountType = layoutAccountType;
        this.layoutAmountAfter = layoutAmountAfter;
        this.layoutBankHolderName = layoutBankHolderName;
        this.layoutContainer = layoutContainer;
        this.layoutCpf = layoutCpf;
        this.layoutEmail = layoutEmail;
        this.layoutError = layoutError;
        this.layoutFee = layoutFee;
        this.layoutFullName = layoutFullName;
        this.layoutIfsc = layoutIfsc;
        this.layoutKey = layoutKey;
        this.layoutMobile = layoutMobile;
        this.layoutName = layoutName;
        this.layoutOrderInfo = layoutOrderInfo;
        this.layoutPayMethod = layoutPayMethod;
        this.layoutReceivingAccountInfo = layoutReceivingAccountInfo;
        this.layoutReceivingAccountParent = layoutReceivingAccountParent;
        this.layoutTitleBar = layoutTitleBar;
        this.layoutWithdrawalMethod = layoutWithdrawalMethod;
        this.recyclerView = recyclerView;
        this.recyclerViewChild = recyclerViewChild;
        this.tvAccountNumberTitle = tvAccountNumberTitle;
        this.tvAccountType = tvAccountType;
        this.tvAmountAfter = tvAmountAfter;
        this.tvBankAccountNameTitle = tvBankAccountNameTitle;
        this.tvBankAccountNo = tvBankAccountNo;
        this.tvBankHolderName = tvBankHolderName;
        this.tvCancel = tvCancel;
        this.tvCancelWithdraw = tvCancelWithdraw;
        this.tvCopyIcon = tvCopyIcon;
        this.tvCpf = tvCpf;
        this.tvCpfTitle = tvCpfTitle;
        this.tvEmail = tvEmail;
        this.tvEmailTitle = tvEmailTitle;
        this.tvErrorMsg = tvErrorMsg;
        this.tvFullName = tvFullName;
        this.tvFullNameTitle = tvFullNameTitle;
        this.tvIfscCode = tvIfscCode;
        this.tvIfscTitle = tvIfscTitle;
        this.tvKey = tvKey;
        this.tvListTitle = tvListTitle;
        this.tvMobileNo = tvMobileNo;
        this.tvMobileNoTitle = tvMobileNoTitle;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvNameTitle = tvNameTitle;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderNoTitle = tvOrderNoTitle;
        this.tvPayDetails = tvPayDetails;
        this.tvRefundContent = tvRefundContent;
        this.tvRetry = tvRetry;
        this.tvServiceFee = tvServiceFee;
        this.tvValue = tvValue;
        this.tvWithdrawalMethod = tvWithdrawalMethod;
    }
}
