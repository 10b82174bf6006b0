/*
 * Declares the public, final view fields of the welcome layout: a bottom linear layout, three text
 * views and a Lottie animation view. Each is set once by the constructor from views a subclass has
 * already located.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutWelActivityBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout layoutBottom;

  @NonNull
  public final LaLiTextView tvBottomTitle;

  @NonNull
  public final LaLiTextView tvLoading;

  @NonNull
  public final LaLiTextView tvReconnect;

  @NonNull
  public final LottieAnimationView viewLottieLogo;

  /**
   * Parameters are positional, and three share LaLiTextView, so swapping two of them still
   * compiles but wires the wrong view.
   */
  public LayoutWelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout layoutBottom, LaLiTextView tvBottomTitle, LaLiTextView tvLoading,
      LaLiTextView tvReconnect, LottieAnimationView viewLottieLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.tvBottomTitle = tvBottomTitle;
    this.tvLoading = tvLoading;
    this.tvReconnect = tvReconnect;
    this.viewLottieLogo = viewLottieLogo;
  }
}
