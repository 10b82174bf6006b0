/*
 * Holds typed references to the views of one layout: three image views, LaLiLinearLayout groups,
 * one LaLiRelativeLayout, two LaLiRecyclerView lists, 42 LaLiTextView fields and the binding of an
 * included title bar. A subclass looks the views up and passes them once to the constructor, which
 * stores each in a public final field. No binding logic lives here; callers reach the views
 * through these fields.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutTranDetailBinding extends ViewDataBinding {
  /**
   * One of the three LaLiImageView fields, with copyPkrBankName and imgHint.
   */
  @NonNull
  public final LaLiImageView copyPkrBankAccount;

  @NonNull
  public final LaLiImageView copyPkrBankName;

  @NonNull
  public final LaLiImageView imgHint;

  /**
   * From here to lltListTitle, every layout, linear, ll and llt field is a LaLiLinearLayout except
   * layoutContainer and layoutTitleBar.
   */
  @NonNull
  public final LaLiLinearLayout layoutAccountReceivePkr;

  @NonNull
  public final LaLiLinearLayout layoutAmountAfter;

  /**
   * The only LaLiRelativeLayout in this binding.
   */
  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiLinearLayout layoutDepositAmount;

  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout layoutFee;

  @NonNull
  public final LaLiLinearLayout layoutOrderInfo;

  @NonNull
  public final LaLiLinearLayout layoutReceivingAccountInfo;

  @NonNull
  public final LaLiLinearLayout layoutReceivingAccountParent;

  /**
   * A child binding rather than a view; the title bar's own text views are reached through it, for
   * example layoutTitleBar.tvTitle.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout linearPkrBankAccount;

  @NonNull
  public final LaLiLinearLayout linearPkrBankName;

  @NonNull
  public final LaLiLinearLayout linearPkrDepositInfo;

  @NonNull
  public final LaLiLinearLayout llOrderNo;

  @NonNull
  public final LaLiLinearLayout llSubmitTranDetail;

  @NonNull
  public final LaLiLinearLayout llTrxId;

  @NonNull
  public final LaLiLinearLayout llWalletCnic;

  @NonNull
  public final LaLiLinearLayout lltAccountNumber;

  @NonNull
  public final LaLiLinearLayout lltBankAccountNumber;

  @NonNull
  public final LaLiLinearLayout lltBankHolderName;

  @NonNull
  public final LaLiLinearLayout lltBankName;

  @NonNull
  public final LaLiLinearLayout lltEmail;

  @NonNull
  public final LaLiLinearLayout lltFullName;

  @NonNull
  public final LaLiLinearLayout lltIfsc;

  @NonNull
  public final LaLiLinearLayout lltList;

  @NonNull
  public final LaLiLinearLayout lltListTitle;

  /**
   * One of two LaLiRecyclerView fields, with recyclerViewChild; both are plain view references and
   * no adapter is held here.
   */
  @NonNull
  public final LaLiRecyclerView recyclerView;

  @NonNull
  public final LaLiRecyclerView recyclerViewChild;

  /**
   * Every field from here through viewPkrNoticeSub is a LaLiTextView, listed by name.
   */
  @NonNull
  public final LaLiTextView tvAmountAfter;

  @NonNull
  public final LaLiTextView tvAmountDeposit;

  @NonNull
  public final LaLiTextView tvAmountReceiveTitle;

  @NonNull
  public final LaLiTextView tvBankAccountNameTitle;

  /**
   * Not the same view as tvBankAccountNumber just below, despite the close names.
   */
  @NonNull
  public final LaLiTextView tvBankAccountNo;

  @NonNull
  public final LaLiTextView tvBankAccountNumber;

  @NonNull
  public final LaLiTextView tvBankAccountTitle;

  @NonNull
  public final LaLiTextView tvBankHolderName;

  /**
   * Distinct from both tvPkrBankName and tvBankNameTitle.
   */
  @NonNull
  public final LaLiTextView tvBankName;

  @NonNull
  public final LaLiTextView tvBankNameTitle;

  /**
   * A separate view from tvCancelWithdraw.
   */
  @NonNull
  public final LaLiTextView tvCancel;

  @NonNull
  public final LaLiTextView tvCancelWithdraw;

  @NonNull
  public final LaLiTextView tvDepositAmountTitle;

  @NonNull
  public final LaLiTextView tvEmail;

  @NonNull
  public final LaLiTextView tvEmailTitle;

  /**
   * A field of this class, separate from the same-named LayoutTranBinding.tvErrorMsg.
   */
  @NonNull
  public final LaLiTextView tvErrorMsg;

  @NonNull
  public final LaLiTextView tvFullName;

  @NonNull
  public final LaLiTextView tvFullNameTitle;

  @NonNull
  public final LaLiTextView tvIfscCode;

  @NonNull
  public final LaLiTextView tvListTitle;

  /**
   * Fields with and without the Title suffix, such as tvMobileNo and tvMobileNoTitle, are separate
   * views.
   */
  @NonNull
  public final LaLiTextView tvMobileNo;

  @NonNull
  public final LaLiTextView tvMobileNoTitle;

  @NonNull
  public final LaLiTextView tvMsg;

  @NonNull
  public final LaLiTextView tvMsgNotice;

  @NonNull
  public final LaLiTextView tvOrderNo;

  @NonNull
  public final LaLiTextView tvOrderNoTitle;

  @NonNull
  public final LaLiTextView tvPayDetails;

  /**
   * Not the same view as tvBankAccountNo or tvBankAccountNumber.
   */
  @NonNull
  public final LaLiTextView tvPkrBankAccount;

  @NonNull
  public final LaLiTextView tvPkrBankName;

  @NonNull
  public final LaLiTextView tvPkrPaidContent;

  @NonNull
  public final LaLiTextView tvPkrReceiveAccountValue;

  @NonNull
  public final LaLiTextView tvQuestionTitle;

  @NonNull
  public final LaLiTextView tvRefundContent;

  @NonNull
  public final LaLiTextView tvResubmit;

  @NonNull
  public final LaLiTextView tvRetry;

  @NonNull
  public final LaLiTextView tvServiceFee;

  @NonNull
  public final LaLiTextView tvToService;

  /**
   * Separate from llTrxId, the LaLiLinearLayout with the same base name.
   */
  @NonNull
  public final LaLiTextView tvTrxId;

  @NonNull
  public final LaLiTextView tvTrxIdTitle;

  @NonNull
  public final LaLiTextView tvValue;

  @NonNull
  public final LaLiTextView tvWalletCnic;

  /**
   * A LaLiTextView even though its name starts with view.
   */
  @NonNull
  public final LaLiTextView viewPkrNoticeSub;

  /**
   * Takes the views sorted by field name, the same order as the fields above. With 42 LaLiTextView
   * parameters, swapping two still compiles, so each argument must be cast from the slot that
   * holds the matching view.
   */
  public LayoutTranDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView copyPkrBankAccount, LaLiImageView copyPkrBankName, LaLiImageView imgHint,
      LaLiLinearLayout layoutAccountReceivePkr, LaLiLinearLayout layoutAmountAfter,
      LaLiRelativeLayout layoutContainer, LaLiLinearLayout layoutDepositAmount,
      LaLiLinearLayout layoutError, LaLiLinearLayout layoutFee, LaLiLinearLayout layoutOrderInfo,
      LaLiLinearLayout layoutReceivingAccountInfo, LaLiLinearLayout layoutReceivingAccountParent,
      LayoutTitleBarBinding layoutTitleBar, LaLiLinearLayout linearPkrBankAccount,
      LaLiLinearLayout linearPkrBankName, LaLiLinearLayout linearPkrDepositInfo,
      LaLiLinearLayout llOrderNo, LaLiLinearLayout llSubmitTranDetail, LaLiLinearLayout llTrxId,
      LaLiLinearLayout llWalletCnic, LaLiLinearLayout lltAccountNumber,
      LaLiLinearLayout lltBankAccountNumber, LaLiLinearLayout lltBankHolderName,
      LaLiLinearLayout lltBankName, LaLiLinearLayout lltEmail, LaLiLinearLayout lltFullName,
      LaLiLinearLayout lltIfsc, LaLiLinearLayout lltList, LaLiLinearLayout lltListTitle,
      LaLiRecyclerView recyclerView, LaLiRecyclerView recyclerViewChild,
      LaLiTextView tvAmountAfter, LaLiTextView tvAmountDeposit, LaLiTextView tvAmountReceiveTitle,
      LaLiTextView tvBankAccountNameTitle, LaLiTextView tvBankAccountNo,
      LaLiTextView tvBankAccountNumber, LaLiTextView tvBankAccountTitle,
      LaLiTextView tvBankHolderName, LaLiTextView tvBankName, LaLiTextView tvBankNameTitle,
      LaLiTextView tvCancel, LaLiTextView tvCancelWithdraw, LaLiTextView tvDepositAmountTitle,
      LaLiTextView tvEmail, LaLiTextView tvEmailTitle, LaLiTextView tvErrorMsg,
      LaLiTextView tvFullName, LaLiTextView tvFullNameTitle, LaLiTextView tvIfscCode,
      LaLiTextView tvListTitle, LaLiTextView tvMobileNo, LaLiTextView tvMobileNoTitle,
      LaLiTextView tvMsg, LaLiTextView tvMsgNotice, LaLiTextView tvOrderNo,
      LaLiTextView tvOrderNoTitle, LaLiTextView tvPayDetails, LaLiTextView tvPkrBankAccount,
      LaLiTextView tvPkrBankName, LaLiTextView tvPkrPaidContent,
      LaLiTextView tvPkrReceiveAccountValue, LaLiTextView tvQuestionTitle,
      LaLiTextView tvRefundContent, LaLiTextView tvResubmit, LaLiTextView tvRetry,
      LaLiTextView tvServiceFee, LaLiTextView tvToService, LaLiTextView tvTrxId,
      LaLiTextView tvTrxIdTitle, LaLiTextView tvValue, LaLiTextView tvWalletCnic,
      LaLiTextView viewPkrNoticeSub) {
    // Only the binding component, root and local field count go to ViewDataBinding; the views are
    // stored below with no null check, the NonNull marks being annotations only.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is written once in parameter order and, being final, cannot be replaced after
    // construction.
    this.copyPkrBankAccount = copyPkrBankAccount;
    this.copyPkrBankName = copyPkrBankName;
    this.imgHint = imgHint;
    this.layoutAccountReceivePkr = layoutAccountReceivePkr;
    this.layoutAmountAfter = layoutAmountAfter;
    this.layoutContainer = layoutContainer;
    this.layoutDepositAmount = layoutDepositAmount;
    this.layoutError = layoutError;
    this.layoutFee = layoutFee;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutReceivingAccountInfo = layoutReceivingAccountInfo;
    this.layoutReceivingAccountParent = layoutReceivingAccountParent;
    this.layoutTitleBar = layoutTitleBar;
    this.linearPkrBankAccount = linearPkrBankAccount;
    this.linearPkrBankName = linearPkrBankName;
    this.linearPkrDepositInfo = linearPkrDepositInfo;
    this.llOrderNo = llOrderNo;
    this.llSubmitTranDetail = llSubmitTranDetail;
    this.llTrxId = llTrxId;
    this.llWalletCnic = llWalletCnic;
    this.lltAccountNumber = lltAccountNumber;
    this.lltBankAccountNumber = lltBankAccountNumber;
    this.lltBankHolderName = lltBankHolderName;
    this.lltBankName = lltBankName;
    this.lltEmail = lltEmail;
    this.lltFullName = lltFullName;
    this.lltIfsc = lltIfsc;
    this.lltList = lltList;
    this.lltListTitle = lltListTitle;
    this.recyclerView = recyclerView;
    this.recyclerViewChild = recyclerViewChild;
    this.tvAmountAfter = tvAmountAfter;
    this.tvAmountDeposit = tvAmountDeposit;
    this.tvAmountReceiveTitle = tvAmountReceiveTitle;
    this.tvBankAccountNameTitle = tvBankAccountNameTitle;
    this.tvBankAccountNo = tvBankAccountNo;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvBankAccountTitle = tvBankAccountTitle;
    this.tvBankHolderName = tvBankHolderName;
    this.tvBankName = tvBankName;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvCancel = tvCancel;
    this.tvCancelWithdraw = tvCancelWithdraw;
    this.tvDepositAmountTitle = tvDepositAmountTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvFullName = tvFullName;
    this.tvFullNameTitle = tvFullNameTitle;
    this.tvIfscCode = tvIfscCode;
    this.tvListTitle = tvListTitle;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNoTitle = tvMobileNoTitle;
    this.tvMsg = tvMsg;
    this.tvMsgNotice = tvMsgNotice;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvPayDetails = tvPayDetails;
    this.tvPkrBankAccount = tvPkrBankAccount;
    this.tvPkrBankName = tvPkrBankName;
    this.tvPkrPaidContent = tvPkrPaidContent;
    this.tvPkrReceiveAccountValue = tvPkrReceiveAccountValue;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvRefundContent = tvRefundContent;
    this.tvResubmit = tvResubmit;
    this.tvRetry = tvRetry;
    this.tvServiceFee = tvServiceFee;
    this.tvToService = tvToService;
    this.tvTrxId = tvTrxId;
    this.tvTrxIdTitle = tvTrxIdTitle;
    this.tvValue = tvValue;
    this.tvWalletCnic = tvWalletCnic;
    this.viewPkrNoticeSub = viewPkrNoticeSub;
  }
}
