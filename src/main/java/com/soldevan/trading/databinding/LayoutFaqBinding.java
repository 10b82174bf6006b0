/*
 * Exposes each identified view of the FAQ screen as a final field, along with the binding of the
 * included title bar. LayoutFaqBindingImpl maps the view tree, casts each slot to its type and
 * passes the results here. The arguments come in alphabetical order of field name, which differs
 * from slot order.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;
import com.soldevan.trading.ui.view.LaliClearEditText;

public abstract class LayoutFaqBinding extends ViewDataBinding {
  /**
   * Taken from slot 4, the slot of id bt_search.
   */
  @NonNull
  public final LaLiTextView btSearch;

  @NonNull
  public final LaLiView depositLine;

  /**
   * Search input; a LaliClearEditText from the app's ui.view package rather than the base library,
   * taken from slot 3.
   */
  @NonNull
  public final LaliClearEditText editSearch;

  /**
   * Trade, deposit, withdrawal and other each follow one pattern: a layout whose id ends in _left,
   * an arrow image, a divider view and a recycler. They sit at slots 5–8, 9–12, 13–16 and 17–20.
   */
  @NonNull
  public final LaLiImageView imgDepositArrow;

  @NonNull
  public final LaLiImageView imgOtherArrow;

  @NonNull
  public final LaLiImageView imgTradeArrow;

  @NonNull
  public final LaLiImageView imgWithdrawalArrow;

  @NonNull
  public final LaLiLinearLayout layoutDepositLeft;

  @NonNull
  public final LaLiLinearLayout layoutEmpty;

  @NonNull
  public final LaLiLinearLayout layoutOtherLeft;

  @NonNull
  public final LaLiLinearLayout layoutSearch;

  /**
   * The only LaLiRelativeLayout field, from slot 22.
   */
  @NonNull
  public final LaLiRelativeLayout layoutSearchList;

  @NonNull
  public final LaLiLinearLayout layoutSearchListContainer;

  /**
   * Not a view but the nested binding of the included layout_title_bar, from slot 1. The subclass
   * registers it with setContainedBinding and forwards its rebinds.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiLinearLayout layoutTradeLeft;

  @NonNull
  public final LaLiLinearLayout layoutWithdrawalLeft;

  @NonNull
  public final LaLiView otherLine;

  @NonNull
  public final LaLiRecyclerView recycleDepositTrade;

  @NonNull
  public final LaLiRecyclerView recycleFaqTrade;

  @NonNull
  public final LaLiRecyclerView recycleOtherTrade;

  /**
   * Recycler at slot 26, the highest slot, which is why the tree is mapped into 27 entries.
   */
  @NonNull
  public final LaLiRecyclerView recycleSearch;

  @NonNull
  public final LaLiRecyclerView recycleWithdrawalTrade;

  @NonNull
  public final LaLiView tradeLine;

  /**
   * tvEmptySendMsg comes from slot 24 and tvSendMsg from slot 21.
   */
  @NonNull
  public final LaLiTextView tvEmptySendMsg;

  @NonNull
  public final LaLiTextView tvSendMsg;

  @NonNull
  public final LaLiView withdrawalLine;

  /**
   * Takes the views in the same order as the fields. Swapping two arguments of the same type, such
   * as two LaLiImageView, would still compile but would bind the wrong view.
   */
  public LayoutFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiTextView btSearch, LaLiView depositLine, LaliClearEditText editSearch,
      LaLiImageView imgDepositArrow, LaLiImageView imgOtherArrow, LaLiImageView imgTradeArrow,
      LaLiImageView imgWithdrawalArrow, LaLiLinearLayout layoutDepositLeft,
      LaLiLinearLayout layoutEmpty, LaLiLinearLayout layoutOtherLeft, LaLiLinearLayout layoutSearch,
      LaLiRelativeLayout layoutSearchList, LaLiLinearLayout layoutSearchListContainer,
      LayoutTitleBarBinding layoutTitleBar, LaLiLinearLayout layoutTradeLeft,
      LaLiLinearLayout layoutWithdrawalLeft, LaLiView otherLine,
      LaLiRecyclerView recycleDepositTrade, LaLiRecyclerView recycleFaqTrade,
      LaLiRecyclerView recycleOtherTrade, LaLiRecyclerView recycleSearch,
      LaLiRecyclerView recycleWithdrawalTrade, LaLiView tradeLine, LaLiTextView tvEmptySendMsg,
      LaLiTextView tvSendMsg, LaLiView withdrawalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearch = btSearch;
    this.depositLine = depositLine;
    this.editSearch = editSearch;
    this.imgDepositArrow = imgDepositArrow;
    this.imgOtherArrow = imgOtherArrow;
    this.imgTradeArrow = imgTradeArrow;
    this.imgWithdrawalArrow = imgWithdrawalArrow;
    this.layoutDepositLeft = layoutDepositLeft;
    this.layoutEmpty = layoutEmpty;
    this.layoutOtherLeft = layoutOtherLeft;
    this.layoutSearch = layoutSearch;
    this.layoutSearchList = layoutSearchList;
    this.layoutSearchListContainer = layoutSearchListContainer;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTradeLeft = layoutTradeLeft;
    this.layoutWithdrawalLeft = layoutWithdrawalLeft;
    this.otherLine = otherLine;
    this.recycleDepositTrade = recycleDepositTrade;
    this.recycleFaqTrade = recycleFaqTrade;
    this.recycleOtherTrade = recycleOtherTrade;
    this.recycleSearch = recycleSearch;
    this.recycleWithdrawalTrade = recycleWithdrawalTrade;
    this.tradeLine = tradeLine;
    this.tvEmptySendMsg = tvEmptySendMsg;
    this.tvSendMsg = tvSendMsg;
    this.withdrawalLine = withdrawalLine;
  }
}
