/*
 * Binds a layout with no includes: the root linear layout at slot 0 and eight id-tagged views at
 * slots 1 to 8. mapBindings gathers them into a 9-slot array, and the private constructor passes
 * it to the superclass. Nothing is observed and no variables exist, so mDirtyFlags under
 * synchronized(this) is the only state. invalidateAll sets 0x1, hasPendingBindings tests for
 * nonzero, and executeBindings clears it.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutFragmentHelpBindingImpl extends LayoutFragmentHelpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The private constructor reads these same slot indexes, so renumbering one side requires
        // changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 1);
        sViewsWithIds.put(R.id.layout_online_support, 2);
        sViewsWithIds.put(R.id.img_msg, 3);
        sViewsWithIds.put(R.id.tv_un_read_tips, 4);
        sViewsWithIds.put(R.id.layout_email, 5);
        sViewsWithIds.put(R.id.tv_email_value, 6);
        sViewsWithIds.put(R.id.layout_faq, 7);
        sViewsWithIds.put(R.id.layout_video, 8);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    // dirty flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public LayoutFragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 3 (img_msg) comes first and slot 1
        // (layout_container) second.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every id returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
