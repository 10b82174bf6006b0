/*
 * Holds non-null, typed references to the views of one layout, plus the binding of its included
 * title bar, so callers reach views through fields rather than id lookups. The constructor only
 * stores what it is given. LayoutDepositPkrWalletBindingImpl maps the view tree into an array and
 * passes each entry in the parameter order below. ViewDataBinding receives the root view and the
 * count of observed fields.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;

public abstract class LayoutDepositPkrWalletBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consScrollView;

  @NonNull
  public final LaLiImageView imgBg;

  @NonNull
  public final LaLiImageView imgBg1;

  @NonNull
  public final LaLiImageView imgQr;

  @NonNull
  public final LaLiImageView imgQr1;

  @NonNull
  public final ConstraintLayout layoutBottomView;

  @NonNull
  public final LaLiRelativeLayout layoutLoading;

  @NonNull
  public final LaLiLinearLayout linearCircle;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvAmountTitle;

  @NonNull
  public final LaLiTextView tvSaveQrDes;

  @NonNull
  public final LaLiTextView tvSaveQrDes1;

  @NonNull
  public final LaLiTextView tvSaveQrToTransfer;

  @NonNull
  public final LaLiTextView tvStep1Title;

  @NonNull
  public final LaLiTextView tvStep1Title1;

  @NonNull
  public final LaLiView view1Bg;

  @NonNull
  public final LaLiView view1Bg1;

  /**
   * This is a nested binding rather than a view. The title bar's own views are reached through its
   * fields, and it rebinds together with this binding through the subclass.
   */
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;

  @NonNull
  public final LaLiView viewLineBg;

  @NonNull
  public final LaLiView viewLineBg1;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LaLiView viewTransferBg;

  /**
   * Arguments are matched by position only, so a subclass must pass them in exactly this order.
   * Swapping two arguments of the same type, such as imgBg and imgBg1, still compiles but attaches
   * each field to the wrong view.
   */
  public LayoutDepositPkrWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consScrollView, LaLiImageView imgBg, LaLiImageView imgBg1,
      LaLiImageView imgQr, LaLiImageView imgQr1, ConstraintLayout layoutBottomView,
      LaLiRelativeLayout layoutLoading, LaLiLinearLayout linearCircle, NestedScrollView nestScrollView,
      LaLiTextView tvAmount, LaLiTextView tvAmountTitle, LaLiTextView tvSaveQrDes,
      LaLiTextView tvSaveQrDes1, LaLiTextView tvSaveQrToTransfer, LaLiTextView tvStep1Title,
      LaLiTextView tvStep1Title1, LaLiView view1Bg, LaLiView view1Bg1, LayoutTitleBarBinding viewBackBar,
      LaLiView viewLineBg, LaLiView viewLineBg1, ViewPager viewPager, LaLiView viewTransferBg) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here, so the references stay fixed for the life of the
    // binding.
    this.consScrollView = consScrollView;
    this.imgBg = imgBg;
    this.imgBg1 = imgBg1;
    this.imgQr = imgQr;
    this.imgQr1 = imgQr1;
    this.layoutBottomView = layoutBottomView;
    this.layoutLoading = layoutLoading;
    this.linearCircle = linearCircle;
    this.nestScrollView = nestScrollView;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvSaveQrDes = tvSaveQrDes;
    this.tvSaveQrDes1 = tvSaveQrDes1;
    this.tvSaveQrToTransfer = tvSaveQrToTransfer;
    this.tvStep1Title = tvStep1Title;
    this.tvStep1Title1 = tvStep1Title1;
    this.view1Bg = view1Bg;
    this.view1Bg1 = view1Bg1;
    this.viewBackBar = viewBackBar;
    this.viewLineBg = viewLineBg;
    this.viewLineBg1 = viewLineBg1;
    this.viewPager = viewPager;
    this.viewTransferBg = viewTransferBg;
  }
}
