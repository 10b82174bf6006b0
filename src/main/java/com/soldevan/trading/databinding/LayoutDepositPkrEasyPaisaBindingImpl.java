/*
 * Maps the deposit form's view tree once into 18 slots and passes them to the base constructor. It
 * then links the two included guide bindings as children of this binding. Two dirty bits track
 * those children and a third marks a full invalidation, all kept in mDirtyFlags under a lock on
 * this binding. Invalidation, pending checks and rebinds are forwarded to both children. No
 * variables are bound, so executeBindings only clears the flags and runs the children.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class LayoutDepositPkrEasyPaisaBindingImpl extends LayoutDepositPkrEasyPaisaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 18 slots; the view in slot 1 contains two includes, and their bindings land in
        // slots 2 and 3 in the order the layout names are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"layout_deposit_easy_paisa_guide", "layout_deposit_jazz_cash_guide"},
            new int[] {2, 3},
            new int[] {R.layout.layout_deposit_easy_paisa_guide,
                R.layout.layout_deposit_jazz_cash_guide});
        // Slots 4 to 17 map view ids; for example, R.id.et_mobile_number maps to slot 11, which
        // the constructor casts to EditPhoneFlowHintView, so each number must agree with its cast
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 4);
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_loading, 7);
        sViewsWithIds.put(R.id.iv_chanel_icon, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.tv_channel_desc, 10);
        sViewsWithIds.put(R.id.et_mobile_number, 11);
        sViewsWithIds.put(R.id.tv_error_msg, 12);
        sViewsWithIds.put(R.id.layout_bottom, 13);
        sViewsWithIds.put(R.id.tv_confirm, 14);
        sViewsWithIds.put(R.id.cl_bottom, 15);
        sViewsWithIds.put(R.id.tv_update, 16);
        sViewsWithIds.put(R.id.tv_change_payment, 17);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;
    /**
     * The slot 1 view that hosts both includes; the reference is kept so its tag can be cleared
     * after mapping.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public LayoutDepositPkrEasyPaisaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutDepositPkrEasyPaisaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count for the two children; local field 0 is viewJazzCash and
        // local field 1 is viewEasyPaisa, the reverse of their field order.
        super(bindingComponent, root, 2
            , (com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout) bindings[15]
            , (com.soldevan.trading.ui.view.EditPhoneFlowHintView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.databinding.LayoutDepositEasyPaisaGuideBinding) bindings[2]
            , (com.soldevan.trading.databinding.LayoutDepositJazzCashGuideBinding) bindings[3]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both guide bindings get this binding as their container, so any rebind they request is
        // routed through here.
        setContainedBinding(this.viewEasyPaisa);
        setContainedBinding(this.viewJazzCash);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the child bits 0x1 and 0x2 and marks a full rebind; each child is
                // invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x4L;
        }
        viewEasyPaisa.invalidateAll();
        viewJazzCash.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either child has pending work; the children are checked
        // in order and the first hit returns.
        if (viewEasyPaisa.hasPendingBindings()) {
            return true;
        }
        if (viewJazzCash.hasPendingBindings()) {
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
        switch (localFieldId) {
            case 0 :
                // Dispatch follows the local field numbering: 0 goes to the jazz-cash guide and 1
                // to the easy-paisa guide, and this must stay in step with bits 0x1 and 0x2 set
                // below.
                return onChangeViewJazzCash((com.soldevan.trading.databinding.LayoutDepositJazzCashGuideBinding) object, fieldId);
            case 1 :
                return onChangeViewEasyPaisa((com.soldevan.trading.databinding.LayoutDepositEasyPaisaGuideBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEasyPaisa(com.soldevan.trading.databinding.LayoutDepositEasyPaisaGuideBinding ViewEasyPaisa, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to local field 1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewJazzCash(com.soldevan.trading.databinding.LayoutDepositJazzCashGuideBinding ViewJazzCash, int fieldId) {
        // field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to local field 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change raised while they execute
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewEasyPaisa);
        executeBindingsOn(viewJazzCash);
    }
}
