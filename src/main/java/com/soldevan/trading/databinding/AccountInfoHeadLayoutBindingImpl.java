package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class AccountInfoHeadLayoutBindingImpl extends AccountInfoHeadLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the four text views take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_amount, 1);
        sViewsWithIds.put(R.id.tv_available_amount, 2);
        sViewsWithIds.put(R.id.tv_request_withdraw_title, 3);
        sViewsWithIds.put(R.id.tv_request_withdraw_value, 4);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public AccountInfoHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AccountInfoHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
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
        // No variables are declared, so every id is accepted and nothing is stored.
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
