/*
 * Builds the concrete binding for its layout. A static table tells the data binding library's
 * mapBindings which slot of an Object array receives each view with an id and the one included
 * title bar layout, and the constructor casts those slots into the parent's fields. mDirtyFlags
 * records that a rebind is due: invalidateAll and the child's change callback set bits, and
 * executeBindings clears them and hands the work to the included binding, since no view here has a
 * bound value of its own.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLevelNewLayoutBindingImpl extends ActivityLevelNewLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root ConstraintLayout, 1 the included title bar binding, and 2
        // to 14 the views listed in sViewsWithIds; the same count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits directly inside the view in slot 0, and its binding is stored in slot
        // 1; the three arrays run in parallel, one entry per include.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.soldevan.trading.R.layout.layout_title_bar});
        // Maps each view resource id to its slot, so mapBindings knows where to put views that are
        // referenced by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id img_current_lever lands in slot 2, which the constructor
        // casts to LaLiImageView for imgCurrentLever.
        sViewsWithIds.put(com.soldevan.trading.R.id.img_current_lever, 2);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_current_level, 3);
        sViewsWithIds.put(com.soldevan.trading.R.id.img_max_lever, 4);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_level_default_bg, 5);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_current_level_bg, 6);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_current_level_step, 7);
        sViewsWithIds.put(com.soldevan.trading.R.id.tv_des, 8);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_lever_page, 9);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_page_dot, 10);
        sViewsWithIds.put(com.soldevan.trading.R.id.layout_container, 11);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_layout_error, 12);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_error, 13);
        sViewsWithIds.put(com.soldevan.trading.R.id.view_retryn_now, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLevelNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the filled array; the
        // private constructor only reads from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLevelNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the title bar binding is the single watched child, known as local
        // field 0 in onFieldChange. Slots are read in the parent's argument order (2, 4, 11, 1,
        // ...), and a view whose class differs from its cast throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[11]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            );
        // Links layoutHead to this binding as its container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutHead);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag now that mapping has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so DataBindingUtil.getBinding can later return it from the
        // view.
        setRootTag(root);
        // Starts fully dirty so that the first executeBindings also binds the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with flag 1 (0x2), the whole-binding flag; the child
                // is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutHead.invalidateAll();
        // Asks the library for a rebind, which runs executeBindings later rather than now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the child is asked only if they are zero, and outside
        // the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored and no id is checked: every id, with any value including null, returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutHead; any other id returns false, meaning no change was
        // recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHead((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHead(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutHead, int fieldId) {
        // Only fieldId 0 is handled, and it ORs in flag 0 (0x1) so earlier bits survive: after
        // invalidateAll, 0x2 becomes 0x3. Other fieldIds return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the work, so a change arriving while the child
            // rebinds sets fresh bits instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs only the title bar child's pending bindings, since nothing here binds a value to
        // its own views.
        executeBindingsOn(layoutHead);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHead
        flag 1 (0x2L): null
    flag mapping end*/
}
