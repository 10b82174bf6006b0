/*
 * Binds the choose-pay deposit screen. A static table maps 21 view ids and one included title bar
 * to slots in a 23-entry array. The public constructor fills that array by walking the root view,
 * and the private one casts each slot into the superclass fields. No variables are held; the only
 * observed child is the title-bar binding, tracked as local field 0. Dirty state lives in one long
 * of bit flags guarded by synchronized(this), which invalidateAll, onFieldChange and
 * executeBindings read and write, and executeBindings passes the work on to the title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLaliDepositChoosePayBangladeshBindingImpl extends ActivityLaliDepositChoosePayBangladeshBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 23 covers slot 0 for the root, slot 1 for the included title bar and slots 2 to 22
        // for the id'd views below; it must match the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The view in slot 0 includes layout_title_bar, and that included binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // Each entry maps a view id to the slot its view lands in; the constructor reads slots by
        // number, so renumbering here without changing the matching cast breaks the cast types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.scroll_view, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.card_view, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.iv_app_icon, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_line, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.v_attention_bg, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_attention, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_banner, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_circle, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.v_space, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.cl_agent, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_step_1_title, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_tips_content, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_copy, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_copy_content_title, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_copy_content, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_copy_icon, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_how_to_pay, 19);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_transfer_bg, 20);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_go_transfer, 21);
        sViewsWithIds.put(com.soldevan.trading.R.id.rl_container, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLaliDepositChoosePayBangladeshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 23-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLaliDepositChoosePayBangladeshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields (the title bar, field 0); casts follow the
        // superclass parameter order, not slot order, e.g. slot 3 is the card view and slot 12 the
        // agent container.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[11]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root view, which mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Registers the title-bar binding as a child of this one, so it is rebound along with this
        // binding.
        setContainedBinding(this.viewBackBar);
        setRootTag(root);
        // Sets every flag so the first frame runs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which has no variable behind it and so stands for a full
                // rebind; the title bar is reset on its own just below.
                mDirtyFlags = 0x2L;
        }
        viewBackBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending; the title bar is asked separately because its
            // pending state is not copied into these flags.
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
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBackBar(LayoutTitleBarBinding ViewBackBar, int fieldId) {
        switch (fieldId) {
            // Only a change of all fields (BR._all) sets flag 0 (0x1) and asks for a rebind; any
            // other field id leaves the flags alone and returns false.
            case com.soldevan.trading.BR._all: {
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
            // Flags are cleared before binding, so a change that arrives during the bind sets a
            // fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // No expressions are bound here; the only work is flushing the title bar's pending
        // bindings.
        executeBindingsOn(viewBackBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBackBar
        flag 1 (0x2L): null
    flag mapping end*/
}
