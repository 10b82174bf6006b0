/*
 * Fills LayoutFragmentTranDataBinding from an inflated layout. A three-entry id table assigns
 * slots 1 to 3, mapBindings collects the views into a four-slot array, and the private constructor
 * casts them into the superclass. With no variables or observed fields, a rebind only sets and
 * clears dirtyFlags.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutFragmentTranDataBindingImpl extends LayoutFragmentTranDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        // R.id.view_list maps to slot 2, so bindings[2] is cast to LaLiRecyclerView and passed as
        // viewList. Slot 0 stays free for the root.
        sViewsWithIds.put(R.id.view_list, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout rootLayout;
    private long dirtyFlags = -1L;
    public LayoutFragmentTranDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentTranDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters (refreshLayout, tvEmpty, viewList),
        // hence slots 1, 3, 2 rather than table order.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[2]
            );
        // Slot 0 is the root. Its tag is cleared before setRootTag stores this binding on it.
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 0x1 and schedules a pass that will only reset it.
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
        // Accepts any variableId and stores nothing, returning true for every id.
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
            // Only zeroes the dirty flag: no view is written because nothing is bound. After this,
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
