/*
 * Fills the abstract withdrawal binding from an inflated tree. A static table maps view IDs and
 * included layouts to 36 array slots, the constructor casts each slot into the parent's fields,
 * and four nested bindings are attached. No variables or expressions are bound, so the work is
 * bookkeeping: a long of dirty bits records which nested binding reported a change. Invalidation
 * and pending checks cascade to all four nested bindings, and executeBindings clears the bits
 * before running each of them. Every method here reads and writes the bits under the instance
 * lock.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class WithdrawalBrazilBankLayoutBindingImpl extends WithdrawalBrazilBankLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 36 is the total slot count and must equal the count passed to mapBindings. Each
        // setIncludes call gives a parent slot (0 is the root; 1 and 2 are the two relative
        // layouts with no entry in sViewsWithIds). It also gives the include tags, the slots their
        // bindings go to, and their layout resources.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {3},
            new int[] {R.layout.layout_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {6},
            new int[] {R.layout.layout_error});
        // Two layouts share parent slot 2: slot 4 receives the first and slot 5 the second,
        // matching their positions in the arrays.
        sIncludes.setIncludes(2, 
            new String[] {"withdrawal_brazil_bank_view", "withdrawal_brazil_pix_view"},
            new int[] {4, 5},
            new int[] {R.layout.withdrawal_brazil_bank_view,
                R.layout.withdrawal_brazil_pix_view});
        // IDs take slots 7 through 35, after the root (0), the two include parents (1, 2) and the
        // four nested bindings (3 to 6).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.con_container, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_account_value, 10);
        sViewsWithIds.put(R.id.tv_bank_account_des, 11);
        sViewsWithIds.put(R.id.tv_user_info_error, 12);
        sViewsWithIds.put(R.id.layout_type, 13);
        sViewsWithIds.put(R.id.layout_left, 14);
        sViewsWithIds.put(R.id.img_left_icon, 15);
        sViewsWithIds.put(R.id.tv_left, 16);
        sViewsWithIds.put(R.id.img_left_select, 17);
        sViewsWithIds.put(R.id.layout_right, 18);
        sViewsWithIds.put(R.id.img_right_icon, 19);
        sViewsWithIds.put(R.id.tv_right, 20);
        sViewsWithIds.put(R.id.img_right_select, 21);
        sViewsWithIds.put(R.id.tv_more, 22);
        sViewsWithIds.put(R.id.layout_type_content, 23);
        sViewsWithIds.put(R.id.view_change_account_info, 24);
        sViewsWithIds.put(R.id.tv_withdrawal_amount, 25);
        sViewsWithIds.put(R.id.tv_amount_error, 26);
        sViewsWithIds.put(R.id.tv_amount_unit, 27);
        sViewsWithIds.put(R.id.edit_withdrawal_value, 28);
        sViewsWithIds.put(R.id.tv_max_amount_des, 29);
        sViewsWithIds.put(R.id.tv_max_amount_value, 30);
        sViewsWithIds.put(R.id.tv_number_trans_des, 31);
        sViewsWithIds.put(R.id.tv_number_trans_value, 32);
        sViewsWithIds.put(R.id.relative_bottom, 33);
        sViewsWithIds.put(R.id.tv_send_request, 34);
        sViewsWithIds.put(R.id.layout_container, 35);
    }
    // views
    @androidx.annotation.NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public WithdrawalBrazilBankLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array holds binding objects rather than views at slots 3 to 6, which is why
        // the next constructor casts those entries to binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private WithdrawalBrazilBankLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per nested binding, matching onFieldChange
        // cases 0 to 3. The bindings[] indices follow the parent's parameter order, so they jump
        // around; for example, slot 8 comes first because conContainer is the first parameter.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.soldevan.trading.databinding.WithdrawalBrazilBankViewBinding) bindings[4]
            , (com.soldevan.trading.ui.view.LaliClearEditInputText) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[35]
            , (com.soldevan.trading.databinding.LayoutErrorBinding) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[18]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[23]
            , (com.soldevan.trading.databinding.WithdrawalBrazilPixViewBinding) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            );
        // Attaches each nested binding to this one, so their rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.consInfo);
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the tags on the three views found without IDs (slots 0, 1 and 2) once mapping has
        // used them.
        this.mboundView0.setTag(null);
        setContainedBinding(this.pixInfo);
        this.relativeContain.setTag(null);
        this.relativeLineRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last because it touches all four nested binding fields, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x10, the bit for this binding's own invalidation, replacing any
                // per-child bits. The children are marked directly below instead.
                mDirtyFlags = 0x10L;
        }
        layoutTitleBar.invalidateAll();
        consInfo.invalidateAll();
        pixInfo.invalidateAll();
        layoutError.invalidateAll();
        // Requested once, after all four children are marked, so a single pass reaches them all.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or any nested binding has pending work. The
        // checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        if (consInfo.hasPendingBindings()) {
            return true;
        }
        if (pixInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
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
        // localFieldId selects the nested binding by its observable slot. An ID outside 0 to 3
        // falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeConsInfo((com.soldevan.trading.databinding.WithdrawalBrazilBankViewBinding) object, fieldId);
            case 2 :
                return onChangePixInfo((com.soldevan.trading.databinding.WithdrawalBrazilPixViewBinding) object, fieldId);
            case 3 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all properties (BR._all) sets bit 0x1 and returns true. Any other fieldId
     * leaves the flags alone and returns false. Example: flags 0x0 become 0x1.
     */
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2. If the flags are already 0x1, a BR._all change leaves them at
     * 0x3.
     */
    private boolean onChangeConsInfo(com.soldevan.trading.databinding.WithdrawalBrazilBankViewBinding ConsInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4.
     */
    private boolean onChangePixInfo(com.soldevan.trading.databinding.WithdrawalBrazilPixViewBinding PixInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8.
     */
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the nested bindings run, so a change reported while they
        // execute sets a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work in this fixed order. This binding has no
        // expressions of its own to evaluate.
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(consInfo);
        executeBindingsOn(pixInfo);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): consInfo
        flag 2 (0x4L): pixInfo
        flag 3 (0x8L): layoutTitleBar
        flag 4 (0x10L): null
    flag mapping end*/
}
