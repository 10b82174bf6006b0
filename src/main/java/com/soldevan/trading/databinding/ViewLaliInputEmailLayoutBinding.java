/*
 * Holds three view references for an email-input layout: a title text view, a LaliClearEditText
 * for the input and a text view for the error message. The constructor stores each one in a public
 * final field after ViewDataBinding has been set up.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditText;

public abstract class ViewLaliInputEmailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiTextView tvEmailTitle;

  @NonNull
  public final LaliClearEditText viewEmailInput;

  @NonNull
  public final LaLiTextView viewErrorMsg;

  public ViewLaliInputEmailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiTextView tvEmailTitle, LaliClearEditText viewEmailInput,
      LaLiTextView viewErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmailTitle = tvEmailTitle;
    this.viewEmailInput = viewEmailInput;
    this.viewErrorMsg = viewErrorMsg;
  }
}
