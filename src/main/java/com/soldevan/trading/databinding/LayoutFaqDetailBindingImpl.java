/*
 * Binds the FAQ detail layout the same way LayoutFaqBindingImpl binds the FAQ screen. Ids and one
 * include are collected into a 7-slot array, the slots are cast into the parent's fields, and the
 * title bar binding joins the dirty-flag cycle. Bit 0x1 marks a title bar change and bit 0x2 a
 * full invalidation. executeBindings clears both and forwards to the title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class LayoutFaqDetailBindingImpl extends LayoutFaqDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the title bar at 1, then scrollView, tv_question, tv_ans,
        // tv_faq_solution and recycle_detail at 2 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts below. tv_ans is slot 4 and is passed as tvAns, while
        // tv_question at slot 3 is passed last as tvQuestion, because arguments follow field-name
        // order.
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.tv_question, 3);
        sViewsWithIds.put(R.id.tv_ans, 4);
        sViewsWithIds.put(R.id.tv_faq_solution, 5);
        sViewsWithIds.put(R.id.recycle_detail, 6);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public LayoutFaqDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFaqDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar route its rebind requests through this binding.
        setContainedBinding(this.layoutTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, distinct from 0x1, which onChangeLayoutTitleBar
                // sets.
                mDirtyFlags = 0x2L;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update inside the title bar keeps this binding reporting pending work.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the title bar sets 0x1 and returns true. Any other property
            // id returns false and triggers nothing.
            case BR._all: {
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
        // Clearing before forwarding means bits set while the title bar executes survive for the
        // next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
