/*
 * Holds final, non-null references to the register screen's views so callers reach each one by
 * field instead of looking it up. A concrete subclass finds the views and passes them to the
 * single constructor, which stores each one exactly once; after that the fields never change. The
 * title bar is held as its own nested binding rather than as a view, so the views inside it are
 * reached through that binding. The binding component, root view and local field count are
 * forwarded untouched to ViewDataBinding.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.AppComMLengthEditText;
import com.soldevan.trading.ui.view.LaliClearEditText;

public abstract class LayoutRegisterActivityBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgEyes;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout layoutInput;

  @NonNull
  public final LaLiRelativeLayout layoutPwd;

  /**
   * A nested binding for the included title bar layout, not a view; its own fields lead to the
   * views inside it.
   */
  @NonNull
  public final LayoutTitleBar2Binding layoutTitleBar;

  @NonNull
  public final LaLiRecyclerView recycleEmail;

  @NonNull
  public final LaLiTextView tvAgreeContent;

  @NonNull
  public final LaLiTextView tvEmailTitle;

  @NonNull
  public final LaLiTextView tvPwd;

  @NonNull
  public final LaLiTextView tvPwdTitle;

  @NonNull
  public final LaLiTextView tvToLogIn;

  @NonNull
  public final LaLiLinearLayout viewAgreement;

  @NonNull
  public final LaLiImageView viewCheckImg;

  /**
   * Typed as LaliClearEditText, while the password input is an AppComMLengthEditText, so casting
   * one to the other's class fails.
   */
  @NonNull
  public final LaliClearEditText viewEmailInput;

  @NonNull
  public final LaLiTextView viewErrorMsg;

  @NonNull
  public final AppComMLengthEditText viewPwdInput;

  @NonNull
  public final Button viewSubmit;

  @NonNull
  public final LaLiRelativeLayout viewSubmitLayout;

  /**
   * Views arrive by position in this fixed order; six parameters are LaLiTextView, four
   * LaLiRelativeLayout and two LaLiImageView, so swapping two of the same type still compiles but
   * binds the wrong view.
   */
  public LayoutRegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgEyes, LaLiRelativeLayout layoutContainer, LaLiRelativeLayout layoutInput,
      LaLiRelativeLayout layoutPwd, LayoutTitleBar2Binding layoutTitleBar,
      LaLiRecyclerView recycleEmail, LaLiTextView tvAgreeContent, LaLiTextView tvEmailTitle,
      LaLiTextView tvPwd, LaLiTextView tvPwdTitle, LaLiTextView tvToLogIn,
      LaLiLinearLayout viewAgreement, LaLiImageView viewCheckImg,
      LaliClearEditText viewEmailInput, LaLiTextView viewErrorMsg,
      AppComMLengthEditText viewPwdInput, Button viewSubmit,
      LaLiRelativeLayout viewSubmitLayout) {
    // The base must be built first; the local field count sizes the base's table of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEyes = imgEyes;
    this.layoutContainer = layoutContainer;
    this.layoutInput = layoutInput;
    this.layoutPwd = layoutPwd;
    this.layoutTitleBar = layoutTitleBar;
    this.recycleEmail = recycleEmail;
    this.tvAgreeContent = tvAgreeContent;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPwd = tvPwd;
    this.tvPwdTitle = tvPwdTitle;
    this.tvToLogIn = tvToLogIn;
    this.viewAgreement = viewAgreement;
    this.viewCheckImg = viewCheckImg;
    this.viewEmailInput = viewEmailInput;
    this.viewErrorMsg = viewErrorMsg;
    this.viewPwdInput = viewPwdInput;
    this.viewSubmit = viewSubmit;
    this.viewSubmitLayout = viewSubmitLayout;
  }
}
