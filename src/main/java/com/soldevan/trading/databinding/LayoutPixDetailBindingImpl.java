/*
 * Builds the pix detail binding from an inflated view tree and keeps its included title bar in
 * step. A static table maps each view id to a slot in a 57-entry array. mapBindings walks the
 * hierarchy once to fill that array, and the private constructor casts each slot into the matching
 * parent field. The layout declares no variables or expressions, so binding work here is limited
 * to one dirty-flag word and to forwarding invalidation, pending checks and execution to the title
 * bar binding. The constructor ends with invalidateAll, so a first binding pass is always
 * scheduled.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class LayoutPixDetailBindingImpl extends LayoutPixDetailBinding  {

    /**
     * Describes the included layouts that mapBindings must inflate-bind rather than treat as plain
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 57 is the full slot count: slot 0 for the root, slot 1 for the include, and slots 2 to
        // 56 for the 55 views with ids. It must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(57);
        // The root at slot 0 holds one include, layout_title_bar, whose child binding is placed in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Maps each view id to its array slot. The numbers are indexes, not values, and each id
        // needs a distinct slot from 2 to 56 so that no entry overwrites the root or the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_msg, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.layout_order_info, 7);
        sViewsWithIds.put(R.id.tv_pay_details, 8);
        sViewsWithIds.put(R.id.tv_order_no_title, 9);
        sViewsWithIds.put(R.id.tv_order_no, 10);
        sViewsWithIds.put(R.id.layout_fee, 11);
        sViewsWithIds.put(R.id.tv_service_fee, 12);
        sViewsWithIds.put(R.id.layout_amount_after, 13);
        sViewsWithIds.put(R.id.tv_amount_after, 14);
        sViewsWithIds.put(R.id.layout_pay_method, 15);
        sViewsWithIds.put(R.id.img_pix, 16);
        sViewsWithIds.put(R.id.layout_key, 17);
        sViewsWithIds.put(R.id.tv_key, 18);
        sViewsWithIds.put(R.id.tv_copy_icon, 19);
        sViewsWithIds.put(R.id.layout_receiving_account_parent, 20);
        sViewsWithIds.put(R.id.tv_list_title, 21);
        sViewsWithIds.put(R.id.layout_receiving_account_info, 22);
        sViewsWithIds.put(R.id.layout_withdrawal_method, 23);
        sViewsWithIds.put(R.id.tv_withdrawal_method, 24);
        sViewsWithIds.put(R.id.layout_mobile, 25);
        sViewsWithIds.put(R.id.tv_mobile_no_title, 26);
        sViewsWithIds.put(R.id.tv_mobile_no, 27);
        sViewsWithIds.put(R.id.layout_name, 28);
        sViewsWithIds.put(R.id.tv_name_title, 29);
        sViewsWithIds.put(R.id.tv_name, 30);
        sViewsWithIds.put(R.id.layout_cpf, 31);
        sViewsWithIds.put(R.id.tv_cpf_title, 32);
        sViewsWithIds.put(R.id.tv_cpf, 33);
        sViewsWithIds.put(R.id.layout_email, 34);
        sViewsWithIds.put(R.id.tv_email_title, 35);
        sViewsWithIds.put(R.id.tv_email, 36);
        sViewsWithIds.put(R.id.layout_full_name, 37);
        sViewsWithIds.put(R.id.tv_full_name_title, 38);
        sViewsWithIds.put(R.id.tv_full_name, 39);
        sViewsWithIds.put(R.id.layout_bank_holder_name, 40);
        sViewsWithIds.put(R.id.tv_bank_account_name_title, 41);
        sViewsWithIds.put(R.id.tv_bank_holder_name, 42);
        sViewsWithIds.put(R.id.layout_account_number, 43);
        sViewsWithIds.put(R.id.tv_account_number_title, 44);
        sViewsWithIds.put(R.id.tv_bank_account_no, 45);
        sViewsWithIds.put(R.id.layout_ifsc, 46);
        sViewsWithIds.put(R.id.tv_ifsc_title, 47);
        sViewsWithIds.put(R.id.tv_ifsc_code, 48);
        sViewsWithIds.put(R.id.layout_account_type, 49);
        sViewsWithIds.put(R.id.tv_account_type, 50);
        sViewsWithIds.put(R.id.recycler_view_child, 51);
        sViewsWithIds.put(R.id.tv_refund_content, 52);
        sViewsWithIds.put(R.id.tv_cancel_withdraw, 53);
        sViewsWithIds.put(R.id.layout_error, 54);
        sViewsWithIds.put(R.id.tv_error_msg, 55);
        sViewsWithIds.put(R.id.tv_retry, 56);
    }
    /**
     * The root LaLiLinearLayout at slot 0 has no public field in the parent, so it is held here
     * only to clear its tag.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public LayoutPixDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for the include and the id'd views and returns them in an Object
        // array indexed by the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Private so only the mapped array reaches it, keeping every slot-to-field cast in one place.
     */
    private LayoutPixDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the title bar binding is the single observed
        // field, id 0. Each slot is then cast in the parent's parameter order. For example,
        // img_pix maps to slot 16, so bindings[16] becomes imgPix, and tv_value maps to slot 3, so
        // bindings[3] fills the last-but-one argument, tvValue.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[43]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[49]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[40]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[54]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[37]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[46]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[20]
            , (LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[44]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[50]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[41]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[45]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[42]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[53]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[36]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[35]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[55]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[39]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[38]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[48]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[47]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[52]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[56]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            );
        // Registers the title bar as a contained child binding; this must come after super, which
        // assigns layoutTitleBar.
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the root view's tag once the view has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing that value
        // with 0x2 and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class holds the lock on this, because change
        // callbacks and binding passes both touch it.
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 from the title bar is replaced by
                // 0x2, not added to it.
                mDirtyFlags = 0x2L;
        }
        // Without this, the included title bar would keep its old bound values after a full
        // invalidate.
        layoutTitleBar.invalidateAll();
        // Schedules a later pass that runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released; the child keeps and locks its own flags.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // executeBindings reads no variable, so nothing is stored and true is reported for any id,
        // including unknown ones.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed; any other id returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets flag 0x1 and returns true; any other field id from the title bar is ignored
     * and returns false.
     */
    private boolean onChangeLayoutTitleBar(LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change raised during the child pass sets new
        // flags instead of being erased.
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
