/*
 * Declares the typed view fields of the news list screen, which a subclass fills by casting them
 * from the mapped view array: a refreshable recycler list, empty and error states with a retry
 * text, a loading overlay, and the included title bar's own binding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLaliNewsListBinding extends ViewDataBinding {
  @NonNull
  public final LaLiLinearLayout layoutError;

  @NonNull
  public final LaLiRelativeLayout relativeLoading;

  @NonNull
  public final LaLiRecyclerView rvNewsList;

  /**
   * Pull-to-refresh wrapper around the list.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final LaLiTextView tvEmpty;

  @NonNull
  public final LaLiTextView tvErrorMsg;

  @NonNull
  public final LaLiTextView tvRetry;

  /**
   * A child binding, not a view: its views are reached through its own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding viewTitleBar;

  /**
   * _localFieldCount is how many child bindings or observables the subclass tracks, and the base
   * class sets up that many slots.
   */
  public ActivityLaliNewsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiLinearLayout layoutError, LaLiRelativeLayout relativeLoading,
      LaLiRecyclerView rvNewsList, SmartRefreshLayout srlRefresh, LaLiTextView tvEmpty,
      LaLiTextView tvErrorMsg, LaLiTextView tvRetry, LayoutTitleBarBinding viewTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutError = layoutError;
    this.relativeLoading = relativeLoading;
    this.rvNewsList = rvNewsList;
    this.srlRefresh = srlRefresh;
    this.tvEmpty = tvEmpty;
    this.tvErrorMsg = tvErrorMsg;
    this.tvRetry = tvRetry;
    this.viewTitleBar = viewTitleBar;
  }
}
