/*
 * Builds the settings layout binding from an inflated root: mapBindings fills a 21-slot array and
 * the private constructor casts each slot into a parent field. Unlike the other screens, the root
 * is a relative layout and the title bar is included inside a linear layout one level down, so two
 * untagged views are kept privately. Its only observed local field is the title bar; one
 * dirty-flag word records a full invalidation (0x2) or a title-bar change (0x1), and each
 * lifecycle method acts here before forwarding to the title bar binding.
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
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;

public class LayoutSettingActivityBindingImpl extends LayoutSettingActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-one slots: 0 is the root, 1 the linear layout holding the include, 2 the title
        // bar binding and 3 to 20 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include belongs to the view in slot 1, not the root, and its binding from
        // layout_title_bar goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        // Rows take consecutive slots: notification 5 to 9, result pop 10 to 14, one click 15 to
        // 19; for example R.id.img_one_click_status maps to slot 19 and becomes imgOneClickStatus.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_platform, 3);
        sViewsWithIds.put(R.id.tv_language, 4);
        sViewsWithIds.put(R.id.layout_notification, 5);
        sViewsWithIds.put(R.id.img_notification, 6);
        sViewsWithIds.put(R.id.tv_notification, 7);
        sViewsWithIds.put(R.id.tv_notification_des, 8);
        sViewsWithIds.put(R.id.img_notification_key, 9);
        sViewsWithIds.put(R.id.layout_result_pop, 10);
        sViewsWithIds.put(R.id.img_result, 11);
        sViewsWithIds.put(R.id.tv_result_pop, 12);
        sViewsWithIds.put(R.id.tv_result_pop_des, 13);
        sViewsWithIds.put(R.id.img_result_key, 14);
        sViewsWithIds.put(R.id.layout_one_click, 15);
        sViewsWithIds.put(R.id.img_one_click_icon, 16);
        sViewsWithIds.put(R.id.tv_one_click, 17);
        sViewsWithIds.put(R.id.tv_one_click_content, 18);
        sViewsWithIds.put(R.id.img_one_click_status, 19);
        // The container takes the last slot, 20, though it comes seventh among the constructor's
        // view arguments.
        sViewsWithIds.put(R.id.layout_container, 20);
    }
    // views
    @NonNull
    private final LaLiRelativeLayout mboundView0;
    @NonNull
    private final LaLiLinearLayout mboundView1;

    public LayoutSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds every view in one pass; the count must equal the one given to IncludedLayouts
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the title bar; the arguments follow the parent's
        // parameter order, not slot order, so each index must be checked against sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            );
        // Slot 0 is the relative-layout root, held only here; clearing the tag removes the marker
        // mapBindings used.
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the linear layout that holds the include; its tag is cleared for the same
        // reason.
        this.mboundView1 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the title bar binding so its rebind requests are routed through this binding.
        setContainedBinding(this.viewTitleBar);
        // Lets this binding be retrieved later from the root view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, folding a pending 0x1 into the full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The child must be invalidated as well, or a full invalidation would leave its views
        // untouched.
        viewTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; if clear, work pending only in the title bar
            // still counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitleBar.hasPendingBindings()) {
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
        // Only local field 0, the title bar, is observed; other ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewTitleBar, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any pending full invalidation.
                    mDirtyFlags |= 0x1L;
            }
            // True asks the framework for a rebind.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags first; nothing after this reads them.
            mDirtyFlags = 0;
        }
        // Applies the title bar's pending bindings, which would otherwise never reach its views.
        executeBindingsOn(viewTitleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
