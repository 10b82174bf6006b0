/*
 * Connects the transaction-detail layout's view tree to typed fields and has no bound variables.
 * The public constructor walks the inflated root once and collects 74 slots into an array: the
 * root, the included title bar, and 72 views with ids. The private constructor then passes those
 * slots to the superclass in its fixed parameter order. The title bar is the only observed child:
 * its whole-object changes set bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2.
 * executeBindings evaluates nothing of its own and only forwards to the title bar binding.
 */
package com.soldevan.trading.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Provides the concrete view lookup for the abstract LayoutTranDetailBinding. Callers reach the
 * views through the superclass fields, and this class adds only the dirty-flag bookkeeping for the
 * included title bar.
 */
public class LayoutTranDetailBindingImpl extends LayoutTranDetailBinding  {

    
    /**
     * Records which slot of the bindings array holds each included layout. It is static because it
     * depends only on the layout resource, so every instance shares it.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id value to its slot in the bindings array, so mapBindings can place views that
     * have an id but no binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 74 must equal the slot count passed to mapBindings and must exceed the highest slot
        // used, 73. Slot 0 is the root, slot 1 the title bar, and slots 2 to 73 the id-mapped
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(74);
        // Under the root (index 0) the layout_title_bar include goes to slot 1, so bindings[1]
        // holds a LayoutTitleBarBinding rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings[...] index read in the private
        // constructor. Changing only one side would store the wrong view or throw
        // ClassCastException on the cast.
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_container, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_value, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_cancel, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_msg, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.recycler_view, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_order_info, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_pay_details, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_account_receive_pkr, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_pkr_receive_account_value, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_deposit_amount, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_deposit_amount_title, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount_deposit, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_amount_after, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount_receive_title, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount_after, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_fee, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_service_fee, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_order_no, 19);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_order_no_title, 20);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_order_no, 21);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_trx_id, 22);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_trx_id_title, 23);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_trx_id, 24);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_pkr_bank_name, 25);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_pkr_bank_name, 26);
        sViewsWithIds.put(com.soldevan.trading.R.id.copy_pkr_bank_name, 27);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_pkr_bank_account, 28);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_pkr_bank_account, 29);
        sViewsWithIds.put(com.soldevan.trading.R.id.copy_pkr_bank_account, 30);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_submit_tran_detail, 31);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_resubmit, 32);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_receiving_account_parent, 33);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_list, 34);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_list_title, 35);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_list_title, 36);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_hint, 37);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_receiving_account_info, 38);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_mobile_no_title, 39);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_mobile_no, 40);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_email, 41);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_email_title, 42);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_email, 43);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_full_name, 44);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_full_name_title, 45);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_full_name, 46);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_bank_name, 47);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_name_title, 48);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_name, 49);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_bank_account_number, 50);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account_title, 51);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account_number, 52);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_bank_holder_name, 53);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account_name_title, 54);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_holder_name, 55);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_account_number, 56);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account_no, 57);
        sViewsWithIds.put(com.soldevan.trading.R.id.llt_ifsc, 58);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_ifsc_code, 59);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_wallet_cnic, 60);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_wallet_cnic, 61);
        sViewsWithIds.put(com.soldevan.trading.R.id.recycler_view_child, 62);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_refund_content, 63);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_pkr_deposit_info, 64);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_question_title, 65);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_pkr_paid_content, 66);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_to_service, 67);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_pkr_notice_sub, 68);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_msg_notice, 69);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_cancel_withdraw, 70);
        // The last three ids take slots 71 to 73; 73 is the highest index, one below the size 74.
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_error, 71);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_error_msg, 72);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_retry, 73);
    }

    /**
     * Root of the tree, taken from slot 0. It is absent from sViewsWithIds, so it is kept here
     * rather than in a superclass field.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    /**
     * mapBindings traverses root once and returns the filled 74-slot array, which the private
     * constructor unpacks.
     */
    public LayoutTranDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private LayoutTranDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 1 is the local field count: only the title bar is observed, as local field 0. The casts
        // follow the superclass parameter order, not slot order; for example, the first argument
        // is slot 30 and the sixth is the RelativeLayout at slot 2.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[37]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[71]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[38]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[33]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[64]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[60]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[56]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[50]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[53]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[47]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[41]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[44]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[58]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[35]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[62]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[54]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[57]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[52]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[51]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[55]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[49]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[48]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[70]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[43]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[42]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[72]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[46]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[45]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[59]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[36]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[40]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[39]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[69]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[66]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[65]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[63]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[73]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[67]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[61]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[68]
            );
        // Must follow super, which assigns layoutTitleBar. It links the child to this binding so
        // that rebinds the title bar requests are routed through here.
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the plain view tag that mapBindings read to identify the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance instead of mapping the tree again.
        setRootTag(root);
        // Runs last, after every field is set, so the first pass sees pending work. It replaces
        // the all-ones initializer value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding itself. Plain assignment drops any 0x1 already set;
                // the title bar is invalidated directly below.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the synchronized block, so this binding's monitor is not held while the
        // child updates its own flags.
        layoutTitleBar.invalidateAll();
        // Requests a later executeBindings. Several invalidations before that pass only set flags,
        // so they collapse into one run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A pending child alone returns true even when mDirtyFlags is 0.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every variableId reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar registered in the constructor. Any other localFieldId
        // falls through to false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. A single property change on the title bar
     * returns false and leaves the flags alone, because executeBindings reads no title-bar
     * property.
     */
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true tells the caller this binding became dirty and needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs. A change that arrives during the title bar's
            // execution therefore sets a bit again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        // The only work of a pass: the included header is brought up to date as part of this
        // layout's binding.
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_title_bar
        flag 1 (0x2L): null
    flag mapping end*/
}
