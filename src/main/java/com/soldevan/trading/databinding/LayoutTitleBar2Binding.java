/*
 * Holds final references to a title bar's views: its layout plus back, right-hand and title texts,
 * each stored once from views a concrete subclass supplies. The register screen binding holds one
 * of these as its layoutTitleBar field.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutTitleBar2Binding extends ViewDataBinding {
  @NonNull
  public final LaLiRelativeLayout layoutTitleBar;

  @NonNull
  public final LaLiTextView tvBack;

  @NonNull
  public final LaLiTextView tvRight;

  @NonNull
  public final LaLiTextView tvTitle;

  /**
   * The three LaLiTextView parameters come in the order back, right, title, so swapping two still
   * compiles.
   */
  public LayoutTitleBar2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiRelativeLayout layoutTitleBar, LaLiTextView tvBack, LaLiTextView tvRight,
      LaLiTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
