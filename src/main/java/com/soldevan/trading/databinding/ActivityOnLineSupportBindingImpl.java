/*
 * Builds the concrete binding for a three-slot layout: the root ConstraintLayout in slot 0, an
 * included title bar binding in slot 1 and the chat window view, found by id, in slot 2. The
 * constructor casts the slots into the parent's fields, links the title bar as a child and marks
 * everything dirty. mDirtyFlags is set by invalidateAll and by the child's change callback and
 * cleared by executeBindings, which only forwards to the title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOnLineSupportBindingImpl extends ActivityOnLineSupportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits directly in the root (slot 0) and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.chatWindow, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOnLineSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOnLineSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 for the title bar child; chatWindow comes from slot 2, and a view of
        // another class there throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.livechatinc.inappchat.ChatWindowViewImpl) bindings[2]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            );
        // Links the child to this binding so its rebind requests go through here.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the whole binding dirty, replacing earlier bits.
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
        // Own flags are read first under the lock; the child is asked only if they are zero.
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every id, with any value including null, returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHead((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHead(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutHead, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts; it ORs in 0x1, so 0x2 after invalidateAll becomes 0x3.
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
            // Cleared under the lock before the child runs, so a change during the run sets fresh
            // bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHead);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHead
        flag 1 (0x2L): null
    flag mapping end*/
}
