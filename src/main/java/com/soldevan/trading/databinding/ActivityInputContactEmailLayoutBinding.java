/*
 * Holds typed references to the views of one layout so callers can reach them as fields instead of
 * looking them up by id. A subclass maps the inflated view tree and passes each view into the
 * constructor. The constructor hands the binding component, root and observed-field count to
 * ViewDataBinding, then fills the final fields.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliInputEmailView;

public abstract class ActivityInputContactEmailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaliInputEmailView emailInputView;

  @NonNull
  public final LaLiRecyclerView recycleEmail;

  @NonNull
  public final LaLiRelativeLayout relativeContain;

  @NonNull
  public final LaLiTextView tvDes;

  @NonNull
  public final LaLiTextView tvNewEmailDes;

  @NonNull
  public final LaLiTextView tvSend;

  /**
   * A nested binding for the included title bar, not a view; its views are reached through this
   * object.
   */
  @NonNull
  public final LayoutTitleBarBinding viewStatusBar;

  public ActivityInputContactEmailLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaliInputEmailView emailInputView, LaLiRecyclerView recycleEmail,
      LaLiRelativeLayout relativeContain, LaLiTextView tvDes, LaLiTextView tvNewEmailDes,
      LaLiTextView tvSend, LayoutTitleBarBinding viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInputView = emailInputView;
    this.recycleEmail = recycleEmail;
    this.relativeContain = relativeContain;
    this.tvDes = tvDes;
    this.tvNewEmailDes = tvNewEmailDes;
    this.tvSend = tvSend;
    this.viewStatusBar = viewStatusBar;
  }
}
