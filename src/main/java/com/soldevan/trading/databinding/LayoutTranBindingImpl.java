/*
 * Binds a layout whose root includes the title bar: mapBindings fills twelve slots, with slot 1
 * holding the included LayoutTitleBarBinding. Its only tracked local field, id 0, is that child; a
 * whole-object change of it sets bit 0x1, while invalidateAll sets 0x2. invalidateAll,
 * hasPendingBindings and executeBindings each also act on the child, so it is refreshed in step
 * with this binding.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.pager.ViewPagerNoScroll;

public class LayoutTranBindingImpl extends LayoutTranBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 12 like the slot array; the include entry on slot 0, the root, makes slot 1 hold
        // the binding of layout_title_bar rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.layout_balance, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.tv_space, 5);
        sViewsWithIds.put(R.id.layout_tab, 6);
        sViewsWithIds.put(R.id.view_table_layout, 7);
        sViewsWithIds.put(R.id.tran_page, 8);
        sViewsWithIds.put(R.id.layout_error, 9);
        sViewsWithIds.put(R.id.tv_error_msg, 10);
        sViewsWithIds.put(R.id.tv_retry, 11);
    }
    // views
    @NonNull
    private final LaLiRelativeLayout mboundView0;

    public LayoutTranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the title bar binding. Arguments follow the base
        // constructor's name order, so slots come out of sequence: layout_balance is slot 3,
        // layout_container slot 2.
        super(bindingComponent, root, 1
            , (LaLiLinearLayout) bindings[3]
            , (LaLiRelativeLayout) bindings[2]
            , (LaLiLinearLayout) bindings[9]
            , (LaLiLinearLayout) bindings[6]
            , (LayoutTitleBarBinding) bindings[1]
            , (ViewPagerNoScroll) bindings[8]
            , (LaLiTextView) bindings[4]
            , (LaLiTextView) bindings[10]
            , (LaLiTextView) bindings[11]
            , (LaLiTextView) bindings[5]
            , (TabLayout) bindings[7]
            );
        // Makes this binding the container of the title bar binding before the first invalidateAll
        // runs.
        setContainedBinding(this.layoutTitleBar);
        // Slot 0 is the root view; the base class has no field for it, so it is kept here.
        this.mboundView0 = (LaLiRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and plain assignment drops a pending 0x1; the child
                // is invalidated too, so one rebind refreshes both.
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
        // The child may be dirty while this binding is clean, so its state is checked as well.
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
            // Local field 0 is the title bar binding; any other id falls through and returns
            // false.
            case 0 :
                return onChangeLayoutTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0x2 after invalidateAll become 0x3 here; executeBindings
                    // then resets them to 0.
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
        // With no expressions of its own, the pass only runs the title bar's pending bindings.
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
