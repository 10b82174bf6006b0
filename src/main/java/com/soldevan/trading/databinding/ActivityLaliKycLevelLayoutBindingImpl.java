/*
 * Binds the views of the KYC level screen into typed fields and keeps two included sub-layouts, a
 * title bar and an error layout, in step with this binding. The static tables tell mapBindings
 * which slot of a 31-entry array each view or include lands in, and the private constructor casts
 * those slots into the parent's fields. Rebinding is driven by a long of dirty bits: invalidateAll
 * and onFieldChange set bits, hasPendingBindings reads them along with the children's state, and
 * executeBindings clears them and then runs each child's bindings.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class ActivityLaliKycLevelLayoutBindingImpl extends ActivityLaliKycLevelLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 31 to match the slot count passed to mapBindings: slots 0 and 1 hold the include
        // tags, slots 2 and 3 the included bindings, and slots 4 to 30 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The root, slot 0, contains the title bar include, which becomes a child binding in slot
        // 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        // Slot 1, the container layout, contains the error include, bound into slot 3, which is
        // why the constructor calls setContainedBinding on the error binding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {3},
            new int[] {R.layout.layout_error});
        // Maps each view id to its slot so that mapBindings can place id-bearing views found
        // anywhere in the tree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_user_head_img, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.tv_user_id_des, 6);
        sViewsWithIds.put(R.id.tv_user_id, 7);
        sViewsWithIds.put(R.id.tv_register_data, 8);
        sViewsWithIds.put(R.id.tv_country, 9);
        sViewsWithIds.put(R.id.icon_level, 10);
        sViewsWithIds.put(R.id.tv_level_value, 11);
        sViewsWithIds.put(R.id.relative_center, 12);
        sViewsWithIds.put(R.id.tv_level_default_bg, 13);
        sViewsWithIds.put(R.id.tv_level_has_bg, 14);
        sViewsWithIds.put(R.id.iv_no_level, 15);
        sViewsWithIds.put(R.id.iv_basic, 16);
        sViewsWithIds.put(R.id.iv_silver, 17);
        sViewsWithIds.put(R.id.iv_gold, 18);
        sViewsWithIds.put(R.id.iv_plat, 19);
        sViewsWithIds.put(R.id.iv_diamond, 20);
        sViewsWithIds.put(R.id.tv_basic_no, 21);
        sViewsWithIds.put(R.id.tv_basic_value, 22);
        sViewsWithIds.put(R.id.tv_silver_value, 23);
        sViewsWithIds.put(R.id.tv_gold_value, 24);
        sViewsWithIds.put(R.id.tv_plat_value, 25);
        sViewsWithIds.put(R.id.tv_diamond_value, 26);
        sViewsWithIds.put(R.id.tv_level_status, 27);
        sViewsWithIds.put(R.id.tv_log_out, 28);
        sViewsWithIds.put(R.id.tv_send, 29);
        sViewsWithIds.put(R.id.tv_version_name, 30);
    }
    // views
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout rootLayout;

    public ActivityLaliKycLevelLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The inflated tree is walked once into a 31-slot array, and that array is handed to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityLaliKycLevelLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one for each observed child binding, and casts each
        // slot in the parent's field order. A view of another type at a slot would fail here with
        // a ClassCastException.
        super(bindingComponent, root, 2
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.databinding.LayoutErrorBinding) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[30]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            );
        // Clears the tag that marked this view during mapping.
        this.layoutContainer.setTag(null);
        // Ties the error binding to this one as its container. The title bar gets the same
        // treatment below.
        setContainedBinding(this.layoutError);
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.viewStatusBar);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, the all-invalid bit with no single field behind it. Both children are
     * also invalidated before the rebind request, so they are dirty when executeBindings runs
     * them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        viewStatusBar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * Own bits are checked under the lock and the children are asked outside it, so a pending
     * change in either included layout also counts.
     */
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
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This layout binds no variables: any id is accepted, nothing is stored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * localFieldId 0 is the title bar and 1 is the error layout, matching the flag mapping below.
     * Any other id marks nothing and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStatusBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole child changed. It sets bit 0x1 and returns true so that a rebind
     * is requested.
     */
    private boolean onChangeViewStatusBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewStatusBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the error layout, using bit 0x2.
     */
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutErrorBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all bits first, then runs the children's pending bindings, since there are no
     * variables to write. For example, flags of 0x5 after a title bar change still lead only to
     * these two calls.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewStatusBar);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewStatusBar
        flag 1 (0x2L): layoutError
        flag 2 (0x4L): null
    flag mapping end*/
}
