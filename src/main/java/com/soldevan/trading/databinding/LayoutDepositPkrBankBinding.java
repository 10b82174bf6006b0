/*
 * Holds typed references to the views of a bank deposit layout. These include a scroll container,
 * a ViewPager, two ConstraintLayouts and two parallel sets of bank-name, account and copy views
 * whose names differ only by a trailing 1. A concrete subclass finds each view in the inflated
 * tree and passes them, with the included title-bar binding, to the single constructor. The
 * constructor stores them in final fields that never change afterwards. Parameters run in
 * alphabetical order of field name rather than layout order.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;

/**
 * The rebind logic and dirty flags live in the subclass in this package.
 */
public abstract class LayoutDepositPkrBankBinding extends ViewDataBinding {
  @NonNull
  public final LaLiTextView imgBankAccountCopy;

  @NonNull
  public final LaLiTextView imgBankAccountCopy1;

  /**
   * The fields ending in 1 mirror the unsuffixed ones one-for-one, each with its own id and slot,
   * so writing to one set leaves the other untouched.
   */
  @NonNull
  public final LaLiTextView imgBankNameCopy;

  @NonNull
  public final LaLiTextView imgBankNameCopy1;

  @NonNull
  public final ConstraintLayout layoutBottomView;

  @NonNull
  public final ConstraintLayout layoutInvisibleView;

  @NonNull
  public final NestedScrollView layoutScroll;

  @NonNull
  public final LaLiLinearLayout linearCircle;

  @NonNull
  public final LaLiView linearCircleB;

  @NonNull
  public final LaLiTextView tvAmount;

  @NonNull
  public final LaLiTextView tvAmountTitle;

  @NonNull
  public final LaLiTextView tvBankAccount;

  @NonNull
  public final LaLiTextView tvBankAccount1;

  @NonNull
  public final LaLiTextView tvBankAccountTitle;

  @NonNull
  public final LaLiTextView tvBankAccountTitle1;

  @NonNull
  public final LaLiTextView tvBankName;

  @NonNull
  public final LaLiTextView tvBankName1;

  @NonNull
  public final LaLiTextView tvBankNameTitle;

  @NonNull
  public final LaLiTextView tvBankNameTitle1;

  @NonNull
  public final LaLiTextView tvGoTransfer;

  @NonNull
  public final LaLiTextView tvStep1Title;

  @NonNull
  public final LaLiTextView tvStep1Title1;

  @NonNull
  public final LaLiView view1Bg;

  @NonNull
  public final LaLiView view1Bg1;

  /**
   * A child binding rather than a view: the subclass forwards invalidation and rebinds to it.
   */
  @NonNull
  public final LayoutTitleBarBinding viewBackBar;

  /**
   * This binding sets no adapter; it only holds the reference.
   */
  @NonNull
  public final ViewPager viewBanner;

  @NonNull
  public final LaLiView viewBg;

  @NonNull
  public final LaLiView viewBg1;

  @NonNull
  public final LaLiView viewLine;

  @NonNull
  public final LaLiView viewLine1;

  @NonNull
  public final LaLiView viewTransferBg;

  public LayoutDepositPkrBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiTextView imgBankAccountCopy, LaLiTextView imgBankAccountCopy1,
      LaLiTextView imgBankNameCopy, LaLiTextView imgBankNameCopy1,
      ConstraintLayout layoutBottomView, ConstraintLayout layoutInvisibleView,
      NestedScrollView layoutScroll, LaLiLinearLayout linearCircle, LaLiView linearCircleB,
      LaLiTextView tvAmount, LaLiTextView tvAmountTitle, LaLiTextView tvBankAccount,
      LaLiTextView tvBankAccount1, LaLiTextView tvBankAccountTitle, LaLiTextView tvBankAccountTitle1,
      LaLiTextView tvBankName, LaLiTextView tvBankName1, LaLiTextView tvBankNameTitle,
      LaLiTextView tvBankNameTitle1, LaLiTextView tvGoTransfer, LaLiTextView tvStep1Title,
      LaLiTextView tvStep1Title1, LaLiView view1Bg, LaLiView view1Bg1,
      LayoutTitleBarBinding viewBackBar, ViewPager viewBanner, LaLiView viewBg, LaLiView viewBg1,
      LaLiView viewLine, LaLiView viewLine1, LaLiView viewTransferBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBankAccountCopy = imgBankAccountCopy;
    this.imgBankAccountCopy1 = imgBankAccountCopy1;
    this.imgBankNameCopy = imgBankNameCopy;
    this.imgBankNameCopy1 = imgBankNameCopy1;
    this.layoutBottomView = layoutBottomView;
    this.layoutInvisibleView = layoutInvisibleView;
    this.layoutScroll = layoutScroll;
    this.linearCircle = linearCircle;
    this.linearCircleB = linearCircleB;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvBankAccount = tvBankAccount;
    this.tvBankAccount1 = tvBankAccount1;
    this.tvBankAccountTitle = tvBankAccountTitle;
    this.tvBankAccountTitle1 = tvBankAccountTitle1;
    this.tvBankName = tvBankName;
    this.tvBankName1 = tvBankName1;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvBankNameTitle1 = tvBankNameTitle1;
    this.tvGoTransfer = tvGoTransfer;
    this.tvStep1Title = tvStep1Title;
    this.tvStep1Title1 = tvStep1Title1;
    this.view1Bg = view1Bg;
    this.view1Bg1 = view1Bg1;
    this.viewBackBar = viewBackBar;
    this.viewBanner = viewBanner;
    this.viewBg = viewBg;
    this.viewBg1 = viewBg1;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewTransferBg = viewTransferBg;
  }
}
