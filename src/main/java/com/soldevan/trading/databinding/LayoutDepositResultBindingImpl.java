/*
 * Maps an inflated layout into ten slots: the LaLiLinearLayout root, the included title bar
 * binding in slot 1 and eight views with ids. The slots are passed to the superclass as typed
 * fields. The layout has no variables, so the dirty flags only mark a full rebind (0x2) or a title
 * bar change (0x1). executeBindings clears them and forwards to the title bar binding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class LayoutDepositResultBindingImpl extends LayoutDepositResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, with slot 0 as the root, which includes layout_title_bar whose binding lands
        // in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        // Slots 2 to 9 follow this list, so R.id.tv_value fills bindings[2] and R.id.tv_go_trade
        // fills bindings[9].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.tv_request_time, 3);
        sViewsWithIds.put(R.id.tv_order_no, 4);
        sViewsWithIds.put(R.id.tv_deposit_amount, 5);
        sViewsWithIds.put(R.id.linear_paid, 6);
        sViewsWithIds.put(R.id.view_pid_amount, 7);
        sViewsWithIds.put(R.id.tv_balance, 8);
        sViewsWithIds.put(R.id.tv_go_trade, 9);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public LayoutDepositResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LayoutDepositResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the title bar being field 0. Casts are in
        // superclass parameter order: bindings[1] becomes layoutTitleBar and bindings[6] becomes
        // linearPaid.
        super(bindingComponent, root, 1
                , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[6]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
        );
        // The title bar is linked right after super, before the root field is set; it is already
        // available as the field assigned by super.
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the root view's tag once it has been mapped to slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, since the title bar itself is
            // invalidated right after.
            mDirtyFlags = 0x2L;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here even when this binding's own flags
        // are 0.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and the value is discarded.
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
        // Only BR._all marks bit 0x1; other field ids return false and do not trigger a rebind.
        if (fieldId == BR._all) {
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
            // Clearing before the child runs means a change reported during its pass is kept as a
            // new bit.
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
