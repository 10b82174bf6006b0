/*
 * Connects the deposit dialog layout's views to the fields declared by DialogDepositBrazilBinding.
 * A static table gives each of 33 view IDs a slot from 1 to 33. The public constructor lets
 * mapBindings fill a 34-entry array from the root. The private constructor casts the slots into
 * the superclass's parameter order and keeps slot 0 as the root. No variables or expressions
 * exist, so the dirty flag only records that a first rebind is pending: invalidateAll sets it and
 * schedules the rebind, and executeBindings clears it.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class DialogDepositBrazilBindingImpl extends DialogDepositBrazilBinding {

    /**
     * No included layouts, so mapBindings gets null and fills no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the array indices read in the private constructor, so changing one
        // means changing the matching bindings[] index there; for example cb_agree at 28 is read
        // as bindings[28] for cbAgree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent, 1);
        sViewsWithIds.put(R.id.relative_title_bar, 2);
        sViewsWithIds.put(R.id.view_title, 3);
        sViewsWithIds.put(R.id.iv_cancel, 4);
        sViewsWithIds.put(R.id.iv_channel, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.tv_error, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.ll_cpf, 9);
        sViewsWithIds.put(R.id.tv_cpf_title, 10);
        sViewsWithIds.put(R.id.ll_cpf_format, 11);
        sViewsWithIds.put(R.id.tv_cpf_value, 12);
        sViewsWithIds.put(R.id.tv_cpf_mask, 13);
        sViewsWithIds.put(R.id.et_cpf, 14);
        sViewsWithIds.put(R.id.ll_cep, 15);
        sViewsWithIds.put(R.id.tv_cep_title, 16);
        sViewsWithIds.put(R.id.ll_cep_format, 17);
        sViewsWithIds.put(R.id.tv_cep_value, 18);
        sViewsWithIds.put(R.id.tv_cep_mask, 19);
        sViewsWithIds.put(R.id.et_cep, 20);
        sViewsWithIds.put(R.id.et_email, 21);
        sViewsWithIds.put(R.id.ll_mobile, 22);
        sViewsWithIds.put(R.id.tv_mobile_title, 23);
        sViewsWithIds.put(R.id.ll_mobile_format, 24);
        sViewsWithIds.put(R.id.tv_mobile_value, 25);
        sViewsWithIds.put(R.id.tv_mobile_mask, 26);
        sViewsWithIds.put(R.id.et_mobile, 27);
        sViewsWithIds.put(R.id.cb_agree, 28);
        sViewsWithIds.put(R.id.tv_title_des, 29);
        sViewsWithIds.put(R.id.tv_policy, 30);
        sViewsWithIds.put(R.id.layout_bottom, 31);
        sViewsWithIds.put(R.id.tv_cancel, 32);
        sViewsWithIds.put(R.id.tv_deposit, 33);
    }
    /**
     * Slot 0 of the array; it is absent from the ID table and not passed to the superclass, which
     * receives slots 1 to 33 only.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public DialogDepositBrazilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 covers the 33 mapped IDs plus the root slot; a slot number of 34 or more in the table
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DialogDepositBrazilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows DialogDepositBrazilBinding's constructor: bindings[20] comes second
        // because etCep is its second view parameter, though et_cep is slot 20. Casting a view of
        // another type throws ClassCastException, and passing 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiCheckBox) bindings[28]
            , (com.soldevan.trading.ui.view.LaliClearEditInputText) bindings[20]
            , (com.soldevan.trading.ui.view.LaliClearEditInputText) bindings[14]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[21]
            , (com.soldevan.trading.ui.view.LaliClearEditInputText) bindings[27]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, then setRootTag stores this binding on
        // the root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it requests sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only inside this monitor, here and in hasPendingBindings
        // and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because both the
        // all-ones starting value and invalidateAll leave bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is answered true and the object is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind, since no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
