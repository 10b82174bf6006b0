/*
 * Holds non-null references to the views of a PKR deposit form with a phone-number input, confirm
 * controls and a loading area. The constructor assigns each reference once and never changes it.
 * Besides plain views, it exposes two included guide layouts as nested bindings of different
 * types, and their own views are reached through those bindings' fields.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.EditPhoneFlowHintView;

public abstract class LayoutDepositPkrEasyPaisaBinding extends ViewDataBinding {
  @NonNull
  public final LaLiConstraintLayout clBottom;

  @NonNull
  public final EditPhoneFlowHintView etMobileNumber;

  @NonNull
  public final LaLiImageView ivChanelIcon;

  @NonNull
  public final LaLiLinearLayout layoutBottom;

  @NonNull
  public final LaLiRelativeLayout rlLoading;

  @NonNull
  public final LaLiRelativeLayout rlTop;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvBack;

  @NonNull
  public final LaLiTextView tvChangePayment;

  @NonNull
  public final LaLiTextView tvChannelDesc;

  @NonNull
  public final LaLiTextView tvConfirm;

  @NonNull
  public final LaLiTextView tvErrorMsg;

  @NonNull
  public final LaLiTextView tvTitle;

  @NonNull
  public final LaLiTextView tvUpdate;

  /**
   * Nested binding for one included guide layout; viewJazzCash below is a second guide binding of
   * another type.
   */
  @NonNull
  public final LayoutDepositEasyPaisaGuideBinding viewEasyPaisa;

  @NonNull
  public final LayoutDepositJazzCashGuideBinding viewJazzCash;

  /**
   * Arguments are positional and eight of them are LaLiTextView, so an out-of-order caller still
   * compiles but binds the wrong view to a field.
   */
  public LayoutDepositPkrEasyPaisaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiConstraintLayout clBottom, EditPhoneFlowHintView etMobileNumber,
      LaLiImageView ivChanelIcon, LaLiLinearLayout layoutBottom, LaLiRelativeLayout rlLoading,
      LaLiRelativeLayout rlTop, LaLiTextView tvAmount, LaLiTextView tvBack,
      LaLiTextView tvChangePayment, LaLiTextView tvChannelDesc, LaLiTextView tvConfirm,
      LaLiTextView tvErrorMsg, LaLiTextView tvTitle, LaLiTextView tvUpdate,
      LayoutDepositEasyPaisaGuideBinding viewEasyPaisa,
      LayoutDepositJazzCashGuideBinding viewJazzCash) {
    // The local field count sets how many observed child slots the base class keeps for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.etMobileNumber = etMobileNumber;
    this.ivChanelIcon = ivChanelIcon;
    this.layoutBottom = layoutBottom;
    this.rlLoading = rlLoading;
    this.rlTop = rlTop;
    this.tvAmount = tvAmount;
    this.tvBack = tvBack;
    this.tvChangePayment = tvChangePayment;
    this.tvChannelDesc = tvChannelDesc;
    this.tvConfirm = tvConfirm;
    this.tvErrorMsg = tvErrorMsg;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.viewEasyPaisa = viewEasyPaisa;
    this.viewJazzCash = viewJazzCash;
  }
}
