/*
 * Binds a layout's 79 identified views to typed references. A static table gives each view id a
 * slot, and the public constructor has the data binding library walk the inflated tree into an
 * 80-slot array. The private constructor then casts each slot and hands it to the superclass. Four
 * slots hold ViewStubs, which are wrapped in ViewStubProxy objects tied back to this binding.
 * There are no variables and no observed fields, so a rebind only clears the dirty flag and runs
 * pending bindings for stubs that have already inflated. invalidateAll, hasPendingBindings and
 * executeBindings share dirtyFlags under this object's lock.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutFragmentTradeBindingImpl extends LayoutFragmentTradeBinding  {

    /**
     * Null because no included layouts are bound here: every slot comes from sViewsWithIds, except
     * the root at slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Indexes run from 1 to
     * 79 with no gaps or repeats, and no id maps to slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table's order is only the slot numbering. The super call below picks slots in its
        // own parameter order, so a row here and an argument there are matched by number, not by
        // position.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.layout_tab, 2);
        sViewsWithIds.put(R.id.tv_real_account_tab, 3);
        sViewsWithIds.put(R.id.tv_demo_account_tab, 4);
        sViewsWithIds.put(R.id.tv_account_balance, 5);
        sViewsWithIds.put(R.id.tv_deposit, 6);
        sViewsWithIds.put(R.id.layout_chart, 7);
        sViewsWithIds.put(R.id.frame_chart, 8);
        // Slot 9, like slots 10, 54 and 79, holds a ViewStub. The private constructor wraps each
        // of these four in a ViewStubProxy instead of casting it to a view class.
        sViewsWithIds.put(R.id.view_percent_stub, 9);
        sViewsWithIds.put(R.id.layout_net_work_reconnect, 10);
        sViewsWithIds.put(R.id.chart_container_loading_layout, 11);
        sViewsWithIds.put(R.id.view_lottie_chart_container, 12);
        sViewsWithIds.put(R.id.layout_data_reconnect, 13);
        sViewsWithIds.put(R.id.tv_data_error_content, 14);
        sViewsWithIds.put(R.id.tv_data_reconnect, 15);
        sViewsWithIds.put(R.id.relative_kyc_float_view, 16);
        sViewsWithIds.put(R.id.tv_kyc_bg, 17);
        sViewsWithIds.put(R.id.tv_kyc_des, 18);
        sViewsWithIds.put(R.id.tv_complete_now, 19);
        sViewsWithIds.put(R.id.layout_bottom, 20);
        sViewsWithIds.put(R.id.layout_time_p, 21);
        sViewsWithIds.put(R.id.layout_trade_time, 22);
        sViewsWithIds.put(R.id.layout_sub_time, 23);
        sViewsWithIds.put(R.id.layout_trade_time_content, 24);
        sViewsWithIds.put(R.id.tv_trade_time, 25);
        sViewsWithIds.put(R.id.layout_plus_time, 26);
        sViewsWithIds.put(R.id.layout_time_loading, 27);
        sViewsWithIds.put(R.id.tv_time_loading, 28);
        sViewsWithIds.put(R.id.layout_amount_p, 29);
        sViewsWithIds.put(R.id.layout_amount, 30);
        sViewsWithIds.put(R.id.layout_sub, 31);
        sViewsWithIds.put(R.id.tv_amount, 32);
        sViewsWithIds.put(R.id.layout_plus, 33);
        sViewsWithIds.put(R.id.layout_amount_loading, 34);
        sViewsWithIds.put(R.id.tv_amount_loading, 35);
        sViewsWithIds.put(R.id.layout_one_click, 36);
        sViewsWithIds.put(R.id.tv_buy_one_click, 37);
        sViewsWithIds.put(R.id.img_one_click, 38);
        sViewsWithIds.put(R.id.layout_pull, 39);
        sViewsWithIds.put(R.id.tv_p_pull, 40);
        sViewsWithIds.put(R.id.view_p_pull_animal, 41);
        sViewsWithIds.put(R.id.layout_pull_loading, 42);
        sViewsWithIds.put(R.id.tv_pull_loading, 43);
        sViewsWithIds.put(R.id.layout_call, 44);
        sViewsWithIds.put(R.id.tv_p_call, 45);
        sViewsWithIds.put(R.id.view_p_call_animal, 46);
        sViewsWithIds.put(R.id.layout_call_loading, 47);
        sViewsWithIds.put(R.id.tv_call_loading, 48);
        sViewsWithIds.put(R.id.layout_limit_container, 49);
        sViewsWithIds.put(R.id.layout_limit, 50);
        sViewsWithIds.put(R.id.tv_open_time, 51);
        sViewsWithIds.put(R.id.tv_comment_product, 52);
        sViewsWithIds.put(R.id.tv_product_button, 53);
        sViewsWithIds.put(R.id.layout_product_close, 54);
        sViewsWithIds.put(R.id.layout_product_area, 55);
        sViewsWithIds.put(R.id.img_icon, 56);
        sViewsWithIds.put(R.id.tv_icon_loading, 57);
        sViewsWithIds.put(R.id.layout_product, 58);
        sViewsWithIds.put(R.id.tv_p_name, 59);
        sViewsWithIds.put(R.id.tv_p_profit, 60);
        sViewsWithIds.put(R.id.layout_product_loading, 61);
        sViewsWithIds.put(R.id.tv_product_loading, 62);
        sViewsWithIds.put(R.id.img_guide, 63);
        sViewsWithIds.put(R.id.layout_time, 64);
        sViewsWithIds.put(R.id.time_group, 65);
        sViewsWithIds.put(R.id.radio_time_30, 66);
        sViewsWithIds.put(R.id.radio_time_15, 67);
        sViewsWithIds.put(R.id.radio_time_5, 68);
        sViewsWithIds.put(R.id.radio_time_1_and_3, 69);
        sViewsWithIds.put(R.id.layout_expected_profit, 70);
        sViewsWithIds.put(R.id.tv_income_amount, 71);
        sViewsWithIds.put(R.id.layout_kchart_type, 72);
        sViewsWithIds.put(R.id.iv_chart_type_view, 73);
        sViewsWithIds.put(R.id.layout_theme, 74);
        sViewsWithIds.put(R.id.layout_land, 75);
        sViewsWithIds.put(R.id.layout_socket_reconnect, 76);
        sViewsWithIds.put(R.id.tv_socket_error_content, 77);
        sViewsWithIds.put(R.id.tv_reconnect, 78);
        // The highest index, 79, is why the array size passed to mapBindings is 80; adding an id
        // here needs that size raised to match.
        sViewsWithIds.put(R.id.layout_down_order_intercept, 79);
    }
    /**
     * Root view taken from slot 0; in this class it is used only to clear its tag during
     * construction.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout rootLayout;
    /**
     * Bit field of pending rebind work. It starts as -1 (all bits set), so the binding counts as
     * pending before the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    public LayoutFragmentTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an 80-element array in which each slot listed in
        // sViewsWithIds holds the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, R.id.tv_account_balance maps to 5 in the table, so bindings[5] is cast to
        // LaLiTextView in its place in this list. The 0 is the count of observed local fields,
        // which is why onFieldChange has nothing to react to. A view whose class differs from its
        // cast throws ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiFrameLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[63]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[56]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[38]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[73]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[44]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[47]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[79])
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[70]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[72]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[75]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[50]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[49]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[36]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[58]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[55]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[54])
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[61]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[39]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[42]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[76]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[74]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[64]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[67]
            , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[69]
            , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[66]
            , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[68]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiRadioGroup) bindings[65]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[35]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[37]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[48]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[52]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[57]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[71]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[51]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[45]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[59]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[60]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[40]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[53]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[62]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[43]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[78]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[77]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[46]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        // Each stub proxy gets its owning binding, so the binding created when its ViewStub
        // inflates uses this binding's component and is returned by getBinding, which
        // executeBindings checks.
        this.layoutDownOrderIntercept.setContainingBinding(this);
        this.layoutNetWorkReconnect.setContainingBinding(this);
        this.layoutProductClose.setContainingBinding(this);
        // Slot 0 holds the root. No id in the table maps there, so no other view can occupy it.
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag stores this binding on
        // the view.
        this.rootLayout.setTag(null);
        this.viewPercentStub.setContainingBinding(this);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which runs the bindings of any
        // stub inflated by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single dirty bit under the lock, so a concurrent executeBindings cannot
        // interleave its clear with this write.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so scheduling the pass does not happen while this
        // object's lock is held.
        requestRebind();
    }

    /**
     * Returns true until executeBindings zeroes dirtyFlags; the flag is read under the same lock
     * that writes it. Only this binding's own flag is consulted.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist. Any variableId is accepted, nothing is stored, and true is
        // returned in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the superclass got 0 local fields, so every change
        // notification is ignored; false tells the caller no rebind is needed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag first, under the lock, so an invalidateAll that arrives while stub
        // bindings run leaves a fresh pending bit instead of being wiped afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // getBinding is null until the ViewStub has inflated, so a stub that has not inflated yet
        // is skipped. The four checks are independent, so any subset of stubs may be refreshed in
        // one pass.
        if (this.layoutDownOrderIntercept.getBinding() != null) {
            executeBindingsOn(this.layoutDownOrderIntercept.getBinding());
        }
        if (this.layoutNetWorkReconnect.getBinding() != null) {
            executeBindingsOn(this.layoutNetWorkReconnect.getBinding());
        }
        if (this.layoutProductClose.getBinding() != null) {
            executeBindingsOn(this.layoutProductClose.getBinding());
        }
        if (this.viewPercentStub.getBinding() != null) {
            executeBindingsOn(this.viewPercentStub.getBinding());
        }
    }
}
