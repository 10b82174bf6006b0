/*
 * Holds final references to the withdrawal layout's views, its two included bindings and its two
 * view stub proxies. A subclass supplies every value once through the constructor. No binding
 * behaviour is added here; rebinding stays with ViewDataBinding and the subclass.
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

public abstract class LayoutWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  /**
   * Binding of the included error view layout. It is typed as LayoutLoadErrorViewBinding, so code
   * written for the error page binding of the other withdrawal layout cannot take it.
   */
  @NonNull
  public final LayoutLoadErrorViewBinding layoutError;

  @NonNull
  public final LaLiLinearLayout layoutParent;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout layoutToDeposit;

  @NonNull
  public final LaLiScrollView layoutWithdraw;

  /**
   * Proxies for stubs that have not been inflated yet. Their inflated bindings exist only after
   * inflation, so callers must check for null first.
   */
  @NonNull
  public final ViewStubProxy layoutWithdrawalEdit;

  @NonNull
  public final ViewStubProxy layoutWithdrawalShow;

  @NonNull
  public final LaliClearEditText tvAmount;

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

  /**
   * The parameters arrive in a fixed order that the subclass must follow exactly. Two parameters
   * of the same type, such as the two ViewStubProxy values, can be swapped without a compile
   * error.
   */
  public LayoutWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiRelativeLayout layoutContainer, LayoutLoadErrorViewBinding layoutError,
      LaLiLinearLayout layoutParent, LayoutTitleBarBinding layoutTitleBar,
      LaLiLinearLayout layoutToDeposit, LaLiScrollView layoutWithdraw,
      ViewStubProxy layoutWithdrawalEdit, ViewStubProxy layoutWithdrawalShow,
      LaliClearEditText tvAmount, LaLiTextView tvBalance, LaLiTextView tvCount,
      LaLiTextView tvMaxAmount, LaLiTextView tvSendRequest, LaLiTextView tvToDeposit) {
    // _localFieldCount tells ViewDataBinding how many observed local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutParent = layoutParent;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutToDeposit = layoutToDeposit;
    this.layoutWithdraw = layoutWithdraw;
    this.layoutWithdrawalEdit = layoutWithdrawalEdit;
    this.layoutWithdrawalShow = layoutWithdrawalShow;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvMaxAmount = tvMaxAmount;
    this.tvSendRequest = tvSendRequest;
    this.tvToDeposit = tvToDeposit;
  }
}
