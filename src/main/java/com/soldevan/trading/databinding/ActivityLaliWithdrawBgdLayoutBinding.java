/*
 * Declares the typed fields of the withdrawal screen binding: an amount input with title, unit and
 * error text, the balance, a wallet-type row with icon, name and arrow, a wallet list, send and
 * deposit actions, a loading overlay and a scroll container. Two included layouts, the title bar
 * and the error layout, arrive as child bindings. Two ViewStubProxy fields stand for the
 * active-account and account-edit panels, whose views exist only after a stub is inflated. Each
 * field is assigned once in the constructor from what the subclass casts.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditInputText;

public abstract class ActivityLaliWithdrawBgdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaliClearEditInputText editWithdrawalValue;

  @NonNull
  public final LaLiImageView ivWalletTypeArrow;

  @NonNull
  public final LaLiImageView ivWalletTypeIcon;

  /**
   * A child binding for the included error layout, not a plain view.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final ConstraintLayout layoutTab;

  /**
   * Child binding of the included title bar.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout layoutToDeposit;

  @NonNull
  public final LaLiLinearLayout linearSendRequest;

  @NonNull
  public final LaLiRelativeLayout loadingRoot;

  @NonNull
  public final LaLiRecyclerView recyclerWallet;

  @NonNull
  public final LaLiScrollView scrollView;

  @NonNull
  public final LaLiTextView tvAmountError;

  @NonNull
  public final LaLiTextView tvAmountTitle;

  @NonNull
  public final LaLiTextView tvAmountUnit;

  @NonNull
  public final LaLiTextView tvBalanceTitle;

  @NonNull
  public final LaLiTextView tvBalanceValue;

  @NonNull
  public final LaLiTextView tvBankAccountDes;

  @NonNull
  public final LaLiTextView tvSendRequest;

  @NonNull
  public final LaLiTextView tvToDeposit;

  @NonNull
  public final LaLiTextView tvUserInfoError;

  @NonNull
  public final LaLiTextView tvWalletTypeName;

  @NonNull
  public final LaLiTextView tvWalletTypeTitle;

  /**
   * Wraps a ViewStub. Its views and binding exist only after the stub is inflated, so check
   * isInflated or getBinding before using them.
   */
  @NonNull
  public final ViewStubProxy viewStubWalletActive;

  /**
   * Same for the edit panel stub: getBinding returns null until it is inflated.
   */
  @NonNull
  public final ViewStubProxy viewStubWalletEdit;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass must cast the
   * mapped slots in that same order.
   */
  public ActivityLaliWithdrawBgdLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaliClearEditInputText editWithdrawalValue,
      LaLiImageView ivWalletTypeArrow, LaLiImageView ivWalletTypeIcon, LayoutErrorBinding layoutError,
      ConstraintLayout layoutTab, LayoutTitleBarBinding layoutTitleBar,
      LaLiLinearLayout layoutToDeposit, LaLiLinearLayout linearSendRequest,
      LaLiRelativeLayout loadingRoot, LaLiRecyclerView recyclerWallet, LaLiScrollView scrollView,
      LaLiTextView tvAmountError, LaLiTextView tvAmountTitle, LaLiTextView tvAmountUnit,
      LaLiTextView tvBalanceTitle, LaLiTextView tvBalanceValue, LaLiTextView tvBankAccountDes,
      LaLiTextView tvSendRequest, LaLiTextView tvToDeposit, LaLiTextView tvUserInfoError,
      LaLiTextView tvWalletTypeName, LaLiTextView tvWalletTypeTitle,
      ViewStubProxy viewStubWalletActive, ViewStubProxy viewStubWalletEdit) {
    // The local field count sets how many child bindings or observables the base class can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.editWithdrawalValue = editWithdrawalValue;
    this.ivWalletTypeArrow = ivWalletTypeArrow;
    this.ivWalletTypeIcon = ivWalletTypeIcon;
    this.layoutError = layoutError;
    this.layoutTab = layoutTab;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutToDeposit = layoutToDeposit;
    this.linearSendRequest = linearSendRequest;
    this.loadingRoot = loadingRoot;
    this.recyclerWallet = recyclerWallet;
    this.scrollView = scrollView;
    this.tvAmountError = tvAmountError;
    this.tvAmountTitle = tvAmountTitle;
    this.tvAmountUnit = tvAmountUnit;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
    this.tvBankAccountDes = tvBankAccountDes;
    this.tvSendRequest = tvSendRequest;
    this.tvToDeposit = tvToDeposit;
    this.tvUserInfoError = tvUserInfoError;
    this.tvWalletTypeName = tvWalletTypeName;
    this.tvWalletTypeTitle = tvWalletTypeTitle;
    this.viewStubWalletActive = viewStubWalletActive;
    this.viewStubWalletEdit = viewStubWalletEdit;
  }
}
