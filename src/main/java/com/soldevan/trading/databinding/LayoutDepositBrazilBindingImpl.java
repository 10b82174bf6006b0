/*
 * Binds a deposit layout whose root contains an included title bar and two view stubs, giving the
 * superclass typed references to the title bar binding, two stub proxies and 30 other views. The
 * static tables tell mapBindings which slot of a 34-entry array each view lands in. The private
 * constructor casts those slots into the superclass fields, wires up the include and the stubs,
 * then marks everything dirty. No variables or expressions are bound, so executeBindings only
 * clears the dirty bits and forwards to the title bar and to each stub that has been inflated.
 * Change notices from the title bar arrive through onFieldChange and set a dirty bit, so a rebind
 * still reaches it.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutDepositBrazilBindingImpl extends LayoutDepositBrazilBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 34 matches the array length given to mapBindings. setIncludes says the view in
        // slot 0, the root, contains one include of layout_title_bar, whose binding is stored in
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // Maps each view id in the layout to its slot in the bindings array, using slots 2 to 33
        // after the root (0) and the include (1). A new id here also needs a matching cast in the
        // constructor and a larger array size in both places that pass 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_container, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_scroll, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_deposit_hint, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_notice_title, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_notice_content, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_ok, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_inne, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_top, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_top_title, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.top_recycle, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_bottom, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_bottom_title, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.bottom_recycle, 14);
        sViewsWithIds.put(com.soldevan.trading.R.id.deposit_amount_list_rlv, 15);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_error_msg, 16);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_amount_title, 17);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_amount_type, 18);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_switch, 19);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_input_amount_layout, 20);
        sViewsWithIds.put(com.soldevan.trading.R.id.edt_amount, 21);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_amount_value, 22);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_clear, 23);
        sViewsWithIds.put(com.soldevan.trading.R.id.linear_problem_info, 24);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_try, 25);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_bottom_button, 26);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_submit, 27);
        sViewsWithIds.put(com.soldevan.trading.R.id.bt_deposit_not_login, 28);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_login_btn_status, 29);
        // loading_view and view_deposit_state (slot 31) are ViewStub elements, so the constructor
        // wraps these two slots in ViewStubProxy instead of casting them to views.
        sViewsWithIds.put(com.soldevan.trading.R.id.loading_view, 30);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_deposit_state, 31);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_error, 32);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_retry, 33);
    }
    /**
     * The root LaLiLinearLayout from slot 0, kept here because the superclass constructor takes no
     * parameter for it.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree under root and fills a 34-slot array using the two
     * tables above, then the result goes to the private constructor.
     */
    public LayoutDepositBrazilBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private LayoutDepositBrazilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, used for the included title
        // bar. The arguments follow the superclass constructor's parameter order, not slot order,
        // so each cast must pair the right slot with the right field.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiEditText) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[24]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[30])
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[23]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[31])
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[3]
            , (android.widget.Button) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            );
        // Lets the loading stub's binding, once inflated, see this binding as its parent.
        this.loadingView.setContainingBinding(this);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the root's tag now that mapBindings has placed the root in slot 0.
        this.mboundView0.setTag(null);
        // Registers the title bar binding as local field 0, so its change notices reach
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.viewBackBar);
        this.viewDepositState.setContainingBinding(this);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets flag 0x2 and schedules the first bind; without this call nothing would be pending
        // after construction.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which stands for a full rebind, instead of ORing it in, then
     * invalidates the included title bar as well before scheduling. For example, a pending 0x1
     * from a title bar change becomes 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        viewBackBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work if this binding has any dirty bit or the included title bar still has work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title bar registered in the constructor, is handled; any other
        // id returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBackBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewBackBar, int fieldId) {
        // Only field id 0 from the title bar sets flag 0x1, and the true result tells the caller a
        // rebind is needed. For example, flags 0x2 become 0x3. Any other field id changes nothing
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared under the lock before the children run, so a change reported during
     * the forwarding leaves a fresh bit instead of being wiped. With no expressions to apply, the
     * only work is forwarding to the child bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(viewBackBar);
        // A stub has no binding until it is inflated, so each proxy is checked for null before its
        // binding is executed.
        if (this.loadingView.getBinding() != null) {
            executeBindingsOn(this.loadingView.getBinding());
        }
        if (this.viewDepositState.getBinding() != null) {
            executeBindingsOn(this.viewDepositState.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBackBar
        flag 1 (0x2L): null
    flag mapping end*/
}
