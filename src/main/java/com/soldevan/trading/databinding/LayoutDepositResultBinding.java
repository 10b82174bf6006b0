/*
 * Holds typed references to eight views of a layout, plus the binding of its included title bar.
 * LayoutDepositResultBindingImpl fills them in through the constructor, which only stores each
 * argument.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutDepositResultBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout linearPaid;

  @NonNull
  public final LaLiTextView tvBalance;

  @NonNull
  public final LaLiTextView tvDepositAmount;

  @NonNull
  public final LaLiTextView tvGoTrade;

  @NonNull
  public final LaLiTextView tvOrderNo;

  @NonNull
  public final LaLiTextView tvRequestTime;

  @NonNull
  public final LaLiTextView tvValue;

  @NonNull
  public final LaLiTextView viewPidAmount;

  /**
   * Parameters are positional, and the eight LaLiTextView and LaLiLinearLayout slots must arrive
   * in exactly this order to land on the right fields.
   */
  public LayoutDepositResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding layoutTitleBar, LaLiLinearLayout linearPaid, LaLiTextView tvBalance,
      LaLiTextView tvDepositAmount, LaLiTextView tvGoTrade, LaLiTextView tvOrderNo,
      LaLiTextView tvRequestTime, LaLiTextView tvValue, LaLiTextView viewPidAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.linearPaid = linearPaid;
    this.tvBalance = tvBalance;
    this.tvDepositAmount = tvDepositAmount;
    this.tvGoTrade = tvGoTrade;
    this.tvOrderNo = tvOrderNo;
    this.tvRequestTime = tvRequestTime;
    this.tvValue = tvValue;
    this.viewPidAmount = viewPidAmount;
  }
}
