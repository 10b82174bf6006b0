/*
 * Fills LevelFragmentLayoutBinding from a layout root. One mapBindings walk gathers the root and
 * thirteen id'd views into a 14-slot array, and these are cast and passed to the superclass
 * constructor in its declared order. The layout has no variables or expressions, so invalidateAll
 * only marks the binding dirty and executeBindings only clears that mark. setVariable and
 * onFieldChange change nothing.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LevelFragmentLayoutBindingImpl extends LevelFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the bindings array, running from R.id.tv_tag at 1 to R.id.view_bottom
        // at 13; slot 0 is left for the root.
        sViewsWithIds.put(R.id.tv_tag, 1);
        sViewsWithIds.put(R.id.layout_lever, 2);
        sViewsWithIds.put(R.id.tv_lever, 3);
        sViewsWithIds.put(R.id.tv_lever_amount, 4);
        sViewsWithIds.put(R.id.img_lever, 5);
        sViewsWithIds.put(R.id.layout_content, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.tv_position_number, 8);
        sViewsWithIds.put(R.id.tv_amount_withdrawal, 9);
        sViewsWithIds.put(R.id.tv_des_by_lever, 10);
        sViewsWithIds.put(R.id.tv_des_bellow, 11);
        sViewsWithIds.put(R.id.tv_deposit, 12);
        sViewsWithIds.put(R.id.view_bottom, 13);
    }

    public LevelFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 must be one more than the highest slot, 13, or mapBindings would have no
        // room for view_bottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LevelFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. bindings[5] (img_lever)
        // comes first as imgLever, bindings[0] (the root) fourth as layoutParent, and bindings[13]
        // last as viewBottom. Misordering two views of the same type compiles and swaps them; a
        // type mismatch fails the cast.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[13]
            );
        // Here the root is reached through the inherited layoutParent field, since no private root
        // field is kept.
        this.layoutParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. requestRebind runs outside the lock and schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only resets the flags and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, ignores the value and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so there is never a change to
        // report.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
