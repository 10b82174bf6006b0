/*
 * Holds final, non-null references to the views of the withdraw processing screen that screen code
 * works with, along with the bindings of its three included layouts. A concrete subclass fills
 * every field once through the constructor after it finds each view in the inflated tree. Screen
 * code then reads these fields instead of searching the hierarchy. The class declares no binding
 * variables, so it only passes the root and an observer count on to ViewDataBinding.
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

public abstract class ActivityWithdrawProcessingLayoutBinding extends ViewDataBinding {

  /**
   * This is a binding object for an included layout, not a view. Its own fields reach the views
   * inside that include, and its root is the view that sits in this screen's hierarchy.
   */
  @NonNull
  public final AccountInfoHeadLayoutBinding accountBalanceView;

  @NonNull
  public final LaLiImageView ivSign;

  @NonNull
  public final LaLiImageView ivWithdrawType;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  /**
   * This is also an include binding, like layoutTitleBar and accountBalanceView. These three are
   * the only fields that are bindings instead of views.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout linearCardName;

  @NonNull
  public final LaLiLinearLayout linearCardNumber;

  @NonNull
  public final LaLiLinearLayout linearWarn;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LaLiRelativeLayout relativeTips;

  @NonNull
  public final LaLiTextView tvAmountType;

  @NonNull
  public final LaLiTextView tvBankCardReceived;

  @NonNull
  public final LaLiTextView tvProcessBg;

  @NonNull
  public final LaLiTextView tvRequestedTitle;

  @NonNull
  public final LaLiTextView tvSendRequest;

  @NonNull
  public final LaLiTextView tvStatusMsg;

  @NonNull
  public final LaLiTextView tvStatusTitle;

  @NonNull
  public final LaLiTextView tvTipsContent;

  @NonNull
  public final LaLiTextView tvTipsOk;

  @NonNull
  public final LaLiTextView tvTypeCardName;

  @NonNull
  public final LaLiTextView tvTypeCardNumber;

  @NonNull
  public final LaLiTextView tvTypeFeeValue;

  @NonNull
  public final LaLiTextView tvTypeName;

  /**
   * Parameters arrive in the same order as the fields. Thirteen of the twenty-three share the
   * LaLiTextView type, so a caller that swaps two of them still compiles but shows text in the
   * wrong view. _localFieldCount is the number of observable slots ViewDataBinding reserves for
   * change tracking.
   */
  public ActivityWithdrawProcessingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AccountInfoHeadLayoutBinding accountBalanceView, LaLiImageView ivSign,
      LaLiImageView ivWithdrawType, LaLiRelativeLayout layoutContainer,
      LayoutErrorBinding layoutError, LayoutTitleBarBinding layoutTitleBar,
      LaLiLinearLayout linearCardName, LaLiLinearLayout linearCardNumber,
      LaLiLinearLayout linearWarn, LottieAnimationView lottieView,
      LaLiRelativeLayout relativeTips, LaLiTextView tvAmountType,
      LaLiTextView tvBankCardReceived, LaLiTextView tvProcessBg, LaLiTextView tvRequestedTitle,
      LaLiTextView tvSendRequest, LaLiTextView tvStatusMsg, LaLiTextView tvStatusTitle,
      LaLiTextView tvTipsContent, LaLiTextView tvTipsOk, LaLiTextView tvTypeCardName,
      LaLiTextView tvTypeCardNumber, LaLiTextView tvTypeFeeValue, LaLiTextView tvTypeName) {
    // ViewDataBinding has to be initialised first, because it stores the root and sizes its
    // listener table from _localFieldCount before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceView = accountBalanceView;
    this.ivSign = ivSign;
    this.ivWithdrawType = ivWithdrawType;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutTitleBar = layoutTitleBar;
    this.linearCardName = linearCardName;
    this.linearCardNumber = linearCardNumber;
    this.linearWarn = linearWarn;
    this.lottieView = lottieView;
    this.relativeTips = relativeTips;
    this.tvAmountType = tvAmountType;
    this.tvBankCardReceived = tvBankCardReceived;
    this.tvProcessBg = tvProcessBg;
    this.tvRequestedTitle = tvRequestedTitle;
    this.tvSendRequest = tvSendRequest;
    this.tvStatusMsg = tvStatusMsg;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTipsContent = tvTipsContent;
    this.tvTipsOk = tvTipsOk;
    this.tvTypeCardName = tvTypeCardName;
    this.tvTypeCardNumber = tvTypeCardNumber;
    this.tvTypeFeeValue = tvTypeFeeValue;
    this.tvTypeName = tvTypeName;
  }
}
