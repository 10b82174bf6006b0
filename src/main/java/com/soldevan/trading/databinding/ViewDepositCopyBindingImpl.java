/*
 * Fills ViewDepositCopyBinding from a layout root. One mapBindings walk collects the root and
 * twenty-two id'd views into a 23-slot array. The non-root views are cast and passed to the
 * superclass in its alphabetical parameter order, and the root is kept privately. The layout
 * declares no variables or expressions, so the rebind cycle only sets and clears mDirtyFlags.
 * Construction ends with invalidateAll, which leaves exactly one pending pass.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ViewDepositCopyBindingImpl extends ViewDepositCopyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot from 1 to 22, with slot 0 reserved for the root. A new id needs a
        // fresh slot, a larger array size and a matching constructor argument.
        sViewsWithIds.put(R.id.img_qf_icon, 1);
        sViewsWithIds.put(R.id.tv_qf_name, 2);
        sViewsWithIds.put(R.id.tv_copy_result, 3);
        sViewsWithIds.put(R.id.linear_hours, 4);
        sViewsWithIds.put(R.id.tv_hour_left, 5);
        sViewsWithIds.put(R.id.tv_hour_right, 6);
        sViewsWithIds.put(R.id.tv_hour_division, 7);
        sViewsWithIds.put(R.id.linear_minutes, 8);
        sViewsWithIds.put(R.id.tv_min_left, 9);
        sViewsWithIds.put(R.id.tv_min_right, 10);
        sViewsWithIds.put(R.id.tv_min_division, 11);
        sViewsWithIds.put(R.id.linear_seconds, 12);
        sViewsWithIds.put(R.id.tv_second_left, 13);
        sViewsWithIds.put(R.id.tv_second_right, 14);
        sViewsWithIds.put(R.id.tv_amount, 15);
        sViewsWithIds.put(R.id.tv_account_number_title, 16);
        sViewsWithIds.put(R.id.tv_code, 17);
        sViewsWithIds.put(R.id.tv_copy, 18);
        sViewsWithIds.put(R.id.llt_pay_details, 19);
        sViewsWithIds.put(R.id.tv_totle_payment_title, 20);
        sViewsWithIds.put(R.id.tv_order_no_title, 21);
        sViewsWithIds.put(R.id.tv_order_no, 22);
    }
    /**
     * Holds the root layout from bindings[0]. The superclass has no field for it, unlike the level
     * layout's layoutParent.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public ViewDepositCopyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 23 is the highest slot, 22, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ViewDepositCopyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass order, not by slot. For example, bindings[1]
        // (img_qf_icon) is first, bindings[4] (linear_hours) second, bindings[19]
        // (llt_pay_details) fifth, and bindings[20] (tv_totle_payment_title) last. An
        // LaLiImageView slot placed where an LaLiTextView is expected fails the cast.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clearing the root's tag removes its mapping marker. setRootTag then attaches this
        // binding to the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0. requestRebind is called after the lock is released so
                // scheduling is not done while holding it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so a pass just zeroes the flags under the
            // same lock invalidateAll uses.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, no observed field exists, so no change
        // ever triggers a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
