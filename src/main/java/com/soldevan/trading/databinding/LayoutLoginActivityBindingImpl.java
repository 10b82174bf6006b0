/*
 * Binds the login screen's inflated view tree to a binding object and keeps that binding in step
 * with the nested title-bar binding it includes. Static tables put the root's included title-bar
 * layout in slot 1 and each view id in slots 2 through 16, and the public constructor hands them
 * to mapBindings to fill a 17-slot array. The private constructor casts those slots into the
 * superclass's view fields, then registers the title bar, tags the root and invalidates
 * everything. After that, the bits in mDirtyFlags decide whether work is pending, and each
 * refresh, pending check and execution is passed on to the title-bar binding as well.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.view.AppComMLengthEditText;

public class LayoutLoginActivityBindingImpl extends LayoutLoginActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout; its one include, tagged layout_title_bar_2, goes into slot 1
        // of the same 17-slot array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
                17);
        sIncludes.setIncludes(0,
                new String[]{"layout_title_bar_2"},
                new int[]{1},
                new int[]{R.layout.layout_title_bar_2});
        // Each slot number here must match the index the private constructor casts: for example,
        // img_eye lands in slot 11, which becomes the first view argument passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.layout_body, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.view_error_msg, 5);
        sViewsWithIds.put(R.id.tv_email_title, 6);
        sViewsWithIds.put(R.id.view_login_email_input, 7);
        sViewsWithIds.put(R.id.tv_pwd_title, 8);
        sViewsWithIds.put(R.id.layout_pwd, 9);
        sViewsWithIds.put(R.id.view_login_pwd_input, 10);
        sViewsWithIds.put(R.id.img_eye, 11);
        sViewsWithIds.put(R.id.view_login_forget, 12);
        sViewsWithIds.put(R.id.view_login_reset, 13);
        sViewsWithIds.put(R.id.view_login_submit, 14);
        sViewsWithIds.put(R.id.recycle_email, 15);
        sViewsWithIds.put(R.id.tv_to_register, 16);
    }

    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout rootLayout;

    public LayoutLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LayoutLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the title-bar binding,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
                , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[11]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[3]
                , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
                , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[9]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
                , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[15]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
                , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[7]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
                , (AppComMLengthEditText) bindings[10]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
                , (android.widget.Button) bindings[14]
                , (com.soldevan.trading.databinding.LayoutTitleBar2Binding) bindings[1]
        );
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read to locate this view; setRootTag then links
        // the root view to this binding.
        this.rootLayout.setTag(null);
        // Must run before invalidateAll, which calls viewTitleBar.invalidateAll; it makes the
        // title bar report to this binding as its parent.
        setContainedBinding(this.viewTitleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks a full refresh, and bit 0 (0x1) is reserved for title-bar changes
            // from onChangeViewTitleBar. The field starts with every bit set, so pending work is
            // reported even before this first call.
            mDirtyFlags = 0x2L;
        }
        viewTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar also counts as pending here, so a caller that
        // flushes this binding flushes the title bar too.
        if (viewTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No binding variables are declared, so the id and value are ignored and every call returns
     * true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title-bar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewTitleBar((com.soldevan.trading.databinding.LayoutTitleBar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitleBar(com.soldevan.trading.databinding.LayoutTitleBar2Binding ViewTitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Bit 0 is set under the same lock as the other flag writes; returning true lets the
            // base class schedule the rebind, so no requestRebind call is made here.
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the nested binding runs, so a change raised during that run
            // sets fresh bits instead of being wiped. No view values are set here; only the title
            // bar's bindings execute.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
