/*
 * Abstract holder for the views of a deposit layout variant that is exposed as public final
 * fields. A subclass looks up each view in the inflated hierarchy and passes it, with the number
 * of observed local fields, to a single constructor call. The fields are then fixed for the
 * binding's lifetime. Most views are the LaLi custom widgets. viewSubmit is a plain Android
 * Button, so it lacks whatever behaviour those widgets add. viewBackBar is a nested binding for an
 * included title bar. loadingView and viewDepositState are stub proxies whose content exists only
 * after inflation.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiEditText;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutDepositBrazilBinding extends ViewDataBinding {
  @NonNull
  public final LaLiRecyclerView bottomRecycle;

  @NonNull
  public final LaLiLinearLayout btDepositNotLogin;

  @NonNull
  public final LaLiRecyclerView depositAmountListRlv;

  @NonNull
  public final LaLiEditText edtAmount;

  @NonNull
  public final LaLiLinearLayout layoutAmountTitle;

  @NonNull
  public final LaLiLinearLayout layoutBottom;

  @NonNull
  public final LaLiLinearLayout layoutBottomButton;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout layoutDepositHint;

  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout layoutInne;

  @NonNull
  public final LaLiLinearLayout layoutTop;

  @NonNull
  public final LaLiLinearLayout linearProblemInfo;

  /**
   * A ViewStub wrapper. The inflated view and any binding are null until the stub is inflated, so
   * callers should check before use.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final LaLiRecyclerView topRecycle;

  @NonNull
  public final LaLiTextView tvBottomTitle;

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
  public final LaLiTextView tvRetry;

  @NonNull
  public final LaLiTextView tvTopTitle;

  @NonNull
  public final LaLiTextView viewAmountType;

  @NonNull
  public final LaLiTextView viewAmountValue;

  /**
   * The binding of an included title bar layout. Its child views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;

  @NonNull
  public final LaLiImageView viewClear;

  /**
   * A second stub proxy with the same rule: check for inflation before touching its view or
   * binding.
   */
  @NonNull
  public final ViewStubProxy viewDepositState;

  @NonNull
  public final LaLiLinearLayout viewInputAmountLayout;

  @NonNull
  public final LaLiScrollView viewScroll;

  /**
   * The only field typed as a framework widget, not a LaLi view. The subclass's cast for this slot
   * must therefore be to Button.
   */
  @NonNull
  public final Button viewSubmit;

  @NonNull
  public final LaLiImageView viewSwitch;

  @NonNull
  public final LaLiTextView viewTry;

  /**
   * The arguments must arrive in this alphabetical order, which differs from layout order. A
   * subclass that swaps two same-typed views, such as two LaLiTextViews, would still compile but
   * bind the wrong views.
   */
  public LayoutDepositBrazilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiRecyclerView bottomRecycle, LaLiLinearLayout btDepositNotLogin,
      LaLiRecyclerView depositAmountListRlv, LaLiEditText edtAmount,
      LaLiLinearLayout layoutAmountTitle, LaLiLinearLayout layoutBottom,
      LaLiLinearLayout layoutBottomButton, LaLiRelativeLayout layoutContainer,
      LaLiRelativeLayout layoutDepositHint, LaLiLinearLayout layoutError,
      LaLiLinearLayout layoutInne, LaLiLinearLayout layoutTop,
      LaLiLinearLayout linearProblemInfo, ViewStubProxy loadingView,
      LaLiRecyclerView topRecycle, LaLiTextView tvBottomTitle, LaLiTextView tvErrorMsg,
      LaLiTextView tvLoginBtnStatus, LaLiTextView tvNoticeContent, LaLiTextView tvNoticeTitle,
      LaLiTextView tvOk, LaLiTextView tvRetry, LaLiTextView tvTopTitle, LaLiTextView viewAmountType,
      LaLiTextView viewAmountValue, LayoutTitleBarBinding viewBackBar, LaLiImageView viewClear,
      ViewStubProxy viewDepositState, LaLiLinearLayout viewInputAmountLayout,
      LaLiScrollView viewScroll, Button viewSubmit, LaLiImageView viewSwitch,
      LaLiTextView viewTry) {
    // The superclass uses _localFieldCount to size its observer table, so it must cover every
    // local field id the subclass dispatches in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRecycle = bottomRecycle;
    this.btDepositNotLogin = btDepositNotLogin;
    this.depositAmountListRlv = depositAmountListRlv;
    this.edtAmount = edtAmount;
    this.layoutAmountTitle = layoutAmountTitle;
    this.layoutBottom = layoutBottom;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutContainer = layoutContainer;
    this.layoutDepositHint = layoutDepositHint;
    this.layoutError = layoutError;
    this.layoutInne = layoutInne;
    this.layoutTop = layoutTop;
    this.linearProblemInfo = linearProblemInfo;
    this.loadingView = loadingView;
    this.topRecycle = topRecycle;
    this.tvBottomTitle = tvBottomTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoginBtnStatus = tvLoginBtnStatus;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvRetry = tvRetry;
    this.tvTopTitle = tvTopTitle;
    this.viewAmountType = viewAmountType;
    this.viewAmountValue = viewAmountValue;
    this.viewBackBar = viewBackBar;
    this.viewClear = viewClear;
    this.viewDepositState = viewDepositState;
    this.viewInputAmountLayout = viewInputAmountLayout;
    this.viewScroll = viewScroll;
    this.viewSubmit = viewSubmit;
    this.viewSwitch = viewSwitch;
    this.viewTry = viewTry;
  }

}
