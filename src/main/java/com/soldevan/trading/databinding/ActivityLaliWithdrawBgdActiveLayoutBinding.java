/*
 * Holds typed references to the views of the active withdrawal account panel: a select-type label,
 * a wallet icon and name, and an account number label with its value, all inside one constraint
 * layout.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class ActivityLaliWithdrawBgdActiveLayoutBinding extends ViewDataBinding {
  /**
   * The panel's own root, which the subclass takes from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout consActiveInfo;

  @NonNull
  public final LaLiImageView imgWalletIcon;

  @NonNull
  public final LaLiTextView tvAccountNumber;

  @NonNull
  public final LaLiTextView tvAccountNumberValue;

  @NonNull
  public final LaLiTextView tvSelectType;

  @NonNull
  public final LaLiTextView tvWalletName;

  /**
   * The subclass passes zero here because the panel has no child bindings.
   */
  public ActivityLaliWithdrawBgdActiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consActiveInfo, LaLiImageView imgWalletIcon,
      LaLiTextView tvAccountNumber, LaLiTextView tvAccountNumberValue, LaLiTextView tvSelectType,
      LaLiTextView tvWalletName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consActiveInfo = consActiveInfo;
    this.imgWalletIcon = imgWalletIcon;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumberValue = tvAccountNumberValue;
    this.tvSelectType = tvSelectType;
    this.tvWalletName = tvWalletName;
  }
}
