/*
 * Binds the withdrawal screen's inflated views into its base binding: 22 views with ids, two
 * included layouts and two view stubs. Construction maps the root through the static include and
 * id tables, links the children to this binding, and then calls invalidateAll to flag everything
 * and ask for a rebind. When an included binding reports a change, it sets its own dirty bit.
 * executeBindings clears the flags and passes the pending work on to each child binding and to
 * each stub that has been inflated.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.R;

public class ActivityLaliWithdrawBgdLayoutBindingImpl extends ActivityLaliWithdrawBgdLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 25, the total number of binding slots: the root at 0, the two includes at 1 and
        // 2, and the id-bearing views at 3 through 24.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // Both includes sit inside the root at index 0, with the title bar in slot 1 and the error
        // layout in slot 2, which matches the casts of bindings[1] and bindings[2] in the
        // constructor.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar", "layout_error"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title_bar,
                R.layout.layout_error});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets the slot that the constructor later reads. For example,
        // edit_withdrawal_value goes to 9, and bindings[9] is the first view handed to the base
        // class, so changing an index here without changing the matching cast hands a different
        // view, or a wrong type, to that parameter.
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.tv_balance_title, 4);
        sViewsWithIds.put(R.id.tv_balance_value, 5);
        sViewsWithIds.put(R.id.tv_amount_title, 6);
        sViewsWithIds.put(R.id.tv_amount_error, 7);
        sViewsWithIds.put(R.id.tv_amount_unit, 8);
        sViewsWithIds.put(R.id.edit_withdrawal_value, 9);
        sViewsWithIds.put(R.id.tv_bank_account_des, 10);
        sViewsWithIds.put(R.id.tv_user_info_error, 11);
        sViewsWithIds.put(R.id.layout_tab, 12);
        sViewsWithIds.put(R.id.tv_wallet_type_title, 13);
        sViewsWithIds.put(R.id.iv_wallet_type_icon, 14);
        sViewsWithIds.put(R.id.tv_wallet_type_name, 15);
        sViewsWithIds.put(R.id.iv_wallet_type_arrow, 16);
        sViewsWithIds.put(R.id.view_stub_wallet_edit, 17);
        sViewsWithIds.put(R.id.view_stub_wallet_active, 18);
        sViewsWithIds.put(R.id.recycler_wallet, 19);
        sViewsWithIds.put(R.id.linear_send_request, 20);
        sViewsWithIds.put(R.id.tv_send_request, 21);
        sViewsWithIds.put(R.id.layout_to_deposit, 22);
        sViewsWithIds.put(R.id.tv_to_deposit, 23);
        sViewsWithIds.put(R.id.loading_root, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLaliWithdrawBgdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLaliWithdrawBgdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched local fields: layoutError is id 0 and layoutTitleBar is
        // id 1, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.soldevan.trading.ui.view.LaliClearEditInputText) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[14]
            , (com.soldevan.trading.databinding.LayoutErrorBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , new ViewStubProxy((android.view.ViewStub) bindings[18])
            , new ViewStubProxy((android.view.ViewStub) bindings[17])
            );
        // Registers both includes as children so that their changes come back through
        // onFieldChange.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated root carries, so that setRootTag below can attach this
        // binding in its place.
        this.mboundView0.setTag(null);
        // Links each stub to this binding so that, once inflated, its binding can be reached
        // through getBinding in executeBindings.
        this.viewStubWalletActive.setContainingBinding(this);
        this.viewStubWalletEdit.setContainingBinding(this);
        setRootTag(root);
        // Runs last because it touches both includes and schedules a rebind, so every field must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 alone means everything is stale, so it replaces
                // any child bits as well as the all-ones starting value.
                mDirtyFlags = 0x4L;
        }
        layoutTitleBar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then each include, and stops at the first
     * one with work pending; the stubs are not consulted.
     */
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
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any variable id and returns true every time.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        // Only field id 0 counts. It sets bit 0 and returns true so that a rebind is scheduled;
        // from flags 0x0 the result is 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // Follows the same rule but sets bit 1, so if the error layout has already reported, the
        // flags go from 0x1 to 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child work runs, so a change raised during those
            // calls survives to the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(layoutError);
        // getBinding is null until the stub is inflated, so a stub that was never shown is
        // skipped.
        if (viewStubWalletActive.getBinding() != null) {
            executeBindingsOn(viewStubWalletActive.getBinding());
        }
        if (viewStubWalletEdit.getBinding() != null) {
            executeBindingsOn(viewStubWalletEdit.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): layoutTitleBar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
