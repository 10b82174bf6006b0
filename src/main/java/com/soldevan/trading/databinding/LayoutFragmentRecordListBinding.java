/*
 * Holds final references to a list layout's views: a container, a SmartRefreshLayout
 * pull-to-refresh wrapper, a recycler list, an empty-state text view and the child binding of an
 * included error layout. A subclass passes these to the constructor, which stores each one after
 * the ViewDataBinding base is set up.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutFragmentRecordListBinding extends ViewDataBinding {
    @NonNull
    public final LaLiRelativeLayout layoutContainer;

    /**
     * This is a child binding rather than a View, and its own fields reach the views inside the
     * included error layout.
     */
    @NonNull
    public final LayoutLoadErrorViewBinding layoutError;

    @NonNull
    public final SmartRefreshLayout layoutRefresh;

    @NonNull
    public final LaLiRecyclerView recycleList;

    @NonNull
    public final LaLiTextView tvEmpty;

    /**
     * Arguments must follow the field order, and the included layout is passed as its binding
     * object.
     */
    public LayoutFragmentRecordListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LaLiRelativeLayout layoutContainer,
        LayoutLoadErrorViewBinding layoutError, SmartRefreshLayout layoutRefresh,
        LaLiRecyclerView recycleList, LaLiTextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.layoutRefresh = layoutRefresh;
        this.recycleList = recycleList;
        this.tvEmpty = tvEmpty;
    }
}
