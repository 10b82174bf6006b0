/*
 * Exposes public final references to twenty-two views of the deposit copy layout.
 * ViewDepositCopyBindingImpl maps them from the view tree and passes them in through the
 * constructor. The root view is not among them; that subclass keeps it in a private field. This
 * class reads and changes nothing and serves only as typed access to the views.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class ViewDepositCopyBinding extends ViewDataBinding {
  /**
   * Receives bindings[1], the slot that R.id.img_qf_icon maps to. Each other field is filled the
   * same way from its own slot.
   */
  @NonNull
  public final LaLiImageView imgQfIcon;

  @NonNull
  public final LaLiLinearLayout linearHours;

  @NonNull
  public final LaLiLinearLayout linearMinutes;

  @NonNull
  public final LaLiLinearLayout linearSeconds;

  @NonNull
  public final LaLiLinearLayout lltPayDetails;

  @NonNull
  public final LaLiTextView tvAccountNumberTitle;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvCode;

  /**
   * Receives bindings[18], the slot of R.id.tv_copy.
   */
  @NonNull
  public final LaLiTextView tvCopy;

  @NonNull
  public final LaLiTextView tvCopyResult;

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
  public final LaLiTextView tvOrderNo;

  @NonNull
  public final LaLiTextView tvOrderNoTitle;

  @NonNull
  public final LaLiTextView tvQfName;

  @NonNull
  public final LaLiTextView tvSecondLeft;

  @NonNull
  public final LaLiTextView tvSecondRight;

  /**
   * Arrives as the last constructor argument, from bindings[20]. The highest slot is 22
   * (tv_order_no), because arguments follow field name order, not slot order.
   */
  @NonNull
  public final LaLiTextView tvTotlePaymentTitle;

  public ViewDepositCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgQfIcon, LaLiLinearLayout linearHours, LaLiLinearLayout linearMinutes,
      LaLiLinearLayout linearSeconds, LaLiLinearLayout lltPayDetails,
      LaLiTextView tvAccountNumberTitle, LaLiTextView tvAmount, LaLiTextView tvCode,
      LaLiTextView tvCopy, LaLiTextView tvCopyResult, LaLiTextView tvHourDivision,
      LaLiTextView tvHourLeft, LaLiTextView tvHourRight, LaLiTextView tvMinDivision,
      LaLiTextView tvMinLeft, LaLiTextView tvMinRight, LaLiTextView tvOrderNo,
      LaLiTextView tvOrderNoTitle, LaLiTextView tvQfName, LaLiTextView tvSecondLeft,
      LaLiTextView tvSecondRight, LaLiTextView tvTotlePaymentTitle) {
    // ViewDataBinding is given the root and local field count before any field is assigned, since
    // Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQfIcon = imgQfIcon;
    this.linearHours = linearHours;
    this.linearMinutes = linearMinutes;
    this.linearSeconds = linearSeconds;
    this.lltPayDetails = lltPayDetails;
    this.tvAccountNumberTitle = tvAccountNumberTitle;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvCopyResult = tvCopyResult;
    this.tvHourDivision = tvHourDivision;
    this.tvHourLeft = tvHourLeft;
    this.tvHourRight = tvHourRight;
    this.tvMinDivision = tvMinDivision;
    this.tvMinLeft = tvMinLeft;
    this.tvMinRight = tvMinRight;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvQfName = tvQfName;
    this.tvSecondLeft = tvSecondLeft;
    this.tvSecondRight = tvSecondRight;
    this.tvTotlePaymentTitle = tvTotlePaymentTitle;
  }
}
