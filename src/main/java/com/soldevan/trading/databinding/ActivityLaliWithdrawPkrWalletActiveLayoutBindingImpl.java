/*
 * Fills the twelve view fields of its superclass from an inflated layout and tracks rebinding with
 * one dirty bit. mapBindings fills a 13-slot array, with the root LaLiLinearLayout at slot 0 and
 * the listed ids at 1 to 12, and the private constructor unpacks it. With no includes, observed
 * fields or expressions, invalidateAll only sets bit 0 and schedules a rebind, and executeBindings
 * only clears the mask.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ActivityLaliWithdrawPkrWalletActiveLayoutBindingImpl extends ActivityLaliWithdrawPkrWalletActiveLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings is given null here.
        sIncludes = null;
        // Each id maps to a slot from 1 to 12; the 13 passed to mapBindings counts these plus the
        // root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_payment, 1);
        sViewsWithIds.put(R.id.img_payment, 2);
        sViewsWithIds.put(R.id.tv_payment_name, 3);
        sViewsWithIds.put(R.id.linear_bank_holder, 4);
        sViewsWithIds.put(R.id.tv_holder_name_title, 5);
        sViewsWithIds.put(R.id.tv_holder_name, 6);
        sViewsWithIds.put(R.id.linear_bank_account_number, 7);
        sViewsWithIds.put(R.id.tv_bank_account_number_title, 8);
        sViewsWithIds.put(R.id.tv_bank_account_number, 9);
        sViewsWithIds.put(R.id.linear_wallet_cnic, 10);
        sViewsWithIds.put(R.id.tv_wallet_cnic, 11);
        sViewsWithIds.put(R.id.tv_wallet_change_account_info, 12);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout rootLayout;

    public ActivityLaliWithdrawPkrWalletActiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observed local fields and hands over slots in the superclass's field order. For
     * example, the first argument, bindings[2], is the view placed at 2 for R.id.img_payment. A
     * view of the wrong type throws ClassCastException at its cast.
     */
    private ActivityLaliWithdrawPkrWalletActiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            );
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root view, then sets the single dirty bit so a first pass is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask, including its all-ones starting value, with 0x1 and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * No local fields are observed, so every change notification is ignored and no rebind is
     * requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so clearing the mask is the whole pass;
     * hasPendingBindings reports false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): set by invalidateAll
    flag mapping end*/
}
