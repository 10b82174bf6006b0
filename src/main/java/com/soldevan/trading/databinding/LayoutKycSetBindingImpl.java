/*
 * Fills the abstract screen binding from an inflated tree that includes a title-bar layout.
 * mapBindings walks the tree with two tables: the include table puts the nested title-bar binding
 * in slot 1, and the id table puts 33 views in slots 2 to 34, with the root in slot 0. The
 * constructor casts the slots into the superclass fields, registers the nested binding as
 * contained and schedules a first pass. Two dirty bits are kept, bit 0 for a change reported by
 * the title bar and bit 1 for a full invalidation, and every check and pass also reaches into the
 * nested binding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutKycSetBindingImpl extends LayoutKycSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 35 binding slots. setIncludes(0, ...) says the root in slot 0 holds one
        // include of layout_title_bar, whose binding goes to slot 1. The three arrays must stay
        // the same length.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // The ids start at 2 because slots 0 and 1 are taken by the root and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 2);
        sViewsWithIds.put(R.id.view_user_name, 3);
        sViewsWithIds.put(R.id.view_user_id, 4);
        sViewsWithIds.put(R.id.view_registered_time, 5);
        sViewsWithIds.put(R.id.linear_icon, 6);
        sViewsWithIds.put(R.id.view_user_head_img, 7);
        sViewsWithIds.put(R.id.relative_basic_kyc_empty, 8);
        sViewsWithIds.put(R.id.relative_kyc_empty_title, 9);
        sViewsWithIds.put(R.id.tv_kyc_empty_title, 10);
        sViewsWithIds.put(R.id.tv_empty_content, 11);
        sViewsWithIds.put(R.id.tv_empty_des, 12);
        sViewsWithIds.put(R.id.tv_go_complete, 13);
        sViewsWithIds.put(R.id.relative_basic_kyc, 14);
        sViewsWithIds.put(R.id.relative_basic_kyc_title, 15);
        sViewsWithIds.put(R.id.tv_basic_kyc_status, 16);
        sViewsWithIds.put(R.id.linear_basic_kyc_value, 17);
        sViewsWithIds.put(R.id.tv_basic_full_name, 18);
        sViewsWithIds.put(R.id.tv_basic_mobile_phone, 19);
        sViewsWithIds.put(R.id.tv_basic_kyc_update, 20);
        sViewsWithIds.put(R.id.relative_pan_card_empty, 21);
        sViewsWithIds.put(R.id.relative_pan_card_empty_title, 22);
        sViewsWithIds.put(R.id.tv_pan_card_empty_content, 23);
        sViewsWithIds.put(R.id.tv_empty_pan_des, 24);
        sViewsWithIds.put(R.id.tv_pan_card_go_complete, 25);
        sViewsWithIds.put(R.id.relative_pan_card, 26);
        sViewsWithIds.put(R.id.relative_pan_card_title, 27);
        sViewsWithIds.put(R.id.tv_pan_card_status, 28);
        sViewsWithIds.put(R.id.linear_pan_card_value, 29);
        sViewsWithIds.put(R.id.tv_pan_card_name, 30);
        sViewsWithIds.put(R.id.tv_pan_card_update, 31);
        sViewsWithIds.put(R.id.tv_log_out, 32);
        sViewsWithIds.put(R.id.tv_send, 33);
        sViewsWithIds.put(R.id.tv_version_name, 34);
    }
    /**
     * The root from slot 0. The superclass has no field for it, so this class keeps its own
     * reference.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public LayoutKycSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private LayoutKycSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, which onFieldChange routes to the
        // title bar. bindings[1] is cast to LayoutTitleBarBinding rather than a View because the
        // include table put the nested binding there.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the root's tag, then makes this binding the container of the title bar, so a
        // rebind the title bar requests is passed up through this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 because bit 0x1 is kept for title-bar changes. The nested binding is
                // invalidated too, so both run a full pass.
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
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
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
            case 0 :
                // Only slot 0 is registered, so any other id falls through to false.
                return onChangeViewTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewTitleBar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // Example: with nothing pending, the flags become 0x0 | 0x1 = 0x1, and
                        // hasPendingBindings then returns true. The next executeBindings clears
                        // them and runs the title bar's pass. Returning true reports that the
                        // change needs a rebind.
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
            // The flags are cleared under the lock before the nested pass. A change that arrives
            // during that pass therefore sets a bit that survives until the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitleBar);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
