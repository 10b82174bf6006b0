/*
 * Builds the register screen binding from an inflated root: one pass over the view tree fills a
 * 19-slot array, and the private constructor casts each slot into the matching parent field. The
 * layout has no expressions of its own, and its only observed local field is the included title
 * bar. A single dirty-flag word records either a full invalidation (0x2) or a change in the title
 * bar (0x1). invalidateAll, hasPendingBindings and executeBindings each act on this binding first
 * and then on the title bar binding, so the two stay in step.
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

public class LayoutRegisterActivityBindingImpl extends LayoutRegisterActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots because indices run 0 to 18: slot 0 is the root, slot 1 the included
        // title bar and slots 2 to 18 the views with ids below; this count must match the one
        // given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The include sits inside the view in slot 0, and its binding, inflated from
        // layout_title_bar_2, goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar_2"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar_2});
        // Maps each view id to its slot; for example R.id.view_submit goes to slot 16, which the
        // private constructor casts to Button and stores as viewSubmit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_container, 2);
        sViewsWithIds.put(R.id.view_error_msg, 3);
        sViewsWithIds.put(R.id.tv_email_title, 4);
        sViewsWithIds.put(R.id.layout_input, 5);
        sViewsWithIds.put(R.id.view_email_input, 6);
        sViewsWithIds.put(R.id.tv_pwd_title, 7);
        sViewsWithIds.put(R.id.layout_pwd, 8);
        sViewsWithIds.put(R.id.view_pwd_input, 9);
        sViewsWithIds.put(R.id.tv_pwd, 10);
        sViewsWithIds.put(R.id.img_eyes, 11);
        sViewsWithIds.put(R.id.view_agreement, 12);
        sViewsWithIds.put(R.id.view_check_img, 13);
        sViewsWithIds.put(R.id.tv_agree_content, 14);
        sViewsWithIds.put(R.id.view_submit_layout, 15);
        sViewsWithIds.put(R.id.view_submit, 16);
        sViewsWithIds.put(R.id.recycle_email, 17);
        sViewsWithIds.put(R.id.tv_to_log_in, 18);
    }
    // views
    @NonNull
    private final LaLiLinearLayout mboundView0;

    /**
     * Finds every view in one pass with mapBindings and hands the filled array on; the root must
     * be the inflated register layout, or the casts that follow fail.
     */
    public LayoutRegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutRegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one entry for the title bar; each index must agree with
        // sViewsWithIds, since a wrong index binds the wrong view or throws ClassCastException
        // when the types differ.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[8]
            , (com.soldevan.trading.databinding.LayoutTitleBar2Binding) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[13]
            , (com.soldevan.trading.ui.view.LaliClearEditText) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.ui.view.AppComMLengthEditText) bindings[9]
            , (android.widget.Button) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[15]
            );
        // Slot 0 is the root view, kept only here; clearing its tag removes the marker mapBindings
        // used to locate it.
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one, so rebinds the child asks for are routed
        // through this binding.
        setContainedBinding(this.layoutTitleBar);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The all-ones start value of mDirtyFlags is replaced here by 0x2, and the first binding
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is folded into the full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; without this its views would not be refreshed by a full
        // invalidation.
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first; if they are clear, a change pending only in
        // the title bar still counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleBar.hasPendingBindings()) {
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
        // Only local field 0, the title bar, is observed; any other id returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBar2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBar2Binding LayoutTitleBar, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in 0x1 without clearing 0x2, so a full invalidation already pending is
                    // kept.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the framework this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag before binding; none are read afterwards because the only work
            // left is the child's.
            mDirtyFlags = 0;
        }
        // Applies the title bar's pending bindings; without this call, changes to it would never
        // reach its views.
        executeBindingsOn(layoutTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_title_bar
        flag 1 (0x2L): null
    flag mapping end*/
}
