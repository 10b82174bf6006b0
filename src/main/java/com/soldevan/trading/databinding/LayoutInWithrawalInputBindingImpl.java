/*
 * Binds a form layout that has no bound variables. It does this by mapping 23 views with ids, plus
 * the root, into a 24-slot array and casting each slot into a superclass field. Because nothing is
 * bound, the dirty flag only records whether an empty pass is pending, and executeBindings just
 * clears it. The constructor ends with setRootTag and invalidateAll, so the binding can be found
 * from its root and a first pass is scheduled.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutInWithrawalInputBindingImpl extends LayoutInWithrawalInputBinding  {

    /**
     * Null because this layout has no includes, so mapBindings only uses the id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. Slot 0 is kept for the root, so the values run from 1 to
        // 23 with no gaps. Adding a view means adding an id here, raising the size passed to
        // mapBindings and adding a cast argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_input_error, 1);
        sViewsWithIds.put(R.id.layout_mobile_number, 2);
        sViewsWithIds.put(R.id.layout_mobile_number_input, 3);
        sViewsWithIds.put(R.id.view_mobile_number_input, 4);
        sViewsWithIds.put(R.id.icon_mobile_delete, 5);
        sViewsWithIds.put(R.id.layout_email, 6);
        sViewsWithIds.put(R.id.layout_email_input, 7);
        sViewsWithIds.put(R.id.view_email_input, 8);
        sViewsWithIds.put(R.id.icon_email_delete, 9);
        sViewsWithIds.put(R.id.layout_holder_name, 10);
        sViewsWithIds.put(R.id.layout_holder_name_input, 11);
        sViewsWithIds.put(R.id.view_holder_name_input, 12);
        sViewsWithIds.put(R.id.icon_holder_name_delete, 13);
        sViewsWithIds.put(R.id.llt_bank_name, 14);
        sViewsWithIds.put(R.id.layout_bank_name_input, 15);
        sViewsWithIds.put(R.id.view_bank_name_hint, 16);
        sViewsWithIds.put(R.id.view_bank_name, 17);
        sViewsWithIds.put(R.id.icon_bank_expand_fold, 18);
        sViewsWithIds.put(R.id.recycler_bank_name_list, 19);
        sViewsWithIds.put(R.id.layout_bank_number, 20);
        sViewsWithIds.put(R.id.layout_bank_number_input, 21);
        sViewsWithIds.put(R.id.view_bank_number_input, 22);
        sViewsWithIds.put(R.id.icon_bank_number_delete, 23);
    }

    public LayoutInWithrawalInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, the root in slot 0 plus the 23 mapped ids. A smaller size would
        // make the writes to the higher slots fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutInWithrawalInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. The arguments follow the superclass
        // parameter order, not slot order. For example, bindings[18], the view mapped from
        // icon_bank_expand_fold, goes first as a LaLiImageView.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[22]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[8]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[12]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[4]
            );
        // Clears the root's tag; setRootTag then stores this binding on the root.
        this.layoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it asks for a full pass.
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
            // Accepts any id and stores nothing, because this class has no variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the count of observable fields is 0 and no change can be reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call replaces it with 0x1 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
