/*
 * Declares the view fields of a screen binding as public final references, each assigned once by
 * the constructor. A concrete subclass finds the views in the inflated tree and passes them in,
 * and callers then read the fields directly instead of looking views up by id. One field,
 * viewTitleBar, is itself a binding for an included layout, so its views are reached through that
 * nested object. The int passed on to ViewDataBinding sets how many observable slots the subclass
 * may register.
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

public abstract class LayoutKycSetBinding extends ViewDataBinding {

  /**
   * Each field is final and marked non-null, so a layout change that drops a view must also remove
   * its field and its constructor parameter.
   */
  @NonNull
  public final LaLiLinearLayout linearBasicKycValue;

  @NonNull
  public final LaLiLinearLayout linearIcon;

  @NonNull
  public final LaLiLinearLayout linearPanCardValue;

  @NonNull
  public final LaLiRelativeLayout relativeBasicKyc;

  @NonNull
  public final LaLiRelativeLayout relativeBasicKycEmpty;

  @NonNull
  public final LaLiRelativeLayout relativeBasicKycTitle;

  @NonNull
  public final LaLiRelativeLayout relativeKycEmptyTitle;

  @NonNull
  public final LaLiRelativeLayout relativePanCard;

  @NonNull
  public final LaLiRelativeLayout relativePanCardEmpty;

  @NonNull
  public final LaLiRelativeLayout relativePanCardEmptyTitle;

  @NonNull
  public final LaLiRelativeLayout relativePanCardTitle;

  @NonNull
  public final LaLiTextView tvBasicFullName;

  @NonNull
  public final LaLiTextView tvBasicKycStatus;

  @NonNull
  public final LaLiTextView tvBasicKycUpdate;

  @NonNull
  public final LaLiTextView tvBasicMobilePhone;

  @NonNull
  public final LaLiTextView tvEmptyContent;

  @NonNull
  public final LaLiTextView tvEmptyDes;

  @NonNull
  public final LaLiTextView tvEmptyPanDes;

  @NonNull
  public final LaLiTextView tvGoComplete;

  @NonNull
  public final LaLiTextView tvKycEmptyTitle;

  @NonNull
  public final LaLiTextView tvLogOut;

  @NonNull
  public final LaLiTextView tvPanCardEmptyContent;

  @NonNull
  public final LaLiTextView tvPanCardGoComplete;

  @NonNull
  public final LaLiTextView tvPanCardName;

  @NonNull
  public final LaLiTextView tvPanCardStatus;

  @NonNull
  public final LaLiTextView tvPanCardUpdate;

  @NonNull
  public final LaLiTextView tvSend;

  @NonNull
  public final LaLiTextView tvVersionName;

  @NonNull
  public final LaLiView viewBg;

  @NonNull
  public final LaLiTextView viewRegisteredTime;

  /**
   * This is a nested binding, not a View. Use viewTitleBar.getRoot() for the included layout's
   * root and its own fields for the views inside it.
   */
  @NonNull
  public final LayoutTitleBarBinding viewTitleBar;

  @NonNull
  public final LaLiImageView viewUserHeadImg;

  @NonNull
  public final LaLiTextView viewUserId;

  @NonNull
  public final LaLiTextView viewUserName;

  /**
   * The parameters are positional and twenty of them are LaLiTextView, so swapping two still
   * compiles but wires a field to the wrong view. They follow the fields' alphabetical order, and
   * the subclass must pass them in exactly that order.
   */
  public LayoutKycSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout linearBasicKycValue, LaLiLinearLayout linearIcon,
      LaLiLinearLayout linearPanCardValue, LaLiRelativeLayout relativeBasicKyc,
      LaLiRelativeLayout relativeBasicKycEmpty, LaLiRelativeLayout relativeBasicKycTitle,
      LaLiRelativeLayout relativeKycEmptyTitle, LaLiRelativeLayout relativePanCard,
      LaLiRelativeLayout relativePanCardEmpty, LaLiRelativeLayout relativePanCardEmptyTitle,
      LaLiRelativeLayout relativePanCardTitle, LaLiTextView tvBasicFullName,
      LaLiTextView tvBasicKycStatus, LaLiTextView tvBasicKycUpdate, LaLiTextView tvBasicMobilePhone,
      LaLiTextView tvEmptyContent, LaLiTextView tvEmptyDes, LaLiTextView tvEmptyPanDes,
      LaLiTextView tvGoComplete, LaLiTextView tvKycEmptyTitle, LaLiTextView tvLogOut,
      LaLiTextView tvPanCardEmptyContent, LaLiTextView tvPanCardGoComplete,
      LaLiTextView tvPanCardName, LaLiTextView tvPanCardStatus, LaLiTextView tvPanCardUpdate,
      LaLiTextView tvSend, LaLiTextView tvVersionName, LaLiView viewBg,
      LaLiTextView viewRegisteredTime, LayoutTitleBarBinding viewTitleBar,
      LaLiImageView viewUserHeadImg, LaLiTextView viewUserId, LaLiTextView viewUserName) {
    // The superclass is set up first. The assignments below do no null checks, so the @NonNull
    // marks hold only if the caller passes real views.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBasicKycValue = linearBasicKycValue;
    this.linearIcon = linearIcon;
    this.linearPanCardValue = linearPanCardValue;
    this.relativeBasicKyc = relativeBasicKyc;
    this.relativeBasicKycEmpty = relativeBasicKycEmpty;
    this.relativeBasicKycTitle = relativeBasicKycTitle;
    this.relativeKycEmptyTitle = relativeKycEmptyTitle;
    this.relativePanCard = relativePanCard;
    this.relativePanCardEmpty = relativePanCardEmpty;
    this.relativePanCardEmptyTitle = relativePanCardEmptyTitle;
    this.relativePanCardTitle = relativePanCardTitle;
    this.tvBasicFullName = tvBasicFullName;
    this.tvBasicKycStatus = tvBasicKycStatus;
    this.tvBasicKycUpdate = tvBasicKycUpdate;
    this.tvBasicMobilePhone = tvBasicMobilePhone;
    this.tvEmptyContent = tvEmptyContent;
    this.tvEmptyDes = tvEmptyDes;
    this.tvEmptyPanDes = tvEmptyPanDes;
    this.tvGoComplete = tvGoComplete;
    this.tvKycEmptyTitle = tvKycEmptyTitle;
    this.tvLogOut = tvLogOut;
    this.tvPanCardEmptyContent = tvPanCardEmptyContent;
    this.tvPanCardGoComplete = tvPanCardGoComplete;
    this.tvPanCardName = tvPanCardName;
    this.tvPanCardStatus = tvPanCardStatus;
    this.tvPanCardUpdate = tvPanCardUpdate;
    this.tvSend = tvSend;
    this.tvVersionName = tvVersionName;
    this.viewBg = viewBg;
    this.viewRegisteredTime = viewRegisteredTime;
    // Stores the nested binding; the subclass registers it with setContainedBinding after this
    // constructor returns.
    this.viewTitleBar = viewTitleBar;
    this.viewUserHeadImg = viewUserHeadImg;
    this.viewUserId = viewUserId;
    this.viewUserName = viewUserName;
  }
}
