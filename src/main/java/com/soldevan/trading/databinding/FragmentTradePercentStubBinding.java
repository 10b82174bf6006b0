/*
 * Holds a typed reference to a single percent view, which the shown subclass takes from the layout
 * root.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.ui.view.LaliPercentView;

public abstract class FragmentTradePercentStubBinding extends ViewDataBinding {
    @NonNull
    public final LaliPercentView viewPercent;

    /**
     * The subclass passes the view found at slot 0.
     */
    public FragmentTradePercentStubBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LaliPercentView viewPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPercent = viewPercent;
    }

}
