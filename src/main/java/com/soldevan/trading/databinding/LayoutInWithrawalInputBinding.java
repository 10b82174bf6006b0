/*
 * Abstract holder for the views of a form: five LaLiImageView icons, seven LaLiLinearLayout
 * containers, four TextInputLayout wrappers, four LaliClearEditText inputs, a LaLiRecyclerView and
 * three LaLiTextView labels. The constructor stores each of the 24 references once in a public
 * final field, and a subclass supplies them. No listener, adapter or text is set in this class, so
 * all behavior comes from code that holds the binding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditText;

public abstract class LayoutInWithrawalInputBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView iconBankExpandFold;

  @NonNull
  public final LaLiImageView iconBankNumberDelete;

  @NonNull
  public final LaLiImageView iconEmailDelete;

  @NonNull
  public final LaLiImageView iconHolderNameDelete;

  @NonNull
  public final LaLiImageView iconMobileDelete;

  @NonNull
  public final LaLiLinearLayout layoutBankNameInput;

  @NonNull
  public final LaLiLinearLayout layoutBankNumber;

  /**
   * The four TextInputLayout fields are the only Material component references here; the other
   * containers are LaLiLinearLayout.
   */
  @NonNull
  public final TextInputLayout layoutBankNumberInput;

  @NonNull
  public final LaLiLinearLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutEmailInput;

  @NonNull
  public final LaLiLinearLayout layoutHolderName;

  @NonNull
  public final TextInputLayout layoutHolderNameInput;

  @NonNull
  public final LaLiLinearLayout layoutMobileNumber;

  @NonNull
  public final TextInputLayout layoutMobileNumberInput;

  @NonNull
  public final LaLiLinearLayout layoutParent;

  @NonNull
  public final LaLiLinearLayout lltBankName;

  /**
   * No adapter is attached in this class, so the list shows nothing until the owner of the binding
   * sets one.
   */
  @NonNull
  public final LaLiRecyclerView recyclerBankNameList;

  /**
   * A single error label serves the whole form, not one per input.
   */
  @NonNull
  public final LaLiTextView tvInputError;

  @NonNull
  public final LaLiTextView viewBankName;

  @NonNull
  public final LaLiTextView viewBankNameHint;

  /**
   * The four inputs share the LaliClearEditText type, as the five icons share LaLiImageView.
   */
  @NonNull
  public final LaliClearEditText viewBankNumberInput;

  @NonNull
  public final LaliClearEditText viewEmailInput;

  @NonNull
  public final LaliClearEditText viewHolderNameInput;

  @NonNull
  public final LaliClearEditText viewMobileNumberInput;

  /**
   * The 24 view parameters follow the field order above. Because the icons share one type and the
   * inputs share another, swapping two of the same type still type-checks and binds the wrong
   * view.
   */
  public LayoutInWithrawalInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiImageView iconBankExpandFold, LaLiImageView iconBankNumberDelete,
      LaLiImageView iconEmailDelete, LaLiImageView iconHolderNameDelete,
      LaLiImageView iconMobileDelete, LaLiLinearLayout layoutBankNameInput,
      LaLiLinearLayout layoutBankNumber, TextInputLayout layoutBankNumberInput,
      LaLiLinearLayout layoutEmail, TextInputLayout layoutEmailInput,
      LaLiLinearLayout layoutHolderName, TextInputLayout layoutHolderNameInput,
      LaLiLinearLayout layoutMobileNumber, TextInputLayout layoutMobileNumberInput,
      LaLiLinearLayout layoutParent, LaLiLinearLayout lltBankName,
      LaLiRecyclerView recyclerBankNameList, LaLiTextView tvInputError, LaLiTextView viewBankName,
      LaLiTextView viewBankNameHint, LaliClearEditText viewBankNumberInput,
      LaliClearEditText viewEmailInput, LaliClearEditText viewHolderNameInput,
      LaliClearEditText viewMobileNumberInput) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBankExpandFold = iconBankExpandFold;
    this.iconBankNumberDelete = iconBankNumberDelete;
    this.iconEmailDelete = iconEmailDelete;
    this.iconHolderNameDelete = iconHolderNameDelete;
    this.iconMobileDelete = iconMobileDelete;
    this.layoutBankNameInput = layoutBankNameInput;
    this.layoutBankNumber = layoutBankNumber;
    this.layoutBankNumberInput = layoutBankNumberInput;
    this.layoutEmail = layoutEmail;
    this.layoutEmailInput = layoutEmailInput;
    this.layoutHolderName = layoutHolderName;
    this.layoutHolderNameInput = layoutHolderNameInput;
    this.layoutMobileNumber = layoutMobileNumber;
    this.layoutMobileNumberInput = layoutMobileNumberInput;
    this.layoutParent = layoutParent;
    this.lltBankName = lltBankName;
    this.recyclerBankNameList = recyclerBankNameList;
    this.tvInputError = tvInputError;
    this.viewBankName = viewBankName;
    this.viewBankNameHint = viewBankNameHint;
    this.viewBankNumberInput = viewBankNumberInput;
    this.viewEmailInput = viewEmailInput;
    this.viewHolderNameInput = viewHolderNameInput;
    // Every field is final, so the references cannot be replaced after construction.
    this.viewMobileNumberInput = viewMobileNumberInput;
  }
}
