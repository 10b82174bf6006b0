package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Base binding for the deposit channel screen: the amount, the channel list, the submit and
 * log-in buttons, the error view, and the loading and order-state stubs.
 */
public abstract class ActivityBaseDepositChannelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout btDepositNotLogin;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final BackWhiteDepositHeadLayoutBinding layoutHead;

  @NonNull
  public final LaLiLinearLayout layoutNoUse;

  @NonNull
  public final LaLiRecyclerView rlvChannels;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvChannelLimit;

  @NonNull
  public final LaLiTextView tvLoginBtnStatus;

  @NonNull
  public final LaLiTextView tvRetry;

  @NonNull
  public final ViewStubProxy viewDepositLoading;

  @NonNull
  public final ViewStubProxy viewProblem;

  @NonNull
  public final LaLiTextView viewSubmit;

  public ActivityBaseDepositChannelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiLinearLayout btDepositNotLogin, LaLiRelativeLayout layoutContainer,
      LaLiLinearLayout layoutError, BackWhiteDepositHeadLayoutBinding layoutHead,
      LaLiLinearLayout layoutNoUse, LaLiRecyclerView rlvChannels, LaLiTextView tvAmount,
      LaLiTextView tvChannelLimit, LaLiTextView tvLoginBtnStatus, LaLiTextView tvRetry,
      ViewStubProxy viewDepositLoading, ViewStubProxy viewProblem, LaLiTextView viewSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDepositNotLogin = btDepositNotLogin;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutHead = layoutHead;
    this.layoutNoUse = layoutNoUse;
    this.rlvChannels = rlvChannels;
    this.tvAmount = tvAmount;
    this.tvChannelLimit = tvChannelLimit;
    this.tvLoginBtnStatus = tvLoginBtnStatus;
    this.tvRetry = tvRetry;
    this.viewDepositLoading = viewDepositLoading;
    this.viewProblem = viewProblem;
    this.viewSubmit = viewSubmit;
  }
}
