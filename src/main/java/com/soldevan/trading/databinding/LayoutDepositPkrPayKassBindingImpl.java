/*
 * Binds an inflated layout to typed view fields. A one-time static table maps view ids to slots,
 * and mapBindings fills an array of 17 slots from the view tree. The private constructor then
 * passes those slots to the superclass. Slot 0 is the ConstraintLayout root and slot 1 holds the
 * binding of the included title bar. The layout declares no variables, so rebinding only forwards
 * to the title bar: invalidateAll marks this binding dirty, and executeBindings clears the flags
 * and runs the title bar's pending bindings.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

public class LayoutDepositPkrPayKassBindingImpl extends LayoutDepositPkrPayKassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots hold the root, the included title bar and fifteen views with ids. The
        // include entry says the root in slot 0 contains layout_title_bar, whose binding goes into
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {1}, new int[] {R.layout.layout_title_bar});
        // Maps each view id to its slot; the view with R.id.card_view ends up as bindings[3] and
        // R.id.tv_go_transfer as bindings[16].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.iv_easy_bg, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.tv_amount, 6);
        sViewsWithIds.put(R.id.tv_attention, 7);
        sViewsWithIds.put(R.id.view_banner, 8);
        sViewsWithIds.put(R.id.linear_circle, 9);
        sViewsWithIds.put(R.id.tv_step_1_title, 10);
        sViewsWithIds.put(R.id.tv_tips_content, 11);
        sViewsWithIds.put(R.id.tv_copy_content_title, 12);
        sViewsWithIds.put(R.id.tv_copy_content, 13);
        sViewsWithIds.put(R.id.tv_copy_icon, 14);
        sViewsWithIds.put(R.id.view_transfer_bg, 15);
        sViewsWithIds.put(R.id.tv_go_transfer, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutDepositPkrPayKassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array must exist before the private constructor runs, because that constructor
        // hands its entries straight to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LayoutDepositPkrPayKassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the title bar binding is field 0.
        // Arguments follow the superclass parameter order rather than slot order, so bindings[3]
        // comes first. Each cast throws ClassCastException if the layout holds another view type
        // in that slot.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[3]
                , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
                , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
                , (com.soldevan.trading.baselib.views.custom.LaLiScrollView) bindings[2]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
                , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
                , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[8]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[5]
                , (com.soldevan.trading.baselib.views.custom.LaLiView) bindings[15]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once the view has been mapped to slot 0.
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.viewBackBar);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-rebind flag and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 (0x2) is the full-rebind bit. Assigning it rather than OR-ing drops a pending
            // 0x1, because the title bar is invalidated directly below anyway.
            mDirtyFlags = 0x2L;
        }
        viewBackBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding with no flags set still reports pending work when the title bar has some:
        // flags 0 with a dirty title bar returns true.
        if (viewBackBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is ignored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewBackBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewBackBar(com.soldevan.trading.databinding.LayoutTitleBarBinding ViewBackBar, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0; after invalidateAll this takes the
        // flags from 0x2 to 0x3. Single-field changes return false and mark nothing.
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
            // Flags are cleared under the lock before the title bar runs, so a change reported
            // during that run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewBackBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewBackBar
        flag 1 (0x2L): null
    flag mapping end*/
}
