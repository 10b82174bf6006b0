/*
 * Holds final references to all 26 views of one layout so callers can read them as fields.
 * WithdrawalBrazilPixViewBindingImpl locates the views and passes them in. The constructor hands
 * the binding component, root and observable field count to ViewDataBinding and then stores each
 * view once. There are three EditFlowHintView fields, one image view, thirteen layout containers,
 * one recycler view and eight text views.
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
 * Does no lookup itself; a subclass must supply every view through the constructor before any
 * field is read.
 */
public abstract class WithdrawalBrazilPixViewBinding extends ViewDataBinding {
  @NonNull
  public final EditFlowHintView editCpf;

  @NonNull
  public final EditFlowHintView editFullName;

  @NonNull
  public final EditFlowHintView editTypeValue;

  @NonNull
  public final LaLiImageView ivBrazilArrowBank;

  @NonNull
  public final LaLiLinearLayout layoutAlert;

  @NonNull
  public final LaLiRelativeLayout layoutCommon;

  @NonNull
  public final LaLiLinearLayout layoutCpf;

  @NonNull
  public final LaLiRelativeLayout layoutCpfHint;

  @NonNull
  public final LaLiLinearLayout layoutCpfParent;

  @NonNull
  public final LaLiLinearLayout layoutKeyValue;

  @NonNull
  public final LaLiLinearLayout layoutName;

  @NonNull
  public final LaLiLinearLayout layoutNumber;

  @NonNull
  public final LaLiLinearLayout layoutTypeValue;

  /**
   * Filled from slot 0 of the implementation's binding array. That slot has no id table entry, so
   * this field is not found by view id like the others.
   */
  @NonNull
  public final LaLiRelativeLayout pixInfo;

  @NonNull
  public final LaLiRecyclerView recyclerBrazilTypList;

  @NonNull
  public final LaLiRelativeLayout relativeBrazilInput;

  @NonNull
  public final LaLiRelativeLayout relativeBrazilSelectType;

  @NonNull
  public final LaLiRelativeLayout relativeBrazilSelectTypeHolder;

  @NonNull
  public final LaLiTextView tvBankNameHintHint;

  @NonNull
  public final LaLiTextView tvBrazilKeyValue;

  @NonNull
  public final LaLiTextView tvBrazilSelectType;

  @NonNull
  public final LaLiTextView tvBrazilValue;

  @NonNull
  public final LaLiTextView tvCpfValue;

  @NonNull
  public final LaLiTextView tvNameValue;

  @NonNull
  public final LaLiTextView tvPixNumber;

  @NonNull
  public final LaLiTextView tvTypeHint;

  /**
   * Views arrive by position in field order. Several parameters share a type, so two swapped
   * LaLiLinearLayout arguments would compile yet store each view under the other's name. Any
   * change here must be matched in the implementation's argument list.
   */
  public WithdrawalBrazilPixViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditFlowHintView editCpf, EditFlowHintView editFullName,
      EditFlowHintView editTypeValue, LaLiImageView ivBrazilArrowBank,
      LaLiLinearLayout layoutAlert, LaLiRelativeLayout layoutCommon, LaLiLinearLayout layoutCpf,
      LaLiRelativeLayout layoutCpfHint, LaLiLinearLayout layoutCpfParent,
      LaLiLinearLayout layoutKeyValue, LaLiLinearLayout layoutName, LaLiLinearLayout layoutNumber,
      LaLiLinearLayout layoutTypeValue, LaLiRelativeLayout pixInfo,
      LaLiRecyclerView recyclerBrazilTypList, LaLiRelativeLayout relativeBrazilInput,
      LaLiRelativeLayout relativeBrazilSelectType,
      LaLiRelativeLayout relativeBrazilSelectTypeHolder, LaLiTextView tvBankNameHintHint,
      LaLiTextView tvBrazilKeyValue, LaLiTextView tvBrazilSelectType, LaLiTextView tvBrazilValue,
      LaLiTextView tvCpfValue, LaLiTextView tvNameValue, LaLiTextView tvPixNumber,
      LaLiTextView tvTypeHint) {
    // The super call must come first. ViewDataBinding receives the component, root and the number
    // of observable fields to track, which the implementation sets to 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores one argument in its same-named final field with no null check, so the
    // @NonNull marks depend on the caller.
    this.editCpf = editCpf;
    this.editFullName = editFullName;
    this.editTypeValue = editTypeValue;
    this.ivBrazilArrowBank = ivBrazilArrowBank;
    this.layoutAlert = layoutAlert;
    this.layoutCommon = layoutCommon;
    this.layoutCpf = layoutCpf;
    this.layoutCpfHint = layoutCpfHint;
    this.layoutCpfParent = layoutCpfParent;
    this.layoutKeyValue = layoutKeyValue;
    this.layoutName = layoutName;
    this.layoutNumber = layoutNumber;
    this.layoutTypeValue = layoutTypeValue;
    this.pixInfo = pixInfo;
    this.recyclerBrazilTypList = recyclerBrazilTypList;
    this.relativeBrazilInput = relativeBrazilInput;
    this.relativeBrazilSelectType = relativeBrazilSelectType;
    this.relativeBrazilSelectTypeHolder = relativeBrazilSelectTypeHolder;
    this.tvBankNameHintHint = tvBankNameHintHint;
    this.tvBrazilKeyValue = tvBrazilKeyValue;
    this.tvBrazilSelectType = tvBrazilSelectType;
    this.tvBrazilValue = tvBrazilValue;
    this.tvCpfValue = tvCpfValue;
    this.tvNameValue = tvNameValue;
    this.tvPixNumber = tvPixNumber;
    this.tvTypeHint = tvTypeHint;
  }
}
