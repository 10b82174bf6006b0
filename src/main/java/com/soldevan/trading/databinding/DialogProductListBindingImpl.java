/*
 * Fills a seventeen slot array from the inflated product list dialog and passes each view, cast to
 * its type, to the abstract binding. The rebind cycle keeps only a dirty flag: invalidateAll sets
 * it and queues a rebind, hasPendingBindings reads it, and executeBindings clears it. No variables
 * or observable fields exist, so executeBindings never touches a view.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditText;

public class DialogProductListBindingImpl extends DialogProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its slot in the bindings array; slot 0 belongs to the root layoutMain, so
        // the sixteen ids take slots 1 to 16.
        sViewsWithIds.put(R.id.layout_parent, 1);
        sViewsWithIds.put(R.id.tv_top_line, 2);
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.tv_assets, 4);
        sViewsWithIds.put(R.id.tv_profit, 5);
        sViewsWithIds.put(R.id.recycle_product, 6);
        sViewsWithIds.put(R.id.recycle_categery, 7);
        sViewsWithIds.put(R.id.tv_product_apply, 8);
        sViewsWithIds.put(R.id.tv_product_cancel, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.view_loading_layout, 11);
        sViewsWithIds.put(R.id.view_lottie_star, 12);
        sViewsWithIds.put(R.id.layout_loading_and_error, 13);
        sViewsWithIds.put(R.id.layout_button, 14);
        sViewsWithIds.put(R.id.tv_retry, 15);
        sViewsWithIds.put(R.id.tv_error_cancel, 16);
    }

    public DialogProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen ids; a larger id table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so slots are picked out of sequence, for
        // example editSearch is slot 3 and layoutButton slot 14.
        super(bindingComponent, root, 0
            , (LaliClearEditText) bindings[3]
            , (LaLiLinearLayout) bindings[14]
            , (LaLiRelativeLayout) bindings[13]
            , (LaLiLinearLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (LaLiRecyclerView) bindings[7]
            , (LaLiRecyclerView) bindings[6]
            , (LaLiTextView) bindings[4]
            , (LaLiLinearLayout) bindings[10]
            , (LaLiTextView) bindings[16]
            , (LaLiTextView) bindings[8]
            , (LaLiTextView) bindings[9]
            , (LaLiTextView) bindings[5]
            , (LaLiTextView) bindings[15]
            , (LaLiTextView) bindings[2]
            , (LaLiLinearLayout) bindings[11]
            , (LottieAnimationView) bindings[12]
            );
        // layoutMain is the root, so its layout tag is cleared, setRootTag attaches this binding
        // to root, and invalidateAll marks the first rebind as pending.
        this.layoutMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with nothing bound; any non-zero value means a rebind is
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
        // No variables are declared, so any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the zero passed as the local field count.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
