/*
 * Holds typed references to a deposit screen with a save-image button and bar, a help recycler, a
 * scroll view and three view-stub proxies, plus the included title-bar binding. The Impl subclass
 * resolves these from mapped slots, and the constructor stores each one after handing the shared
 * setup to ViewDataBinding.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;

public abstract class ActivityDepositQfBinding extends ViewDataBinding {

//  CHECKSTYLE:OFF
  @NonNull
  public final Button btnSaveImg;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiRelativeLayout lltSaveImgBottom;

  @NonNull
  public final com.soldevan.trading.baselib.views.custom.LaLiRecyclerView recycleHelp;

  @NonNull
  public final LaLiRelativeLayout rltDepositQfBg;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Each of the three stub proxies yields a nested binding only after its own stub has been
   * inflated, and each one is independent of the others.
   */
  @NonNull
  public final ViewStubProxy viewStubCopy;

  @NonNull
  public final ViewStubProxy viewStubMart;

  @NonNull
  public final ViewStubProxy viewStubOcr;

//  CHECKSTYLE:ON

  public ActivityDepositQfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveImg,
      LayoutTitleBarBinding layoutTitleBar,
      LaLiRelativeLayout lltSaveImgBottom,
      com.soldevan.trading.baselib.views.custom.LaLiRecyclerView recycleHelp,
      LaLiRelativeLayout rltDepositQfBg, NestedScrollView scrollview,
      ViewStubProxy viewStubCopy, ViewStubProxy viewStubMart, ViewStubProxy viewStubOcr) {
    // Runs the ViewDataBinding setup before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveImg = btnSaveImg;
    this.layoutTitleBar = layoutTitleBar;
    this.lltSaveImgBottom = lltSaveImgBottom;
    this.recycleHelp = recycleHelp;
    this.rltDepositQfBg = rltDepositQfBg;
    this.scrollview = scrollview;
    this.viewStubCopy = viewStubCopy;
    this.viewStubMart = viewStubMart;
    this.viewStubOcr = viewStubOcr;
  }

}
