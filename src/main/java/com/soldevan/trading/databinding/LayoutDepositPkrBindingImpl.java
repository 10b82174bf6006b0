/*
 * Walks the inflated PKR deposit view tree once and collects each included or id-bearing view into
 * an array slot. It hands those slots to the base constructor in the order its fields expect. It
 * tracks one observed child, the title bar binding, through a dirty bit in mDirtyFlags. It
 * forwards invalidation, pending checks and rebinds to that child and to any inflated stub
 * bindings. No variables are bound, so executeBindings only clears the flags and drives the
 * children.
 */
package com.soldevan.trading.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.R;

public class LayoutDepositPkrBindingImpl extends LayoutDepositPkrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 24 binding slots; setIncludes records that the view in slot 0 contains one
        // include of layout_title_bar, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Maps view ids to slots 2 to 23; for example, R.id.view_scroll maps to slot 3, which the
        // constructor casts to LaLiScrollView and passes as viewScroll, so each number here must
        // agree with the cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.view_scroll, 3);
        sViewsWithIds.put(R.id.layout_deposit_hint, 4);
        sViewsWithIds.put(R.id.tv_notice_title, 5);
        sViewsWithIds.put(R.id.tv_notice_content, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
        sViewsWithIds.put(R.id.recycle_pay, 8);
        sViewsWithIds.put(R.id.recycler_amount, 9);
        sViewsWithIds.put(R.id.tv_error_msg, 10);
        sViewsWithIds.put(R.id.layout_amount_title, 11);
        sViewsWithIds.put(R.id.view_amount_type, 12);
        sViewsWithIds.put(R.id.view_input_amount_layout, 13);
        sViewsWithIds.put(R.id.edt_amount, 14);
        sViewsWithIds.put(R.id.view_sc_bottom, 15);
        sViewsWithIds.put(R.id.layout_bottom_button, 16);
        sViewsWithIds.put(R.id.view_submit, 17);
        sViewsWithIds.put(R.id.bt_deposit_not_login, 18);
        sViewsWithIds.put(R.id.tv_login_btn_status, 19);
        sViewsWithIds.put(R.id.view_deposit_loading, 20);
        sViewsWithIds.put(R.id.view_problem, 21);
        sViewsWithIds.put(R.id.view_layout_error, 22);
        sViewsWithIds.put(R.id.view_retry_now, 23);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public LayoutDepositPkrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object array of 24 entries, one per slot declared in sIncludes and
        // sViewsWithIds, before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutDepositPkrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single child handled in onFieldChange; each
        // slot is cast to its field type, and the two stub slots are wrapped in new ViewStubProxy
        // objects.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[20])
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , new ViewStubProxy((ViewStub) bindings[21])
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title bar binding, so a rebind the child
        // requests is routed through this binding.
        setContainedBinding(this.viewBackBar);
        // The stubs get the same container link, so the bindings they create once inflated are
        // tied to this one.
        this.viewDepositLoading.setContainingBinding(this);
        this.viewProblem.setContainingBinding(this);
        // Stores this binding as the root view's tag, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        // The flags start at -1L with every bit dirty; invalidateAll narrows them to the
        // full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above the title bar's bit 0x1 and means everything must
                // rebind; the child is invalidated as well because it keeps its own flags.
                mDirtyFlags = 0x2L;
        }
        viewBackBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked before the child's; pending work in either one
            // is enough to return true.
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
        // Accepts any id without storing the value; this class has no variable fields to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding, the only child counted by the local
                // field count of 1.
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBackBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewBackBar, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, so hasPendingBindings reports work until the next
                    // executeBindings clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change raised
            // while they execute sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewBackBar);
        // A stub's binding exists only after inflation, so each stub binding runs only when
        // getBinding() is non-null.
        if (viewDepositLoading.getBinding() != null) {
            executeBindingsOn(viewDepositLoading.getBinding());
        }
        if (viewProblem.getBinding() != null) {
            executeBindingsOn(viewProblem.getBinding());
        }
    }
}
