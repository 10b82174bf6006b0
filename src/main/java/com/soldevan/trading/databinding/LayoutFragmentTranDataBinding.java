/*
 * Abstract holder for three views (a SmartRefreshLayout, a LaLiRecyclerView and a LaLiTextView),
 * each stored once by the constructor in a public final field. A subclass supplies the views it
 * found in the inflated tree.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutFragmentTranDataBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LaLiTextView tvEmpty;

  @NonNull
  public final LaLiRecyclerView viewList;

  public LayoutFragmentTranDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, LaLiTextView tvEmpty, LaLiRecyclerView viewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.tvEmpty = tvEmpty;
    this.viewList = viewList;
  }
}
