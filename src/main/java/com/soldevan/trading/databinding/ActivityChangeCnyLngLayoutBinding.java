/*
 * Holds typed references to the views of one screen: a warning container, country and language
 * text views, and the binding of an included title bar, so callers reach them without lookups. The
 * Impl subclass finds the views and passes them to this constructor, which leaves the shared setup
 * to ViewDataBinding and then stores each reference once.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class ActivityChangeCnyLngLayoutBinding extends ViewDataBinding {

//  CHECKSTYLE:OFF
  @NonNull
  public final LaLiLinearLayout linearWarnDes;

  @NonNull
  public final LaLiTextView tvChangeCountry;

  @NonNull
  public final LaLiTextView tvChangeLanguage;

  @NonNull
  public final LaLiTextView tvCountry;

  @NonNull
  public final LaLiTextView tvLanguage;

  /**
   * Unlike the fields above, this is the binding object of an included layout, not a plain view;
   * the Impl registers it as a nested binding so that its changes reach this one.
   */
  @NonNull
  public final LayoutTitleBarBinding viewStatusBar;

//  CHECKSTYLE:ON

  public ActivityChangeCnyLngLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiLinearLayout linearWarnDes, LaLiTextView tvChangeCountry,
      LaLiTextView tvChangeLanguage, LaLiTextView tvCountry, LaLiTextView tvLanguage,
      LayoutTitleBarBinding viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearWarnDes = linearWarnDes;
    this.tvChangeCountry = tvChangeCountry;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvCountry = tvCountry;
    this.tvLanguage = tvLanguage;
    this.viewStatusBar = viewStatusBar;
  }

}
