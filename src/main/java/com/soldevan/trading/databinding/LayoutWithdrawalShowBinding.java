/*
 * Holds five text views of a read-only layout: mobile number, holder name, bank number, IFSC code
 * and a change-account action. Each is set once by the constructor from a subclass.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutWithdrawalShowBinding extends ViewDataBinding {
  @NonNull
  public final LaLiTextView tvBankNumber;

  @NonNull
  public final LaLiTextView tvChangeAccount;

  @NonNull
  public final LaLiTextView tvHolderName;

  @NonNull
  public final LaLiTextView tvIfscCode;

  @NonNull
  public final LaLiTextView tvMobileNumber;

  /**
   * The five views must arrive in the order listed, since all share one type and a swap would
   * still compile.
   */
  public LayoutWithdrawalShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiTextView tvBankNumber, LaLiTextView tvChangeAccount, LaLiTextView tvHolderName,
      LaLiTextView tvIfscCode, LaLiTextView tvMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBankNumber = tvBankNumber;
    this.tvChangeAccount = tvChangeAccount;
    this.tvHolderName = tvHolderName;
    this.tvIfscCode = tvIfscCode;
    this.tvMobileNumber = tvMobileNumber;
  }
}
