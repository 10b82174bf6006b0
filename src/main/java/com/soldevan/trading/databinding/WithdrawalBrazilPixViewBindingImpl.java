/*
 * Locates the 26 views of the layout under a root and passes them to
 * WithdrawalBrazilPixViewBinding. A static table gives each view id a slot. mapBindings fills an
 * array of that size from the view tree, and the private constructor casts each slot to its field
 * type. With no variables or observable fields, the remaining overrides only track whether a pass
 * is pending, and executeBindings writes nothing to the views.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class WithdrawalBrazilPixViewBindingImpl extends WithdrawalBrazilPixViewBinding {

    /**
     * Always null, telling mapBindings that no included layout needs a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings. Ids take slots 1 to 25; slot 0
     * has no entry and becomes pixInfo.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relative_brazil_input, 1);
        sViewsWithIds.put(R.id.layout_common, 2);
        sViewsWithIds.put(R.id.edit_full_name, 3);
        sViewsWithIds.put(R.id.layout_name, 4);
        sViewsWithIds.put(R.id.tv_name_value, 5);
        sViewsWithIds.put(R.id.edit_cpf, 6);
        sViewsWithIds.put(R.id.layout_cpf_parent, 7);
        sViewsWithIds.put(R.id.layout_cpf, 8);
        sViewsWithIds.put(R.id.tv_cpf_value, 9);
        sViewsWithIds.put(R.id.relative_brazil_select_type_holder, 10);
        sViewsWithIds.put(R.id.layout_cpf_hint, 11);
        sViewsWithIds.put(R.id.tv_bank_name_hint_hint, 12);
        sViewsWithIds.put(R.id.relative_brazil_select_type, 13);
        sViewsWithIds.put(R.id.tv_type_hint, 14);
        sViewsWithIds.put(R.id.tv_brazil_select_type, 15);
        sViewsWithIds.put(R.id.iv_brazil_arrow_bank, 16);
        sViewsWithIds.put(R.id.layout_number, 17);
        sViewsWithIds.put(R.id.tv_pix_number, 18);
        // Example: this id maps to 19, so its view is put in bindings[19] and passed as the third
        // view argument, editTypeValue.
        sViewsWithIds.put(R.id.edit_type_value, 19);
        sViewsWithIds.put(R.id.layout_type_value, 20);
        sViewsWithIds.put(R.id.tv_brazil_value, 21);
        sViewsWithIds.put(R.id.layout_alert, 22);
        sViewsWithIds.put(R.id.layout_key_value, 23);
        sViewsWithIds.put(R.id.tv_brazil_key_value, 24);
        sViewsWithIds.put(R.id.recycler_brazil_typ_list, 25);
    }
    /**
     * Begins at -1L with every bit set, so the binding is pending from the start. invalidateAll
     * narrows it to 0x1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    public WithdrawalBrazilPixViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, ids 1 to 25 plus slot 0. A new id added to the table must raise
        // this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private WithdrawalBrazilPixViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then slots in the alphabetical field order of the parent
        // constructor, not in slot order. A cast that does not match the layout's real view class
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[6]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[3]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            );
        // Clears the tag on the root container. setRootTag then records this binding on the root
        // so it can be retrieved from that view later.
        this.pixInfo.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the binding's lock, so it cannot interleave with executeBindings
        // clearing it. The rebind is requested after the lock is released.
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
