/*
 * Connects the error page layout to its views in one pass of mapBindings over the root, then casts
 * slots 0 to 2 into the parent's fields. With no variables or expressions, the rebind cycle only
 * sets and clears one dirty bit.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutErrorPageBindingImpl extends LayoutErrorPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_error_info lands in slot 1 and tv_retry_now in slot 2. The constructor's casts rely
        // on these numbers, and 3 slots cover them plus the root.
        sViewsWithIds.put(R.id.tv_error_info, 1);
        sViewsWithIds.put(R.id.tv_retry_now, 2);
    }

    public LayoutErrorPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutErrorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            );
        this.layoutError.setTag(null);
        setRootTag(root);
        // Starts with the refresh bit set, so the first scheduled rebind runs executeBindings
        // once.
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
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
