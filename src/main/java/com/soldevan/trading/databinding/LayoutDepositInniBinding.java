/*
 * Holds typed references to the views of the LayoutDepositInni layout, so callers reach each view
 * without looking it up. Each public final field is assigned once, in the constructor, from the
 * argument with the same name. LayoutDepositInniBindingImpl finds the views and passes them in by
 * position. The int _localFieldCount goes straight to ViewDataBinding. Most fields are LaLi custom
 * views. The exceptions are layoutTitleBar, which is itself a binding for a nested layout,
 * loadingView and viewDepositState, which wrap view stubs, and viewSubmit, which is a plain
 * Button.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiCheckBox;
import com.soldevan.trading.baselib.views.custom.LaLiEditText;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Declared abstract: the Impl subclass builds instances from an inflated root and supplies the
 * invalidate and bind logic.
 */
public abstract class LayoutDepositInniBinding extends ViewDataBinding {

  @NonNull
  public final LaLiLinearLayout btDepositNotLogin;

  /**
   * In the Impl, cbWallet (slot 11), cbBank (slot 18) and cbStores (slot 25) each fall inside one
   * of three index runs: 9–15 for the layoutWallet views, 16–22 for the layoutVitual views and
   * 23–29 for the layoutStores views. By index, cbBank is therefore grouped with layoutVitual,
   * virtualRecycle and tvVitualTitle rather than forming a group of its own.
   */
  @NonNull
  public final LaLiCheckBox cbBank;

  @NonNull
  public final LaLiCheckBox cbStores;

  @NonNull
  public final LaLiCheckBox cbWallet;

  @NonNull
  public final LaLiRecyclerView depositAmountListRlv;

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
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout layoutInne;

  @NonNull
  public final LaLiRelativeLayout layoutStores;

  @NonNull
  public final LaLiLinearLayout layoutStoresContent;

  /**
   * A child binding for an included layout rather than a view; its views are reached through it.
   * The Impl registers it as contained, so invalidateAll and hasPendingBindings pass through to
   * it.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiRelativeLayout layoutVitual;

  @NonNull
  public final LaLiLinearLayout layoutVitualContent;

  @NonNull
  public final LaLiRelativeLayout layoutWallet;

  @NonNull
  public final LaLiLinearLayout layoutWalletContent;

  /**
   * Wraps a ViewStub. Until the stub is inflated, getBinding() returns null, which is why the
   * Impl's executeBindings checks for null before rebinding through it.
   */
  @NonNull
  public final ViewStubProxy loadingView;

  @NonNull
  public final LaLiRecyclerView storesRecycle;

  @NonNull
  public final LaLiTextView tvErrorMsg;

  @NonNull
  public final LaLiTextView tvErrorMsgPayType;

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
  public final LaLiTextView tvStoresTitle;

  @NonNull
  public final LaLiTextView tvStoresTitleDes;

  @NonNull
  public final LaLiLinearLayout tvStoresTop;

  @NonNull
  public final LaLiLinearLayout tvVirtualTop;

  @NonNull
  public final LaLiTextView tvVitualTitle;

  @NonNull
  public final LaLiTextView tvVitualTitleDes;

  @NonNull
  public final LaLiTextView tvWalletTitle;

  @NonNull
  public final LaLiTextView tvWalletTitleDes;

  @NonNull
  public final LaLiLinearLayout tvWalletTop;

  @NonNull
  public final LaLiTextView viewAmountType;

  @NonNull
  public final LaLiTextView viewAmountValue;

  @NonNull
  public final LaLiImageView viewClear;

  /**
   * Uses the same stub wrapping as loadingView and gets the same null check before each rebind.
   */
  @NonNull
  public final ViewStubProxy viewDepositState;

  @NonNull
  public final LaLiLinearLayout viewInputAmountLayout;

  @NonNull
  public final LaLiScrollView viewScroll;

  /**
   * Typed as android.widget.Button, the only field here declared as a stock Android widget instead
   * of a LaLi type.
   */
  @NonNull
  public final Button viewSubmit;

  @NonNull
  public final LaLiRecyclerView virtualRecycle;

  @NonNull
  public final LaLiRecyclerView walletRecycle;

  /**
   * Arguments are positional, and many share a type (several LaLiTextView, LaLiLinearLayout and
   * LaLiRecyclerView parameters). Swapping two arguments of the same type still compiles but binds
   * the wrong view to a field, so this order must stay in step with the casts in
   * LayoutDepositInniBindingImpl.
   */
  public LayoutDepositInniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout btDepositNotLogin, LaLiCheckBox cbBank, LaLiCheckBox cbStores,
      LaLiCheckBox cbWallet, LaLiRecyclerView depositAmountListRlv, LaLiEditText edtAmount,
      LaLiLinearLayout layoutAmountTitle, LaLiLinearLayout layoutBottomButton,
      LaLiRelativeLayout layoutContainer, LaLiRelativeLayout layoutDepositHint,
      LaLiLinearLayout layoutError, LaLiLinearLayout layoutInne, LaLiRelativeLayout layoutStores,
      LaLiLinearLayout layoutStoresContent, LayoutTitleBarBinding layoutTitleBar,
      LaLiRelativeLayout layoutVitual, LaLiLinearLayout layoutVitualContent,
      LaLiRelativeLayout layoutWallet, LaLiLinearLayout layoutWalletContent,
      ViewStubProxy loadingView, LaLiRecyclerView storesRecycle, LaLiTextView tvErrorMsg,
      LaLiTextView tvErrorMsgPayType, LaLiTextView tvLoginBtnStatus, LaLiTextView tvNoticeContent,
      LaLiTextView tvNoticeTitle, LaLiTextView tvOk, LaLiTextView tvRetry,
      LaLiTextView tvStoresTitle, LaLiTextView tvStoresTitleDes,
      LaLiLinearLayout tvStoresTop, LaLiLinearLayout tvVirtualTop, LaLiTextView tvVitualTitle,
      LaLiTextView tvVitualTitleDes, LaLiTextView tvWalletTitle, LaLiTextView tvWalletTitleDes,
      LaLiLinearLayout tvWalletTop, LaLiTextView viewAmountType, LaLiTextView viewAmountValue,
      LaLiImageView viewClear, ViewStubProxy viewDepositState,
      LaLiLinearLayout viewInputAmountLayout, LaLiScrollView viewScroll, Button viewSubmit,
      LaLiRecyclerView virtualRecycle, LaLiRecyclerView walletRecycle) {
    // Hands the component, the root and _localFieldCount to ViewDataBinding, which sizes its
    // per-field observer slots from that count; the Impl passes 1, for layoutTitleBar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDepositNotLogin = btDepositNotLogin;
    this.cbBank = cbBank;
    this.cbStores = cbStores;
    this.cbWallet = cbWallet;
    this.depositAmountListRlv = depositAmountListRlv;
    this.edtAmount = edtAmount;
    this.layoutAmountTitle = layoutAmountTitle;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutContainer = layoutContainer;
    this.layoutDepositHint = layoutDepositHint;
    this.layoutError = layoutError;
    this.layoutInne = layoutInne;
    this.layoutStores = layoutStores;
    this.layoutStoresContent = layoutStoresContent;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutVitual = layoutVitual;
    this.layoutVitualContent = layoutVitualContent;
    this.layoutWallet = layoutWallet;
    this.layoutWalletContent = layoutWalletContent;
    this.loadingView = loadingView;
    this.storesRecycle = storesRecycle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvErrorMsgPayType = tvErrorMsgPayType;
    this.tvLoginBtnStatus = tvLoginBtnStatus;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvRetry = tvRetry;
    this.tvStoresTitle = tvStoresTitle;
    this.tvStoresTitleDes = tvStoresTitleDes;
    this.tvStoresTop = tvStoresTop;
    this.tvVirtualTop = tvVirtualTop;
    this.tvVitualTitle = tvVitualTitle;
    this.tvVitualTitleDes = tvVitualTitleDes;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWalletTitleDes = tvWalletTitleDes;
    this.tvWalletTop = tvWalletTop;
    this.viewAmountType = viewAmountType;
    this.viewAmountValue = viewAmountValue;
    this.viewClear = viewClear;
    this.viewDepositState = viewDepositState;
    this.viewInputAmountLayout = viewInputAmountLayout;
    this.viewScroll = viewScroll;
    this.viewSubmit = viewSubmit;
    this.virtualRecycle = virtualRecycle;
    this.walletRecycle = walletRecycle;
  }
}
