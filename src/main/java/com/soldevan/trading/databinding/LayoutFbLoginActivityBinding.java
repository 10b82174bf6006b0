/*
 * Holds typed, final references to the views of this login layout and to the binding of an
 * included title bar of type LayoutTitleBar2Binding. A subclass that maps the view tree supplies
 * them through the constructor.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutFbLoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgAttach;

  @NonNull
  public final LaLiLinearLayout layoutAttach;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  /**
   * Unlike the FAQ screens, the title bar here is a LayoutTitleBar2Binding, a nested binding
   * rather than a view.
   */
  @NonNull
  public final LayoutTitleBar2Binding layoutTitleBar;

  @NonNull
  public final LaLiTextView tvName;

  @NonNull
  public final LaLiTextView tvToLogIn;

  @NonNull
  public final LaLiTextView tvToRegister;

  /**
   * Arguments follow the alphabetical order of the field names, so the supplying subclass must
   * cast each slot and pass it in that order.
   */
  public LayoutFbLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgAttach, LaLiLinearLayout layoutAttach, LaLiRelativeLayout layoutContainer,
      LayoutTitleBar2Binding layoutTitleBar, LaLiTextView tvName, LaLiTextView tvToLogIn,
      LaLiTextView tvToRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAttach = imgAttach;
    this.layoutAttach = layoutAttach;
    this.layoutContainer = layoutContainer;
    this.layoutTitleBar = layoutTitleBar;
    this.tvName = tvName;
    this.tvToLogIn = tvToLogIn;
    this.tvToRegister = tvToRegister;
  }
}
