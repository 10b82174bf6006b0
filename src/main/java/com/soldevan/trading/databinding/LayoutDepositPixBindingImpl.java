/*
 * Builds the concrete binding for the deposit layout declared above. Static tables give each view
 * a slot in a 28-entry array, the public constructor has the base class fill that array from the
 * inflated tree, and the private constructor casts the slots into the parent's fields. The one
 * tracked observable is the included title-bar binding in local field 0. A rebind runs
 * executeBindings, which clears the flags and lets that child run its own pending work, since no
 * view here carries a bound expression.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDepositPixBindingImpl extends LayoutDepositPixBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the included title bar, leaving slots 2 through 27 for the
        // 26 views with ids, 28 in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // Each id maps to its slot, and the private constructor reads the same numbers back:
        // img_qr maps to 10 and bindings[10] becomes imgQr, so renumbering an entry means moving
        // its cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_copy_result, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_valor, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_payment_code, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_pedido, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_pedido, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_payment_name, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_copy_content, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_copy_icon, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_qr, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_loading, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_error, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_retry_now, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_time_down, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_hours, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_hour_left, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_hour_right, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_hour_division, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_minutes, 19);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_min_left, 20);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_min_right, 21);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_min_division, 22);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_seconds, 23);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_second_left, 24);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_second_right, 25);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_des, 26);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_copy, 27);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    /**
     * mapBindings walks root once; a slot whose view it does not find is left null.
     */
    public LayoutDepositPixBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutDepositPixBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the single observer slot for layoutTitle. Arguments
        // follow the parent's alphabetical parameters, so the indexes jump: layoutError reads
        // bindings[12], layoutPedido bindings[5].
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.ui.view.web.WebProgressView) bindings[11]
            );
        // The root is read from slot 0; clearing its tag drops the marker mapBindings read from
        // it.
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this the container of the title binding, so rebinds that the child requests are
        // routed through this binding.
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        // Sets the initial dirty state and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with onChangeLayoutTitle; 0x2 is flag 1 and
        // replaces any earlier bits rather than adding to them.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Straight after construction mDirtyFlags is 0x2, so this returns true before the first
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; any variableId gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole child changed: bit 0x1 is ORed in, and returning true
            // makes the base class request a rebind; other field ids change nothing.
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
            // Clearing before the child runs means a change arriving during its pass sets a fresh
            // bit and is bound next time instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
