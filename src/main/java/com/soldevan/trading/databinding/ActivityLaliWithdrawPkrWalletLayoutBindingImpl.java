/*
 * Fills the fourteen view fields of its superclass from an inflated layout and tracks rebinding
 * with one dirty bit. mapBindings fills a 15-slot array from the id table, with the root
 * ConstraintLayout at slot 0 and the listed ids at 1 to 14, and the private constructor unpacks
 * it. Having no includes, observed fields or expressions, the rebind cycle is just invalidateAll
 * setting bit 0 and executeBindings clearing it.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ActivityLaliWithdrawPkrWalletLayoutBindingImpl extends ActivityLaliWithdrawPkrWalletLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null.
        sIncludes = null;
        // Ids take slots 1 to 14; with the root at 0 that makes the 15 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_wallet_type, 1);
        sViewsWithIds.put(R.id.tv_type_des, 2);
        sViewsWithIds.put(R.id.img_wallet_icon, 3);
        sViewsWithIds.put(R.id.tv_wallet_name, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
        sViewsWithIds.put(R.id.edit_account_holder_name, 6);
        sViewsWithIds.put(R.id.edit_bank_account_number, 7);
        sViewsWithIds.put(R.id.edit_cnic, 8);
        sViewsWithIds.put(R.id.layout_wallet_type_item, 9);
        sViewsWithIds.put(R.id.tv_easy_name, 10);
        sViewsWithIds.put(R.id.view_line, 11);
        sViewsWithIds.put(R.id.tv_jazz_name, 12);
        sViewsWithIds.put(R.id.img_easy_select, 13);
        sViewsWithIds.put(R.id.img_jazzy_select, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLaliWithdrawPkrWalletLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots over in the superclass's field order, not slot order. The first argument,
     * bindings[6], is the view placed at 6 for R.id.edit_account_holder_name, and bindings[11]
     * goes last to the LaLiView parameter. The 0 means no observed local fields.
     */
    private ActivityLaliWithdrawPkrWalletLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[6]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[7]
            , (com.soldevan.trading.ui.view.EditFlowHintView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores the binding on the root view, then sets the dirty bit so the first pass is
        // scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask, including its all-ones starting value, with 0x1 and schedules a rebind;
     * hasPendingBindings then reports true until executeBindings runs.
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
     * No local fields are observed, so change notifications are ignored and no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate, so clearing the mask is the whole pass.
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
