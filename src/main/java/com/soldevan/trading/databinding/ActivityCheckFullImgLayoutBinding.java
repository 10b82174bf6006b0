/*
 * Holds typed references to a full-size image view, a title container, a relative layout and the
 * included title-bar binding. The Impl subclass resolves them and passes them to this constructor.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;

public abstract class ActivityCheckFullImgLayoutBinding extends ViewDataBinding {

//  CHECKSTYLE:OFF
  @NonNull
  public final com.soldevan.trading.baselib.views.custom.LaLiImageView ivSrc;

  /**
   * In the Impl's mapping this container is the parent of the title-bar include.
   */
  @NonNull
  public final LaLiLinearLayout linearTitle;

  @NonNull
  public final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout relativeContain;

  @NonNull
  public final LayoutTitleBarBinding viewStatusBar;

//  CHECKSTYLE:ON

  public ActivityCheckFullImgLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.soldevan.trading.baselib.views.custom.LaLiImageView ivSrc,
      LaLiLinearLayout linearTitle,
      com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout relativeContain,
      LayoutTitleBarBinding viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSrc = ivSrc;
    this.linearTitle = linearTitle;
    this.relativeContain = relativeContain;
    this.viewStatusBar = viewStatusBar;
  }

}
