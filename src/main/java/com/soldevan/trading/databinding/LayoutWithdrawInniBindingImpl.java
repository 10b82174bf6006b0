/*
 * Binds a withdrawal layout that contains a title bar include, an error page include and two view
 * stubs, and exposes its views through the superclass fields. Construction calls mapBindings once
 * to fill an 18-slot array, passes those slots to the superclass, links the included and stubbed
 * bindings to this one, and then calls invalidateAll. No variables or expressions are bound. The
 * dirty flags only record whether an include or the whole layout needs a refresh, and
 * executeBindings clears them and passes the work on to the children, including any stub that has
 * already been inflated.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.R;

public class LayoutWithdrawInniBindingImpl extends LayoutWithdrawInniBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A slot count of 18 covers indices 0 through 17. setIncludes(0, ...) places
        // layout_title_bar at slot 2 inside the view at slot 0. setIncludes(1, ...) places
        // layout_error_page at slot 3 inside the view at slot 1, so the error page sits within the
        // relative layout and not directly under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_error_page"},
            new int[] {3},
            new int[] {R.layout.layout_error_page});
        // Maps view ids to fixed slots 4 to 17. These indices must match the casts in the private
        // constructor, or a view ends up in the wrong field or a cast fails.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_withdraw, 4);
        sViewsWithIds.put(R.id.layout_parent, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.layout_withdrawal_input, 7);
        sViewsWithIds.put(R.id.layout_withdrawal_down, 8);
        sViewsWithIds.put(R.id.tv_amount_error, 9);
        sViewsWithIds.put(R.id.tv_withdraw_unit, 10);
        sViewsWithIds.put(R.id.tv_amount, 11);
        sViewsWithIds.put(R.id.tv_max_amount, 12);
        sViewsWithIds.put(R.id.tv_count, 13);
        sViewsWithIds.put(R.id.tv_send_request, 14);
        sViewsWithIds.put(R.id.layout_to_deposit, 15);
        sViewsWithIds.put(R.id.tv_to_deposit, 16);
        sViewsWithIds.put(R.id.layout_container, 17);
    }
    /**
     * Root view at slot 0. It is used here only to clear its tag.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    /**
     * View at slot 1, which hosts the error page include. It is used here only to clear its tag.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView1;

    public LayoutWithdrawInniBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutWithdrawInniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one for each include watched through onFieldChange: 0
        // for the title bar and 1 for the error page.
        super(bindingComponent, root, 2
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[17]
            , (com.soldevan.trading.databinding.LayoutErrorPageBinding) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[8])
            , new ViewStubProxy((ViewStub) bindings[7])
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            );
        // Registering the includes makes them child bindings of this one, so their rebinds are
        // driven from here.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        // Each stub proxy gets this binding as its container, so a stub inflated later is attached
        // to it.
        this.layoutWithdrawalDown.setContainingBinding(this);
        this.layoutWithdrawalInput.setContainingBinding(this);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // The tags were needed only while mapBindings located the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches layoutTitleBar
        // and layoutError.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 2 (0x4) stays set and the all-ones start
                // value is replaced.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated first so their own work is pending when this binding's
        // rebind runs.
        layoutTitleBar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either include has work queued. The stubs are not
        // checked here.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the order counted in the constructor. Any other localFieldId returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutErrorPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // Only field id 0 sets bit 0 and reports a change; other ids are ignored. For example,
        // flags of 0x4 become 0x5.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutErrorPageBinding LayoutError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before the children run, so a change reported during their run
            // sets a fresh bit and is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(layoutError);
        // A stub's binding stays null until the stub is inflated, so stubs that are not yet
        // inflated are skipped.
        if (this.layoutWithdrawalDown.getBinding() != null) {
            executeBindingsOn(layoutWithdrawalDown.getBinding());
        }
        if (this.layoutWithdrawalInput.getBinding() != null) {
            executeBindingsOn(layoutWithdrawalInput.getBinding());
        }
    }
    /**
     * All bits are set, so the binding reads as pending from the end of super() until
     * invalidateAll narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): null
    flag mapping end*/
}
