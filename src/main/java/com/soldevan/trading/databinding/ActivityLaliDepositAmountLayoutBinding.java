/*
 * Presents the views of a scrolling layout as nineteen typed fields. These are four linear and two
 * relative containers, a recycler, a NewInputView, a LaLiView, a NestedScrollView, eight text
 * views and an included BackWhiteDepositHeadLayoutBinding. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then stores every argument in its
 * matching field. Slot mapping and rebinding are left to a subclass.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;
import com.soldevan.trading.ui.view.NewInputView;

public abstract class ActivityLaliDepositAmountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout btDepositNotLogin;

  @NonNull
  public final LaLiRecyclerView depositAmountListRlv;

  @NonNull
  public final NewInputView edtAmount;

  @NonNull
  public final LaLiLinearLayout layoutBottom;

  @NonNull
  public final LaLiLinearLayout layoutBottomButton;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout layoutDepositHint;

  /**
   * A child binding for an included layout rather than a view; its own views are fields on that
   * binding.
   */
  @NonNull
  public final BackWhiteDepositHeadLayoutBinding layoutHead;

  @NonNull
  public final LaLiLinearLayout llInputDepositAmount;

  @NonNull
  public final LaLiTextView tvDepositAmountTitle;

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
  public final LaLiTextView tvSafeDesc;

  @NonNull
  public final LaLiView vBottom;

  /**
   * The one field typed from androidx instead of the custom view package, so only
   * NestedScrollView's API is available on it.
   */
  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Typed LaLiTextView, so text methods apply to it directly.
   */
  @NonNull
  public final LaLiTextView viewSubmit;

  /**
   * Nineteen parameters in alphabetical field order, of which eight are LaLiTextView and four are
   * LaLiLinearLayout. A misplaced argument therefore compiles and silently binds the wrong view.
   */
  public ActivityLaliDepositAmountLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiLinearLayout btDepositNotLogin,
      LaLiRecyclerView depositAmountListRlv, NewInputView edtAmount, LaLiLinearLayout layoutBottom,
      LaLiLinearLayout layoutBottomButton, LaLiRelativeLayout layoutContainer,
      LaLiRelativeLayout layoutDepositHint, BackWhiteDepositHeadLayoutBinding layoutHead,
      LaLiLinearLayout llInputDepositAmount, LaLiTextView tvDepositAmountTitle,
      LaLiTextView tvErrorMsg, LaLiTextView tvLoginBtnStatus, LaLiTextView tvNoticeContent,
      LaLiTextView tvNoticeTitle, LaLiTextView tvOk, LaLiTextView tvSafeDesc, LaLiView vBottom,
      NestedScrollView viewScroll, LaLiTextView viewSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDepositNotLogin = btDepositNotLogin;
    this.depositAmountListRlv = depositAmountListRlv;
    this.edtAmount = edtAmount;
    this.layoutBottom = layoutBottom;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutContainer = layoutContainer;
    this.layoutDepositHint = layoutDepositHint;
    this.layoutHead = layoutHead;
    this.llInputDepositAmount = llInputDepositAmount;
    this.tvDepositAmountTitle = tvDepositAmountTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvLoginBtnStatus = tvLoginBtnStatus;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOk = tvOk;
    this.tvSafeDesc = tvSafeDesc;
    this.vBottom = vBottom;
    this.viewScroll = viewScroll;
    this.viewSubmit = viewSubmit;
  }
}
