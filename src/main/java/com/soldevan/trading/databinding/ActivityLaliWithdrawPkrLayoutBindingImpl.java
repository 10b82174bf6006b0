/*
 * Binds the views of one screen layout to typed fields. A static table gives 53 view ids their
 * slots, 3 to 55, and declares two included layouts at slots 1 and 2. The constructor runs
 * mapBindings over the inflated root to fill a 56-slot array, then passes the slots, cast to their
 * view types, to the superclass. The included bindings become children of this one, and two
 * ViewStub slots get proxies. invalidateAll and child changes set bits in mDirtyFlags, and
 * executeBindings clears them and cascades to the children and any inflated stub bindings.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ActivityLaliWithdrawPkrLayoutBindingImpl extends ActivityLaliWithdrawPkrLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
        // Slot 0, the root, holds two includes: layout_title_bar goes to slot 1 and layout_error
        // to slot 2. The three arrays line up by position, so changing one without the others
        // pairs a slot with the wrong layout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar", "layout_error"},
            new int[] {1, 2},
            new int[] {R.layout.layout_title_bar,
                R.layout.layout_error});
        // Gives each remaining view id its slot. Slots 0 to 2 belong to the root and the includes,
        // so ids run from 3 to 55, which is why 56 is passed as the slot count.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.layout_bank, 13);
        sViewsWithIds.put(R.id.img_tab_1, 14);
        sViewsWithIds.put(R.id.tv_tab_1_title, 15);
        sViewsWithIds.put(R.id.layout_wallet, 16);
        sViewsWithIds.put(R.id.img_tab_2, 17);
        sViewsWithIds.put(R.id.tv_tab_2_title, 18);
        sViewsWithIds.put(R.id.img_bank_select, 19);
        sViewsWithIds.put(R.id.img_wallet_select, 20);
        sViewsWithIds.put(R.id.tv_bank_available, 21);
        sViewsWithIds.put(R.id.tv_wallet_available, 22);
        sViewsWithIds.put(R.id.layout_no_active, 23);
        sViewsWithIds.put(R.id.edit_mobile_phone, 24);
        sViewsWithIds.put(R.id.edit_email_address, 25);
        sViewsWithIds.put(R.id.edit_cnic_code, 26);
        sViewsWithIds.put(R.id.edit_account_holder_name, 27);
        sViewsWithIds.put(R.id.cons_bank_name, 28);
        sViewsWithIds.put(R.id.tv_select_bank_hint, 29);
        sViewsWithIds.put(R.id.tv_select_bank_name_top, 30);
        sViewsWithIds.put(R.id.tv_select_bank_name, 31);
        sViewsWithIds.put(R.id.iv_bank_arrow, 32);
        sViewsWithIds.put(R.id.edit_bank_account_number, 33);
        sViewsWithIds.put(R.id.recycler_bank_name_list, 34);
        sViewsWithIds.put(R.id.cons_active_info, 35);
        sViewsWithIds.put(R.id.tv_mob_number, 36);
        sViewsWithIds.put(R.id.tv_active_mob_number, 37);
        sViewsWithIds.put(R.id.tv_ema_add, 38);
        sViewsWithIds.put(R.id.tv_active_email_address, 39);
        sViewsWithIds.put(R.id.tv_cn_code, 40);
        sViewsWithIds.put(R.id.tv_active_cn_code, 41);
        sViewsWithIds.put(R.id.tv_acc_holder, 42);
        sViewsWithIds.put(R.id.tv_active_acc_holder, 43);
        sViewsWithIds.put(R.id.tv_bank_name, 44);
        sViewsWithIds.put(R.id.tv_active_bank_name, 45);
        sViewsWithIds.put(R.id.tv_bank_acc_number, 46);
        sViewsWithIds.put(R.id.tv_active_bank_number, 47);
        sViewsWithIds.put(R.id.tv_change_account_info, 48);
        // Slots 49 and 50 are ViewStub views; the constructor wraps them in ViewStubProxy objects
        // instead of casting them to a widget type.
        sViewsWithIds.put(R.id.view_wallet, 49);
        sViewsWithIds.put(R.id.view_wallet_active, 50);
        sViewsWithIds.put(R.id.linear_send_request, 51);
        sViewsWithIds.put(R.id.tv_send_request, 52);
        sViewsWithIds.put(R.id.layout_to_deposit, 53);
        sViewsWithIds.put(R.id.tv_to_deposit, 54);
        sViewsWithIds.put(R.id.loading_root, 55);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLaliWithdrawPkrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of local observed fields, matching the two cases in onFieldChange.
     * Arguments follow the superclass parameter order, not slot order: the first is bindings[35],
     * the view sViewsWithIds placed at 35 for R.id.cons_active_info. A slot holding a view of
     * another type fails its cast here with a ClassCastException.
     */
    private ActivityLaliWithdrawPkrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[27]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[33]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[26]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[25]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[24]
            , (com.soldevan.trading.ui.view.LaliClearEditInputText) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.databinding.LayoutErrorBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[53]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[51]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[55]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[42]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[43]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[45]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[47]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[41]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[39]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[37]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[46]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[44]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[48]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[40]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[38]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[36]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[52]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[54]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[49])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[50])
            );
        // Makes the included bindings children of this one, so a rebind request from either is
        // routed through this binding.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the stub proxies to this binding. Until a stub inflates, its proxy's getBinding
        // returns null, which executeBindings checks before using it.
        this.viewWallet.setContainingBinding(this);
        this.viewWalletActive.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from that view, then marks
        // everything dirty so the first pass runs.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 2 alone (0x4), which also overwrites the all-ones starting value
     * when called from the constructor. It then invalidates both included bindings and schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutTitleBar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding's own mask is nonzero or either included binding has pending work.
     * The lock is released before the children are asked, and stub bindings are not consulted.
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

    /**
     * Accepts any variable id, stores nothing and returns true; this binding has no variable
     * fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Local field 0 is the included error layout and 1 the title bar. Any other id returns false,
     * leaving the mask untouched.
     */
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
    /**
     * Sets bit 0 only when fieldId is 0, the id the data binding library uses for a change to the
     * whole object. It then returns true, which makes the base class request a rebind. Example:
     * after invalidateAll the mask is 0x4, and this makes it 0x5.
     */
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the title bar with bit 1: from 0x4 the mask becomes 0x6, or 0x7 if the error
     * layout also changed.
     */
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask first, under the lock, so a change arriving while the children rebind sets a
     * fresh bit for the next pass instead of being wiped. With no binding expressions of its own,
     * this only runs the title bar, then the error layout, then any binding an inflated stub
     * produced.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(layoutError);
        if (viewWallet.getBinding() != null) {
            executeBindingsOn(viewWallet.getBinding());
        }
        if (viewWalletActive.getBinding() != null) {
            executeBindingsOn(viewWalletActive.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_error
        flag 1 (0x2L): layout_title_bar
        flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}
