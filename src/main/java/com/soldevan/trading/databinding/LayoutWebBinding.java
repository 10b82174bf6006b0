/*
 * Declares the public, final view fields of the web layout: an included title bar binding, a
 * shadow text view, a WebProgressView loading view and a WebViewBridge web view.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.web.WebProgressView;
import com.web.library.webTool.client.WebViewBridge;

public abstract class LayoutWebBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding layoutTopBar;

  @NonNull
  public final LaLiTextView tvShadow;

  @NonNull
  public final WebProgressView viewLoading;

  @NonNull
  public final WebViewBridge webviewCommon;

  /**
   * A subclass passes views it has already located in the inflated layout; each field is assigned
   * once here.
   */
  public LayoutWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding layoutTopBar, LaLiTextView tvShadow, WebProgressView viewLoading,
      WebViewBridge webviewCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopBar = layoutTopBar;
    this.tvShadow = tvShadow;
    this.viewLoading = viewLoading;
    this.webviewCommon = webviewCommon;
  }
}
