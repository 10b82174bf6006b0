/*
 * Holds final references to the views of the Bangladesh deposit payment screen, all set by one
 * constructor that a subclass calls with the views it has located. Most of them are app view
 * types, alongside a CardView, a ConstraintLayout, a ViewPager and the nested binding of an
 * included title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;

/**
 * Abstract: a subclass supplies the views, located in the inflated layout, along with the binding
 * logic.
 */
public abstract class ActivityLaliDepositChoosePayBangladeshBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clAgent;

  @NonNull
  public final LaLiImageView ivAppIcon;

  @NonNull
  public final LaLiLinearLayout linearCircle;

  @NonNull
  public final LaLiLinearLayout llCopy;

  @NonNull
  public final LaLiRelativeLayout rlContainer;

  @NonNull
  public final LaLiScrollView scrollView;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvAttention;

  @NonNull
  public final LaLiTextView tvCopyContent;

  @NonNull
  public final LaLiTextView tvCopyContentTitle;

  @NonNull
  public final LaLiTextView tvCopyIcon;

  @NonNull
  public final LaLiTextView tvGoTransfer;

  @NonNull
  public final LaLiTextView tvHowToPay;

  @NonNull
  public final LaLiTextView tvStep1Title;

  @NonNull
  public final LaLiTextView tvTipsContent;

  @NonNull
  public final LaLiView vAttentionBg;

  @NonNull
  public final LaLiView vSpace;

  /**
   * A nested binding of the included title bar rather than a view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;

  /**
   * Only the reference is held here; the pages shown depend on whatever adapter the screen
   * attaches.
   */
  @NonNull
  public final ViewPager viewBanner;

  @NonNull
  public final LaLiView viewLine;

  @NonNull
  public final LaLiView viewTransferBg;

  /**
   * Each argument is assigned to the field of the same name. Nine LaLiTextView parameters run in a
   * row from tvAmount to tvTipsContent, so swapping two of them compiles but binds the wrong
   * views.
   */
  public ActivityLaliDepositChoosePayBangladeshBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clAgent, LaLiImageView ivAppIcon,
      LaLiLinearLayout linearCircle, LaLiLinearLayout llCopy, LaLiRelativeLayout rlContainer,
      LaLiScrollView scrollView, LaLiTextView tvAmount, LaLiTextView tvAttention,
      LaLiTextView tvCopyContent, LaLiTextView tvCopyContentTitle, LaLiTextView tvCopyIcon,
      LaLiTextView tvGoTransfer, LaLiTextView tvHowToPay, LaLiTextView tvStep1Title,
      LaLiTextView tvTipsContent, LaLiView vAttentionBg, LaLiView vSpace,
      LayoutTitleBarBinding viewBackBar, ViewPager viewBanner, LaLiView viewLine,
      LaLiView viewTransferBg) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clAgent = clAgent;
    this.ivAppIcon = ivAppIcon;
    this.linearCircle = linearCircle;
    this.llCopy = llCopy;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvAttention = tvAttention;
    this.tvCopyContent = tvCopyContent;
    this.tvCopyContentTitle = tvCopyContentTitle;
    this.tvCopyIcon = tvCopyIcon;
    this.tvGoTransfer = tvGoTransfer;
    this.tvHowToPay = tvHowToPay;
    this.tvStep1Title = tvStep1Title;
    this.tvTipsContent = tvTipsContent;
    this.vAttentionBg = vAttentionBg;
    this.vSpace = vSpace;
    this.viewBackBar = viewBackBar;
    this.viewBanner = viewBanner;
    this.viewLine = viewLine;
    this.viewTransferBg = viewTransferBg;
  }
}
