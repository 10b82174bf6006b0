/*
 * Declares the typed view fields for the deposit layout whose concrete subclass is
 * ViewDepositOcrBindingImpl. The subclass inflates the layout, looks up each view by id and passes
 * it into the one constructor here. That constructor stores the view in a public final field, so
 * callers read views straight off the binding without calling findViewById. The class adds no
 * behaviour beyond ViewDataBinding; it only fixes the field set and the constructor's argument
 * order.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;
import com.soldevan.trading.ui.view.WProgressView;

public abstract class ViewDepositOcrBinding extends ViewDataBinding {
  /**
   * All 28 view fields share one rule: public, final and set exactly once in the constructor.
   * After construction a field always refers to the same view object, for as long as the binding
   * lives.
   */
  @NonNull
  public final LaLiImageView imgBase64;

  @NonNull
  public final LaLiImageView imgOrc;

  @NonNull
  public final LaLiImageView imgQrcode;

  /**
   * layoutError and layoutQrcodeError are separate containers, filled from slots 23 and 19 of the
   * subclass's id table.
   */
  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout layoutQrcodeError;

  @NonNull
  public final LaLiLinearLayout linearHours;

  @NonNull
  public final LaLiLinearLayout linearMinutes;

  @NonNull
  public final LaLiLinearLayout linearSeconds;

  /**
   * lltSaveImgBottom is typed as a plain LaLiView, unlike the other llt and linear fields, which
   * are layouts.
   */
  @NonNull
  public final LaLiView lltSaveImgBottom;

  @NonNull
  public final LaLiRelativeLayout rltCreateQrCode;

  @NonNull
  public final LaLiRelativeLayout rltLoadImg;

  @NonNull
  public final LaLiTextView tvCreateQrcodeErrorContent;

  @NonNull
  public final LaLiTextView tvDepositAmount;

  @NonNull
  public final LaLiTextView tvErrorContent;

  @NonNull
  public final LaLiTextView tvHourDivision;

  @NonNull
  public final LaLiTextView tvHourLeft;

  @NonNull
  public final LaLiTextView tvHourRight;

  @NonNull
  public final LaLiTextView tvMinDivision;

  @NonNull
  public final LaLiTextView tvMinLeft;

  @NonNull
  public final LaLiTextView tvMinRight;

  @NonNull
  public final LaLiTextView tvPayWith;

  @NonNull
  public final LaLiTextView tvQrcodeRetryNow;

  @NonNull
  public final LaLiTextView tvRetryNow;

  @NonNull
  public final LaLiTextView tvScanWith;

  @NonNull
  public final LaLiTextView tvSecondLeft;

  @NonNull
  public final LaLiTextView tvSecondRight;

  /**
   * viewLoading and viewLoadingQrcode are two distinct WProgressView references, from slots 22 and
   * 18.
   */
  @NonNull
  public final WProgressView viewLoading;

  @NonNull
  public final WProgressView viewLoadingQrcode;

  public ViewDepositOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgBase64, LaLiImageView imgOrc, LaLiImageView imgQrcode,
      LaLiLinearLayout layoutError, LaLiLinearLayout layoutQrcodeError, LaLiLinearLayout linearHours,
      LaLiLinearLayout linearMinutes, LaLiLinearLayout linearSeconds, LaLiView lltSaveImgBottom,
      LaLiRelativeLayout rltCreateQrCode, LaLiRelativeLayout rltLoadImg,
      LaLiTextView tvCreateQrcodeErrorContent, LaLiTextView tvDepositAmount,
      LaLiTextView tvErrorContent, LaLiTextView tvHourDivision, LaLiTextView tvHourLeft,
      LaLiTextView tvHourRight, LaLiTextView tvMinDivision, LaLiTextView tvMinLeft,
      LaLiTextView tvMinRight, LaLiTextView tvPayWith, LaLiTextView tvQrcodeRetryNow,
      LaLiTextView tvRetryNow, LaLiTextView tvScanWith, LaLiTextView tvSecondLeft,
      LaLiTextView tvSecondRight, WProgressView viewLoading, WProgressView viewLoadingQrcode) {
    // Must come first: ViewDataBinding sets up the root and sizes its observable tracking from
    // _localFieldCount, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBase64 = imgBase64;
    this.imgOrc = imgOrc;
    this.imgQrcode = imgQrcode;
    this.layoutError = layoutError;
    this.layoutQrcodeError = layoutQrcodeError;
    this.linearHours = linearHours;
    this.linearMinutes = linearMinutes;
    this.linearSeconds = linearSeconds;
    this.lltSaveImgBottom = lltSaveImgBottom;
    this.rltCreateQrCode = rltCreateQrCode;
    this.rltLoadImg = rltLoadImg;
    this.tvCreateQrcodeErrorContent = tvCreateQrcodeErrorContent;
    this.tvDepositAmount = tvDepositAmount;
    this.tvErrorContent = tvErrorContent;
    this.tvHourDivision = tvHourDivision;
    this.tvHourLeft = tvHourLeft;
    this.tvHourRight = tvHourRight;
    this.tvMinDivision = tvMinDivision;
    this.tvMinLeft = tvMinLeft;
    this.tvMinRight = tvMinRight;
    this.tvPayWith = tvPayWith;
    this.tvQrcodeRetryNow = tvQrcodeRetryNow;
    this.tvRetryNow = tvRetryNow;
    this.tvScanWith = tvScanWith;
    this.tvSecondLeft = tvSecondLeft;
    this.tvSecondRight = tvSecondRight;
    this.viewLoading = viewLoading;
    this.viewLoadingQrcode = viewLoadingQrcode;
  }
}
