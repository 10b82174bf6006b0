/*
 * Holds typed references to a deposit screen's title-bar binding, a pay button, its root relative
 * layout, a scroll view and a view-stub proxy. The Impl subclass resolves them, and the
 * constructor stores them after the shared ViewDataBinding setup.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;

public abstract class ActivityDepositOvoBinding extends ViewDataBinding {

//  CHECKSTYLE:OFF
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final Button payNow;

  @NonNull
  public final LaLiRelativeLayout rltDepositQfBg;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * Wraps a ViewStub whose layout may be inflated later; a nested binding is available only after
   * that happens.
   */
  @NonNull
  public final ViewStubProxy viewStubPhone;

//  CHECKSTYLE:ON

  public ActivityDepositOvoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding layoutTitleBar, Button payNow,
      LaLiRelativeLayout rltDepositQfBg, NestedScrollView scrollview,
      ViewStubProxy viewStubPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.payNow = payNow;
    this.rltDepositQfBg = rltDepositQfBg;
    this.scrollview = scrollview;
    this.viewStubPhone = viewStubPhone;
  }

}
