/*
 * Turns an inflated deposit layout whose root is a LaLiLinearLayout into typed view references;
 * the layout has no data variables. The static id table tells mapBindings which array slot each
 * view goes into. The private constructor casts those slots into the superclass fields. The
 * dirty-flag methods then only track whether a rebind is pending, and construction ends by
 * scheduling one pass that just clears them.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ViewDepositMartBindingImpl extends ViewDepositMartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each R.id gets a fixed slot in the Object[] that mapBindings returns. Slot 0 holds the
        // root, so ids run from 1 to 24, and any number changed here must also change the matching
        // bindings[n] cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_qf_icon, 1);
        sViewsWithIds.put(R.id.tv_qf_name, 2);
        sViewsWithIds.put(R.id.tv_copy_result, 3);
        sViewsWithIds.put(R.id.linear_hours, 4);
        sViewsWithIds.put(R.id.tv_hour_left, 5);
        sViewsWithIds.put(R.id.tv_hour_right, 6);
        sViewsWithIds.put(R.id.tv_hour_division, 7);
        sViewsWithIds.put(R.id.linear_minutes, 8);
        sViewsWithIds.put(R.id.tv_min_left, 9);
        sViewsWithIds.put(R.id.tv_min_right, 10);
        sViewsWithIds.put(R.id.tv_min_division, 11);
        sViewsWithIds.put(R.id.linear_seconds, 12);
        sViewsWithIds.put(R.id.tv_second_left, 13);
        sViewsWithIds.put(R.id.tv_second_right, 14);
        sViewsWithIds.put(R.id.tv_amount, 15);
        sViewsWithIds.put(R.id.tv_account_number, 16);
        sViewsWithIds.put(R.id.tv_payment_code, 17);
        sViewsWithIds.put(R.id.layout_merchant_name, 18);
        sViewsWithIds.put(R.id.tv_merchant_name, 19);
        sViewsWithIds.put(R.id.tv_payment_name, 20);
        sViewsWithIds.put(R.id.img_qr, 21);
        sViewsWithIds.put(R.id.view_loading, 22);
        sViewsWithIds.put(R.id.layout_error, 23);
        sViewsWithIds.put(R.id.tv_retry_now, 24);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout rootLayout;

    /**
     * The 25 given to mapBindings is the array size: the root in slot 0 plus the 24 ids in
     * sViewsWithIds.
     */
    public ViewDepositMartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass constructor's parameter order, not slot order, so
     * bindings[1] (R.id.img_qf_icon) goes first and bindings[21] (R.id.img_qr) second. The 0 is
     * the observable-field count. If a view's type differs from its cast, ClassCastException is
     * thrown here.
     */
    private ViewDepositMartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.ui.view.WProgressView) bindings[22]
            );
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the root's tag after mapping has read it; setRootTag then stores this binding on
        // root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, because requestRebind can lead to executeBindings.
        invalidateAll();
    }
        /**
         * Any non-zero value makes hasPendingBindings true. The initializer sets all ones, but the
         * constructor's invalidateAll narrows the mask to 0x1 before any pass runs.
         */
        private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Executes pending data binding operations.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to push into views, a binding pass only resets the mask, under the same
            // lock the other methods use.
            mDirtyFlags = 0;
        }
    }
    /**
     * Invalidates any pending data-driven bindings from previous calls to executePendingBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executePendingBindings rather than binding at
        // once.
        requestRebind();
    }

    /**
     * Returns {@code true} if {@link #executeBindings()} should be invoked immediately.
     * @return {@code true} if {@link #executeBindings()} should be invoked immediately.
     */    @Override
        public boolean  hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }

            return false;
        }
        @Override
        public  boolean  setVariable (int variableId, @ Nullable Object variable)  {
                // Reports success for every variableId while storing nothing, since no variable
                // exists to set.
                boolean variableSet = true;
                 return variableSet;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Always false: with a local field count of 0, no observable is registered to report
            // changes.
            return false;
        }

    }
