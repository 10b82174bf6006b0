/*
 * Wires one layout into typed fields: the root linear layout at slot 0, an included title bar
 * binding at slot 1 and six id-tagged views at slots 2 to 7. The public constructor has
 * mapBindings fill an 8-slot array from the view tree, and the private one hands the slots to the
 * superclass constructor and links the title bar. mDirtyFlags, guarded by synchronized(this), is
 * set to 0x2 by invalidateAll or gains 0x1 on a title-bar change. executeBindings clears it and
 * rebinds only the title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutFbLoginActivityBindingImpl extends LayoutFbLoginActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 8 must equal the count passed to mapBindings: slot 0 is the root, slot 1 the
        // include, and slots 2 to 7 come from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_2"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar_2});
        // Each id maps to the slot where mapBindings stores that view, and the private constructor
        // reads back the same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.layout_attach, 3);
        sViewsWithIds.put(R.id.img_attach, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_to_log_in, 6);
        sViewsWithIds.put(R.id.tv_to_register, 7);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    // dirty flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public LayoutFbLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFbLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for watching the title bar. Arguments follow the
        // superclass parameter order, not slot order: slot 4 (img_attach) comes first and slot 1
        // fourth.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.databinding.LayoutTitleBar2Binding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            );
        // Makes this binding the container of the include, so the title bar's rebind requests are
        // routed through this one.
        this.setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, because invalidateAll reaches layoutTitleBar, which the superclass
        // constructor must have set first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a pending 0x1 bit is replaced; any nonzero value
                // still means work is pending.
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
        // A pending change inside the title bar counts as pending here too, so callers get one
        // combined answer.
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
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBar2Binding LayoutTitleBar, int fieldId) {
        // Only field 0 of the title bar marks this binding dirty; other field ids leave the flags
        // untouched and return false.
        if (fieldId == 0) {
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
            // Clearing before the work means a change that arrives mid-rebind sets a fresh bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
    }
}
