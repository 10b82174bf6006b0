/*
 * Wires up the views of a form layout. A static table gives each view id a slot in a 23-entry
 * array: slot 0 is the root linear layout and slot 1 is an included title bar. The constructor
 * passes every slot to the superclass. No variables are bound, so the only state that changes is a
 * dirty-flag word covering this binding and the title bar. invalidateAll and onFieldChange raise
 * its bits, and executeBindings clears them and forwards the rebind to the title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;

public class LayoutKycVerifyBindingImpl extends LayoutKycVerifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-three matches the slot count given to mapBindings. setIncludes records that the
        // view in slot 0 holds one include of layout_title_bar, and that include's binding goes to
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // Each put ties a resource id to a slot, so R.id.edit_full_name's view ends up in
        // bindings[7]. Slots 2 through 22 are each used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.relative_contain, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_kyc_title, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_kyc_info, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.relative_full_name, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_full_name, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.edit_full_name, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_name_error, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.relative_mobile_phone, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_mobile_phone, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_phone_head, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.edit_mobile_phone, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_phone_error, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.relative_pan_card, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_pan_card, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.edit_pan_card, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_pan_card_error, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.relative_rule, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_check_rule, 19);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_kyc_rule, 20);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_rule_error, 21);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_submit, 22);
    }
    // views
    @NonNull
    private final LaLiLinearLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2. Zero means
     * nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public LayoutKycVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutKycVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the title bar. Arguments follow the
        // superclass parameter order rather than slot order, so bindings[7] comes before
        // bindings[2]. If a slot moves in sViewsWithIds it must move here too, or a cast lands on
        // the wrong view.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included title bar as local field 0, which is how its changes reach
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.viewTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 bit is replaced by the full-refresh
                // bit.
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
        // Reached only when this binding's own flags are zero; the included title bar may still
        // have pending work of its own.
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewTitleBar, int fieldId) {
        // Only BR._all, a change to the whole title bar binding, sets bit 0x1 and asks for a
        // rebind. A change to a single property returns false.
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
            // Clearing under the lock before the work starts means a change that arrives during
            // the rebind sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitleBar);
    }
    /* flag mapping
        flag 0 (0x1L): viewTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
