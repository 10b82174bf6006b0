/*
 * Builds the concrete binding for a layout with two includes, a title bar and an error layout.
 * mapBindings fills seven slots using the include table and the id table, and the constructor
 * casts them into the parent's fields and links both included bindings as children. Three dirty
 * bits track state: one per child change plus one for a full invalidation. executeBindings clears
 * them and runs the title bar child, then the error child, since no view here has a bound value of
 * its own.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNotificationListBindingImpl extends ActivityNotificationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root ConstraintLayout, 1 is layoutContainer, 2 the title bar
        // binding, 3 the error binding, and 4 to 6 the views listed by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The error include sits inside the view in slot 1 rather than the root and fills slot 3;
        // layoutContainer in slot 1 has no entry in sViewsWithIds and is the parent of this
        // include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {3},
            new int[] {com.soldevan.trading.R.layout.layout_error});
        // The title bar include sits directly in the root (slot 0) and fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, layout_refresh goes to slot 4, which the constructor casts to
        // SmartRefreshLayout.
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_refresh, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.rlv_notifications, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_empty, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNotificationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: layoutError is local field 0 and viewBackBar local field 1,
        // matching onFieldChange. A slot holding a different class than its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 2
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.databinding.LayoutErrorBinding) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            );
        // Both tagged containers, slot 1 here and slot 0 below, have their tags cleared once
        // mapping is done.
        this.layoutContainer.setTag(null);
        // Each included binding is linked to this one as its container so its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewBackBar);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings runs both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks the whole binding dirty and replaces earlier bits; both
                // children are invalidated on their own.
                mDirtyFlags = 0x4L;
        }
        viewBackBar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar child is checked before the error child, and the first one with pending
        // work ends the check.
        if (viewBackBar.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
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
        // Local field ids do not follow the constructor's argument order: 0 is layoutError and 1
        // is viewBackBar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts; it ORs in flag 0 (0x1), so from 0x4 after invalidateAll an
            // error change gives 0x5.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewBackBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewBackBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts; it ORs in flag 1 (0x2), so with both children changed after
            // invalidateAll the flags read 0x7.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset before the children run, so a change during their rebind sets new bits rather
            // than being wiped.
            mDirtyFlags = 0;
        }
        // The title bar child runs first, then the error child.
        executeBindingsOn(viewBackBar);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): viewBackBar
        flag 2 (0x4L): null
    flag mapping end*/
}
