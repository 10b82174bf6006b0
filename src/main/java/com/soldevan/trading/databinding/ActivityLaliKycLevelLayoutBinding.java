/*
 * Exposes the thirty views of the KYC level screen as final, non-null fields, so code can reach
 * them without lookups. They are eight image views, eighteen text views, two relative layouts and
 * two included bindings, one for an error layout and one for a title bar. A subclass builds them
 * from the inflated layout and passes them to the single constructor, which stores each one before
 * any caller can read it. Rebinding is left to the ViewDataBinding base.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class ActivityLaliKycLevelLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LaLiImageView iconLevel;
  @NonNull
  public final LaLiImageView ivBasic;
  @NonNull
  public final LaLiImageView ivDiamond;
  @NonNull
  public final LaLiImageView ivGold;
  @NonNull
  public final LaLiImageView ivNoLevel;
  @NonNull
  public final LaLiImageView ivPlat;
  @NonNull
  public final LaLiImageView ivSilver;
  @NonNull
  public final LaLiRelativeLayout layoutContainer;
  /**
   * A nested binding rather than a view, so the error layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutErrorBinding layoutError;
  @NonNull
  public final LaLiRelativeLayout relativeCenter;
  @NonNull
  public final LaLiTextView tvBasicNo;
  @NonNull
  public final LaLiTextView tvBasicValue;
  @NonNull
  public final LaLiTextView tvCountry;
  @NonNull
  public final LaLiTextView tvDiamondValue;
  @NonNull
  public final LaLiTextView tvEmail;
  @NonNull
  public final LaLiTextView tvGoldValue;
  @NonNull
  public final LaLiTextView tvLevelDefaultBg;
  @NonNull
  public final LaLiTextView tvLevelHasBg;
  @NonNull
  public final LaLiTextView tvLevelStatus;
  @NonNull
  public final LaLiTextView tvLevelValue;
  @NonNull
  public final LaLiTextView tvLogOut;
  @NonNull
  public final LaLiTextView tvPlatValue;
  @NonNull
  public final LaLiTextView tvRegisterData;
  @NonNull
  public final LaLiTextView tvSend;
  @NonNull
  public final LaLiTextView tvSilverValue;
  @NonNull
  public final LaLiTextView tvUserId;
  @NonNull
  public final LaLiTextView tvUserIdDes;
  @NonNull
  public final LaLiTextView tvVersionName;
  /**
   * Typed as LayoutTitleBarBinding, the same included title-bar binding type the deposit screens
   * use as viewBackBar.
   */
  @NonNull
  public final LayoutTitleBarBinding viewStatusBar;
  @NonNull
  public final LaLiImageView viewUserHeadImg;

  /**
   * Parameters come in field-name order, not layout order, so a subclass must pass them exactly in
   * this sequence; types alone cannot catch a swap between two views of the same type, such as any
   * two of the eighteen text views or the eight image views.
   */
  public ActivityLaliKycLevelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiImageView iconLevel, LaLiImageView ivBasic, LaLiImageView ivDiamond,
      LaLiImageView ivGold, LaLiImageView ivNoLevel, LaLiImageView ivPlat, LaLiImageView ivSilver,
      LaLiRelativeLayout layoutContainer, LayoutErrorBinding layoutError,
      LaLiRelativeLayout relativeCenter, LaLiTextView tvBasicNo, LaLiTextView tvBasicValue,
      LaLiTextView tvCountry, LaLiTextView tvDiamondValue, LaLiTextView tvEmail,
      LaLiTextView tvGoldValue, LaLiTextView tvLevelDefaultBg, LaLiTextView tvLevelHasBg,
      LaLiTextView tvLevelStatus, LaLiTextView tvLevelValue, LaLiTextView tvLogOut,
      LaLiTextView tvPlatValue, LaLiTextView tvRegisterData, LaLiTextView tvSend,
      LaLiTextView tvSilverValue, LaLiTextView tvUserId, LaLiTextView tvUserIdDes,
      LaLiTextView tvVersionName, LayoutTitleBarBinding viewStatusBar, LaLiImageView viewUserHeadImg) {
    // _localFieldCount is passed through unchanged; this class observes nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLevel = iconLevel;
    this.ivBasic = ivBasic;
    this.ivDiamond = ivDiamond;
    this.ivGold = ivGold;
    this.ivNoLevel = ivNoLevel;
    this.ivPlat = ivPlat;
    this.ivSilver = ivSilver;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.relativeCenter = relativeCenter;
    this.tvBasicNo = tvBasicNo;
    this.tvBasicValue = tvBasicValue;
    this.tvCountry = tvCountry;
    this.tvDiamondValue = tvDiamondValue;
    this.tvEmail = tvEmail;
    this.tvGoldValue = tvGoldValue;
    this.tvLevelDefaultBg = tvLevelDefaultBg;
    this.tvLevelHasBg = tvLevelHasBg;
    this.tvLevelStatus = tvLevelStatus;
    this.tvLevelValue = tvLevelValue;
    this.tvLogOut = tvLogOut;
    this.tvPlatValue = tvPlatValue;
    this.tvRegisterData = tvRegisterData;
    this.tvSend = tvSend;
    this.tvSilverValue = tvSilverValue;
    this.tvUserId = tvUserId;
    this.tvUserIdDes = tvUserIdDes;
    this.tvVersionName = tvVersionName;
    this.viewStatusBar = viewStatusBar;
    this.viewUserHeadImg = viewUserHeadImg;
  }
}
