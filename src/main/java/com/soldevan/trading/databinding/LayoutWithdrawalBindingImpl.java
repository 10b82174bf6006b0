/*
 * Binds the withdrawal layout with a title bar include, a load error include and the edit and show
 * stubs, filling the fields declared by LayoutWithdrawalBinding. The constructor maps 16 view
 * slots, hands them to the superclass, attaches the includes and stubs, and invalidates
 * everything. The layout has no variables, so the dirty bits only mark pending refreshes of the
 * includes or of the whole layout. executeBindings clears them and runs each include and each
 * inflated stub.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.R;

public class LayoutWithdrawalBindingImpl extends LayoutWithdrawalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With 16 slots, indices run from 0 to 15. layout_title_bar goes to slot 2 inside slot 0.
        // layout_load_error_view goes to slot 3 inside slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_load_error_view"},
            new int[] {3},
            new int[] {R.layout.layout_load_error_view});
        // Slots 4 to 15 come from view ids. For example, layout_withdrawal_edit at 7 and
        // layout_withdrawal_show at 8 become the stub proxies passed in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_withdraw, 4);
        sViewsWithIds.put(R.id.layout_parent, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.layout_withdrawal_edit, 7);
        sViewsWithIds.put(R.id.layout_withdrawal_show, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.tv_max_amount, 10);
        sViewsWithIds.put(R.id.tv_count, 11);
        sViewsWithIds.put(R.id.tv_send_request, 12);
        sViewsWithIds.put(R.id.layout_to_deposit, 13);
        sViewsWithIds.put(R.id.tv_to_deposit, 14);
        sViewsWithIds.put(R.id.layout_container, 15);
    }
    /**
     * The two container views at slots 0 and 1. They are kept only to reset their tags.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView1;

    public LayoutWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The whole slot array is built before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass parameters. For example, tvAmount takes slot 9,
        // tvBalance slot 6, tvCount slot 11, tvMaxAmount slot 10, tvSendRequest slot 12 and
        // tvToDeposit slot 14. The 2 is one watched field for each include.
        super(bindingComponent, root, 2
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[15]
            , (com.soldevan.trading.databinding.LayoutLoadErrorViewBinding) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[4]
            , new ViewStubProxy((ViewStub) bindings[7])
            , new ViewStubProxy((ViewStub) bindings[8])
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            );
        // Makes the includes child bindings so their rebinds run through this one.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        // Lets either stub, once inflated, attach its binding to this one.
        this.layoutWithdrawalEdit.setContainingBinding(this);
        this.layoutWithdrawalShow.setContainingBinding(this);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view so the view can later return it.
        setRootTag(root);
        // Called last because it reaches into the include fields assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to just bit 2, the whole-layout bit.
                mDirtyFlags = 0x4L;
        }
        layoutTitleBar.invalidateAll();
        layoutError.invalidateAll();
        // The includes are queued first, then this binding requests its own rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are checked before asking the includes. The stub bindings are not
        // consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the title bar and id 1 is the load error binding. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutLoadErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // Field id 0 ORs in bit 0, for example 0x4 becomes 0x5. Any other field id returns false.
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
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutLoadErrorViewBinding LayoutError, int fieldId) {
        // Same rule for the error include, using bit 1: 0x4 becomes 0x6.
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
            // Clearing first means a change that arrives while the children execute leaves a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(layoutError);
        // getBinding stays null until the stub inflates, so only inflated stubs are executed.
        if (this.layoutWithdrawalEdit.getBinding() != null) {
            executeBindingsOn(layoutWithdrawalEdit.getBinding());
        }
        if (this.layoutWithdrawalShow.getBinding() != null) {
            executeBindingsOn(layoutWithdrawalShow.getBinding());
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): null
    flag mapping end*/
}
