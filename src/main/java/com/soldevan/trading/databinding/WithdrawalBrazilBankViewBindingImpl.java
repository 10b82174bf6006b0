/*
 * Finds the 37 views of the layout under a given root, feeds them to
 * WithdrawalBrazilBankViewBinding, then does the bookkeeping ViewDataBinding expects. A static
 * table maps each view id to a slot index. mapBindings walks the root and fills an array with that
 * many slots, and the private constructor casts each slot to its field's type. The layout has no
 * variables or observable fields, so the dirty-flag methods only record and clear a pending pass,
 * and executeBindings sets no view values.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class WithdrawalBrazilBankViewBindingImpl extends WithdrawalBrazilBankViewBinding {

    /**
     * Always null, so mapBindings is told there are no included layouts needing bindings of their
     * own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array mapBindings returns. Slots 1 to 36 are listed here;
     * slot 0 has no entry and is read by the constructor as consInfo.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_brazil_input, 1);
        sViewsWithIds.put(R.id.layout_common, 2);
        sViewsWithIds.put(R.id.edit_full_name, 3);
        sViewsWithIds.put(R.id.layout_name_top, 4);
        sViewsWithIds.put(R.id.tv_name_top, 5);
        sViewsWithIds.put(R.id.edit_cpf, 6);
        sViewsWithIds.put(R.id.layout_cpf_top, 7);
        sViewsWithIds.put(R.id.tv_cpf_top, 8);
        sViewsWithIds.put(R.id.relative_brazil_select_bank, 9);
        sViewsWithIds.put(R.id.relative_brazil_select_bank_hint, 10);
        sViewsWithIds.put(R.id.tv_hint_hit, 11);
        sViewsWithIds.put(R.id.tv_brazil_select_bank_name_hint_hint, 12);
        sViewsWithIds.put(R.id.tv_bank_name_hint, 13);
        sViewsWithIds.put(R.id.tv_brazil_select_bank_name, 14);
        sViewsWithIds.put(R.id.iv_brazil_arrow_bank, 15);
        sViewsWithIds.put(R.id.relative_brazil_branch_number, 16);
        sViewsWithIds.put(R.id.edit_brazil_branch_number, 17);
        sViewsWithIds.put(R.id.tv_brazil_branch_number, 18);
        sViewsWithIds.put(R.id.linear_bank_digit, 19);
        sViewsWithIds.put(R.id.edit_bank_brazil_number, 20);
        sViewsWithIds.put(R.id.tv_line_center, 21);
        // Example: this id is stored with 22, so its view lands in bindings[22], which the
        // constructor passes as the second view argument, editBankBrazilDigit.
        sViewsWithIds.put(R.id.edit_bank_brazil_digit, 22);
        sViewsWithIds.put(R.id.linear_saving, 23);
        sViewsWithIds.put(R.id.iv_saving_select, 24);
        sViewsWithIds.put(R.id.tv_saving_str, 25);
        sViewsWithIds.put(R.id.linear_checking, 26);
        sViewsWithIds.put(R.id.iv_checking_select, 27);
        sViewsWithIds.put(R.id.tv_check_str, 28);
        sViewsWithIds.put(R.id.recycler_brazil_bank_name_list, 29);
        sViewsWithIds.put(R.id.iv_withdraw_bank, 30);
        sViewsWithIds.put(R.id.linear_brazil_bank_info, 31);
        sViewsWithIds.put(R.id.tv_name_value, 32);
        sViewsWithIds.put(R.id.tv_cpf_value, 33);
        sViewsWithIds.put(R.id.tv_brazil_bank_name, 34);
        sViewsWithIds.put(R.id.tv_brazil_bank_number, 35);
        sViewsWithIds.put(R.id.tv_brazil_bank_type, 36);
    }
    /**
     * Starts as -1L, every bit set, so the binding counts as pending from creation. invalidateAll
     * narrows it to the single bit 0x1, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public WithdrawalBrazilBankViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: ids 1 to 36 from sViewsWithIds plus slot 0. A new id added to the
        // table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private WithdrawalBrazilBankViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the slots in the order WithdrawalBrazilBankViewBinding
        // declares its parameters, which is alphabetical by field name rather than by slot number.
        // Each cast must match the view class the layout uses for that id, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[22]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[20]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[17]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[6]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[35]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[36]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            );
        // Clears the tag on the root container. setRootTag then records this binding on the root
        // view so it can be retrieved from that view later.
        this.consInfo.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind so a first pass is scheduled even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the binding's own lock, so a call from another thread cannot
        // interleave with executeBindings clearing it. requestRebind runs after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
