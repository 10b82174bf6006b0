/*
 * Binds the guide layout, which has no includes and no observed fields. mapBindings fills a
 * 14-slot array with the root in slot 0 and the title, the four step containers and their image
 * views in slots 1 to 13, and the constructor hands them to the superclass. Nothing is observed
 * and no variables are bound, so the single dirty flag only records that a full pass is pending,
 * and executeBindings just clears it.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDepositEasyPaisaGuideBindingImpl extends LayoutDepositEasyPaisaGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // null because this layout includes no other layout.
        sIncludes = null;
        // Slots follow the layout order: the title, then for each step its container, step image
        // and image. The constructor reorders them to match the superclass parameters.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.txt_title, 1);
        sViewsWithIds.put(com.soldevan.trading.R.id.cl_easy_paisa_guide_one, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_step_one, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_one, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.cl_easy_paisa_guide_two, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_step_two, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_two, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.cl_easy_paisa_guide_three, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_step_three, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_three, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.cl_easy_paisa_guide_four, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_step_four, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_four, 13);
    }

    public LayoutDepositEasyPaisaGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the 13 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutDepositEasyPaisaGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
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
        // The root reaches the superclass as the field layout, so its tag is cleared through that
        // field rather than through a separate root field.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full rebind; there is no other flag to combine
                // with it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while the flag is nonzero, that is, between an invalidateAll and the next
        // executeBindings.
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

    /**
     * No expressions to apply; clearing the flag is what marks the pass as done.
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
        flag 0 (0x1L): null
    flag mapping end*/
}
