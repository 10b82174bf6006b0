/*
 * Holds the four views of a title bar, one LaLiRelativeLayout and three LaLiTextView fields, each
 * set once by the constructor and never reassigned.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final LaLiRelativeLayout layoutTitleBar;

  @NonNull
  public final LaLiTextView tvBack;

  @NonNull
  public final LaLiTextView tvRight;

  @NonNull
  public final LaLiTextView tvTitle;

  /**
   * Views come in name order, tvRight before tvTitle; LayoutTitleBarBindingImpl passes slots 1, 3,
   * 2 to match.
   */
  public LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiRelativeLayout layoutTitleBar, LaLiTextView tvBack, LaLiTextView tvRight,
      LaLiTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
