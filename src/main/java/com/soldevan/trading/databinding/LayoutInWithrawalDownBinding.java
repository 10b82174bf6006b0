/*
 * Abstract holder for six LaLiTextView references, each stored once by the constructor in a public
 * final field. The subclass supplies the views found in the inflated layout.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutInWithrawalDownBinding extends ViewDataBinding {
  @NonNull
  public final LaLiTextView tvBankName;

  @NonNull
  public final LaLiTextView tvBankNumber;

  @NonNull
  public final LaLiTextView tvChangeAccount;

  @NonNull
  public final LaLiTextView tvEmailAddress;

  @NonNull
  public final LaLiTextView tvFullName;

  @NonNull
  public final LaLiTextView tvMobileNumber;

  /**
   * The parameters arrive in alphabetical field order, and the subclass must pass its slots in
   * that same order. All six share one type, so swapping two arguments still type-checks but binds
   * the wrong view.
   */
  public LayoutInWithrawalDownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiTextView tvBankName, LaLiTextView tvBankNumber,
      LaLiTextView tvChangeAccount, LaLiTextView tvEmailAddress, LaLiTextView tvFullName,
      LaLiTextView tvMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBankName = tvBankName;
    this.tvBankNumber = tvBankNumber;
    this.tvChangeAccount = tvChangeAccount;
    this.tvEmailAddress = tvEmailAddress;
    this.tvFullName = tvFullName;
    this.tvMobileNumber = tvMobileNumber;
  }
}
