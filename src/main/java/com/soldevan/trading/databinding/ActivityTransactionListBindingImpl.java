/*
 * Builds the concrete binding for a layout with one included title bar and fourteen views found by
 * id. mapBindings fills sixteen slots from the two static tables, and the constructor casts them
 * into the parent's fields, links the title bar binding as a child and marks everything dirty.
 * mDirtyFlags holds two bits, one for a child change and one for a full invalidation;
 * executeBindings clears them and forwards to the title bar, since no view here has a bound value
 * of its own.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTransactionListBindingImpl extends ActivityTransactionListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root ConstraintLayout, 1 the title bar binding, and 2 to 15 the
        // views listed in sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits directly in the root (slot 0) and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // Maps each view id to its slot; for example, refreshLayout goes to slot 9, which the
        // constructor casts to SmartRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.txt_transaction_title, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_date_start, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_tran_center_line, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_date_end, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.txt_transaction_type_title, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_transaction_type, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_arrow, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.refreshLayout, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.rv_list, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_empty, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_container, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_error, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_error_msg, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_retry, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTransactionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled array that the
        // private constructor reads from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 for the title bar child. Slots are read in the parent's argument
        // order, so imgArrow takes slot 8 and layoutContainer slot 12; a view of another class in
        // any slot throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[4]
            );
        // Links the title bar binding to this one so its rebind requests go through here.
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag now that mapping has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so DataBindingUtil.getBinding can return it from the view.
        setRootTag(root);
        // Starts fully dirty so the first executeBindings also runs the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the whole binding dirty and replaces earlier bits; the child
                // is invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        layoutTitleBar.invalidateAll();
        // Asks the library for a rebind, which runs executeBindings later rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; the child is asked only if they are zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and no id is checked: every id, with any value including null, returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutTitleBar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // Only fieldId 0 counts; it ORs in 0x1, so 0x2 after invalidateAll becomes 0x3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset before the child runs, so a change during its rebind sets new bits instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // The title bar child is the only work, as no view here has a bound value.
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
