/*
 * Binds a layout with no includes: the root linear layout at slot 0 and seven id-tagged views at
 * slots 1 to 7. mapBindings gathers them into an 8-slot array, and the private constructor hands
 * it to the superclass. There are no variables or observed objects, so mDirtyFlags under
 * synchronized(this) is the only state. invalidateAll sets it to 0x1, and executeBindings clears
 * it without touching any view.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutFragmentHistoryTypeBindingImpl extends LayoutFragmentHistoryTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings this layout includes no other layouts.
        sIncludes = null;
        // Each id maps to the slot where mapBindings stores that view, and the private constructor
        // reads back the same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llt_classic, 1);
        sViewsWithIds.put(R.id.tv_basic, 2);
        sViewsWithIds.put(R.id.vv_classic, 3);
        sViewsWithIds.put(R.id.llt_flash, 4);
        sViewsWithIds.put(R.id.tv_flash, 5);
        sViewsWithIds.put(R.id.vv_flash, 6);
        sViewsWithIds.put(R.id.frame_container, 7);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    // dirty flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public LayoutFragmentHistoryTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentHistoryTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. Slot 7 (frame_container) is the first
        // argument because the superclass parameter order, not slot order, decides placement.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiFrameLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[6]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first rebind is requested on a fully built
        // binding.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
