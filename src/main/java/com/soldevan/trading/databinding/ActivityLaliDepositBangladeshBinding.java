/*
 * Holds final references to the views of the Bangladesh deposit screen, all set by one constructor
 * that a subclass calls with the views it has located. Besides plain views, it holds one nested
 * binding for an included title bar and two stub proxies whose content exists only after
 * inflation.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiEditText;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;

/**
 * Abstract: a subclass supplies the views and the binding logic.
 */
public abstract class ActivityLaliDepositBangladeshBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout btDepositNotLogin;

  @NonNull
  public final LaLiEditText etAmount;

  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout llAmountTitle;

  @NonNull
  public final LaLiLinearLayout llBottomButton;

  @NonNull
  public final LaLiLinearLayout llInputAmount;

  @NonNull
  public final LaLiLinearLayout llSubmit;

  @NonNull
  public final LaLiRelativeLayout rlContainer;

  @NonNull
  public final LaLiRelativeLayout rlDepositHint;

  @NonNull
  public final LaLiRecyclerView rvAmountList;

  /**
   * This and rvAmountList share a type, so swapping them in the constructor call compiles but
   * binds the wrong lists.
   */
  @NonNull
  public final LaLiRecyclerView rvPayList;

  @NonNull
  public final LaLiTextView tvAmountType;

  @NonNull
  public final LaLiTextView tvErrorMsg;

  @NonNull
  public final LaLiTextView tvLoginBtnStatus;

  @NonNull
  public final LaLiTextView tvNoticeContent;

  @NonNull
  public final LaLiTextView tvNoticeTitle;

  @NonNull
  public final LaLiTextView tvOk;

  @NonNull
  public final LaLiTextView tvRetryNow;

  /**
   * A nested binding of the included title bar, not a view; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;

  /**
   * Wraps a ViewStub, so the loading view and any binding for it exist only after the stub is
   * inflated; callers check the proxy before using them.
   */
  @NonNull
  public final ViewStubProxy viewDepositLoading;

  /**
   * Follows the same stub rule as the loading view: treat its view and binding as absent until the
   * stub is inflated.
   */
  @NonNull
  public final ViewStubProxy viewProblem;

  @NonNull
  public final LaLiView viewScBottom;

  @NonNull
  public final LaLiScrollView viewScroll;

  /**
   * Each argument is assigned to the field of the same name. _localFieldCount goes to the base
   * class as the number of observed fields the subclass tracks.
   */
  public ActivityLaliDepositBangladeshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiLinearLayout btDepositNotLogin, LaLiEditText etAmount,
      LaLiLinearLayout layoutError, LaLiLinearLayout llAmountTitle,
      LaLiLinearLayout llBottomButton, LaLiLinearLayout llInputAmount, LaLiLinearLayout llSubmit,
      LaLiRelativeLayout rlContainer, LaLiRelativeLayout rlDepositHint,
      LaLiRecyclerView rvAmountList, LaLiRecyclerView rvPayList, LaLiTextView tvAmountType,
      LaLiTextView tvErrorMsg, LaLiTextView tvLoginBtnStatus, LaLiTextView tvNoticeContent,
      LaLiTextView tvNoticeTitle, LaLiTextView tvOk, LaLiTextView tvRetryNow,
      LayoutTitleBarBinding viewBackBar, ViewStubProxy viewDepositLoading, ViewStubProxy viewProblem,
      LaLiView viewScBottom, LaLiScrollView viewScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDepositNotLogin = btDepositNotLogin;
    this.etAmount = etAmount;
    this.layoutError = layoutError;
    this.llAmountTitle = llAmountTitle;
    this.llBottomButton = llBottomButton;
    this.llInputAmount = llInputAmount;
    this.llSubmit = llSubmit;
    this.rlContainer = rlContainer;
    this.rlDepositHint = rlDepositHint;
    this.rvAmountList = rvAmountList;
    this.rvPayList = rvPayList;
    this.tvAmountType = tvAmountType;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoginBtnStatus = tvLoginBtnStatus;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvRetryNow = tvRetryNow;
    this.viewBackBar = viewBackBar;
    this.viewDepositLoading = viewDepositLoading;
    this.viewProblem = viewProblem;
    this.viewScBottom = viewScBottom;
    this.viewScroll = viewScroll;
  }
}
