/*
 * Gives typed access to the views of an account dialog, whose fields come in demo and real sets.
 * Each set has a value, a value description, a select image, a question image, a container and a
 * loading row with left and right texts. Around the two sets sit a parent and a content container,
 * a top line and a single Lottie animation view. Every field is final and non-null, set once from
 * the constructor, and the class declares no binding variables.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class DialogAccountBinding extends ViewDataBinding {

  /**
   * The demo and real sets mirror each other except for three fields: only the demo side has
   * tvDemoError and tvDemoRefill, and only the real side has tvRealButton. Code that toggles both
   * sections must handle those three on their own.
   */
  @NonNull
  public final LaLiImageView imgDemoQuestion;

  @NonNull
  public final LaLiImageView imgDemoSelect;

  @NonNull
  public final LaLiImageView imgRealQuestion;

  @NonNull
  public final LaLiImageView imgRealSelect;

  @NonNull
  public final LaLiLinearLayout layoutContent;

  @NonNull
  public final LaLiLinearLayout layoutDemo;

  @NonNull
  public final LaLiLinearLayout layoutDemoLoading;

  /**
   * This is the only LaLiRelativeLayout here; every other container is a LaLiLinearLayout.
   */
  @NonNull
  public final LaLiRelativeLayout layoutParent;

  @NonNull
  public final LaLiLinearLayout layoutReal;

  @NonNull
  public final LaLiLinearLayout layoutRealLoading;

  @NonNull
  public final LaLiTextView tvDemoError;

  /**
   * Each loading row has four texts, a left and right value plus a left and right description. The
   * real row uses the same four-name pattern.
   */
  @NonNull
  public final LaLiTextView tvDemoLeftDesLoading;

  @NonNull
  public final LaLiTextView tvDemoLeftLoading;

  @NonNull
  public final LaLiTextView tvDemoRefill;

  @NonNull
  public final LaLiTextView tvDemoRightDesLoading;

  @NonNull
  public final LaLiTextView tvDemoRightLoading;

  @NonNull
  public final LaLiTextView tvDemoValue;

  @NonNull
  public final LaLiTextView tvDemoValueDes;

  @NonNull
  public final LaLiTextView tvRealButton;

  @NonNull
  public final LaLiTextView tvRealLeftDesLoading;

  @NonNull
  public final LaLiTextView tvRealLeftLoading;

  @NonNull
  public final LaLiTextView tvRealRightDesLoading;

  @NonNull
  public final LaLiTextView tvRealRightLoading;

  @NonNull
  public final LaLiTextView tvRealValue;

  @NonNull
  public final LaLiTextView tvRealValueDes;

  @NonNull
  public final LaLiTextView tvTopLine;

  /**
   * This is the only animation field and the last parameter of the constructor.
   */
  @NonNull
  public final LottieAnimationView viewLottieLoading;

  /**
   * Twenty-seven views follow _localFieldCount in the same alphabetical order as the fields.
   * Sixteen of them share the LaLiTextView type, so swapping two arguments still compiles but
   * wires text into the wrong view.
   */
  public DialogAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgDemoQuestion, LaLiImageView imgDemoSelect, LaLiImageView imgRealQuestion,
      LaLiImageView imgRealSelect, LaLiLinearLayout layoutContent, LaLiLinearLayout layoutDemo,
      LaLiLinearLayout layoutDemoLoading, LaLiRelativeLayout layoutParent,
      LaLiLinearLayout layoutReal, LaLiLinearLayout layoutRealLoading, LaLiTextView tvDemoError,
      LaLiTextView tvDemoLeftDesLoading, LaLiTextView tvDemoLeftLoading,
      LaLiTextView tvDemoRefill, LaLiTextView tvDemoRightDesLoading,
      LaLiTextView tvDemoRightLoading, LaLiTextView tvDemoValue, LaLiTextView tvDemoValueDes,
      LaLiTextView tvRealButton, LaLiTextView tvRealLeftDesLoading,
      LaLiTextView tvRealLeftLoading, LaLiTextView tvRealRightDesLoading,
      LaLiTextView tvRealRightLoading, LaLiTextView tvRealValue,
      LaLiTextView tvRealValueDes, LaLiTextView tvTopLine, LottieAnimationView viewLottieLoading) {
    // ViewDataBinding is set up first with the root and observer count, before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDemoQuestion = imgDemoQuestion;
    this.imgDemoSelect = imgDemoSelect;
    this.imgRealQuestion = imgRealQuestion;
    this.imgRealSelect = imgRealSelect;
    this.layoutContent = layoutContent;
    this.layoutDemo = layoutDemo;
    this.layoutDemoLoading = layoutDemoLoading;
    this.layoutParent = layoutParent;
    this.layoutReal = layoutReal;
    this.layoutRealLoading = layoutRealLoading;
    this.tvDemoError = tvDemoError;
    this.tvDemoLeftDesLoading = tvDemoLeftDesLoading;
    this.tvDemoLeftLoading = tvDemoLeftLoading;
    this.tvDemoRefill = tvDemoRefill;
    this.tvDemoRightDesLoading = tvDemoRightDesLoading;
    this.tvDemoRightLoading = tvDemoRightLoading;
    this.tvDemoValue = tvDemoValue;
    this.tvDemoValueDes = tvDemoValueDes;
    this.tvRealButton = tvRealButton;
    this.tvRealLeftDesLoading = tvRealLeftDesLoading;
    this.tvRealLeftLoading = tvRealLeftLoading;
    this.tvRealRightDesLoading = tvRealRightDesLoading;
    this.tvRealRightLoading = tvRealRightLoading;
    this.tvRealValue = tvRealValue;
    this.tvRealValueDes = tvRealValueDes;
    this.tvTopLine = tvTopLine;
    this.viewLottieLoading = viewLottieLoading;
  }
}
