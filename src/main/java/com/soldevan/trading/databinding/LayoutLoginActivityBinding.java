/*
 * Declares the holder for a form layout's views: email and password inputs built on custom edit
 * text classes, a recycler list, title and error text views, a submit button and an included title
 * bar. Each field is set once by the constructor and is read directly by code that uses the
 * layout.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.AppComMLengthEditText;
import com.soldevan.trading.ui.view.LaliClearEditText;

public abstract class LayoutLoginActivityBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LaLiImageView imgEye;

  @NonNull
  public final LaLiLinearLayout layoutBody;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout layoutPwd;

  @NonNull
  public final LaLiLinearLayout layoutTop;

  @NonNull
  public final LaLiRecyclerView recycleEmail;

  @NonNull
  public final LaLiTextView tvEmailTitle;

  @NonNull
  public final LaLiTextView tvPwdTitle;

  @NonNull
  public final LaLiTextView tvToRegister;

  @NonNull
  public final LaLiTextView viewErrorMsg;

  @NonNull
  public final LaliClearEditText viewLoginEmailInput;

  @NonNull
  public final LaLiLinearLayout viewLoginForget;

  @NonNull
  public final AppComMLengthEditText viewLoginPwdInput;

  @NonNull
  public final LaLiTextView viewLoginReset;

  /**
   * A plain platform Button, unlike the LaLi view classes used for the other views.
   */
  @NonNull
  public final Button viewLoginSubmit;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view,
   * so the title bar's own views are reached through it.
   */
  @NonNull
  public final LayoutTitleBar2Binding viewTitleBar;

  /**
   * Stores each argument unchecked, so a subclass must pass the views in exactly this parameter
   * order.
   */
  public LayoutLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgEye, LaLiLinearLayout layoutBody, LaLiRelativeLayout layoutContainer,
      LaLiRelativeLayout layoutPwd, LaLiLinearLayout layoutTop, LaLiRecyclerView recycleEmail,
      LaLiTextView tvEmailTitle, LaLiTextView tvPwdTitle, LaLiTextView tvToRegister,
      LaLiTextView viewErrorMsg, LaliClearEditText viewLoginEmailInput,
      LaLiLinearLayout viewLoginForget, AppComMLengthEditText viewLoginPwdInput,
      LaLiTextView viewLoginReset, Button viewLoginSubmit,
      LayoutTitleBar2Binding viewTitleBar) {
    // _localFieldCount is forwarded unchanged to the base class, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEye = imgEye;
    this.layoutBody = layoutBody;
    this.layoutContainer = layoutContainer;
    this.layoutPwd = layoutPwd;
    this.layoutTop = layoutTop;
    this.recycleEmail = recycleEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPwdTitle = tvPwdTitle;
    this.tvToRegister = tvToRegister;
    this.viewErrorMsg = viewErrorMsg;
    this.viewLoginEmailInput = viewLoginEmailInput;
    this.viewLoginForget = viewLoginForget;
    this.viewLoginPwdInput = viewLoginPwdInput;
    this.viewLoginReset = viewLoginReset;
    this.viewLoginSubmit = viewLoginSubmit;
    this.viewTitleBar = viewTitleBar;
  }
}
