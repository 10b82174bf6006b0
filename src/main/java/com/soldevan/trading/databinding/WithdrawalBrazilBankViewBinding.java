/*
 * Holds final references to all 37 views of one layout so callers can read them as fields instead
 * of searching the view tree. The class is abstract: WithdrawalBrazilBankViewBindingImpl finds the
 * views and passes them to the constructor. The constructor hands the binding component, root view
 * and observable field count to ViewDataBinding, then stores each view once. There are five
 * EditFlowHintView fields, four image views, twelve layout containers, one recycler view and
 * fifteen text views, and none can be reassigned after construction.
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
import com.soldevan.trading.ui.view.EditFlowHintView;

/**
 * Does no view lookup of its own; it only keeps what a subclass gives it, so every view must
 * already exist before this constructor runs.
 */
public abstract class WithdrawalBrazilBankViewBinding extends ViewDataBinding {
  /**
   * Filled by the implementation from slot 0 of its binding array. That slot has no entry in the
   * id table, so this is the only field not located through a view id.
   */
  @NonNull
  public final LaLiRelativeLayout consInfo;

  @NonNull
  public final EditFlowHintView editBankBrazilDigit;

  @NonNull
  public final EditFlowHintView editBankBrazilNumber;

  @NonNull
  public final EditFlowHintView editBrazilBranchNumber;

  @NonNull
  public final EditFlowHintView editCpf;

  @NonNull
  public final EditFlowHintView editFullName;

  @NonNull
  public final LaLiImageView ivBrazilArrowBank;

  @NonNull
  public final LaLiImageView ivCheckingSelect;

  @NonNull
  public final LaLiImageView ivSavingSelect;

  @NonNull
  public final LaLiImageView ivWithdrawBank;

  @NonNull
  public final LaLiRelativeLayout layoutCommon;

  @NonNull
  public final LaLiLinearLayout layoutCpfTop;

  @NonNull
  public final LaLiLinearLayout layoutNameTop;

  @NonNull
  public final LaLiRelativeLayout linearBankDigit;

  @NonNull
  public final LaLiLinearLayout linearBrazilBankInfo;

  @NonNull
  public final LaLiLinearLayout linearChecking;

  @NonNull
  public final LaLiLinearLayout linearSaving;

  @NonNull
  public final LaLiRecyclerView recyclerBrazilBankNameList;

  @NonNull
  public final LaLiRelativeLayout relativeBrazilBranchNumber;

  @NonNull
  public final LaLiRelativeLayout relativeBrazilInput;

  @NonNull
  public final LaLiRelativeLayout relativeBrazilSelectBank;

  @NonNull
  public final LaLiRelativeLayout relativeBrazilSelectBankHint;

  @NonNull
  public final LaLiTextView tvBankNameHint;

  @NonNull
  public final LaLiTextView tvBrazilBankName;

  @NonNull
  public final LaLiTextView tvBrazilBankNumber;

  @NonNull
  public final LaLiTextView tvBrazilBankType;

  @NonNull
  public final LaLiTextView tvBrazilBranchNumber;

  @NonNull
  public final LaLiTextView tvBrazilSelectBankName;

  @NonNull
  public final LaLiTextView tvBrazilSelectBankNameHintHint;

  @NonNull
  public final LaLiTextView tvCheckStr;

  @NonNull
  public final LaLiTextView tvCpfTop;

  @NonNull
  public final LaLiTextView tvCpfValue;

  @NonNull
  public final LaLiTextView tvHintHit;

  @NonNull
  public final LaLiTextView tvLineCenter;

  @NonNull
  public final LaLiTextView tvNameTop;

  @NonNull
  public final LaLiTextView tvNameValue;

  @NonNull
  public final LaLiTextView tvSavingStr;

  /**
   * Takes the views by position, in the same order as the fields. Many parameters share a type, so
   * swapping two of them, say two LaLiTextView arguments, still compiles but stores each view
   * under the other's name. Any change to the field list must be mirrored in the argument order
   * the implementation passes.
   */
  public WithdrawalBrazilBankViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiRelativeLayout consInfo, EditFlowHintView editBankBrazilDigit,
      EditFlowHintView editBankBrazilNumber, EditFlowHintView editBrazilBranchNumber,
      EditFlowHintView editCpf, EditFlowHintView editFullName, LaLiImageView ivBrazilArrowBank,
      LaLiImageView ivCheckingSelect, LaLiImageView ivSavingSelect, LaLiImageView ivWithdrawBank,
      LaLiRelativeLayout layoutCommon, LaLiLinearLayout layoutCpfTop, LaLiLinearLayout layoutNameTop,
      LaLiRelativeLayout linearBankDigit, LaLiLinearLayout linearBrazilBankInfo,
      LaLiLinearLayout linearChecking, LaLiLinearLayout linearSaving,
      LaLiRecyclerView recyclerBrazilBankNameList, LaLiRelativeLayout relativeBrazilBranchNumber,
      LaLiRelativeLayout relativeBrazilInput, LaLiRelativeLayout relativeBrazilSelectBank,
      LaLiRelativeLayout relativeBrazilSelectBankHint, LaLiTextView tvBankNameHint,
      LaLiTextView tvBrazilBankName, LaLiTextView tvBrazilBankNumber,
      LaLiTextView tvBrazilBankType, LaLiTextView tvBrazilBranchNumber,
      LaLiTextView tvBrazilSelectBankName, LaLiTextView tvBrazilSelectBankNameHintHint,
      LaLiTextView tvCheckStr, LaLiTextView tvCpfTop, LaLiTextView tvCpfValue, LaLiTextView tvHintHit,
      LaLiTextView tvLineCenter, LaLiTextView tvNameTop, LaLiTextView tvNameValue,
      LaLiTextView tvSavingStr) {
    // Java requires the super call first. ViewDataBinding keeps the binding component and root,
    // and takes _localFieldCount as the number of observable fields it must track; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line copies one argument into its same-named final field. Nothing here checks for null,
    // so the @NonNull marks hold only if the caller passes real views.
    this.consInfo = consInfo;
    this.editBankBrazilDigit = editBankBrazilDigit;
    this.editBankBrazilNumber = editBankBrazilNumber;
    this.editBrazilBranchNumber = editBrazilBranchNumber;
    this.editCpf = editCpf;
    this.editFullName = editFullName;
    this.ivBrazilArrowBank = ivBrazilArrowBank;
    this.ivCheckingSelect = ivCheckingSelect;
    this.ivSavingSelect = ivSavingSelect;
    this.ivWithdrawBank = ivWithdrawBank;
    this.layoutCommon = layoutCommon;
    this.layoutCpfTop = layoutCpfTop;
    this.layoutNameTop = layoutNameTop;
    this.linearBankDigit = linearBankDigit;
    this.linearBrazilBankInfo = linearBrazilBankInfo;
    this.linearChecking = linearChecking;
    this.linearSaving = linearSaving;
    this.recyclerBrazilBankNameList = recyclerBrazilBankNameList;
    this.relativeBrazilBranchNumber = relativeBrazilBranchNumber;
    this.relativeBrazilInput = relativeBrazilInput;
    this.relativeBrazilSelectBank = relativeBrazilSelectBank;
    this.relativeBrazilSelectBankHint = relativeBrazilSelectBankHint;
    this.tvBankNameHint = tvBankNameHint;
    this.tvBrazilBankName = tvBrazilBankName;
    this.tvBrazilBankNumber = tvBrazilBankNumber;
    this.tvBrazilBankType = tvBrazilBankType;
    this.tvBrazilBranchNumber = tvBrazilBranchNumber;
    this.tvBrazilSelectBankName = tvBrazilSelectBankName;
    this.tvBrazilSelectBankNameHintHint = tvBrazilSelectBankNameHintHint;
    this.tvCheckStr = tvCheckStr;
    this.tvCpfTop = tvCpfTop;
    this.tvCpfValue = tvCpfValue;
    this.tvHintHit = tvHintHit;
    this.tvLineCenter = tvLineCenter;
    this.tvNameTop = tvNameTop;
    this.tvNameValue = tvNameValue;
    this.tvSavingStr = tvSavingStr;
  }
}
