/*
 * Holds final, non-null references to a settings layout's views: platform and language texts,
 * three rows (notification, result pop and one click) each with a relative layout, two images and
 * a title and description text, a container and an included title bar binding. A concrete subclass
 * finds every view and passes it to the constructor, which stores each once, so the fields never
 * change afterwards.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutSettingActivityBinding extends ViewDataBinding {
  /**
   * The notification row's leading image; imgNotificationKey is the other image in the same row.
   */
  @NonNull
  public final LaLiImageView imgNotification;

  @NonNull
  public final LaLiImageView imgNotificationKey;

  @NonNull
  public final LaLiImageView imgOneClickIcon;

  /**
   * Paired with imgOneClickIcon in the one-click row; the two are separate views of the same
   * class.
   */
  @NonNull
  public final LaLiImageView imgOneClickStatus;

  @NonNull
  public final LaLiImageView imgResult;

  @NonNull
  public final LaLiImageView imgResultKey;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout layoutNotification;

  @NonNull
  public final LaLiRelativeLayout layoutOneClick;

  @NonNull
  public final LaLiRelativeLayout layoutResultPop;

  @NonNull
  public final LaLiTextView tvLanguage;

  @NonNull
  public final LaLiTextView tvNotification;

  @NonNull
  public final LaLiTextView tvNotificationDes;

  @NonNull
  public final LaLiTextView tvOneClick;

  @NonNull
  public final LaLiTextView tvOneClickContent;

  @NonNull
  public final LaLiTextView tvPlatform;

  @NonNull
  public final LaLiTextView tvResultPop;

  @NonNull
  public final LaLiTextView tvResultPopDes;

  /**
   * A nested binding for the included layout_title_bar, not a view; its own fields reach the title
   * bar's views.
   */
  @NonNull
  public final LayoutTitleBarBinding viewTitleBar;

  /**
   * Nineteen positional parameters: six LaLiImageView, four LaLiRelativeLayout, eight LaLiTextView
   * and the title bar binding, so swapping two of the same type compiles but binds the wrong view.
   */
  public LayoutSettingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiImageView imgNotification, LaLiImageView imgNotificationKey,
      LaLiImageView imgOneClickIcon, LaLiImageView imgOneClickStatus, LaLiImageView imgResult,
      LaLiImageView imgResultKey, LaLiRelativeLayout layoutContainer,
      LaLiRelativeLayout layoutNotification, LaLiRelativeLayout layoutOneClick,
      LaLiRelativeLayout layoutResultPop, LaLiTextView tvLanguage, LaLiTextView tvNotification,
      LaLiTextView tvNotificationDes, LaLiTextView tvOneClick, LaLiTextView tvOneClickContent,
      LaLiTextView tvPlatform, LaLiTextView tvResultPop, LaLiTextView tvResultPopDes,
      LayoutTitleBarBinding viewTitleBar) {
    // The local field count passed here sizes the base's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotification = imgNotification;
    this.imgNotificationKey = imgNotificationKey;
    this.imgOneClickIcon = imgOneClickIcon;
    this.imgOneClickStatus = imgOneClickStatus;
    this.imgResult = imgResult;
    this.imgResultKey = imgResultKey;
    this.layoutContainer = layoutContainer;
    this.layoutNotification = layoutNotification;
    this.layoutOneClick = layoutOneClick;
    this.layoutResultPop = layoutResultPop;
    this.tvLanguage = tvLanguage;
    this.tvNotification = tvNotification;
    this.tvNotificationDes = tvNotificationDes;
    this.tvOneClick = tvOneClick;
    this.tvOneClickContent = tvOneClickContent;
    this.tvPlatform = tvPlatform;
    this.tvResultPop = tvResultPop;
    this.tvResultPopDes = tvResultPopDes;
    this.viewTitleBar = viewTitleBar;
  }
}
