/*
 * Holds non-null references to the views of a PKR deposit transfer screen, each assigned once
 * through the constructor and never changed. Alongside the custom views it exposes a CardView, a
 * ViewPager banner and the title bar. The title bar is a nested binding, so its own views are
 * reached through that binding's fields.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;

public abstract class LayoutDepositPkrPayKassBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LaLiImageView ivEasyBg;

  @NonNull
  public final LaLiLinearLayout linearCircle;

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
  public final LaLiTextView tvStep1Title;

  @NonNull
  public final LaLiTextView tvTipsContent;

  /**
   * The same title bar binding type that LayoutDepositPkrBinding exposes, so code that sets up the
   * title bar can take it from either binding.
   */
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;

  /**
   * A ViewPager shows nothing until an adapter is set on it; this class only holds the reference.
   */
  @NonNull
  public final ViewPager viewBanner;

  @NonNull
  public final LaLiView viewLine;

  @NonNull
  public final LaLiView viewTransferBg;

  /**
   * Arguments are positional and eight of them are LaLiTextView, so an out-of-order caller still
   * compiles but binds the wrong view to a field.
   */
  public LayoutDepositPkrPayKassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LaLiImageView ivEasyBg,
      LaLiLinearLayout linearCircle, LaLiScrollView scrollView, LaLiTextView tvAmount,
      LaLiTextView tvAttention, LaLiTextView tvCopyContent, LaLiTextView tvCopyContentTitle,
      LaLiTextView tvCopyIcon, LaLiTextView tvGoTransfer, LaLiTextView tvStep1Title,
      LaLiTextView tvTipsContent, LayoutTitleBarBinding viewBackBar, ViewPager viewBanner,
      LaLiView viewLine, LaLiView viewTransferBg) {
    // The local field count sets how many observed child slots the base class keeps for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivEasyBg = ivEasyBg;
    this.linearCircle = linearCircle;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvAttention = tvAttention;
    this.tvCopyContent = tvCopyContent;
    this.tvCopyContentTitle = tvCopyContentTitle;
    this.tvCopyIcon = tvCopyIcon;
    this.tvGoTransfer = tvGoTransfer;
    this.tvStep1Title = tvStep1Title;
    this.tvTipsContent = tvTipsContent;
    this.viewBackBar = viewBackBar;
    this.viewBanner = viewBanner;
    this.viewLine = viewLine;
    this.viewTransferBg = viewTransferBg;
  }
}
