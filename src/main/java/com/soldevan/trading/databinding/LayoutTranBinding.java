/*
 * Declares the views of a layout built from LaLiLinearLayout groups, a LaLiRelativeLayout,
 * LaLiTextView labels, a TabLayout, a ViewPagerNoScroll and an included title bar. A subclass
 * finds them and passes them once to the constructor, which stores each in a public final field.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.pager.ViewPagerNoScroll;

public abstract class LayoutTranBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout layoutBalance;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiLinearLayout layoutTab;

  /**
   * A child binding, not a view; the title bar's text views are reached through it, as in
   * layoutTitleBar.tvBack.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final ViewPagerNoScroll tranPage;

  @NonNull
  public final LaLiTextView tvBalance;

  @NonNull
  public final LaLiTextView tvErrorMsg;

  @NonNull
  public final LaLiTextView tvRetry;

  @NonNull
  public final LaLiTextView tvSpace;

  @NonNull
  public final TabLayout viewTableLayout;

  /**
   * Parameters are sorted by field name, not by layout slot; four share the LaLiTextView type, so
   * swapping two of them still compiles.
   */
  public LayoutTranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout layoutBalance, LaLiRelativeLayout layoutContainer,
      LaLiLinearLayout layoutError, LaLiLinearLayout layoutTab, LayoutTitleBarBinding layoutTitleBar,
      ViewPagerNoScroll tranPage, LaLiTextView tvBalance, LaLiTextView tvErrorMsg,
      LaLiTextView tvRetry, LaLiTextView tvSpace, TabLayout viewTableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBalance = layoutBalance;
    this.layoutContainer = layoutContainer;
    this.layoutError = layoutError;
    this.layoutTab = layoutTab;
    this.layoutTitleBar = layoutTitleBar;
    this.tranPage = tranPage;
    this.tvBalance = tvBalance;
    this.tvErrorMsg = tvErrorMsg;
    this.tvRetry = tvRetry;
    this.tvSpace = tvSpace;
    this.viewTableLayout = viewTableLayout;
  }
}
