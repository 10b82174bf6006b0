/*
 * Declares typed handles for one screen's view tree: plain views, layout and scroll containers,
 * and four nested bindings for included layouts. The abstract class only stores references. A
 * concrete subclass maps the inflated tree into an array, casts each entry and passes them to this
 * constructor in a fixed order. Every field is final and assigned once, so the references stay the
 * same for the binding's life.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditInputText;

public abstract class WithdrawalBrazilBankLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conContainer;

  /**
   * This is a nested binding, not a view. It wraps an included layout and keeps its own dirty
   * state, which the concrete subclass folds into its own pending checks.
   */
  @NonNull
  public final WithdrawalBrazilBankViewBinding consInfo;

  @NonNull
  public final LaliClearEditInputText editWithdrawalValue;

  @NonNull
  public final LaLiImageView imgLeftIcon;

  @NonNull
  public final LaLiImageView imgLeftSelect;

  @NonNull
  public final LaLiImageView imgRightIcon;

  @NonNull
  public final LaLiImageView imgRightSelect;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  /**
   * Also a nested binding. The subclass's include table places its layout under relativeContain.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LaLiRelativeLayout layoutLeft;

  @NonNull
  public final LaLiRelativeLayout layoutRight;

  /**
   * Nested binding whose layout the subclass's include table places directly under the root view.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout layoutType;

  @NonNull
  public final LaLiRelativeLayout layoutTypeContent;

  /**
   * Nested binding included next to consInfo; both sit under relativeLineRoot in the subclass's
   * include table.
   */
  @NonNull
  public final WithdrawalBrazilPixViewBinding pixInfo;

  @NonNull
  public final LaLiRelativeLayout relativeBottom;

  @NonNull
  public final LaLiRelativeLayout relativeContain;

  @NonNull
  public final LaLiRelativeLayout relativeLineRoot;

  @NonNull
  public final LaLiScrollView scrollView;

  @NonNull
  public final LaLiTextView tvAccountValue;

  @NonNull
  public final LaLiTextView tvAmountError;

  @NonNull
  public final LaLiTextView tvAmountUnit;

  @NonNull
  public final LaLiTextView tvBankAccountDes;

  @NonNull
  public final LaLiTextView tvLeft;

  @NonNull
  public final LaLiTextView tvMaxAmountDes;

  @NonNull
  public final LaLiTextView tvMaxAmountValue;

  @NonNull
  public final LaLiTextView tvMore;

  @NonNull
  public final LaLiTextView tvNumberTransDes;

  @NonNull
  public final LaLiTextView tvNumberTransValue;

  @NonNull
  public final LaLiTextView tvRight;

  @NonNull
  public final LaLiTextView tvSendRequest;

  @NonNull
  public final LaLiTextView tvTitle;

  @NonNull
  public final LaLiTextView tvUserInfoError;

  @NonNull
  public final LaLiTextView tvWithdrawalAmount;

  @NonNull
  public final LaLiTextView viewChangeAccountInfo;

  /**
   * Sixteen parameters share the type LaLiTextView, and several others share a layout type. A
   * swapped argument in the subclass's call would still compile and quietly store the wrong view
   * in a field, so the order must match on both sides. _localFieldCount tells the base class how
   * many observable slots to allocate; the concrete subclass passes 4, one per nested binding.
   */
  public WithdrawalBrazilBankLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conContainer, WithdrawalBrazilBankViewBinding consInfo,
      LaliClearEditInputText editWithdrawalValue, LaLiImageView imgLeftIcon,
      LaLiImageView imgLeftSelect, LaLiImageView imgRightIcon, LaLiImageView imgRightSelect,
      LaLiRelativeLayout layoutContainer, LayoutErrorBinding layoutError,
      LaLiRelativeLayout layoutLeft, LaLiRelativeLayout layoutRight,
      LayoutTitleBarBinding layoutTitleBar, LaLiLinearLayout layoutType,
      LaLiRelativeLayout layoutTypeContent, WithdrawalBrazilPixViewBinding pixInfo,
      LaLiRelativeLayout relativeBottom, LaLiRelativeLayout relativeContain,
      LaLiRelativeLayout relativeLineRoot, LaLiScrollView scrollView,
      LaLiTextView tvAccountValue, LaLiTextView tvAmountError, LaLiTextView tvAmountUnit,
      LaLiTextView tvBankAccountDes, LaLiTextView tvLeft, LaLiTextView tvMaxAmountDes,
      LaLiTextView tvMaxAmountValue, LaLiTextView tvMore, LaLiTextView tvNumberTransDes,
      LaLiTextView tvNumberTransValue, LaLiTextView tvRight, LaLiTextView tvSendRequest,
      LaLiTextView tvTitle, LaLiTextView tvUserInfoError, LaLiTextView tvWithdrawalAmount,
      LaLiTextView viewChangeAccountInfo) {
    // The base class is set up before any field is assigned. None of the @NonNull parameters is
    // checked here, so a null passed in is stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.conContainer = conContainer;
    this.consInfo = consInfo;
    this.editWithdrawalValue = editWithdrawalValue;
    this.imgLeftIcon = imgLeftIcon;
    this.imgLeftSelect = imgLeftSelect;
    this.imgRightIcon = imgRightIcon;
    this.imgRightSelect = imgRightSelect;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutType = layoutType;
    this.layoutTypeContent = layoutTypeContent;
    this.pixInfo = pixInfo;
    this.relativeBottom = relativeBottom;
    this.relativeContain = relativeContain;
    this.relativeLineRoot = relativeLineRoot;
    this.scrollView = scrollView;
    this.tvAccountValue = tvAccountValue;
    this.tvAmountError = tvAmountError;
    this.tvAmountUnit = tvAmountUnit;
    this.tvBankAccountDes = tvBankAccountDes;
    this.tvLeft = tvLeft;
    this.tvMaxAmountDes = tvMaxAmountDes;
    this.tvMaxAmountValue = tvMaxAmountValue;
    this.tvMore = tvMore;
    this.tvNumberTransDes = tvNumberTransDes;
    this.tvNumberTransValue = tvNumberTransValue;
    this.tvRight = tvRight;
    this.tvSendRequest = tvSendRequest;
    this.tvTitle = tvTitle;
    this.tvUserInfoError = tvUserInfoError;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.viewChangeAccountInfo = viewChangeAccountInfo;
  }
}
