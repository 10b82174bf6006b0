/*
 * Connects the deposit-amount screen's inflated views to its binding and keeps the included header
 * binding in step with it. The static tables tell mapBindings which slot of a 20-entry array each
 * view lands in: slot 0 is the root, slot 1 the included header, and slots 2 to 19 the views found
 * by id. The private constructor hands those slots to the base class. A rebind starts when
 * invalidateAll or onFieldChange sets bits in mDirtyFlags and requests a rebind; executeBindings
 * then clears the flags and forwards to the header binding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLaliDepositAmountLayoutBindingImpl extends ActivityLaliDepositAmountLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 20 must equal the slot count passed to mapBindings; setIncludes says the root at
        // slot 0 holds one included layout whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"back_white_deposit_head_layout"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.back_white_deposit_head_layout});
        // Each entry maps a view id to its array slot, e.g. R.id.edt_amount goes to 10, and the
        // constructor casts bindings[10] to NewInputView and passes it as the third view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_container, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_scroll, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_deposit_hint, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_notice_title, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_notice_content, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_ok, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_input_deposit_amount, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_deposit_amount_title, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.edt_amount, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_error_msg, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.deposit_amount_list_rlv, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_bottom_button, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_submit, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.bt_deposit_not_login, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_login_btn_status, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.v_bottom, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_bottom, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_safe_desc, 19);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    /**
     * Bit 0 marks a change reported by the header binding and bit 1 a full invalidation. The
     * constructor's invalidateAll replaces the all-ones start with 0x2, so the value stays nonzero
     * until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLaliDepositAmountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLaliDepositAmountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the header binding at field id 0. Each
        // cast must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[12]
            , (com.soldevan.trading.ui.view.NewInputView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[4]
            , (com.soldevan.trading.databinding.BackWhiteDepositHeadLayoutBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            );
        // Marks the header as contained by this binding, so the header's rebind requests are
        // routed through this one.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the header is assigned, because invalidateAll calls into layoutHead.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only read and written under this lock, so a change callback cannot
        // interleave with a binding pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well keeps hasPendingBindings true until both bindings have
        // run.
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
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included header; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHead((com.soldevan.trading.databinding.BackWhiteDepositHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field 0) sets bit 0 and returns true to request a rebind; a
     * change to a single field returns false.
     */
    private boolean onChangeLayoutHead(com.soldevan.trading.databinding.BackWhiteDepositHeadLayoutBinding LayoutHead, int fieldId) {
        // 0 is BR._all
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
        // The flags are cleared before forwarding, so a change raised during the header pass sets
        // a fresh bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHead);
    }
    // dirty range 0 to 1
}
