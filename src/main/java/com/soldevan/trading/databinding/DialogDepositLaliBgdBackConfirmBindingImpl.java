/*
 * Wires a dialog layout's fourteen mapped views into the fields of
 * DialogDepositLaliBgdBackConfirmBinding. mapBindings fills a 15-entry array from the root using
 * the static ID-to-slot table. The private constructor casts slots 1 to 14 in the superclass's
 * parameter order and keeps slot 0 as the root. The dirty flag only marks that one rebind is
 * pending until executeBindings clears it.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class DialogDepositLaliBgdBackConfirmBindingImpl extends DialogDepositLaliBgdBackConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null: the layout has no included binding layouts.
        sIncludes = null;
        // Slots 1 to 14 index the array read below; for example iv_guide_1 at 12 becomes
        // bindings[12], the sixth view argument, which is stored as ivGuide1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent, 1);
        sViewsWithIds.put(R.id.relative_title_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_cancel, 4);
        sViewsWithIds.put(R.id.ll_amount, 5);
        sViewsWithIds.put(R.id.edt_amount, 6);
        sViewsWithIds.put(R.id.iv_clear_amount, 7);
        sViewsWithIds.put(R.id.tv_description, 8);
        sViewsWithIds.put(R.id.edt_trx_id, 9);
        sViewsWithIds.put(R.id.iv_clear, 10);
        sViewsWithIds.put(R.id.tv_trx_id_alert, 11);
        sViewsWithIds.put(R.id.iv_guide_1, 12);
        sViewsWithIds.put(R.id.iv_guide_2, 13);
        sViewsWithIds.put(R.id.tv_deposit, 14);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public DialogDepositLaliBgdBackConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the 14 mapped IDs plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogDepositLaliBgdBackConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type than its cast throws ClassCastException here, and a view that is
        // not found leaves its slot null.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // The root's mapping tag is cleared, then setRootTag attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind runs on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction until executeBindings, so this reports a pending rebind until
        // then.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; any id returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flags is all a rebind does, since no view reads a variable.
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
