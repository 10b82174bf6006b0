/*
 * Builds the binding for a layout whose root is a LaLiRelativeLayout. A static id-to-slot table
 * lets mapBindings collect 24 slots: the root, the included title bar binding and 22 views with
 * ids. Those slots reach the superclass as typed fields. No variables are declared, so the dirty
 * flags only track whether a full rebind is due (0x2) or the title bar reported a change (0x1).
 * executeBindings clears them and hands work to the title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class LayoutDepositPkrWalletBindingImpl extends LayoutDepositPkrWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-four slots are needed because the highest slot used in the id table is 23. The
        // include entry places the title bar binding from layout_title_bar in slot 1, under the
        // root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        // Each id gets its own slot: R.id.tv_amount goes to slot 5 and R.id.tv_amount_title to
        // slot 4, which the constructor passes as tvAmount and tvAmountTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nest_scroll_view, 2);
        sViewsWithIds.put(R.id.cons_scroll_view, 3);
        sViewsWithIds.put(R.id.tv_amount_title, 4);
        sViewsWithIds.put(R.id.tv_amount, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.layout_loading, 7);
        sViewsWithIds.put(R.id.linear_circle, 8);
        sViewsWithIds.put(R.id.view_1_bg_1, 9);
        sViewsWithIds.put(R.id.tv_step_1_title_1, 10);
        sViewsWithIds.put(R.id.tv_save_qr_des_1, 11);
        sViewsWithIds.put(R.id.img_bg_1, 12);
        sViewsWithIds.put(R.id.img_qr_1, 13);
        sViewsWithIds.put(R.id.view_line_bg_1, 14);
        sViewsWithIds.put(R.id.view_1_bg, 15);
        sViewsWithIds.put(R.id.tv_step_1_title, 16);
        sViewsWithIds.put(R.id.tv_save_qr_des, 17);
        sViewsWithIds.put(R.id.img_bg, 18);
        sViewsWithIds.put(R.id.img_qr, 19);
        sViewsWithIds.put(R.id.view_line_bg, 20);
        sViewsWithIds.put(R.id.layout_bottom_view, 21);
        sViewsWithIds.put(R.id.view_transfer_bg, 22);
        sViewsWithIds.put(R.id.tv_save_qr_to_transfer, 23);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;

    public LayoutDepositPkrWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the given root using the two static tables; the resulting array feeds
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LayoutDepositPkrWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed local fields, with the title bar binding as field 0. The casts
        // follow the superclass parameter order: bindings[3] becomes consScrollView and
        // bindings[18] becomes imgBg. A slot holding another view type fails with
        // ClassCastException.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[18]
                , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[12]
                , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
                , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[7]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[15]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[9]
                , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[20]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[14]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[22]
        );
        // The root must be a LaLiRelativeLayout, or this cast fails.
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding so its rebind requests go through this binding.
        setContainedBinding(this.viewBackBar);
        setRootTag(root);
        // Without this call the flags would keep their all-ones start, and nothing would schedule
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any earlier bits; a pending 0x1 is redundant because the
            // title bar is invalidated next.
            mDirtyFlags = 0x2L;
        }
        viewBackBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when only the title bar has work, even if this binding's flags are 0.
        if (viewBackBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so the value is discarded and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBackBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewBackBar, int fieldId) {
        // A BR._all notice sets bit 0x1: starting from 0 the flags become 1, and
        // hasPendingBindings then returns true. Any other field id changes nothing.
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
            // Clearing happens under the lock before the child runs, so a notice that arrives
            // during the child's pass leaves a new bit behind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewBackBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBackBar
        flag 1 (0x2L): null
    flag mapping end*/
}
