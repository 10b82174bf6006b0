/*
 * Base type for the drop-process deposit order layout binding; it declares no views and only
 * forwards construction to ViewDataBinding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLaliDepositOrderWithDropProcessBinding extends ViewDataBinding {



    public ActivityLaliDepositOrderWithDropProcessBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
