/*
 * Builds the product close binding. mapBindings fills a 3-slot array from the view tree, with slot
 * 0 as the root, and the private constructor casts the slots into the parent fields. With no
 * variables, includes or observed fields, binding work reduces to setting and clearing one dirty
 * flag.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class LayoutProductCloseBindingImpl extends LayoutProductCloseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here and uses only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the two text views; slot 0 is the root, making 3 slots in all, the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.tv_comment_product, 1);
        sViewsWithIds.put(R.id.tv_product_select, 2);
    }

    public LayoutProductCloseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutProductCloseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            );
        // layoutClose is the root here, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.layoutClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. executeBindings resets it to 0, so hasPendingBindings
                // returns false after one pass until the next invalidateAll.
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
        // The layout reads no variables, so nothing is stored and true is reported for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
