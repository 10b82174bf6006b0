/*
 * Builds the Bangladesh deposit screen's binding from its inflated views and keeps the included
 * title bar and two stub layouts in step with it. mapBindings fills a 24-slot array using the
 * static tables: slot 0 is the root, slot 1 the title bar binding, and slots 2 to 23 the views
 * found by id. Slots 20 and 21 hold ViewStubs, which the constructor wraps in proxies.
 * invalidateAll or onFieldChange sets bits in mDirtyFlags; executeBindings clears them and runs
 * the title bar's bindings plus those of any stub already inflated.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLaliDepositBangladeshBindingImpl extends ActivityLaliDepositBangladeshBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 24 is the slot count mapBindings receives; the root at slot 0 includes
        // layout_title_bar, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // Maps each view id to its slot, e.g. R.id.tv_retry_now goes to 23, and bindings[23]
        // becomes the tvRetryNow argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.rl_container, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_scroll, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.rl_deposit_hint, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_notice_title, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_notice_content, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_ok, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.rv_pay_list, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.rv_amount_list, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_error_msg, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_amount_title, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_amount_type, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_input_amount, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.et_amount, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_sc_bottom, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_bottom_button, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.ll_submit, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.bt_deposit_not_login, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_login_btn_status, 19);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_deposit_loading, 20);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_problem, 21);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_error, 22);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_retry_now, 23);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    /**
     * Bit 0 marks a title-bar change and bit 1 a full invalidation. The value starts as all ones
     * and invalidateAll sets it to 0x2, so it stays nonzero until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLaliDepositBangladeshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityLaliDepositBangladeshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, the title bar at field id 0. The two stub slots
        // are wrapped rather than cast, since their real views do not exist yet. A wrong cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[20])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[21])
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[3]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.viewBackBar);
        // Gives each proxy this binding as its parent, so a binding created when the stub inflates
        // is tied to it.
        this.viewDepositLoading.setContainingBinding(this);
        this.viewProblem.setContainingBinding(this);
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll calls into viewBackBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only the title bar is invalidated here; the stub bindings run in executeBindings once
        // they exist.
        viewBackBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here; the stub bindings are not checked.
        if (viewBackBar.hasPendingBindings()) {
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
        // Only field 0, the title bar, is handled; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (field 0) sets bit 0 and returns true; a change to a single field
     * returns false.
     */
    private boolean onChangeViewBackBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewBackBar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags first means a change raised while the nested passes run sets a new
        // bit instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewBackBar);
        // getBinding stays null until the stub is inflated, so these checks skip stubs that have
        // not been shown yet.
        if (viewDepositLoading.getBinding() != null) {
            executeBindingsOn(viewDepositLoading.getBinding());
        }
        if (viewProblem.getBinding() != null) {
            executeBindingsOn(viewProblem.getBinding());
        }
    }
    // dirty range 0 to 1
}
