/*
 * Holds final references to seven views of one layout: a frame layout, two linear layouts, two
 * text views and two plain views. The constructor forwards the base arguments to ViewDataBinding
 * and stores each view in its same-named field. The subclass supplies the views.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFragmentHistoryTypeBinding extends ViewDataBinding {
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiFrameLayout frameContainer;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout lltClassic;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout lltFlash;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvBasic;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvFlash;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiView vvClassic;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiView vvFlash;
    /**
     * Pairs of parameters share a type, so callers must keep this order. The subclass passes slots
     * 1 then 4 for the linear layouts and slots 3 then 6 for the two plain views.
     */
    public LayoutFragmentHistoryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.soldevan.trading.baselib.views.custom.LaLiFrameLayout frameContainer
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout lltClassic
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout lltFlash
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvBasic
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvFlash
        , com.soldevan.trading.baselib.views.custom.LaLiView vvClassic
        , com.soldevan.trading.baselib.views.custom.LaLiView vvFlash
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.lltClassic = lltClassic;
        this.lltFlash = lltFlash;
        this.tvBasic = tvBasic;
        this.tvFlash = tvFlash;
        this.vvClassic = vvClassic;
        this.vvFlash = vvFlash;
    }
}
