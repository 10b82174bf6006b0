/*
 * Binds a layout whose root relative layout is slot 0, with an included layout_title_bar at slot 1
 * and eight id-tagged views at slots 2 to 9. mapBindings fills a 10-slot array, and the private
 * constructor passes the slots to the superclass and links the title bar as a contained binding.
 * mDirtyFlags records pending work under synchronized(this): invalidateAll sets 0x2, and a change
 * to the title bar's field 0 adds 0x1. executeBindings clears the flags and flushes only the title
 * bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutForgetPwdBindingImpl extends LayoutForgetPwdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 10 equals the count given to mapBindings, which is the highest slot, 9, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Each id maps to the slot where mapBindings stores that view, and the private constructor
        // reads the same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_login, 2);
        sViewsWithIds.put(R.id.layout_parent, 3);
        sViewsWithIds.put(R.id.tv_des, 4);
        sViewsWithIds.put(R.id.input_email_view, 5);
        sViewsWithIds.put(R.id.tv_change_email, 6);
        sViewsWithIds.put(R.id.tv_send_otp, 7);
        sViewsWithIds.put(R.id.recycle_email, 8);
        sViewsWithIds.put(R.id.layout_container, 9);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;
    // dirty flags; all set until the first rebind
    private long mDirtyFlags = -1L;

    public LayoutForgetPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutForgetPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9
        // (layout_container) is the second argument and slot 2 (scroll_login) the sixth. Count 1
        // reserves local field id 0 for the title bar.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.ui.view.LaliInputEmailView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[3]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            );
        // Makes this the container of the include, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, leaving the view's tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its views rebind in the same pass.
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
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the title bar; any other id is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
    }
}
