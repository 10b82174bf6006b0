/*
 * Resolves the views of this layout from its inflated tree and keeps its included title bar bound.
 * The title bar sits inside a LaLiLinearLayout at slot 1 rather than directly under the root.
 * Because of that, two unnamed containers, slots 0 and 1, are held privately and have their tags
 * cleared. Pending work is tracked in mDirtyFlags under this object's lock, and only full
 * invalidations and title bar changes set it. executeBindings just clears the flags and runs the
 * title bar's bindings, since the layout has no expressions of its own.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class ActivityLaliChangeWdInfoLayoutBindingImpl extends ActivityLaliChangeWdInfoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 is the linear container that declares the include, 2 is
        // the title bar, and 3 to 10 are the id-tagged views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relative_picture, 3);
        sViewsWithIds.put(R.id.iv_default, 4);
        sViewsWithIds.put(R.id.relative_real_picture, 5);
        sViewsWithIds.put(R.id.iv_upload_src, 6);
        sViewsWithIds.put(R.id.iv_upload_success_tag, 7);
        sViewsWithIds.put(R.id.tv_upload_des, 8);
        sViewsWithIds.put(R.id.tv_send, 9);
        sViewsWithIds.put(R.id.layout_container, 10);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView1;

    private long mDirtyFlags = -1L;
    public ActivityLaliChangeWdInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLaliChangeWdInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slot table. For example, bindings[4] is ivDefault because
        // iv_default was put at 4, and bindings[2] is the title bar placed by the include.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view; the same is done for the second
        // unnamed container below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.viewStatusBar);
        setRootTag(root);
        // Called last so the first bind is scheduled only after every field and the child link are
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        viewStatusBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewStatusBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar. Any other id returns false, so no rebind is
                // requested.
                return onChangeViewStatusBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewStatusBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewStatusBar, int fieldId) {
        // Only field id 0 sets bit 0x1, and the true return tells the framework to schedule a
        // rebind.
        if (fieldId == 0) {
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
            // Clears the flags before forwarding, so a change reported while the title bar rebinds
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewStatusBar);
    }
}
