/*
 * Declares the view fields of a form screen binding as public final references, which a subclass
 * fills once through the constructor. Callers read the views as fields rather than by id lookup.
 * Three fields are editable LaLiEditText views, and viewTitleBar is the nested binding of an
 * included layout rather than a View.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiEditText;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutKycVerifyBinding extends ViewDataBinding {

  @NonNull
  public final LaLiEditText editFullName;

  @NonNull
  public final LaLiEditText editMobilePhone;

  @NonNull
  public final LaLiEditText editPanCard;

  @NonNull
  public final LaLiImageView ivCheckRule;

  @NonNull
  public final LaLiImageView ivFullName;

  @NonNull
  public final LaLiImageView ivMobilePhone;

  @NonNull
  public final LaLiImageView ivPanCard;

  @NonNull
  public final LaLiRelativeLayout relativeContain;

  @NonNull
  public final LaLiRelativeLayout relativeFullName;

  @NonNull
  public final LaLiRelativeLayout relativeMobilePhone;

  @NonNull
  public final LaLiRelativeLayout relativePanCard;

  @NonNull
  public final LaLiRelativeLayout relativeRule;

  @NonNull
  public final LaLiTextView tvKycInfo;

  @NonNull
  public final LaLiTextView tvKycRule;

  @NonNull
  public final LaLiTextView tvKycTitle;

  @NonNull
  public final LaLiTextView tvNameError;

  @NonNull
  public final LaLiTextView tvPanCardError;

  @NonNull
  public final LaLiTextView tvPhoneError;

  @NonNull
  public final LaLiTextView tvPhoneHead;

  @NonNull
  public final LaLiTextView tvRuleError;

  @NonNull
  public final LaLiTextView tvSubmit;

  /**
   * Reach the included layout's views through this object's own fields, and its root through
   * getRoot().
   */
  @NonNull
  public final LayoutTitleBarBinding viewTitleBar;

  /**
   * The parameters follow the fields' alphabetical order, and nine of them are LaLiTextView. A
   * swapped pair still compiles but binds the wrong view, so a subclass must pass them in exactly
   * this order.
   */
  public LayoutKycVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiEditText editFullName, LaLiEditText editMobilePhone, LaLiEditText editPanCard,
      LaLiImageView ivCheckRule, LaLiImageView ivFullName, LaLiImageView ivMobilePhone,
      LaLiImageView ivPanCard, LaLiRelativeLayout relativeContain,
      LaLiRelativeLayout relativeFullName, LaLiRelativeLayout relativeMobilePhone,
      LaLiRelativeLayout relativePanCard, LaLiRelativeLayout relativeRule, LaLiTextView tvKycInfo,
      LaLiTextView tvKycRule, LaLiTextView tvKycTitle, LaLiTextView tvNameError,
      LaLiTextView tvPanCardError, LaLiTextView tvPhoneError, LaLiTextView tvPhoneHead,
      LaLiTextView tvRuleError, LaLiTextView tvSubmit, LayoutTitleBarBinding viewTitleBar) {
    // The superclass is set up first. The assignments below do no null checks, so @NonNull holds
    // only as far as the arguments are real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.editFullName = editFullName;
    this.editMobilePhone = editMobilePhone;
    this.editPanCard = editPanCard;
    this.ivCheckRule = ivCheckRule;
    this.ivFullName = ivFullName;
    this.ivMobilePhone = ivMobilePhone;
    this.ivPanCard = ivPanCard;
    this.relativeContain = relativeContain;
    this.relativeFullName = relativeFullName;
    this.relativeMobilePhone = relativeMobilePhone;
    this.relativePanCard = relativePanCard;
    this.relativeRule = relativeRule;
    this.tvKycInfo = tvKycInfo;
    this.tvKycRule = tvKycRule;
    this.tvKycTitle = tvKycTitle;
    this.tvNameError = tvNameError;
    this.tvPanCardError = tvPanCardError;
    this.tvPhoneError = tvPhoneError;
    this.tvPhoneHead = tvPhoneHead;
    this.tvRuleError = tvRuleError;
    this.tvSubmit = tvSubmit;
    this.viewTitleBar = viewTitleBar;
  }
}
