/*
 * Finds the warning layout's views in an inflated tree and passes them to the abstract binding.
 * Binding state is a single dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, since no variables or watched
 * fields exist.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public class DownOrderInterceptLayoutBindingImpl extends DownOrderInterceptLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root relative layout, so the four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.constrain_root, 1);
        sViewsWithIds.put(R.id.iv_down_warn, 2);
        sViewsWithIds.put(R.id.tv_cancel_warn, 3);
        sViewsWithIds.put(R.id.tv_processed, 4);
    }

    public DownOrderInterceptLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DownOrderInterceptLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // constrainRoot takes slot 1 and relativeWarnRoot slot 0, following superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (LaLiLinearLayout) bindings[1]
            , (LaLiImageView) bindings[2]
            , (LaLiRelativeLayout) bindings[0]
            , (LaLiTextView) bindings[3]
            , (LaLiTextView) bindings[4]
            );
        // relativeWarnRoot is the root, so its layout tag is cleared before setRootTag attaches
        // this binding to root and invalidateAll queues the first rebind.
        this.relativeWarnRoot.setTag(null);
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
        // No variables exist; any id returns true and the value is ignored.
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
            // With nothing to apply, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
