/*
 * Holds final, non-null references to a reset layout's views: a password input with an eye image,
 * description and error texts, a confirm text, a success row with a back-to-login text, a
 * container and an included title bar binding. A concrete subclass finds the views and passes them
 * to the constructor, which stores each once.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiEditText;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutResetBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgEyes;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiLinearLayout linearSuccess;

  @NonNull
  public final LaLiTextView tvBackLogin;

  @NonNull
  public final LaLiTextView tvConfirm;

  @NonNull
  public final LaLiTextView tvDes;

  @NonNull
  public final LaLiTextView tvErrorDes;

  /**
   * A plain LaLiEditText, unlike the register screen's password field, so code shared by the two
   * screens cannot rely on one class.
   */
  @NonNull
  public final LaLiEditText viewPwdInput;

  /**
   * A nested binding for the included layout_title_bar, a different class from the register
   * screen's title bar binding.
   */
  @NonNull
  public final LayoutTitleBarBinding viewTitleBar;

  /**
   * Views arrive by position; four are LaLiTextView, so a swap compiles but binds the wrong text
   * view.
   */
  public LayoutResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgEyes, LaLiRelativeLayout layoutContainer, LaLiLinearLayout linearSuccess,
      LaLiTextView tvBackLogin, LaLiTextView tvConfirm, LaLiTextView tvDes, LaLiTextView tvErrorDes,
      LaLiEditText viewPwdInput, LayoutTitleBarBinding viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEyes = imgEyes;
    this.layoutContainer = layoutContainer;
    this.linearSuccess = linearSuccess;
    this.tvBackLogin = tvBackLogin;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvErrorDes = tvErrorDes;
    this.viewPwdInput = viewPwdInput;
    this.viewTitleBar = viewTitleBar;
  }
}
