package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Impl of the deposit channel binding. Besides rebinding the head layout, it forwards rebinds to
 * either stub once that stub has been inflated.
 */
public class ActivityBaseDepositChannelLayoutBindingImpl extends ActivityBaseDepositChannelLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: slot 0 is the root, slot 1 the head layout, and slots 2 to 13 the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"back_white_deposit_head_layout"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.back_white_deposit_head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_container, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.rlv_channels, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_no_use, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_channel_limit, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_submit, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.bt_deposit_not_login, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_login_btn_status, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_deposit_loading, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_problem, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_error, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_retry, 13);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public ActivityBaseDepositChannelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBaseDepositChannelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.databinding.BackWhiteDepositHeadLayoutBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Changes in the head layout arrive at onFieldChange as local field 0.
        setContainedBinding(this.layoutHead);
        this.viewDepositLoading.setContainingBinding(this);
        this.viewProblem.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHead((com.soldevan.trading.databinding.BackWhiteDepositHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHead(com.soldevan.trading.databinding.BackWhiteDepositHeadLayoutBinding LayoutHead, int fieldId) {
        if (fieldId == com.soldevan.trading.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHead);
        // A stub that has not been inflated has no binding, so it is skipped here.
        if (viewDepositLoading.getBinding() != null) {
            executeBindingsOn(viewDepositLoading.getBinding());
        }
        if (viewProblem.getBinding() != null) {
            executeBindingsOn(viewProblem.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHead
        flag 1 (0x2L): null
    flag mapping end*/
}
