/*
 * Binds an inflated layout through five slots: the LaLiLinearLayout root in slot 0, the included
 * title bar binding in slot 1 and three text views in slots 2 to 4. The layout has no variables,
 * so the dirty flags only record a full rebind (0x2) or a title bar change (0x1). executeBindings
 * clears them and runs the title bar's pending bindings.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class LayoutDepositStateActivityBindingImpl extends LayoutDepositStateActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots; the include entry says the root in slot 0 contains layout_title_bar, whose
        // binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        // R.id.tv_complete maps to slot 2, R.id.tv_repay to slot 3 and R.id.tv_problem to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_complete, 2);
        sViewsWithIds.put(R.id.tv_repay, 3);
        sViewsWithIds.put(R.id.tv_problem, 4);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public LayoutDepositStateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDepositStateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot and parameter orders differ: bindings[4] (R.id.tv_problem) is passed as
        // tvProblem before bindings[3] (R.id.tv_repay) is passed as tvRepay, matching the
        // superclass signature.
        super(bindingComponent, root, 1
                , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
        );
        // Links the title bar binding so its rebind requests are routed through this binding.
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; it overwrites any earlier 0x1 because the title bar is
            // invalidated directly.
            mDirtyFlags = 0x2L;
        }
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when only the title bar still has work, even with this binding's flags at
        // 0.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so the value is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // Only a BR._all notice sets bit 0x1; single-field notices return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the child runs, so changes reported during
            // that run are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
