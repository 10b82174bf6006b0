/*
 * Holds direct references to the three views of the error layout. LayoutErrorBindingImpl finds
 * them in the inflated tree and passes them to the constructor, which stores each in a final
 * field.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutErrorBinding extends ViewDataBinding {
  /**
   * Root container of the layout, cast from slot 0 of the mapped views.
   */
  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiTextView tvErrorInfo;

  @NonNull
  public final LaLiTextView tvRetryNow;

  public LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout layoutError, LaLiTextView tvErrorInfo, LaLiTextView tvRetryNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.tvErrorInfo = tvErrorInfo;
    this.tvRetryNow = tvRetryNow;
  }
}
