/*
 * Binds the FAQ screen layout. The static tables tell mapBindings which ids and which included
 * layout to collect into a 27-slot array, and the private constructor casts those slots into the
 * parent's fields. The nested title bar binding is tied into this binding's dirty-flag cycle. A
 * change reported by the title bar sets bit 0x1 and a full invalidation sets 0x2. executeBindings
 * clears both, then runs the title bar's own pending bindings.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class LayoutFaqBindingImpl extends LayoutFaqBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One slot per view: the root at 0, the included title bar at 1, and the ids at 2 through
        // 26.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Under the root (index 0), the include tagged layout_title_bar is inflated from
        // R.layout.layout_title_bar and its binding stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot that the constructor's casts depend on. For example, bt_search
        // goes to slot 4, and the constructor passes bindings[4] as btSearch.
        sViewsWithIds.put(R.id.layout_search, 2);
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.bt_search, 4);
        sViewsWithIds.put(R.id.layout_trade_left, 5);
        sViewsWithIds.put(R.id.img_trade_arrow, 6);
        sViewsWithIds.put(R.id.trade_line, 7);
        sViewsWithIds.put(R.id.recycle_faq_trade, 8);
        sViewsWithIds.put(R.id.layout_deposit_left, 9);
        sViewsWithIds.put(R.id.img_deposit_arrow, 10);
        sViewsWithIds.put(R.id.deposit_line, 11);
        sViewsWithIds.put(R.id.recycle_deposit_trade, 12);
        sViewsWithIds.put(R.id.layout_withdrawal_left, 13);
        sViewsWithIds.put(R.id.img_withdrawal_arrow, 14);
        sViewsWithIds.put(R.id.withdrawal_line, 15);
        sViewsWithIds.put(R.id.recycle_withdrawal_trade, 16);
        sViewsWithIds.put(R.id.layout_other_left, 17);
        sViewsWithIds.put(R.id.img_other_arrow, 18);
        sViewsWithIds.put(R.id.other_line, 19);
        sViewsWithIds.put(R.id.recycle_other_trade, 20);
        sViewsWithIds.put(R.id.tv_send_msg, 21);
        sViewsWithIds.put(R.id.layout_search_list, 22);
        sViewsWithIds.put(R.id.layout_empty, 23);
        sViewsWithIds.put(R.id.tv_empty_send_msg, 24);
        sViewsWithIds.put(R.id.layout_search_list_container, 25);
        sViewsWithIds.put(R.id.recycle_search, 26);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public LayoutFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields: the title bar binding is local field 0,
        // which onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[11]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[25]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[15]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar a child of this binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.layoutTitleBar);
        setRootTag(root);
        // Sets bit 0x2 here and also invalidates the title bar, so both render on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh of this screen also refreshes the title
        // bar.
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
        // Pending work in the title bar counts as pending for this screen even when this binding's
        // own flags are 0.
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
        // Local field 0 is the title bar binding. No other ids are observed, so they return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the
            // base class request a rebind. Other property ids are ignored.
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
        synchronized(this) {
            // Flags are cleared under the lock before the child runs. A change that arrives during
            // executeBindingsOn therefore sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // No expressions are bound on this screen's own views; the only work is running the title
        // bar's pending bindings.
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
