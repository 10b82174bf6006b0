/*
 * Builds the concrete binding for the layout. A static table maps each view id to a slot number,
 * the public constructor has the base class scan the root into a 30-slot array, and the private
 * constructor casts those slots into the superclass fields. The layout has no variables and
 * observes nothing, so the rebind cycle uses one dirty bit: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 * mDirtyFlags is the only mutable state, and every method reads or writes it inside
 * synchronized(this).
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;

public class LayoutFragmentMoreBindingImpl extends LayoutFragmentMoreBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and only the id table below
     * guides its scan.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. Slots run from 1
        // to 29 and slot 0 is the root view, which is why mapBindings is given a size of 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.tv_tab_sign, 2);
        sViewsWithIds.put(R.id.layout_user_info, 3);
        sViewsWithIds.put(R.id.tv_account, 4);
        sViewsWithIds.put(R.id.tv_certified, 5);
        sViewsWithIds.put(R.id.tv_certified_has, 6);
        sViewsWithIds.put(R.id.tv_user_id, 7);
        sViewsWithIds.put(R.id.tv_register, 8);
        sViewsWithIds.put(R.id.tv_arrow, 9);
        sViewsWithIds.put(R.id.tv_balance, 10);
        sViewsWithIds.put(R.id.layout_withdrawal, 11);
        sViewsWithIds.put(R.id.tv_deposit, 12);
        sViewsWithIds.put(R.id.layout_transaction, 13);
        sViewsWithIds.put(R.id.tv_news, 14);
        sViewsWithIds.put(R.id.tv_statues, 15);
        sViewsWithIds.put(R.id.layout_notification, 16);
        sViewsWithIds.put(R.id.layout_img_notify, 17);
        sViewsWithIds.put(R.id.img_notification_icon, 18);
        sViewsWithIds.put(R.id.img_notification_new, 19);
        sViewsWithIds.put(R.id.tv_notification, 20);
        sViewsWithIds.put(R.id.tv_region_lang, 21);
        sViewsWithIds.put(R.id.tv_setting, 22);
        sViewsWithIds.put(R.id.tv_logout, 23);
        sViewsWithIds.put(R.id.layout_community, 24);
        sViewsWithIds.put(R.id.img_facebook, 25);
        sViewsWithIds.put(R.id.img_ytb, 26);
        sViewsWithIds.put(R.id.img_tel, 27);
        sViewsWithIds.put(R.id.img_ins, 28);
        sViewsWithIds.put(R.id.img_twitter, 29);
    }
    // views
    @NonNull
    private final LaLiLinearLayout rootLayout;

    /**
     * mapBindings walks the views under root and fills a 30-entry Object array using
     * sViewsWithIds, and the private constructor then unpacks that array.
     */
    public LayoutFragmentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no fields are observed. Each slot is cast in the order of
        // the superclass parameters: slot 1 (img_avatar) becomes imgAvatar and slot 25
        // (img_facebook) becomes imgFacebook. These casts must match both the parameter order and
        // the id table.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            );
        // Slot 0 holds the root. Its tag is cleared after mapping, and setRootTag then attaches
        // this binding to root so it can be found from the view later.
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit, and this call narrows them to the
        // single 0x1 bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so reads and
        // writes of the flags never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings. The bit stays set until that pass
        // clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored. The result is true for every id and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags and binds no view properties. After this, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
