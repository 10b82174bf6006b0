/*
 * Builds the guide binding from an inflated root. A static table gives each of 13 view ids a slot
 * from 1 to 13, mapBindings fills a 14-slot array with the root at slot 0, and the private
 * constructor casts the slots into the base class fields. The layout has no includes, stubs,
 * variables or observed fields, so the dirty flag only records that a bind is due, and
 * executeBindings just clears it.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class LayoutDepositJazzCashGuideBindingImpl extends LayoutDepositJazzCashGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        // Ids take slots 1–13: the title first, then each step's container, step image and image.
        // The count 14 in the public constructor covers these plus the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.cl_jazz_cash_guide_one, 2);
        sViewsWithIds.put(R.id.iv_step_one, 3);
        sViewsWithIds.put(R.id.iv_one, 4);
        sViewsWithIds.put(R.id.cl_jazz_cash_guide_two, 5);
        sViewsWithIds.put(R.id.iv_step_two, 6);
        sViewsWithIds.put(R.id.iv_two, 7);
        sViewsWithIds.put(R.id.cl_jazz_cash_guide_three, 8);
        sViewsWithIds.put(R.id.iv_step_three, 9);
        sViewsWithIds.put(R.id.iv_three, 10);
        sViewsWithIds.put(R.id.cl_jazz_cash_guide_four, 11);
        sViewsWithIds.put(R.id.iv_step_four, 12);
        sViewsWithIds.put(R.id.iv_four, 13);
    }

    public LayoutDepositJazzCashGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutDepositJazzCashGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false. The root in slot 0 becomes the public layout field.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            );
        // Because the root is a public field here, its tag is cleared through layout; setRootTag
        // then stores this binding on the root view.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag, 0x1, has no field behind it; it only marks a bind as due.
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
        // The layout declares no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notice can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind: there are no expressions, child bindings or
            // stubs to run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
