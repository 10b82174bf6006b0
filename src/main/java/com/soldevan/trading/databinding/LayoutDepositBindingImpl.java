/*
 * Concrete binding for the deposit layout. The static tables map 22 view ids and one included
 * title bar to slots in a 24-element array that mapBindings fills. The constructor casts those
 * slots into LayoutDepositBinding's fields and wraps the two ViewStubs in proxies. It also links
 * the title bar as a child binding and both proxies to this binding. No variable is stored, so
 * mDirtyFlags only records a full invalidation (0x2) or a title bar change (0x1). executeBindings
 * clears the flags, then runs the title bar binding and any stub binding that has been inflated.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.R;

public class LayoutDepositBindingImpl extends LayoutDepositBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots: root 0, title bar 1, and ids in 2 to 23; this must match the count
        // given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // The slot numbers here are the indices the constructor casts from, for example scrollView
        // 2 and the loading stub 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.layout_deposit_hint, 3);
        sViewsWithIds.put(R.id.tv_notice_title, 4);
        sViewsWithIds.put(R.id.tv_notice_content, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.iv_ssl, 7);
        sViewsWithIds.put(R.id.recycler_method, 8);
        sViewsWithIds.put(R.id.layout_paytm, 9);
        sViewsWithIds.put(R.id.recycler_amount, 10);
        sViewsWithIds.put(R.id.edit_amount, 11);
        sViewsWithIds.put(R.id.relative_charge_problem, 12);
        sViewsWithIds.put(R.id.tv_alert, 13);
        sViewsWithIds.put(R.id.tv_try, 14);
        sViewsWithIds.put(R.id.layout_bottom_button, 15);
        sViewsWithIds.put(R.id.bt_deposit, 16);
        sViewsWithIds.put(R.id.bt_deposit_not_login, 17);
        sViewsWithIds.put(R.id.tv_login_btn_status, 18);
        sViewsWithIds.put(R.id.loading_view, 19);
        sViewsWithIds.put(R.id.view_deposit_state, 20);
        sViewsWithIds.put(R.id.layout_container, 21);
        sViewsWithIds.put(R.id.view_layout_error, 22);
        sViewsWithIds.put(R.id.view_retry_now, 23);
    }
    /**
     * Starts nonzero, so pending work is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public LayoutDepositBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutDepositBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar at local id 0. Slots 19 and 20 hold ViewStubs,
        // which are wrapped in ViewStubProxy rather than cast to the field type.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[19])
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , new ViewStubProxy((ViewStub) bindings[20])
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the title bar be invalidated and rebound through this binding.
        setContainedBinding(this.layoutTitleBar);
        // Ties each stub proxy to this binding, so a binding created when the stub inflates can be
        // linked back to this parent.
        this.loadingView.setContainingBinding(this);
        this.viewDepositState.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so any earlier 0x1 bit is absorbed by the full invalidation.
                mDirtyFlags = 0x2L;
        }
        // Only the title bar is invalidated here. The stub bindings are reached through
        // executeBindings once they exist.
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here. Stub bindings are not checked.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0 is observed. Other ids return false and cause no rebind.
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1 and returns true to request a rebind. Any other
                        // field id is ignored.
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
            // Cleared first, so changes reported while children execute leave this binding dirty
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
        // stubs only carry a binding once inflated
        if (loadingView.getBinding() != null) {
            executeBindingsOn(loadingView.getBinding());
        }
        if (viewDepositState.getBinding() != null) {
            executeBindingsOn(viewDepositState.getBinding());
        }
    }
}
