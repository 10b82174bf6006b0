/*
 * Binds the header layout: one mapBindings pass finds the root and four text views with ids, and
 * hands them to the abstract parent. Nothing is observed and no variables exist, so the dirty flag
 * only records that a first bind is pending and clears it when bindings run.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class BackWhiteDepositHeadLayoutBindingImpl extends BackWhiteDepositHeadLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 4 are these ids, which is why mapBindings gets a size
        // of 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_safe_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }

    public BackWhiteDepositHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BackWhiteDepositHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order; for example, tvRight is
        // slot 4 but the third view argument.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            );
        // The root needs no id entry; only its tag, used during mapping, is cleared.
        this.layoutTitleBar.setTag(null);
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
        // Nothing is observed, so no notification ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so running the bindings only clears the pending flag.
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
