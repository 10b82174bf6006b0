/*
 * Holds typed references to the guide layout's root, its title and four numbered step groups. By
 * index in the Impl, each group is a LaLiConstraintLayout followed by two LaLiImageViews
 * (clJazzCashGuideOne with ivStepOne and ivOne, and so on). Every public final field is set once
 * by the constructor from the argument with the same name, using the views its Impl subclass
 * supplies.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutDepositJazzCashGuideBinding extends ViewDataBinding {

  @NonNull
  public final LaLiConstraintLayout clJazzCashGuideFour;

  @NonNull
  public final LaLiConstraintLayout clJazzCashGuideOne;

  @NonNull
  public final LaLiConstraintLayout clJazzCashGuideThree;

  @NonNull
  public final LaLiConstraintLayout clJazzCashGuideTwo;

  @NonNull
  public final LaLiImageView ivFour;

  @NonNull
  public final LaLiImageView ivOne;

  @NonNull
  public final LaLiImageView ivStepFour;

  @NonNull
  public final LaLiImageView ivStepOne;

  @NonNull
  public final LaLiImageView ivStepThree;

  @NonNull
  public final LaLiImageView ivStepTwo;

  @NonNull
  public final LaLiImageView ivThree;

  @NonNull
  public final LaLiImageView ivTwo;

  /**
   * The root view itself; the Impl fills this field from slot 0 rather than from an id entry.
   */
  @NonNull
  public final LaLiConstraintLayout layout;

  @NonNull
  public final LaLiTextView txtTitle;

  /**
   * The eight LaLiImageView arguments share a type, so swapping a pair compiles but binds the
   * wrong image to a field; keep this order in step with the Impl's casts.
   */
  public LayoutDepositJazzCashGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiConstraintLayout clJazzCashGuideFour,
      LaLiConstraintLayout clJazzCashGuideOne, LaLiConstraintLayout clJazzCashGuideThree,
      LaLiConstraintLayout clJazzCashGuideTwo, LaLiImageView ivFour, LaLiImageView ivOne,
      LaLiImageView ivStepFour, LaLiImageView ivStepOne, LaLiImageView ivStepThree,
      LaLiImageView ivStepTwo, LaLiImageView ivThree, LaLiImageView ivTwo,
      LaLiConstraintLayout layout, LaLiTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clJazzCashGuideFour = clJazzCashGuideFour;
    this.clJazzCashGuideOne = clJazzCashGuideOne;
    this.clJazzCashGuideThree = clJazzCashGuideThree;
    this.clJazzCashGuideTwo = clJazzCashGuideTwo;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivStepFour = ivStepFour;
    this.ivStepOne = ivStepOne;
    this.ivStepThree = ivStepThree;
    this.ivStepTwo = ivStepTwo;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.layout = layout;
    this.txtTitle = txtTitle;
  }
}
