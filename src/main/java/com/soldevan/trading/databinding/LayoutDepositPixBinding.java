/*
 * Holds typed references to the views of a deposit screen layout, so callers can reach each view
 * without looking it up. A concrete subclass finds each view in the inflated tree and casts it. It
 * then passes every view, plus the included title-bar binding, to the one constructor, which
 * stores them in final fields. After construction the references never change; only the binding
 * state inherited from ViewDataBinding moves. Parameters run in alphabetical order of field name,
 * not in layout order, so callers must line arguments up with this order.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.web.WebProgressView;

/**
 * Declares no rebind logic of its own; the subclass in this package supplies invalidateAll,
 * executeBindings and the dirty-flag handling.
 */
public abstract class LayoutDepositPixBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgQr;

  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout layoutPedido;

  /**
   * A child binding rather than a View: it wraps the included title-bar layout and keeps its own
   * pending state, which the subclass forwards to on every invalidate and execute.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitle;

  @NonNull
  public final LaLiLinearLayout linearHours;

  @NonNull
  public final LaLiLinearLayout linearMinutes;

  @NonNull
  public final LaLiLinearLayout linearSeconds;

  @NonNull
  public final LaLiTextView tvCopy;

  @NonNull
  public final LaLiTextView tvCopyContent;

  @NonNull
  public final LaLiTextView tvCopyIcon;

  @NonNull
  public final LaLiTextView tvCopyResult;

  @NonNull
  public final LaLiTextView tvDes;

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
  public final LaLiTextView tvPaymentCode;

  @NonNull
  public final LaLiTextView tvPaymentName;

  @NonNull
  public final LaLiTextView tvPedido;

  @NonNull
  public final LaLiTextView tvRetryNow;

  @NonNull
  public final LaLiTextView tvSecondLeft;

  @NonNull
  public final LaLiTextView tvSecondRight;

  @NonNull
  public final LaLiTextView tvTimeDown;

  @NonNull
  public final LaLiTextView tvValor;

  @NonNull
  public final WebProgressView viewLoading;

  public LayoutDepositPixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgQr, LaLiLinearLayout layoutError, LaLiLinearLayout layoutPedido,
      LayoutTitleBarBinding layoutTitle, LaLiLinearLayout linearHours,
      LaLiLinearLayout linearMinutes, LaLiLinearLayout linearSeconds, LaLiTextView tvCopy,
      LaLiTextView tvCopyContent, LaLiTextView tvCopyIcon, LaLiTextView tvCopyResult,
      LaLiTextView tvDes, LaLiTextView tvHourDivision, LaLiTextView tvHourLeft,
      LaLiTextView tvHourRight, LaLiTextView tvMinDivision, LaLiTextView tvMinLeft,
      LaLiTextView tvMinRight, LaLiTextView tvPaymentCode, LaLiTextView tvPaymentName,
      LaLiTextView tvPedido, LaLiTextView tvRetryNow, LaLiTextView tvSecondLeft,
      LaLiTextView tvSecondRight, LaLiTextView tvTimeDown, LaLiTextView tvValor,
      WebProgressView viewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQr = imgQr;
    this.layoutError = layoutError;
    this.layoutPedido = layoutPedido;
    this.layoutTitle = layoutTitle;
    this.linearHours = linearHours;
    this.linearMinutes = linearMinutes;
    this.linearSeconds = linearSeconds;
    this.tvCopy = tvCopy;
    this.tvCopyContent = tvCopyContent;
    this.tvCopyIcon = tvCopyIcon;
    this.tvCopyResult = tvCopyResult;
    this.tvDes = tvDes;
    this.tvHourDivision = tvHourDivision;
    this.tvHourLeft = tvHourLeft;
    this.tvHourRight = tvHourRight;
    this.tvMinDivision = tvMinDivision;
    this.tvMinLeft = tvMinLeft;
    this.tvMinRight = tvMinRight;
    this.tvPaymentCode = tvPaymentCode;
    this.tvPaymentName = tvPaymentName;
    this.tvPedido = tvPedido;
    this.tvRetryNow = tvRetryNow;
    this.tvSecondLeft = tvSecondLeft;
    this.tvSecondRight = tvSecondRight;
    this.tvTimeDown = tvTimeDown;
    this.tvValor = tvValor;
    this.viewLoading = viewLoading;
  }
}
