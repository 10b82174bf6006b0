/*
 * Binds the phone-entry deposit layout, whose root is a LaLiRelativeLayout, to the 13 fields of
 * ViewDepositOvoPhoneBinding; there are no data variables. mapBindings uses the id table to fill a
 * 14-slot array, and the constructor casts the slots into the superclass's parameter order. The
 * dirty mask alone records whether a binding pass is still due.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ViewDepositOvoPhoneBindingImpl extends ViewDepositOvoPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order: R.id.view_stroke is slot 1 but becomes the last
        // constructor argument, and R.id.img_clear (slot 10) becomes the first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_stroke, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.layout_mobile_number, 4);
        sViewsWithIds.put(R.id.tv_area_heard, 5);
        sViewsWithIds.put(R.id.rlt_input_phone, 6);
        sViewsWithIds.put(R.id.layout_mobile_number_input, 7);
        sViewsWithIds.put(R.id.view_mobile_number_input, 8);
        sViewsWithIds.put(R.id.rlt_clear, 9);
        sViewsWithIds.put(R.id.img_clear, 10);
        sViewsWithIds.put(R.id.llt_error, 11);
        sViewsWithIds.put(R.id.tv_error_msg, 12);
        sViewsWithIds.put(R.id.tv_ovo_video, 13);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout rootLayout;

    public ViewDepositOvoPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewDepositOvoPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] is cast to TextInputLayout and bindings[8] to LaliClearEditInputText. If the
        // layout changes either view's type, construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.ui.view.LaliClearEditInputText) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[1]
            );
        // The root here is a LaLiRelativeLayout, so this cast differs from the linear-layout roots
        // of the other deposit bindings.
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Done last, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }
        /**
         * Stays non-zero until the first executeBindings: the constructor turns it from all ones
         * into 0x1.
         */
        private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Executes pending data binding operations.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass writes no views and only marks the binding clean.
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
                // true is returned for any id, though no variable exists to store it in.
                boolean variableSet = true;
                 return variableSet;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable is registered (local field count 0), so there is never a change to act
            // on.
            return false;
        }

    }
