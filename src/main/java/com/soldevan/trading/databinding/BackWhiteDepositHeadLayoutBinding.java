/*
 * Exposes a header layout's root container and four text views as final fields, set once by a
 * subclass constructor after the views are found.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class BackWhiteDepositHeadLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LaLiRelativeLayout layoutTitleBar;

  @NonNull
  public final LaLiTextView tvBack;

  @NonNull
  public final LaLiTextView tvRight;

  @NonNull
  public final LaLiTextView tvSafeTitle;

  @NonNull
  public final LaLiTextView tvTitle;

  /**
   * There are no includes or variables, so subclasses pass 0 for _localFieldCount and supply the
   * root view itself as layoutTitleBar.
   */
  public BackWhiteDepositHeadLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiRelativeLayout layoutTitleBar, LaLiTextView tvBack,
      LaLiTextView tvRight, LaLiTextView tvSafeTitle, LaLiTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.tvBack = tvBack;
    this.tvRight = tvRight;
    this.tvSafeTitle = tvSafeTitle;
    this.tvTitle = tvTitle;
  }
}
