/*
 * Holds typed, non-null references to the views of the PKR deposit screen, so callers can reach
 * them without looking views up by id. A subclass maps the inflated view tree and passes each view
 * into the single constructor. The constructor copies each one into a public final field that
 * never changes afterwards. Plain views are referenced directly, the title bar is exposed as its
 * own nested binding, and two lazily inflated regions are exposed through ViewStubProxy wrappers.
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

public abstract class LayoutDepositPkrBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout btDepositNotLogin;

  @NonNull
  public final LaLiEditText edtAmount;

  @NonNull
  public final LaLiLinearLayout layoutAmountTitle;

  @NonNull
  public final LaLiLinearLayout layoutBottomButton;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout layoutDepositHint;

  @NonNull
  public final LaLiRecyclerView recyclePay;

  @NonNull
  public final LaLiRecyclerView recyclerAmount;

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
  public final LaLiTextView viewAmountType;

  /**
   * Binding of the included title bar rather than a view; its own views are reached through that
   * binding's fields.
   */
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;

  /**
   * Wraps a ViewStub, so the loading content does not exist until the stub is inflated; before
   * that the proxy's getBinding() returns null and there is nothing inside to touch.
   */
  @NonNull
  public final ViewStubProxy viewDepositLoading;

  @NonNull
  public final LaLiLinearLayout viewInputAmountLayout;

  @NonNull
  public final LaLiLinearLayout viewLayoutError;

  /**
   * Same lazy stub handling as viewDepositLoading: reach its content only after the stub has been
   * inflated.
   */
  @NonNull
  public final ViewStubProxy viewProblem;

  @NonNull
  public final LaLiTextView viewRetryNow;

  @NonNull
  public final LaLiView viewScBottom;

  @NonNull
  public final LaLiScrollView viewScroll;

  @NonNull
  public final LaLiLinearLayout viewSubmit;

  /**
   * Arguments are positional and seven of them are LaLiTextView, so a caller that passes two of
   * them in the wrong order still compiles but binds the wrong view to a field.
   */
  public LayoutDepositPkrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout btDepositNotLogin, LaLiEditText edtAmount,
      LaLiLinearLayout layoutAmountTitle, LaLiLinearLayout layoutBottomButton,
      LaLiRelativeLayout layoutContainer, LaLiRelativeLayout layoutDepositHint,
      LaLiRecyclerView recyclePay, LaLiRecyclerView recyclerAmount, LaLiTextView tvErrorMsg,
      LaLiTextView tvLoginBtnStatus, LaLiTextView tvNoticeContent, LaLiTextView tvNoticeTitle,
      LaLiTextView tvOk, LaLiTextView viewAmountType, LayoutTitleBarBinding viewBackBar,
      ViewStubProxy viewDepositLoading, LaLiLinearLayout viewInputAmountLayout,
      LaLiLinearLayout viewLayoutError, ViewStubProxy viewProblem, LaLiTextView viewRetryNow,
      LaLiView viewScBottom, LaLiScrollView viewScroll, LaLiLinearLayout viewSubmit) {
    // The local field count sets how many observed child slots the base class keeps for
    // onFieldChange dispatch.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDepositNotLogin = btDepositNotLogin;
    this.edtAmount = edtAmount;
    this.layoutAmountTitle = layoutAmountTitle;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutContainer = layoutContainer;
    this.layoutDepositHint = layoutDepositHint;
    this.recyclePay = recyclePay;
    this.recyclerAmount = recyclerAmount;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoginBtnStatus = tvLoginBtnStatus;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.viewAmountType = viewAmountType;
    this.viewBackBar = viewBackBar;
    this.viewDepositLoading = viewDepositLoading;
    this.viewInputAmountLayout = viewInputAmountLayout;
    this.viewLayoutError = viewLayoutError;
    this.viewProblem = viewProblem;
    this.viewRetryNow = viewRetryNow;
    this.viewScBottom = viewScBottom;
    this.viewScroll = viewScroll;
    this.viewSubmit = viewSubmit;
  }
}
