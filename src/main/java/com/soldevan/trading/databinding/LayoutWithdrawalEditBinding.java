/*
 * Declares the fields for a form layout with four input rows: mobile number, holder name, bank
 * number and IFSC. Each row has a container, a TextInputLayout, a LaliClearEditText and a delete
 * icon. There is also a single extra text view for IFSC and the parent layout. The constructor
 * stores the views handed over by a subclass and passes the field count to ViewDataBinding; all
 * behaviour lives elsewhere.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditText;

public abstract class LayoutWithdrawalEditBinding extends ViewDataBinding {
  /**
   * Delete icons, one for each input row.
   */
  @NonNull
  public final LaLiImageView iconBankNumberDelete;

  @NonNull
  public final LaLiImageView iconHolderNameDelete;

  @NonNull
  public final LaLiImageView iconIfscDelete;

  @NonNull
  public final LaLiImageView iconMobileDelete;

  /**
   * Each row pairs an outer LaLiLinearLayout with a TextInputLayout that wraps the row's edit
   * text.
   */
  @NonNull
  public final LaLiLinearLayout layoutBankNumber;

  @NonNull
  public final TextInputLayout layoutBankNumberInput;

  @NonNull
  public final LaLiLinearLayout layoutHolderName;

  @NonNull
  public final TextInputLayout layoutHolderNameInput;

  @NonNull
  public final LaLiLinearLayout layoutIfsc;

  @NonNull
  public final TextInputLayout layoutIfscInput;

  @NonNull
  public final LaLiLinearLayout layoutMobileNumber;

  @NonNull
  public final TextInputLayout layoutMobileNumberInput;

  /**
   * Root of this layout.
   */
  @NonNull
  public final LaLiLinearLayout layoutParent;

  /**
   * The single extra text label for the IFSC row.
   */
  @NonNull
  public final LaLiTextView tvIfsc;

  /**
   * Editable fields for the four rows. They are typed LaliClearEditText, not a platform EditText.
   */
  @NonNull
  public final LaliClearEditText viewBankNumberInput;

  @NonNull
  public final LaliClearEditText viewHolderNameInput;

  @NonNull
  public final LaliClearEditText viewIfscInput;

  @NonNull
  public final LaliClearEditText viewMobileNumberInput;

  /**
   * All 18 view parameters are required, and their order is fixed. Swapping two of the same type,
   * such as two LaliClearEditText, still compiles but binds the wrong view.
   */
  public LayoutWithdrawalEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView iconBankNumberDelete, LaLiImageView iconHolderNameDelete,
      LaLiImageView iconIfscDelete, LaLiImageView iconMobileDelete,
      LaLiLinearLayout layoutBankNumber, TextInputLayout layoutBankNumberInput,
      LaLiLinearLayout layoutHolderName, TextInputLayout layoutHolderNameInput,
      LaLiLinearLayout layoutIfsc, TextInputLayout layoutIfscInput,
      LaLiLinearLayout layoutMobileNumber, TextInputLayout layoutMobileNumberInput,
      LaLiLinearLayout layoutParent, LaLiTextView tvIfsc, LaliClearEditText viewBankNumberInput,
      LaliClearEditText viewHolderNameInput, LaliClearEditText viewIfscInput,
      LaliClearEditText viewMobileNumberInput) {
    // The count goes to ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBankNumberDelete = iconBankNumberDelete;
    this.iconHolderNameDelete = iconHolderNameDelete;
    this.iconIfscDelete = iconIfscDelete;
    this.iconMobileDelete = iconMobileDelete;
    this.layoutBankNumber = layoutBankNumber;
    this.layoutBankNumberInput = layoutBankNumberInput;
    this.layoutHolderName = layoutHolderName;
    this.layoutHolderNameInput = layoutHolderNameInput;
    this.layoutIfsc = layoutIfsc;
    this.layoutIfscInput = layoutIfscInput;
    this.layoutMobileNumber = layoutMobileNumber;
    this.layoutMobileNumberInput = layoutMobileNumberInput;
    this.layoutParent = layoutParent;
    this.tvIfsc = tvIfsc;
    this.viewBankNumberInput = viewBankNumberInput;
    this.viewHolderNameInput = viewHolderNameInput;
    this.viewIfscInput = viewIfscInput;
    this.viewMobileNumberInput = viewMobileNumberInput;
  }
}
