/*
 * Locates the reconnect dialog's views in an inflated tree and passes them to the abstract
 * binding. A dirty flag drives the rebind cycle: set by invalidateAll, read by hasPendingBindings,
 * cleared by executeBindings. With no variables or watched fields, rebinding applies nothing to
 * the views.
 */
package com.soldevan.trading.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliAnimatedTextView;

public class DialogNetworkReconnectBindingImpl extends DialogNetworkReconnectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ConstraintLayout, so the six ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_reconnect, 1);
        sViewsWithIds.put(R.id.tv_retry_now, 2);
        sViewsWithIds.put(R.id.layout_loading, 3);
        sViewsWithIds.put(R.id.anim_loading, 4);
        sViewsWithIds.put(R.id.tv_connecting, 5);
        sViewsWithIds.put(R.id.tv_connect_server, 6);
    }

    public DialogNetworkReconnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogNetworkReconnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type in superclass parameter order, for example
        // animLoading comes from slot 4 and layout from slot 0.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (LaLiLinearLayout) bindings[3]
            , (LaLiLinearLayout) bindings[1]
            , (LaLiTextView) bindings[6]
            , (LaliAnimatedTextView) bindings[5]
            , (LaLiTextView) bindings[2]
            );
        // layout is the root, so its layout tag is cleared before setRootTag attaches this binding
        // to root.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because nothing is bound; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so a rebind only marks the binding clean, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
