/*
 * Finds the dialog's views in an inflated tree and hands them to the abstract binding, then runs a
 * minimal rebind cycle. invalidateAll sets a dirty flag, hasPendingBindings reports it, and
 * executeBindings clears it. No variables or observable fields are bound, so a rebind does nothing
 * but reset the flag.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public class DialogHowToPayFromBkashOrNagadBindingImpl extends DialogHowToPayFromBkashOrNagadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root layout,
        // so the nine ids take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_content_1, 3);
        sViewsWithIds.put(R.id.tv_content_2, 4);
        sViewsWithIds.put(R.id.tv_content_3, 5);
        sViewsWithIds.put(R.id.tv_content_4, 6);
        sViewsWithIds.put(R.id.tv_content_5, 7);
        sViewsWithIds.put(R.id.tv_content_6, 8);
        sViewsWithIds.put(R.id.tv_content_7, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogHowToPayFromBkashOrNagadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 10 slots, one for the root plus one for
        // each of the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed by position, so tvTitle, which sits in slot 1, goes last and ivClose, in
     * slot 2, goes first to match the superclass parameter order.
     */
    private DialogHowToPayFromBkashOrNagadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LaLiImageView) bindings[2]
            , (LaLiTextView) bindings[3]
            , (LaLiTextView) bindings[4]
            , (LaLiTextView) bindings[5]
            , (LaLiTextView) bindings[6]
            , (LaLiTextView) bindings[7]
            , (LaLiTextView) bindings[8]
            , (LaLiTextView) bindings[9]
            , (LaLiTextView) bindings[1]
            );
        // Slot 0 is the root, kept here because the superclass has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view; setRootTag then attaches this binding to root so
        // it can be found from the view, and invalidateAll queues the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since nothing is bound; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist, so any id is accepted, the value is discarded and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
