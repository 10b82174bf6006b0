/*
 * Declares the holder for a layout that mixes text, image and container views with a custom circle
 * view and several Lottie animation views. Each view gets one public final field, set once by the
 * constructor from arguments that a subclass pulls out of the mapped view tree. No binding logic
 * lives here.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LeadCircleView;

/**
 * Abstract: a subclass maps the view tree, supplies each view and implements the rebind methods.
 */
public abstract class LayoutLeadActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LeadCircleView guideCircle;

  @NonNull
  public final LaLiImageView ivPlaceholder;

  @NonNull
  public final LaLiImageView ivTradeResult;

  @NonNull
  public final LaLiLinearLayout layoutPlace;

  @NonNull
  public final LaLiLinearLayout layoutSkip;

  @NonNull
  public final LaLiLinearLayout linearRate;

  @NonNull
  public final LaLiLinearLayout linearResult;

  @NonNull
  public final LaLiLinearLayout linearTop;

  /**
   * This and the viewLottie fields are LottieAnimationView instances, so calls on them use that
   * library's API rather than the LaLi view classes.
   */
  @NonNull
  public final LottieAnimationView lottieGuideView;

  @NonNull
  public final LaLiRelativeLayout relativeVideo;

  @NonNull
  public final LaLiRelativeLayout tabDown;

  @NonNull
  public final LaLiRelativeLayout tabUp;

  @NonNull
  public final LaLiTextView tvDemoAmount;

  @NonNull
  public final LaLiTextView tvDemoDes;

  @NonNull
  public final LaLiTextView tvGoTrade;

  @NonNull
  public final LaLiTextView tvGuideDes;

  @NonNull
  public final LaLiTextView tvSkip;

  @NonNull
  public final LaLiTextView tvTitle;

  @NonNull
  public final LottieAnimationView viewLottieDone;

  @NonNull
  public final LottieAnimationView viewLottieNext;

  @NonNull
  public final LottieAnimationView viewLottieTabDown;

  @NonNull
  public final LottieAnimationView viewLottieTabUp;

  /**
   * Stores each argument exactly as given. A null or misordered view passed here ends up in that
   * field.
   */
  public LayoutLeadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeadCircleView guideCircle, LaLiImageView ivPlaceholder, LaLiImageView ivTradeResult,
      LaLiLinearLayout layoutPlace, LaLiLinearLayout layoutSkip, LaLiLinearLayout linearRate,
      LaLiLinearLayout linearResult, LaLiLinearLayout linearTop,
      LottieAnimationView lottieGuideView, LaLiRelativeLayout relativeVideo,
      LaLiRelativeLayout tabDown, LaLiRelativeLayout tabUp, LaLiTextView tvDemoAmount,
      LaLiTextView tvDemoDes, LaLiTextView tvGoTrade, LaLiTextView tvGuideDes,
      LaLiTextView tvSkip, LaLiTextView tvTitle, LottieAnimationView viewLottieDone,
      LottieAnimationView viewLottieNext, LottieAnimationView viewLottieTabDown,
      LottieAnimationView viewLottieTabUp) {
    // _localFieldCount tells the base class how many observed fields to track; the subclass below
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideCircle = guideCircle;
    this.ivPlaceholder = ivPlaceholder;
    this.ivTradeResult = ivTradeResult;
    this.layoutPlace = layoutPlace;
    this.layoutSkip = layoutSkip;
    this.linearRate = linearRate;
    this.linearResult = linearResult;
    this.linearTop = linearTop;
    this.lottieGuideView = lottieGuideView;
    this.relativeVideo = relativeVideo;
    this.tabDown = tabDown;
    this.tabUp = tabUp;
    this.tvDemoAmount = tvDemoAmount;
    this.tvDemoDes = tvDemoDes;
    this.tvGoTrade = tvGoTrade;
    this.tvGuideDes = tvGuideDes;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.viewLottieDone = viewLottieDone;
    this.viewLottieNext = viewLottieNext;
    this.viewLottieTabDown = viewLottieTabDown;
    this.viewLottieTabUp = viewLottieTabUp;
  }
}
