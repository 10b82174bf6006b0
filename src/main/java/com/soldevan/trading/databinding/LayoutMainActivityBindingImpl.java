/*
 * Builds a LayoutMainActivityBinding from an inflated view tree that has no includes. Ten view ids
 * map to slots 1 through 10, mapBindings fills an 11-slot array with slot 0 as the root, and the
 * private constructor casts each slot into the superclass's fields. With no variables and no
 * observed fields, the dirty flag only marks that a refresh was requested; executeBindings clears
 * it and changes no view.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutMainActivityBindingImpl extends LayoutMainActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order here differs from the superclass argument order: radio_trade is slot 3 but
        // the seventh view argument, and rb_real_deals_tips is slot 8 but passed last, so any edit
        // must keep both sides aligned.
        sViewsWithIds.put(R.id.frame_base, 1);
        sViewsWithIds.put(R.id.r_group, 2);
        sViewsWithIds.put(R.id.radio_trade, 3);
        sViewsWithIds.put(R.id.radio_deals, 4);
        sViewsWithIds.put(R.id.radio_help, 5);
        sViewsWithIds.put(R.id.radio_more, 6);
        sViewsWithIds.put(R.id.layout_tips, 7);
        sViewsWithIds.put(R.id.rb_real_deals_tips, 8);
        sViewsWithIds.put(R.id.rb_demo_deals_tips, 9);
        sViewsWithIds.put(R.id.rb_help_tips, 10);
    }

    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout rootLayout;

    public LayoutMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root in slot 0 plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; onFieldChange therefore returns false for every call.
        super(bindingComponent, root, 0
                , (com.soldevan.trading.ui.viewtree.custom.LaLiIDTreeFrameLayout) bindings[1]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
                , (com.soldevan.trading.baselib.views.custom.LaLiRadioGroup) bindings[2]
                , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[4]
                , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[5]
                , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[6]
                , (com.soldevan.trading.baselib.views.custom.LaLiRadioButton) bindings[3]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
        );
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding with a pending refresh once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the single bit 0x1; because the field starts with every bit set, pending work
            // is reported from construction onward.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has no variables: both arguments are ignored and every call returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset; after this, hasPendingBindings returns false until invalidateAll
        // runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
