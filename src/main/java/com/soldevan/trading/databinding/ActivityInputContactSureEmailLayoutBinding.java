/*
 * Gives typed field access to the views of one layout plus its included title bar. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding and stores each
 * view, and a subclass supplies those views from the mapped view tree.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class ActivityInputContactSureEmailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiTextView tvDes;

  @NonNull
  public final LaLiTextView tvOldEmail;

  @NonNull
  public final LaLiTextView tvOldEmailTitle;

  @NonNull
  public final LaLiTextView tvPayment;

  @NonNull
  public final LaLiTextView tvPaymentTitle;

  @NonNull
  public final LaLiTextView tvSend;

  @NonNull
  public final LayoutTitleBarBinding viewStatusBar;

  /**
   * Parameters run in alphabetical field order, and six of them share the type LaLiTextView. A
   * caller that swaps two of those still compiles but binds the wrong views.
   */
  public ActivityInputContactSureEmailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiRelativeLayout layoutContainer, LaLiTextView tvDes,
      LaLiTextView tvOldEmail, LaLiTextView tvOldEmailTitle, LaLiTextView tvPayment,
      LaLiTextView tvPaymentTitle, LaLiTextView tvSend, LayoutTitleBarBinding viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.tvDes = tvDes;
    this.tvOldEmail = tvOldEmail;
    this.tvOldEmailTitle = tvOldEmailTitle;
    this.tvPayment = tvPayment;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvSend = tvSend;
    this.viewStatusBar = viewStatusBar;
  }
}
