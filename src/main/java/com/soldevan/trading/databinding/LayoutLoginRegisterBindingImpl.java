/*
 * Turns an inflated form layout with no includes into a LayoutLoginRegisterBinding by finding 23
 * views by id and passing them to the superclass. The static id table assigns slots 1 through 23,
 * with slot 0 as the root. The public constructor has mapBindings fill a 24-slot array from that
 * table before the private constructor casts each slot. No variables or observable fields exist,
 * so the dirty flag only records that a refresh was requested, and executeBindings clears it
 * without touching any view.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;

public class LayoutLoginRegisterBindingImpl extends LayoutLoginRegisterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No include tags are handled, so mapBindings receives null and every slot comes from the
        // id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices cast in the private constructor: check_service goes
        // to slot 16, which becomes the checkService argument, and layout_container goes to slot
        // 23, a view separate from the root in slot 0.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        sViewsWithIds.put(R.id.view_layout_body, 3);
        sViewsWithIds.put(R.id.view_register, 4);
        sViewsWithIds.put(R.id.view_registration_text, 5);
        sViewsWithIds.put(R.id.view_line_registration, 6);
        sViewsWithIds.put(R.id.view_login, 7);
        sViewsWithIds.put(R.id.view_login_text, 8);
        sViewsWithIds.put(R.id.view_line_login, 9);
        sViewsWithIds.put(R.id.edit_email, 10);
        sViewsWithIds.put(R.id.tv_email_error, 11);
        sViewsWithIds.put(R.id.edit_pwd, 12);
        sViewsWithIds.put(R.id.img_eye, 13);
        sViewsWithIds.put(R.id.tv_pwd_error, 14);
        sViewsWithIds.put(R.id.layout_register_service, 15);
        sViewsWithIds.put(R.id.check_service, 16);
        sViewsWithIds.put(R.id.tv_service, 17);
        sViewsWithIds.put(R.id.tv_privacy, 18);
        sViewsWithIds.put(R.id.layout_login_reset, 19);
        sViewsWithIds.put(R.id.tv_reset, 20);
        sViewsWithIds.put(R.id.tv_service_error, 21);
        sViewsWithIds.put(R.id.tv_login, 22);
        sViewsWithIds.put(R.id.layout_container, 23);
    }

    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout rootLayout;

    public LayoutLoginRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus the 23 id slots; the array needs room for the highest slot, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LayoutLoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange can return false for every call.
        super(bindingComponent, root, 0
                , (com.soldevan.trading.baselib.views.custom.LaLiCheckBox) bindings[16]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
                , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[13]
                , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[23]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[19]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[3]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[9]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[6]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[7]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
        );
        // Slot 0 holds the root view itself, cast as a LaLiRelativeLayout; its plain tag is
        // cleared, then setRootTag links the root to this binding.
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so that the binding starts with a pending refresh only after every field is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; because the field starts with all bits set, hasPendingBindings
            // returns true even before this line runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Declares no variables: the id and value are ignored and every call returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole run, since no view value depends on a variable;
        // afterwards hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
