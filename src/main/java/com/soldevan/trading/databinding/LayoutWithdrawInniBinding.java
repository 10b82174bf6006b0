/*
 * Declares the public, final view fields of the withdrawal layout, set once by the constructor
 * from views a subclass has already located. Besides plain views, it holds two nested bindings, an
 * error page and a title bar. It also holds two ViewStubProxy fields whose stubbed layouts are
 * inflated only on demand.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditText;

public abstract class LayoutWithdrawInniBinding extends ViewDataBinding {
  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LayoutErrorPageBinding layoutError;

  @NonNull
  public final LaLiLinearLayout layoutParent;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout layoutToDeposit;

  @NonNull
  public final LaLiScrollView layoutWithdraw;

  /**
   * Wraps a ViewStub; its inflated view and binding exist only after the stub is inflated, so
   * callers must check isInflated before using them.
   */
  @NonNull
  public final ViewStubProxy layoutWithdrawalDown;

  @NonNull
  public final ViewStubProxy layoutWithdrawalInput;

  /**
   * The amount input is a LaliClearEditText, unlike the LaLiTextView type of the other tv fields.
   */
  @NonNull
  public final LaliClearEditText tvAmount;

  @NonNull
  public final LaLiTextView tvAmountError;

  @NonNull
  public final LaLiTextView tvBalance;

  @NonNull
  public final LaLiTextView tvCount;

  @NonNull
  public final LaLiTextView tvMaxAmount;

  @NonNull
  public final LaLiTextView tvSendRequest;

  @NonNull
  public final LaLiTextView tvToDeposit;

  @NonNull
  public final LaLiTextView tvWithdrawUnit;

  /**
   * Parameters are positional, and seven share the LaLiTextView type; a subclass passing two of
   * them in swapped order still compiles but wires the wrong view.
   */
  public LayoutWithdrawInniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiRelativeLayout layoutContainer, LayoutErrorPageBinding layoutError,
      LaLiLinearLayout layoutParent, LayoutTitleBarBinding layoutTitleBar,
      LaLiLinearLayout layoutToDeposit, LaLiScrollView layoutWithdraw,
      ViewStubProxy layoutWithdrawalDown, ViewStubProxy layoutWithdrawalInput,
      LaliClearEditText tvAmount, LaLiTextView tvAmountError, LaLiTextView tvBalance,
      LaLiTextView tvCount, LaLiTextView tvMaxAmount, LaLiTextView tvSendRequest,
      LaLiTextView tvToDeposit, LaLiTextView tvWithdrawUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutParent = layoutParent;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutToDeposit = layoutToDeposit;
    this.layoutWithdraw = layoutWithdraw;
    this.layoutWithdrawalDown = layoutWithdrawalDown;
    this.layoutWithdrawalInput = layoutWithdrawalInput;
    this.tvAmount = tvAmount;
    this.tvAmountError = tvAmountError;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvMaxAmount = tvMaxAmount;
    this.tvSendRequest = tvSendRequest;
    this.tvToDeposit = tvToDeposit;
    this.tvWithdrawUnit = tvWithdrawUnit;
  }
}
