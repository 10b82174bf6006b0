/*
 * Resolves the views of this layout from its inflated tree and keeps the title bar included at its
 * root bound. The static slot tables drive mapBindings, and the private constructor casts each
 * slot into the inherited fields, clears the root's tag, links the child binding and schedules a
 * first bind. mDirtyFlags, read and written only under this object's lock, records full
 * invalidations and title bar changes. executeBindings resets it and runs the title bar's own
 * pending bindings, because no expressions are bound here.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class ActivityInputContactSureEmailLayoutBindingImpl extends ActivityInputContactSureEmailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LaLiRelativeLayout, 1 is the title bar included under it, and
        // 2 to 8 are the id-tagged views. mapBindings sizes its array from the same 9 passed in
        // the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_des, 2);
        sViewsWithIds.put(R.id.tv_old_email_title, 3);
        sViewsWithIds.put(R.id.tv_old_email, 4);
        sViewsWithIds.put(R.id.tv_payment_title, 5);
        sViewsWithIds.put(R.id.tv_payment, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.layout_container, 8);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;

    /**
     * Bit 0x1 marks a title bar change and 0x2 a full invalidation. The initial -1 sets both until
     * the constructor resets the value.
     */
    private long mDirtyFlags = -1L;
    public ActivityInputContactSureEmailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInputContactSureEmailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is passed first because the parameters follow field names, not slot order.
        // layoutContainer therefore comes before tvDes even though layout_container was mapped
        // last.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewStatusBar);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        viewStatusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks the title bar, since a pending
        // rebind in either one means work remains.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewStatusBar.hasPendingBindings()) {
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
                return onChangeViewStatusBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewStatusBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewStatusBar, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewStatusBar);
    }
}
