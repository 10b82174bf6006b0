/*
 * Binds the deposit phone-number screen. A static table maps ten view ids and one included title
 * bar into a 12-slot array; the public constructor fills it from the root view and the private one
 * casts the slots into the superclass fields. The title bar is observed as local field 0, and the
 * deposit-state ViewStub is wrapped in a proxy that points back at this binding. One synchronized
 * long of flags records dirty state. executeBindings clears it, then flushes the title bar and,
 * once the stub has been inflated into a binding, that binding too.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLaliDepositPhoneNumberBindingImpl extends ActivityLaliDepositPhoneNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 the title bar and 2 to 11 the id'd views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.cl_amount, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_line, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_attention, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.txt_enter_phone_number, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.edit_phone_number, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_error_msg, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_continue_pay, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.rl_loading, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_deposit_state, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLaliDepositPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLaliDepositPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the observed title bar; casts follow parameter order, e.g. slot 7 is the
        // phone edit field, and slot 11, the raw ViewStub, is wrapped in a ViewStubProxy instead
        // of cast.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewBackBar);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // attached here and becomes reachable through getBinding.
        this.viewDepositState.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full rebind; the title bar's own state is reset by its
                // invalidateAll below.
                mDirtyFlags = 0x2L;
        }
        viewBackBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending state is not mirrored in these flags, so it is asked directly.
        if (viewBackBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variable id returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBackBar(LayoutTitleBarBinding ViewBackBar, int fieldId) {
        switch (fieldId) {
            // Only BR._all on the title bar sets flag 0 (0x1) and requests a rebind; other field
            // ids return false.
            case com.soldevan.trading.BR._all: {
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
            // Cleared first, so changes made during the bind mark a new pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewBackBar);
        // Before the stub is inflated getBinding returns null, so the deposit-state binding is
        // skipped until it exists.
        if (viewDepositState.getBinding() != null) {
            executeBindingsOn(viewDepositState.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBackBar
        flag 1 (0x2L): null
    flag mapping end*/
}
