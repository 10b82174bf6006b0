/*
 * Exposes public final references to the fourteen views of the level fragment layout. A subclass
 * finds them in the view tree and hands them in once through the constructor. The fields stay
 * fixed for the binding's life, and nothing here reads or changes the views.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;

public abstract class LevelFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgLever;

  @NonNull
  public final LaLiLinearLayout layoutContent;

  @NonNull
  public final LaLiLinearLayout layoutLever;

  /**
   * Receives bindings[0] from LevelFragmentLayoutBindingImpl, which is the layout root; that
   * subclass clears its tag after construction.
   */
  @NonNull
  public final LaLiRelativeLayout layoutParent;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvAmountWithdrawal;

  @NonNull
  public final LaLiTextView tvDeposit;

  @NonNull
  public final LaLiTextView tvDesBellow;

  @NonNull
  public final LaLiTextView tvDesByLever;

  @NonNull
  public final LaLiTextView tvLever;

  @NonNull
  public final LaLiTextView tvLeverAmount;

  @NonNull
  public final LaLiTextView tvPositionNumber;

  @NonNull
  public final LaLiTextView tvTag;

  @NonNull
  public final LaLiView viewBottom;

  public LevelFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgLever, LaLiLinearLayout layoutContent, LaLiLinearLayout layoutLever,
      LaLiRelativeLayout layoutParent, LaLiTextView tvAmount, LaLiTextView tvAmountWithdrawal,
      LaLiTextView tvDeposit, LaLiTextView tvDesBellow, LaLiTextView tvDesByLever,
      LaLiTextView tvLever, LaLiTextView tvLeverAmount, LaLiTextView tvPositionNumber,
      LaLiTextView tvTag, LaLiView viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLever = imgLever;
    this.layoutContent = layoutContent;
    this.layoutLever = layoutLever;
    this.layoutParent = layoutParent;
    this.tvAmount = tvAmount;
    this.tvAmountWithdrawal = tvAmountWithdrawal;
    this.tvDeposit = tvDeposit;
    this.tvDesBellow = tvDesBellow;
    this.tvDesByLever = tvDesByLever;
    this.tvLever = tvLever;
    this.tvLeverAmount = tvLeverAmount;
    this.tvPositionNumber = tvPositionNumber;
    this.tvTag = tvTag;
    this.viewBottom = viewBottom;
  }
}
