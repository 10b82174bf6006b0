/*
 * Exposes public final references to twenty-four views of the deposit mart layout, fixed for the
 * binding's life once the constructor stores them. The class is abstract, so a subclass must
 * locate the views and pass them in. This class only exposes them with their concrete types, most
 * from the baselib custom view package and one, viewLoading, a WProgressView.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.WProgressView;

public abstract class ViewDepositMartBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgQfIcon;

  /**
   * The second of two image views, next to imgQfIcon. Both are LaLiImageView, so swapping their
   * arguments would compile.
   */
  @NonNull
  public final LaLiImageView imgQr;

  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout layoutMerchantName;

  @NonNull
  public final LaLiLinearLayout linearHours;

  @NonNull
  public final LaLiLinearLayout linearMinutes;

  @NonNull
  public final LaLiLinearLayout linearSeconds;

  @NonNull
  public final LaLiTextView tvAccountNumber;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvCopyResult;

  @NonNull
  public final LaLiTextView tvHourDivision;

  @NonNull
  public final LaLiTextView tvHourLeft;

  @NonNull
  public final LaLiTextView tvHourRight;

  @NonNull
  public final LaLiTextView tvMerchantName;

  @NonNull
  public final LaLiTextView tvMinDivision;

  @NonNull
  public final LaLiTextView tvMinLeft;

  @NonNull
  public final LaLiTextView tvMinRight;

  @NonNull
  public final LaLiTextView tvPaymentCode;

  @NonNull
  public final LaLiTextView tvPaymentName;

  @NonNull
  public final LaLiTextView tvQfName;

  @NonNull
  public final LaLiTextView tvRetryNow;

  @NonNull
  public final LaLiTextView tvSecondLeft;

  @NonNull
  public final LaLiTextView tvSecondRight;

  /**
   * The only field typed from com.soldevan.trading.ui.view rather than baselib's custom views, so
   * callers reach WProgressView methods through it without a cast.
   */
  @NonNull
  public final WProgressView viewLoading;

  /**
   * The twenty-four views arrive in alphabetical field order, and a caller passing them by
   * position must keep that order. Swapping two arguments of the same type, such as tvHourLeft and
   * tvHourRight, compiles but stores the wrong view in each field. _localFieldCount goes unchanged
   * to ViewDataBinding as its count of observed fields.
   */
  public ViewDepositMartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgQfIcon, LaLiImageView imgQr, LaLiLinearLayout layoutError,
      LaLiLinearLayout layoutMerchantName, LaLiLinearLayout linearHours,
      LaLiLinearLayout linearMinutes, LaLiLinearLayout linearSeconds,
      LaLiTextView tvAccountNumber, LaLiTextView tvAmount, LaLiTextView tvCopyResult,
      LaLiTextView tvHourDivision, LaLiTextView tvHourLeft, LaLiTextView tvHourRight,
      LaLiTextView tvMerchantName, LaLiTextView tvMinDivision, LaLiTextView tvMinLeft,
      LaLiTextView tvMinRight, LaLiTextView tvPaymentCode, LaLiTextView tvPaymentName,
      LaLiTextView tvQfName, LaLiTextView tvRetryNow, LaLiTextView tvSecondLeft,
      LaLiTextView tvSecondRight, WProgressView viewLoading) {
    // ViewDataBinding is set up with the root before any field is assigned. The @NonNull marks are
    // not checked here, so a null view would be stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQfIcon = imgQfIcon;
    this.imgQr = imgQr;
    this.layoutError = layoutError;
    this.layoutMerchantName = layoutMerchantName;
    this.linearHours = linearHours;
    this.linearMinutes = linearMinutes;
    this.linearSeconds = linearSeconds;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvCopyResult = tvCopyResult;
    this.tvHourDivision = tvHourDivision;
    this.tvHourLeft = tvHourLeft;
    this.tvHourRight = tvHourRight;
    this.tvMerchantName = tvMerchantName;
    this.tvMinDivision = tvMinDivision;
    this.tvMinLeft = tvMinLeft;
    this.tvMinRight = tvMinRight;
    this.tvPaymentCode = tvPaymentCode;
    this.tvPaymentName = tvPaymentName;
    this.tvQfName = tvQfName;
    this.tvRetryNow = tvRetryNow;
    this.tvSecondLeft = tvSecondLeft;
    this.tvSecondRight = tvSecondRight;
    this.viewLoading = viewLoading;
  }
}
