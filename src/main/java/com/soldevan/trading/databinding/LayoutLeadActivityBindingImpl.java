/*
 * Fills the holder for the walkthrough-style layout. A static table puts view ids into slots 1
 * through 22 of a 23-entry array, with slot 0 as the root scroll view. The constructor casts each
 * slot to its view type and hands it to the superclass. With no includes, variables or observed
 * fields, a binding cycle only sets and clears a single dirty bit.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;

public class LayoutLeadActivityBindingImpl extends LayoutLeadActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings fills slots from the id table alone.
        sIncludes = null;
        // For example, R.id.guide_circle maps to 15, and bindings[15] is the LeadCircleView passed
        // first, as guideCircle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.linear_top, 2);
        sViewsWithIds.put(R.id.lottie_guide_view, 3);
        sViewsWithIds.put(R.id.layout_place, 4);
        sViewsWithIds.put(R.id.iv_placeholder, 5);
        sViewsWithIds.put(R.id.iv_trade_result, 6);
        sViewsWithIds.put(R.id.tv_guide_des, 7);
        sViewsWithIds.put(R.id.view_lottie_next, 8);
        sViewsWithIds.put(R.id.view_lottie_done, 9);
        sViewsWithIds.put(R.id.linear_rate, 10);
        sViewsWithIds.put(R.id.tab_down, 11);
        sViewsWithIds.put(R.id.view_lottie_tab_down, 12);
        sViewsWithIds.put(R.id.tab_up, 13);
        sViewsWithIds.put(R.id.view_lottie_tab_up, 14);
        sViewsWithIds.put(R.id.guide_circle, 15);
        sViewsWithIds.put(R.id.linear_result, 16);
        sViewsWithIds.put(R.id.tv_demo_amount, 17);
        sViewsWithIds.put(R.id.tv_demo_des, 18);
        sViewsWithIds.put(R.id.tv_go_trade, 19);
        sViewsWithIds.put(R.id.relative_video, 20);
        sViewsWithIds.put(R.id.layout_skip, 21);
        sViewsWithIds.put(R.id.tv_skip, 22);
    }
    // views
    @NonNull
    private final LaLiScrollView mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll makes it 0x1. The flags stay nonzero,
     * so hasPendingBindings answers true, until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutLeadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutLeadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The casts follow the superclass parameter order, so if this
        // list and the id table disagree, the result is a ClassCastException or a field holding
        // the wrong view.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.ui.view.LeadCircleView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            );
        // The root scroll view has no public field, so it is kept privately here and its mapping
        // tag is cleared.
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because this layout has no binding
            // expressions to apply.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
