/*
 * Declares the typed view fields for one layout's binding: twelve final references, made up of one
 * image view, four linear layouts and seven text views. The constructor sets each of them once
 * from views a subclass has already located.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class ActivityLaliWithdrawPkrWalletActiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgPayment;

  @NonNull
  public final LaLiLinearLayout linearBankAccountNumber;

  @NonNull
  public final LaLiLinearLayout linearBankHolder;

  @NonNull
  public final LaLiLinearLayout linearPayment;

  @NonNull
  public final LaLiLinearLayout linearWalletCnic;

  @NonNull
  public final LaLiTextView tvBankAccountNumber;

  @NonNull
  public final LaLiTextView tvBankAccountNumberTitle;

  @NonNull
  public final LaLiTextView tvHolderName;

  @NonNull
  public final LaLiTextView tvHolderNameTitle;

  @NonNull
  public final LaLiTextView tvPaymentName;

  @NonNull
  public final LaLiTextView tvWalletChangeAccountInfo;

  @NonNull
  public final LaLiTextView tvWalletCnic;

  /**
   * Parameters arrive in field order, which is alphabetical by name rather than layout order, so a
   * subclass must pass each view in the matching position. The types catch some mismatches, but
   * two text views swapped would still compile.
   */
  public ActivityLaliWithdrawPkrWalletActiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiImageView imgPayment, LaLiLinearLayout linearBankAccountNumber,
      LaLiLinearLayout linearBankHolder, LaLiLinearLayout linearPayment,
      LaLiLinearLayout linearWalletCnic, LaLiTextView tvBankAccountNumber,
      LaLiTextView tvBankAccountNumberTitle, LaLiTextView tvHolderName,
      LaLiTextView tvHolderNameTitle, LaLiTextView tvPaymentName,
      LaLiTextView tvWalletChangeAccountInfo, LaLiTextView tvWalletCnic) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPayment = imgPayment;
    this.linearBankAccountNumber = linearBankAccountNumber;
    this.linearBankHolder = linearBankHolder;
    this.linearPayment = linearPayment;
    this.linearWalletCnic = linearWalletCnic;
    this.tvBankAccountNumber = tvBankAccountNumber;
    this.tvBankAccountNumberTitle = tvBankAccountNumberTitle;
    this.tvHolderName = tvHolderName;
    this.tvHolderNameTitle = tvHolderNameTitle;
    this.tvPaymentName = tvPaymentName;
    this.tvWalletChangeAccountInfo = tvWalletChangeAccountInfo;
    this.tvWalletCnic = tvWalletCnic;
  }
}
