/*
 * Binds the four-row input form declared by LayoutWithdrawalEditBinding. It has no includes,
 * variables or observed fields. The constructor maps 18 slots from the view tree, passes them to
 * the superclass in field order, clears the root tag and marks the binding dirty. After that,
 * executeBindings only resets the flag, because no view values are set from data.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutWithdrawalEditBindingImpl extends LayoutWithdrawalEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // Slot 0 is the root and is not listed. Slots 1 to 17 follow the rows: mobile 1 to 4,
        // holder name 5 to 8, bank number 9 to 12, and IFSC 13 to 16 plus the label at 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_mobile_number, 1);
        sViewsWithIds.put(R.id.layout_mobile_number_input, 2);
        sViewsWithIds.put(R.id.view_mobile_number_input, 3);
        sViewsWithIds.put(R.id.icon_mobile_delete, 4);
        sViewsWithIds.put(R.id.layout_holder_name, 5);
        sViewsWithIds.put(R.id.layout_holder_name_input, 6);
        sViewsWithIds.put(R.id.view_holder_name_input, 7);
        sViewsWithIds.put(R.id.icon_holder_name_delete, 8);
        sViewsWithIds.put(R.id.layout_bank_number, 9);
        sViewsWithIds.put(R.id.layout_bank_number_input, 10);
        sViewsWithIds.put(R.id.view_bank_number_input, 11);
        sViewsWithIds.put(R.id.icon_bank_number_delete, 12);
        sViewsWithIds.put(R.id.layout_ifsc, 13);
        sViewsWithIds.put(R.id.layout_ifsc_input, 14);
        sViewsWithIds.put(R.id.view_ifsc_input, 15);
        sViewsWithIds.put(R.id.icon_ifsc_delete, 16);
        sViewsWithIds.put(R.id.tv_ifsc, 17);
    }

    public LayoutWithdrawalEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 18 must exceed the highest slot index, 17, used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutWithdrawalEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange never has a case. The
        // casts must follow the superclass parameter order, for example slot 12 for
        // iconBankNumberDelete and slot 3 for viewMobileNumberInput.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[11]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[7]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[15]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[3]
            );
        // layoutParent is slot 0, the root, so it is the only view whose tag is cleared here.
        this.layoutParent.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Called after every field is set, so the first rebind is queued on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no children to ask, so only this binding's own flag decides the result.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset. No view receives a value because the layout binds no
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first, so the binding reads as pending until invalidateAll reduces the
     * flags to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
