package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Binding for the screen that changes withdrawal info with an image upload; it exposes the upload
 * image views, status views and title bar.
 */
public abstract class ActivityLaliChangeWdInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView ivDefault;

  @NonNull
  public final LaLiImageView ivUploadSrc;

  @NonNull
  public final LaLiImageView ivUploadSuccessTag;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiRelativeLayout relativePicture;

  @NonNull
  public final LaLiRelativeLayout relativeRealPicture;

  @NonNull
  public final LaLiTextView tvSend;

  @NonNull
  public final LaLiTextView tvUploadDes;

  @NonNull
  public final LayoutTitleBarBinding viewStatusBar;

  /**
   * Argument order is fixed by the Impl's super call; adding a view means updating both places.
   */
  public ActivityLaliChangeWdInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LaLiImageView ivDefault, LaLiImageView ivUploadSrc,
      LaLiImageView ivUploadSuccessTag, LaLiRelativeLayout layoutContainer,
      LaLiRelativeLayout relativePicture, LaLiRelativeLayout relativeRealPicture,
      LaLiTextView tvSend, LaLiTextView tvUploadDes, LayoutTitleBarBinding viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDefault = ivDefault;
    this.ivUploadSrc = ivUploadSrc;
    this.ivUploadSuccessTag = ivUploadSuccessTag;
    this.layoutContainer = layoutContainer;
    this.relativePicture = relativePicture;
    this.relativeRealPicture = relativeRealPicture;
    this.tvSend = tvSend;
    this.tvUploadDes = tvUploadDes;
    this.viewStatusBar = viewStatusBar;
  }
}
