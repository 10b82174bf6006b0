/*
 * Holds the view references for a deposit layout built around a phone-number entry row, filled
 * once by ViewDepositOvoPhoneBindingImpl. Each view arrives through the constructor and stays in a
 * public final field. Two field types come from outside the LaLi view set: layoutMobileNumberInput
 * is a Material TextInputLayout and viewMobileNumberInput is a LaliClearEditInputText.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;
import com.soldevan.trading.ui.view.LaliClearEditInputText;

public abstract class ViewDepositOvoPhoneBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgClear;

  @NonNull
  public final LaLiLinearLayout layoutMobileNumber;

  /**
   * Unlike its siblings this is a Material TextInputLayout, so callers use its API rather than a
   * LaLi view's.
   */
  @NonNull
  public final TextInputLayout layoutMobileNumberInput;

  @NonNull
  public final LaLiLinearLayout lltError;

  @NonNull
  public final LaLiRelativeLayout rltClear;

  @NonNull
  public final LaLiRelativeLayout rltInputPhone;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvAreaHeard;

  @NonNull
  public final LaLiTextView tvErrorMsg;

  @NonNull
  public final LaLiTextView tvHint;

  @NonNull
  public final LaLiTextView tvOvoVideo;

  /**
   * Typed as LaliClearEditInputText, the only field of that type here.
   */
  @NonNull
  public final LaliClearEditInputText viewMobileNumberInput;

  @NonNull
  public final LaLiView viewStroke;

  /**
   * Argument order is alphabetical by field, and the Impl's cast list must follow it one for one.
   */
  public ViewDepositOvoPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgClear, LaLiLinearLayout layoutMobileNumber,
      TextInputLayout layoutMobileNumberInput, LaLiLinearLayout lltError,
      LaLiRelativeLayout rltClear, LaLiRelativeLayout rltInputPhone, LaLiTextView tvAmount,
      LaLiTextView tvAreaHeard, LaLiTextView tvErrorMsg, LaLiTextView tvHint,
      LaLiTextView tvOvoVideo, LaliClearEditInputText viewMobileNumberInput,
      LaLiView viewStroke) {
    // ViewDataBinding receives the root and the local field count, 0 from the Impl, before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClear = imgClear;
    this.layoutMobileNumber = layoutMobileNumber;
    this.layoutMobileNumberInput = layoutMobileNumberInput;
    this.lltError = lltError;
    this.rltClear = rltClear;
    this.rltInputPhone = rltInputPhone;
    this.tvAmount = tvAmount;
    this.tvAreaHeard = tvAreaHeard;
    this.tvErrorMsg = tvErrorMsg;
    this.tvHint = tvHint;
    this.tvOvoVideo = tvOvoVideo;
    this.viewMobileNumberInput = viewMobileNumberInput;
    this.viewStroke = viewStroke;
  }
}
