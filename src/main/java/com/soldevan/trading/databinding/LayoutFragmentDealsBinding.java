/*
 * Holds final references to a frame layout, a linear layout and two text views of one layout. The
 * constructor forwards the base arguments to ViewDataBinding and stores each view in its
 * same-named field.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFragmentDealsBinding extends ViewDataBinding {
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiFrameLayout frameContainer;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutTab;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvDemoAccountTab;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvRealAccountTab;
    /**
     * The two text view parameters share a type, so their order matters: the subclass passes slot
     * 3 (demo) before slot 2 (real).
     */
    public LayoutFragmentDealsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.soldevan.trading.baselib.views.custom.LaLiFrameLayout frameContainer
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutTab
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvDemoAccountTab
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvRealAccountTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.layoutTab = layoutTab;
        this.tvDemoAccountTab = tvDemoAccountTab;
        this.tvRealAccountTab = tvRealAccountTab;
    }
}
