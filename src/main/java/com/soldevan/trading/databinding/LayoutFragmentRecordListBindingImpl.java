/*
 * Builds the concrete binding for the list layout, which contains the error layout as a child
 * binding. Static tables tell mapBindings where each view and the include go in a 7-slot array.
 * The private constructor unpacks that array, registers the child with setContainedBinding and
 * starts a rebind. Pending state is shared with the child: invalidateAll, hasPendingBindings and
 * executeBindings each pass the call on to layoutError, and a change reported by the child sets
 * bit 0x1 through onFieldChange.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;

public class LayoutFragmentRecordListBindingImpl extends LayoutFragmentRecordListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the inner relative layout, 2 the included error
        // binding, and 3 to 6 the id views below. setIncludes records that the view in slot 1
        // holds one include tagged layout_load_error_view, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_load_error_view"},
            new int[] {2},
            new int[] {com.soldevan.trading.R.layout.layout_load_error_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 3);
        sViewsWithIds.put(R.id.recycle_list, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.layout_container, 6);
    }
    // views
    @NonNull
    private final LaLiLinearLayout rootLayout;
    @NonNull
    private final LaLiRelativeLayout innerLayout;

    public LayoutFragmentRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for layoutError, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[6]
            , (com.soldevan.trading.databinding.LayoutLoadErrorViewBinding) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
            );
        // Links the child to this binding so that its changes come back through onFieldChange.
        // This needs layoutError, so it runs right after super.
        setContainedBinding(this.layoutError);
        this.rootLayout = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the parent of the include and has no public field. Its tag is cleared like the
        // root's.
        this.innerLayout = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1];
        this.innerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and leaves bit 0x1 to onChangeLayoutError. The child is
                // invalidated as well, so both bindings run their pass again.
                mDirtyFlags = 0x2L;
        }
        layoutError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error binding counts as pending here, even when this
        // binding's own flags are zero.
        if (layoutError.hasPendingBindings()) {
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
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutLoadErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutLoadErrorViewBinding LayoutError, int fieldId) {
        switch (fieldId) {
            // BR._all means the child reports every property as changed. Setting bit 0x1 and
            // returning true lets the base class schedule a rebind, and any other field id is
            // ignored.
            case BR._all: {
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
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's flags are cleared, so the error
        // layout is updated in the same pass.
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): null
    flag mapping end*/
}
