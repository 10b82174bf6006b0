/*
 * Holds final references to the parts of one layout: a SmartRefreshLayout, a LaLiRecyclerView, a
 * LaLiTextView and a container, plus two included layouts exposed as their own bindings.
 * ActivityNotificationListBindingImpl finds and casts each part and passes it in once.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNotificationListBinding extends ViewDataBinding {

    /**
     * Arguments follow field-name order, not slot order; layoutError and viewBackBar are bindings
     * of included layouts, which is why the subclass passes 2 as _localFieldCount.
     */
    public ActivityNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LaLiRelativeLayout layoutContainer, LayoutErrorBinding layoutError, SmartRefreshLayout layoutRefresh,
                                              LaLiRecyclerView rlvNotifications, LaLiTextView tvEmpty, LayoutTitleBarBinding viewBackBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.layoutError = layoutError;
        this.layoutRefresh = layoutRefresh;
        this.rlvNotifications = rlvNotifications;
        this.tvEmpty = tvEmpty;
        this.viewBackBar = viewBackBar;
    }

    @NonNull
    public final LaLiRelativeLayout layoutContainer;

    /**
     * A binding, not a view; the views of the included layout are reached through it, not through
     * this class.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;

    @NonNull
    public final SmartRefreshLayout layoutRefresh;

    @NonNull
    public final LaLiRecyclerView rlvNotifications;

    @NonNull
    public final LaLiTextView tvEmpty;

    @NonNull
    public final LayoutTitleBarBinding viewBackBar;
}
