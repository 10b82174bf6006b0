/*
 * Holds typed references to a description text view, a send text view and the included title-bar
 * binding of one screen. The Impl subclass resolves them, and the constructor leaves the shared
 * setup to ViewDataBinding before storing each one.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class ActivityChangeWithdrawSuccessLayoutBinding extends ViewDataBinding {

//  CHECKSTYLE:OFF
  @NonNull
  public final LaLiTextView tvDes;

  @NonNull
  public final LaLiTextView tvSend;

  @NonNull
  public final LayoutTitleBarBinding viewStatusBar;

//  CHECKSTYLE:ON

  public ActivityChangeWithdrawSuccessLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiTextView tvDes, LaLiTextView tvSend,
      LayoutTitleBarBinding viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDes = tvDes;
    this.tvSend = tvSend;
    this.viewStatusBar = viewStatusBar;
  }

}
