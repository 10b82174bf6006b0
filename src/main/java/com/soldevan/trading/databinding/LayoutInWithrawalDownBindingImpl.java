/*
 * Fills LayoutInWithrawalDownBinding from an inflated layout. An id table assigns the six text
 * views slots 1 to 6, mapBindings gathers them into a seven-slot array, and the private
 * constructor casts them in the superclass's parameter order. With no variables or observed
 * fields, a rebind only sets and clears dirtyFlags.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutInWithrawalDownBindingImpl extends LayoutInWithrawalDownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_mobile_number takes slot 1, but tvMobileNumber is the last superclass parameter, so
        // bindings[1] is passed in the sixth position of the super call below.
        sViewsWithIds.put(R.id.tv_mobile_number, 1);
        sViewsWithIds.put(R.id.tv_email_address, 2);
        sViewsWithIds.put(R.id.tv_full_name, 3);
        sViewsWithIds.put(R.id.tv_bank_name, 4);
        sViewsWithIds.put(R.id.tv_bank_number, 5);
        sViewsWithIds.put(R.id.tv_change_account, 6);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout rootLayout;
    private long dirtyFlags = -1L;
    public LayoutInWithrawalDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutInWithrawalDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 4, 5, 6, 2, 3, 1 to match tvBankName, tvBankNumber, tvChangeAccount,
        // tvEmailAddress, tvFullName and tvMobileNumber in that order.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            );
        // The root here is cast to LaLiLinearLayout, so inflating this binding over a layout with
        // a different root class throws ClassCastException.
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and schedules a pass that will only clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
        boolean variableSet = true;
        // Accepts any variableId and stores nothing, returning true for every id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only zeroes the dirty flag. No text is set on the six views here, so their contents
            // come from whatever code holds the binding.
            this.dirtyFlags = 0;
        }
    }
}
