/*
 * Concrete binding for the bank deposit layout. Static tables give each id a slot in a 32-entry
 * array, the public constructor lets the base class fill that array from the inflated view tree,
 * and the private constructor casts the slots into the parent's fields. Its one tracked observable
 * is viewBackBar in local field 0: a change there sets bit 0x1 of mDirtyFlags, while invalidateAll
 * writes 0x2. A rebind clears the flags and hands all remaining work to the title binding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDepositPkrBankBindingImpl extends LayoutDepositPkrBankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 slots: 0 for the root, 1 for the included title bar, and 2 through 31 for the 30
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // Inside the root, the include named layout_title_bar is inflated as its own binding and
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // These slot numbers are read back in the private constructor: tv_go_transfer maps to 31
        // and bindings[31] becomes tvGoTransfer, so renumbering an entry means moving its cast as
        // well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_scroll, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount_title, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_banner, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_circle, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_circle_b, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_invisible_view, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_1_bg_1, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_step_1_title_1, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_bg_1, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_name_title_1, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_name_1, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_bank_name_copy_1, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account_title_1, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account_1, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_bank_account_copy_1, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_line_1, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_1_bg, 19);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_step_1_title, 20);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_bg, 21);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_name_title, 22);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_name, 23);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_bank_name_copy, 24);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account_title, 25);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bank_account, 26);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_bank_account_copy, 27);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_line, 28);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_bottom_view, 29);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_transfer_bg, 30);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_go_transfer, 31);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;

    /**
     * mapBindings walks root once; a slot whose view it does not find stays null.
     */
    public LayoutDepositPkrBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private LayoutDepositPkrBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observer slot count, used by viewBackBar. Arguments follow the parent's
        // alphabetical parameters, so the indexes jump: imgBankAccountCopy reads bindings[27] and
        // imgBankAccountCopy1 bindings[17].
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[9]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[30]
            );
        // The root comes from slot 0 and must be a LaLiRelativeLayout, or the cast throws
        // ClassCastException during construction.
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of viewBackBar, so rebinds the child requests are
        // routed through this one.
        setContainedBinding(this.viewBackBar);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is flag 1 in the mapping below, and assigning it drops any earlier bits rather than
        // adding to them.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is marked dirty too, because executeBindingsOn runs only what the child itself
        // has pending.
        viewBackBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Straight after construction mDirtyFlags is 0x2, so this returns true even if the title
        // bar has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewBackBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any variableId returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, viewBackBar, is observed; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBackBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewBackBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change to the whole child; returning true makes the base
            // class request a rebind, while other field ids change nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing first means a change arriving while the child binds sets a fresh bit and is
            // picked up by the next pass.
            mDirtyFlags = 0;
        }
        // The title binding's pending work is the only binding work this class performs.
        executeBindingsOn(viewBackBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBackBar
        flag 1 (0x2L): null
    flag mapping end*/
}
