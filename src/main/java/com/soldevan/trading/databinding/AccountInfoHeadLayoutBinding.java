package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Base binding for the account balance header that the withdrawal process screen includes: the
 * total and available balance and the requested withdrawal amount with its title.
 */
public abstract class AccountInfoHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiTextView tvAvailableAmount;

  @NonNull
  public final LaLiTextView tvRequestWithdrawTitle;

  @NonNull
  public final LaLiTextView tvRequestWithdrawValue;

  @NonNull
  public final LaLiTextView tvTotalAmount;

  public AccountInfoHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiTextView tvAvailableAmount, LaLiTextView tvRequestWithdrawTitle,
      LaLiTextView tvRequestWithdrawValue, LaLiTextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvRequestWithdrawTitle = tvRequestWithdrawTitle;
    this.tvRequestWithdrawValue = tvRequestWithdrawValue;
    this.tvTotalAmount = tvTotalAmount;
  }
}
