/*
 * Builds the reset layout binding from an inflated root: mapBindings fills a 10-slot array, and
 * the private constructor casts each slot into its parent field. The only observed local field is
 * the included title bar, so the dirty flags hold just a full-invalidation bit (0x2) and a
 * title-bar bit (0x1). Invalidation, pending checks and binding passes handle this binding first
 * and then forward to the title bar binding.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;

public class LayoutResetBindingImpl extends LayoutResetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 the included title bar and 2 to 9 the views with ids; the
        // count must match the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view in slot 0, and its binding from layout_title_bar fills
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // For example, R.id.tv_confirm maps to slot 7, which is cast to LaLiTextView and stored as
        // tvConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.tv_des, 3);
        sViewsWithIds.put(R.id.view_pwd_input, 4);
        sViewsWithIds.put(R.id.img_eyes, 5);
        sViewsWithIds.put(R.id.tv_error_des, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
        sViewsWithIds.put(R.id.linear_success, 8);
        sViewsWithIds.put(R.id.tv_back_login, 9);
    }
    // views
    @NonNull
    private final LaLiLinearLayout mboundView0;

    public LayoutResetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view in one pass before the casts run; a root from another layout makes
        // those casts fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutResetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the title bar; every index must agree with
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[4]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Links the title bar binding so its rebind requests go through this binding.
        setContainedBinding(this.viewTitleBar);
        // Lets this binding be retrieved later from the root view.
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment absorbs any pending 0x1 into the full invalidation.
                mDirtyFlags = 0x2L;
        }
        viewTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work held only in the title bar.
        if (viewTitleBar.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            // Local field 0 is the title bar; other ids fall through to false.
            case 0 :
                return onChangeViewTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewTitleBar, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending full invalidation.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared up front; nothing later reads them.
            mDirtyFlags = 0;
        }
        // Without this the title bar's pending bindings would not be applied.
        executeBindingsOn(viewTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
