/*
 * Holds typed references to three text views and the binding of an included title bar; the
 * constructor only stores the arguments given by LayoutDepositStateActivityBindingImpl.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutDepositStateActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiTextView tvComplete;

  @NonNull
  public final LaLiTextView tvProblem;

  @NonNull
  public final LaLiTextView tvRepay;

  /**
   * Arguments are positional: the three LaLiTextView parameters must arrive in this exact order.
   */
  public LayoutDepositStateActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBarBinding layoutTitleBar, LaLiTextView tvComplete,
      LaLiTextView tvProblem, LaLiTextView tvRepay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.tvComplete = tvComplete;
    this.tvProblem = tvProblem;
    this.tvRepay = tvRepay;
  }
}
