/*
 * Holds typed references to ten views of a layout: a LaLiIDTreeFrameLayout container, a radio
 * group, four radio buttons, a linear layout and three text views. Its only constructor takes the
 * views in field order, passes the component, root and local field count to ViewDataBinding, and
 * stores each view in its final field. A subclass locates and casts the views.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutMainActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.soldevan.trading.ui.viewtree.custom.LaLiIDTreeFrameLayout frameBase;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutTips;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRadioGroup rGroup;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioDeals;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioHelp;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioMore;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioTrade;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView rbDemoDealsTips;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView rbHelpTips;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView rbRealDealsTips;

    /**
     * Arguments must arrive in declaration order; radioDeals, radioHelp, radioMore and radioTrade
     * share one type, so swapping two of them still compiles but mislabels the buttons.
     */
    public LayoutMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.soldevan.trading.ui.viewtree.custom.LaLiIDTreeFrameLayout frameBase
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutTips
        , com.soldevan.trading.baselib.views.custom.LaLiRadioGroup rGroup
        , com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioDeals
        , com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioHelp
        , com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioMore
        , com.soldevan.trading.baselib.views.custom.LaLiRadioButton radioTrade
        , com.soldevan.trading.baselib.views.custom.LaLiTextView rbDemoDealsTips
        , com.soldevan.trading.baselib.views.custom.LaLiTextView rbHelpTips
        , com.soldevan.trading.baselib.views.custom.LaLiTextView rbRealDealsTips
    ) {
        // Java requires the superclass call first, so the base binding exists before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once here and, being final, never again.
        this.frameBase = frameBase;
        this.layoutTips = layoutTips;
        this.rGroup = rGroup;
        this.radioDeals = radioDeals;
        this.radioHelp = radioHelp;
        this.radioMore = radioMore;
        this.radioTrade = radioTrade;
        this.rbDemoDealsTips = rbDemoDealsTips;
        this.rbHelpTips = rbHelpTips;
        this.rbRealDealsTips = rbRealDealsTips;
    }

}
