/*
 * Wires the inflated deposit layout, with a LaLiLinearLayout root, into the 28 view fields of
 * ViewDepositOcrBinding. It does this without any data variables. mapBindings fills a 29-slot
 * array using the static id table, and the private constructor casts each slot into the superclass
 * constructor's alphabetical parameter order. Only the dirty mask changes at run time:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class ViewDepositOcrBindingImpl extends ViewDepositOcrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 28, with 0 left for the root. The table's order follows the layout, not the
        // field names: R.id.img_base64 is slot 17 yet becomes the first constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_hours, 1);
        sViewsWithIds.put(R.id.tv_hour_left, 2);
        sViewsWithIds.put(R.id.tv_hour_right, 3);
        sViewsWithIds.put(R.id.tv_hour_division, 4);
        sViewsWithIds.put(R.id.linear_minutes, 5);
        sViewsWithIds.put(R.id.tv_min_left, 6);
        sViewsWithIds.put(R.id.tv_min_right, 7);
        sViewsWithIds.put(R.id.tv_min_division, 8);
        sViewsWithIds.put(R.id.linear_seconds, 9);
        sViewsWithIds.put(R.id.tv_second_left, 10);
        sViewsWithIds.put(R.id.tv_second_right, 11);
        sViewsWithIds.put(R.id.tv_deposit_amount, 12);
        sViewsWithIds.put(R.id.rlt_load_img, 13);
        sViewsWithIds.put(R.id.img_orc, 14);
        sViewsWithIds.put(R.id.rlt_create_qr_code, 15);
        sViewsWithIds.put(R.id.img_qrcode, 16);
        sViewsWithIds.put(R.id.img_base64, 17);
        sViewsWithIds.put(R.id.view_loading_qrcode, 18);
        sViewsWithIds.put(R.id.layout_qrcode_error, 19);
        sViewsWithIds.put(R.id.tv_create_qrcode_error_content, 20);
        sViewsWithIds.put(R.id.tv_qrcode_retry_now, 21);
        sViewsWithIds.put(R.id.view_loading, 22);
        sViewsWithIds.put(R.id.layout_error, 23);
        sViewsWithIds.put(R.id.tv_error_content, 24);
        sViewsWithIds.put(R.id.tv_retry_now, 25);
        sViewsWithIds.put(R.id.tv_pay_with, 26);
        sViewsWithIds.put(R.id.tv_scan_with, 27);
        sViewsWithIds.put(R.id.llt_save_img_bottom, 28);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout rootLayout;

    /**
     * 29 is the array length, one more than the 28 ids, because the root occupies slot 0.
     */
    public ViewDepositOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in the layout for that id; a mismatch throws
     * ClassCastException during construction. bindings[28] is cast to LaLiView and bindings[18] to
     * WProgressView, mirroring the superclass field types.
     */
    private ViewDepositOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.ui.view.WProgressView) bindings[22]
            , (com.soldevan.trading.ui.view.WProgressView) bindings[18]
            );
        // The root is never passed to the superclass constructor; it is kept only here, as a
        // LaLiLinearLayout.
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the binding itself as the tag
        // on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after all fields are assigned, since the rebind it requests may run
        // executeBindings on this object.
        invalidateAll();
    }
        /**
         * All ones at first; invalidateAll in the constructor replaces it with 0x1, so a pending
         * pass is always reported until executeBindings runs.
         */
        private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Executes pending data binding operations.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are written; clearing the mask is the whole pass.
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
        // Requested after the lock is released, so the scheduled pass can take the lock itself.
        requestRebind();
    }

    /**
     * Returns {@code true} if {@link #executeBindings()} should be invoked immediately.
     * @return {@code true} if {@link #executeBindings()} should be invoked immediately.
     */    @Override
        public boolean  hasPendingBindings() {
            synchronized(this) {
                // Returns true exactly when the mask is non-zero, i.e. between an invalidateAll
                // and the next executeBindings.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }

            return false;
        }
        @Override
        public  boolean  setVariable (int variableId, @ Nullable Object variable)  {
                // Accepts any id, and the value is dropped.
                boolean variableSet = true;
                 return variableSet;
        }
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The superclass got 0 local fields, so nothing here is observed and no change
            // triggers a rebind.
            return false;
        }

    }
