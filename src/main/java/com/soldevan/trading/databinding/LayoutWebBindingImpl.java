/*
 * Fills the web layout's typed view fields from a five-slot array and keeps the included title bar
 * binding in step. mapBindings puts the root in slot 0, the title bar include in slot 1 and the
 * id'd views in slots 2 to 4, and the private constructor casts them in the base constructor's
 * order. The single local field, the title bar, has dirty bit 0x1, and bit 0x2 marks a full
 * invalidation. executeBindings clears both bits and rebinds only the title bar.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class LayoutWebBindingImpl extends LayoutWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the layout_title_bar include, whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webview_common, 2);
        sViewsWithIds.put(R.id.tv_shadow, 3);
        sViewsWithIds.put(R.id.view_loading, 4);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;

    public LayoutWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, the title bar; webview_common from slot 2 is passed last, after
        // slots 3 and 4.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.ui.view.web.WebProgressView) bindings[4]
            , (com.web.library.webTool.client.WebViewBridge) bindings[2]
            );
        setContainedBinding(this.layoutTopBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone; the title bar is invalidated directly
                // rather than through its bit.
                mDirtyFlags = 0x2L;
        }
        layoutTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id yields true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTopBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTopBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTopBar, int fieldId) {
        // Only BR._all marks bit 0x1; other property ids return false.
        if (fieldId == BR._all) {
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
        // With no expressions of its own, once the flags are cleared only the title bar runs its
        // bindings.
        executeBindingsOn(layoutTopBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTopBar
        flag 1 (0x2L): null
    flag mapping end*/
}
