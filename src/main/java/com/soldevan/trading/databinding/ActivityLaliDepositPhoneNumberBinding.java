/*
 * Declares final, non-null references to eleven views of the deposit phone-number screen. They
 * include an included title-bar binding and a ViewStubProxy for the deposit-state area, whose
 * views exist only once the stub is inflated. The subclass supplies every reference from its
 * mapped view array, and the constructor stores each one exactly once.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;
import com.soldevan.trading.ui.view.EditFlowHintView;

public abstract class ActivityLaliDepositPhoneNumberBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clAmount;
  @NonNull
  public final EditFlowHintView editPhoneNumber;
  @NonNull
  public final LaLiLinearLayout llAttention;
  @NonNull
  public final LaLiRelativeLayout rlLoading;
  @NonNull
  public final LaLiTextView tvAmount;
  @NonNull
  public final LaLiTextView tvContinuePay;
  @NonNull
  public final LaLiTextView tvErrorMsg;
  @NonNull
  public final LaLiTextView txtEnterPhoneNumber;
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;
  /**
   * Wraps a ViewStub, so the deposit-state views and their binding exist only after inflation;
   * callers must check the proxy before using its binding.
   */
  @NonNull
  public final ViewStubProxy viewDepositState;
  @NonNull
  public final LaLiView viewLine;

  /**
   * Parameters follow field-name order, not layout order, and several share the LaLiTextView type,
   * so a swap between two of those would compile unnoticed.
   */
  public ActivityLaliDepositPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAmount, EditFlowHintView editPhoneNumber,
      LaLiLinearLayout llAttention, LaLiRelativeLayout rlLoading, LaLiTextView tvAmount,
      LaLiTextView tvContinuePay, LaLiTextView tvErrorMsg, LaLiTextView txtEnterPhoneNumber,
      LayoutTitleBarBinding viewBackBar, ViewStubProxy viewDepositState, LaLiView viewLine) {
    // _localFieldCount tells the base how many child observables to track; the subclass passes 1
    // for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAmount = clAmount;
    this.editPhoneNumber = editPhoneNumber;
    this.llAttention = llAttention;
    this.rlLoading = rlLoading;
    this.tvAmount = tvAmount;
    this.tvContinuePay = tvContinuePay;
    this.tvErrorMsg = tvErrorMsg;
    this.txtEnterPhoneNumber = txtEnterPhoneNumber;
    this.viewBackBar = viewBackBar;
    this.viewDepositState = viewDepositState;
    this.viewLine = viewLine;
  }
}
