/*
 * Abstract holder for every view of the deposit layout that is exposed as a public final field. A
 * subclass resolves the views from the inflated hierarchy and passes them all to the constructor
 * in one call, together with the count of observed local fields that ViewDataBinding needs. The
 * fields therefore never change after construction. layoutTitleBar is a nested binding, not a
 * plain view. loadingView and viewDepositState are ViewStubProxy wrappers, so their content and
 * binding exist only after the stub has been inflated.
 */
package com.soldevan.trading.databinding;

import android.view.View;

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

public abstract class LayoutDepositBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout btDeposit;

  @NonNull
  public final LaLiLinearLayout btDepositNotLogin;

  @NonNull
  public final LaLiEditText editAmount;

  @NonNull
  public final LaLiImageView ivSsl;

  @NonNull
  public final LaLiLinearLayout layoutBottomButton;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout layoutDepositHint;

  @NonNull
  public final LaLiLinearLayout layoutPaytm;

  /**
   * A binding for an included layout. Its views sit inside it and are not direct fields here.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  /**
   * Wraps a ViewStub. Code should go through the proxy, because the inflated view and its binding
   * are absent until the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final LaLiRecyclerView recyclerAmount;

  @NonNull
  public final LaLiRecyclerView recyclerMethod;

  @NonNull
  public final LaLiRelativeLayout relativeChargeProblem;

  @NonNull
  public final LaLiScrollView scrollView;

  @NonNull
  public final LaLiTextView tvAlert;

  @NonNull
  public final LaLiTextView tvLoginBtnStatus;

  @NonNull
  public final LaLiTextView tvNoticeContent;

  @NonNull
  public final LaLiTextView tvNoticeTitle;

  @NonNull
  public final LaLiTextView tvOk;

  @NonNull
  public final LaLiTextView tvTry;

  /**
   * Another stub proxy, with the same rule: nothing behind it can be reached before inflation.
   */
  @NonNull
  public final ViewStubProxy viewDepositState;

  @NonNull
  public final LaLiLinearLayout viewLayoutError;

  @NonNull
  public final LaLiTextView viewRetryNow;

  /**
   * The parameters follow alphabetical field order, not layout order, so a subclass must pass each
   * view in exactly this sequence or the casts land in the wrong fields.
   */
  public LayoutDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout btDeposit, LaLiLinearLayout btDepositNotLogin, LaLiEditText editAmount,
      LaLiImageView ivSsl, LaLiLinearLayout layoutBottomButton, LaLiRelativeLayout layoutContainer,
      LaLiRelativeLayout layoutDepositHint, LaLiLinearLayout layoutPaytm,
      LayoutTitleBarBinding layoutTitleBar, ViewStubProxy loadingView,
      LaLiRecyclerView recyclerAmount, LaLiRecyclerView recyclerMethod,
      LaLiRelativeLayout relativeChargeProblem, LaLiScrollView scrollView, LaLiTextView tvAlert,
      LaLiTextView tvLoginBtnStatus, LaLiTextView tvNoticeContent, LaLiTextView tvNoticeTitle,
      LaLiTextView tvOk, LaLiTextView tvTry, ViewStubProxy viewDepositState,
      LaLiLinearLayout viewLayoutError, LaLiTextView viewRetryNow) {
    // _localFieldCount sizes the superclass's table of observed fields, and the subclass's
    // onFieldChange ids must fall within it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeposit = btDeposit;
    this.btDepositNotLogin = btDepositNotLogin;
    this.editAmount = editAmount;
    this.ivSsl = ivSsl;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutContainer = layoutContainer;
    this.layoutDepositHint = layoutDepositHint;
    this.layoutPaytm = layoutPaytm;
    this.layoutTitleBar = layoutTitleBar;
    this.loadingView = loadingView;
    this.recyclerAmount = recyclerAmount;
    this.recyclerMethod = recyclerMethod;
    this.relativeChargeProblem = relativeChargeProblem;
    this.scrollView = scrollView;
    this.tvAlert = tvAlert;
    this.tvLoginBtnStatus = tvLoginBtnStatus;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvTry = tvTry;
    this.viewDepositState = viewDepositState;
    this.viewLayoutError = viewLayoutError;
    this.viewRetryNow = viewRetryNow;
  }

}
