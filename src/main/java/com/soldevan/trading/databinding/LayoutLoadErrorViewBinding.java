/*
 * Holds final references to the parts of an error view: an outer relative layout, an inner linear
 * layout and three text views. Each is set once by the constructor from arguments a subclass
 * supplies.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutLoadErrorViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout layoutCenter;

  @NonNull
  public final LaLiRelativeLayout layoutError;

  @NonNull
  public final LaLiTextView tvContent;

  @NonNull
  public final LaLiTextView tvRemind;

  @NonNull
  public final LaLiTextView tvUpdateNow;

  /**
   * Stores the arguments as given and forwards _localFieldCount straight to the base class.
   */
  public LayoutLoadErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout layoutCenter, LaLiRelativeLayout layoutError, LaLiTextView tvContent,
      LaLiTextView tvRemind, LaLiTextView tvUpdateNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCenter = layoutCenter;
    this.layoutError = layoutError;
    this.tvContent = tvContent;
    this.tvRemind = tvRemind;
    this.tvUpdateNow = tvUpdateNow;
  }
}
