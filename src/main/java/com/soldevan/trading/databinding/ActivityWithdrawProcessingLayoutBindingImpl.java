/*
 * Builds the withdraw processing screen's binding from its inflated view tree. The public
 * constructor walks the tree once with mapBindings and fills a 26-slot array: slot 0 is the root,
 * slot 1 an inner linear layout, slots 2 to 4 the included title bar, account head and error
 * layouts, and slots 5 to 25 the views with ids. The private constructor casts those slots into
 * the parent's fields and registers the three include bindings as children. With no variables of
 * its own, its dirty flags only track child changes and a pending first bind, and executeBindings
 * just forwards to each child.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ActivityWithdrawProcessingLayoutBindingImpl extends ActivityWithdrawProcessingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 26 here must equal the slot count passed to mapBindings, and every slot number in
        // both tables must stay below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // These are the includes found inside slot 0, the root: the title bar lands in slot 2 and
        // the error layout in slot 4. The layout names and resource ids sit in matching positions.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar", "layout_error"},
            new int[] {2, 4},
            new int[] {R.layout.layout_title_bar,
                R.layout.layout_error});
        // The account head layout sits inside slot 1, not the root, and lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"account_info_head_layout"},
            new int[] {3},
            new int[] {R.layout.account_info_head_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot where mapBindings stores that view. Slots 5 to 25 start after
        // the include slots, so no two entries collide.
        sViewsWithIds.put(R.id.relative_tips, 5);
        sViewsWithIds.put(R.id.iv_sign, 6);
        sViewsWithIds.put(R.id.tv_tips_content, 7);
        sViewsWithIds.put(R.id.tv_tips_ok, 8);
        sViewsWithIds.put(R.id.iv_withdraw_type, 9);
        sViewsWithIds.put(R.id.tv_type_name, 10);
        sViewsWithIds.put(R.id.tv_amount_type, 11);
        sViewsWithIds.put(R.id.linear_card_name, 12);
        sViewsWithIds.put(R.id.tv_type_card_name, 13);
        sViewsWithIds.put(R.id.tv_type_fee_value, 14);
        sViewsWithIds.put(R.id.linear_card_number, 15);
        sViewsWithIds.put(R.id.tv_type_card_number, 16);
        sViewsWithIds.put(R.id.tv_bank_card_received, 17);
        sViewsWithIds.put(R.id.tv_process_bg, 18);
        sViewsWithIds.put(R.id.lottie_view, 19);
        sViewsWithIds.put(R.id.tv_status_title, 20);
        sViewsWithIds.put(R.id.tv_requested_title, 21);
        sViewsWithIds.put(R.id.tv_status_msg, 22);
        sViewsWithIds.put(R.id.tv_send_request, 23);
        sViewsWithIds.put(R.id.linear_warn, 24);
        sViewsWithIds.put(R.id.layout_container, 25);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView1;

    public ActivityWithdrawProcessingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before either constructor body, so the array is complete by the time
        // the casts below read it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawProcessingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is one observable slot per include: 0 for layoutError, 1 for layoutTitleBar and 2
        // for accountBalanceView, matching onFieldChange. The casts follow the parent's parameter
        // order, not slot order.
        super(bindingComponent, root, 3
            , (com.soldevan.trading.databinding.AccountInfoHeadLayoutBinding) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[25]
            , (com.soldevan.trading.databinding.LayoutErrorBinding) bindings[4]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            );
        // Marking each include as contained routes that child's rebind requests to this binding,
        // which then runs them from executeBindings.
        setContainedBinding(this.accountBalanceView);
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        // This clears the tag that mapBindings read to locate the view, now that the lookup is
        // done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind. It also replaces the all-ones field initializer with just the
        // full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 marks a full refresh with no variable behind it. Bits 0 to 2 are set only
                // by child notifications.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so their first bind is also pending when the
        // single requested pass runs.
        layoutTitleBar.invalidateAll();
        accountBalanceView.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A true result means this binding or any of the three includes still has work
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        if (accountBalanceView.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and nothing is stored, so a true result does not show that a
        // variable exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a change from layoutError with fieldId 0 arrives as localFieldId 0 and ORs
        // in 0x1, turning 0x8 into 0x9 until the next executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutErrorBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeAccountBalanceView((com.soldevan.trading.databinding.AccountInfoHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means "all fields changed"
    private boolean onChangeLayoutError(LayoutErrorBinding LayoutError, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks this binding dirty. Any other
        // fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountBalanceView(AccountInfoHeadLayoutBinding AccountBalanceView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a notification that arrives during
            // the pass sets a fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // No expressions are bound here, so the pass only drives the includes, in the order title
        // bar, account head, error.
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(accountBalanceView);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): layoutTitleBar
        flag 2 (0x4L): accountBalanceView
        flag 3 (0x8L): null
    flag mapping end*/
}
