/*
 * Builds LayoutDepositInniBinding from an inflated root. Static tables give each view id, and the
 * included title bar, a fixed slot in a 47-element array; mapBindings fills that array by walking
 * the view tree; the private constructor casts each slot into the base class fields. It then links
 * the nested title bar binding and the two stub proxies, tags the root and marks itself dirty. It
 * binds no expressions of its own: the dirty flags only track whether a rebind is due, and
 * executeBindings forwards each rebind to the child bindings.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;

public class LayoutDepositInniBindingImpl extends LayoutDepositInniBinding  {

    /**
     * Slot 0 is the root view, and the included layout_title_bar binding lands in slot 1, the one
     * slot not listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 47 slots = root (0) + title bar (1) + the 45 id-mapped views (2–46); this must match the
        // count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The include sits under the view in slot 0; its binding goes into slot 1 and is built
        // from R.layout.layout_title_bar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Each entry ties a view id to the slot the private constructor reads. For example,
        // R.id.bt_deposit_not_login maps to 40, so bindings[40] becomes btDepositNotLogin.
        // Renumbering an entry without changing the matching cast hands a field the wrong view, or
        // throws ClassCastException when the types differ.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_scroll, 2);
        sViewsWithIds.put(R.id.layout_deposit_hint, 3);
        sViewsWithIds.put(R.id.tv_notice_title, 4);
        sViewsWithIds.put(R.id.tv_notice_content, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
        sViewsWithIds.put(R.id.layout_inne, 7);
        sViewsWithIds.put(R.id.tv_error_msg_pay_type, 8);
        sViewsWithIds.put(R.id.layout_wallet, 9);
        sViewsWithIds.put(R.id.layout_wallet_content, 10);
        sViewsWithIds.put(R.id.cb_wallet, 11);
        sViewsWithIds.put(R.id.tv_wallet_title, 12);
        sViewsWithIds.put(R.id.tv_wallet_title_des, 13);
        sViewsWithIds.put(R.id.wallet_recycle, 14);
        sViewsWithIds.put(R.id.tv_wallet_top, 15);
        sViewsWithIds.put(R.id.layout_vitual, 16);
        sViewsWithIds.put(R.id.layout_vitual_content, 17);
        sViewsWithIds.put(R.id.cb_bank, 18);
        sViewsWithIds.put(R.id.tv_vitual_title, 19);
        sViewsWithIds.put(R.id.tv_vitual_title_des, 20);
        sViewsWithIds.put(R.id.virtual_recycle, 21);
        sViewsWithIds.put(R.id.tv_virtual_top, 22);
        sViewsWithIds.put(R.id.layout_stores, 23);
        sViewsWithIds.put(R.id.layout_stores_content, 24);
        sViewsWithIds.put(R.id.cb_stores, 25);
        sViewsWithIds.put(R.id.tv_stores_title, 26);
        sViewsWithIds.put(R.id.tv_stores_title_des, 27);
        sViewsWithIds.put(R.id.stores_recycle, 28);
        sViewsWithIds.put(R.id.tv_stores_top, 29);
        sViewsWithIds.put(R.id.deposit_amount_list_rlv, 30);
        sViewsWithIds.put(R.id.tv_error_msg, 31);
        sViewsWithIds.put(R.id.layout_amount_title, 32);
        sViewsWithIds.put(R.id.view_amount_type, 33);
        sViewsWithIds.put(R.id.view_input_amount_layout, 34);
        sViewsWithIds.put(R.id.edt_amount, 35);
        sViewsWithIds.put(R.id.view_amount_value, 36);
        sViewsWithIds.put(R.id.view_clear, 37);
        sViewsWithIds.put(R.id.layout_bottom_button, 38);
        sViewsWithIds.put(R.id.view_submit, 39);
        sViewsWithIds.put(R.id.bt_deposit_not_login, 40);
        sViewsWithIds.put(R.id.tv_login_btn_status, 41);
        // Slots 42 and 43 hold ViewStub objects, which the constructor wraps in ViewStubProxy
        // instead of casting to a view type.
        sViewsWithIds.put(R.id.loading_view, 42);
        sViewsWithIds.put(R.id.view_deposit_state, 43);
        sViewsWithIds.put(R.id.layout_error, 44);
        sViewsWithIds.put(R.id.tv_retry, 45);
        // The highest slot is 46, which is why the array needs 47 entries.
        sViewsWithIds.put(R.id.layout_container, 46);
    }
    // views
    @NonNull
    private final LaLiLinearLayout mboundView0;

    /**
     * mapBindings walks root once, placing each matched view at its slot, and hands the filled
     * array to the private constructor; the binding component may be null.
     */
    public LayoutDepositInniBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private LayoutDepositInniBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: layoutTitleBar is the only observed field and arrives in
        // onFieldChange as localFieldId 0. The remaining arguments follow the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[40]
            , (com.soldevan.trading.baselib.views.custom.LaLiCheckBox) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiCheckBox) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiCheckBox) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[35]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[38]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[46]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[44]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[24]
            , (LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[10]
            , new ViewStubProxy((ViewStub) bindings[42])
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[41]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[45]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[36]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[37]
            , new ViewStubProxy((ViewStub) bindings[43])
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[2]
            , (android.widget.Button) bindings[39]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[14]
            );
        // Registers the title bar as a child binding, so this binding's invalidation and pending
        // checks reach it.
        setContainedBinding(this.layoutTitleBar);
        // Lets a binding inflated later from the loading stub find this one as its parent;
        // viewDepositState gets the same link below.
        this.loadingView.setContainingBinding(this);
        // The root has no public field, so after its slot-0 cast it is kept only in this private
        // field.
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then stores this binding on the root, so lookups
        // from the root view return this binding.
        this.mboundView0.setTag(null);
        this.viewDepositState.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty, so the first frame performs a bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the flag mapping, which has no field behind it; any nonzero
                // value makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation into the nested title bar before scheduling this binding's own
        // rebind.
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
        // Pending work in the title bar counts as pending here even when this binding's own flags
        // are 0.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so the id and value are ignored and every
        // call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, layoutTitleBar, is observed; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // fieldId 0 means the child reported a change without naming a field. It sets flag 0
        // (0x1), so dirty flags go from 0x0 to 0x1, and returns true so a rebind is scheduled. A
        // change to any other field returns false.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children rebind, so a change arriving
            // during those calls sets a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        // No expressions are evaluated here; this call only forwards the rebind to the child
        // binding.
        executeBindingsOn(layoutTitleBar);
        // getBinding() stays null until the stub is inflated, so an uninflated stub is skipped;
        // the same check guards viewDepositState.
        if (loadingView.getBinding() != null) {
            executeBindingsOn(loadingView.getBinding());
        }
        if (viewDepositState.getBinding() != null) {
            executeBindingsOn(viewDepositState.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
