/*
 * Binds the views of a dialog layout to typed references and keeps the small dirty-flag record
 * that ViewDataBinding expects. A static table gives each view ID a slot from 1 to 27, and slot 0
 * is the root. The public constructor has mapBindings walk the view tree into a 28-entry array,
 * and the private constructor casts each slot and hands it to the superclass. The layout declares
 * no variables or expressions, so binding only sets and clears one dirty bit. Construction calls
 * invalidateAll, which schedules a rebind, and executeBindings then clears the flags without
 * touching any view.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class DialogAccountBindingImpl extends DialogAccountBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource ID to its slot in the array that mapBindings fills; slots must stay
     * below the array size of 28 passed in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_parent, 1);
        sViewsWithIds.put(R.id.tv_top_line, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.img_real_question, 4);
        sViewsWithIds.put(R.id.layout_real, 5);
        sViewsWithIds.put(R.id.tv_real_value, 6);
        sViewsWithIds.put(R.id.tv_real_value_des, 7);
        sViewsWithIds.put(R.id.tv_real_button, 8);
        sViewsWithIds.put(R.id.layout_real_loading, 9);
        sViewsWithIds.put(R.id.tv_real_left_loading, 10);
        sViewsWithIds.put(R.id.tv_real_left_des_loading, 11);
        sViewsWithIds.put(R.id.tv_real_right_loading, 12);
        sViewsWithIds.put(R.id.tv_real_right_des_loading, 13);
        sViewsWithIds.put(R.id.img_real_select, 14);
        sViewsWithIds.put(R.id.img_demo_question, 15);
        sViewsWithIds.put(R.id.tv_demo_error, 16);
        sViewsWithIds.put(R.id.layout_demo, 17);
        sViewsWithIds.put(R.id.tv_demo_value, 18);
        sViewsWithIds.put(R.id.tv_demo_value_des, 19);
        sViewsWithIds.put(R.id.tv_demo_refill, 20);
        sViewsWithIds.put(R.id.view_lottie_loading, 21);
        sViewsWithIds.put(R.id.layout_demo_loading, 22);
        sViewsWithIds.put(R.id.tv_demo_left_loading, 23);
        sViewsWithIds.put(R.id.tv_demo_left_des_loading, 24);
        sViewsWithIds.put(R.id.tv_demo_right_loading, 25);
        sViewsWithIds.put(R.id.tv_demo_right_des_loading, 26);
        sViewsWithIds.put(R.id.img_demo_select, 27);
    }
    /**
     * The root view sits in slot 0 rather than in the ID table, and the superclass receives only
     * the inner views from slots 1 to 27.
     */
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

    public DialogAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the 27 mapped IDs plus slot 0 for the root; for example R.id.img_demo_question is
        // put at slot 15, so bindings[15] becomes the first view argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. A slot whose view is
        // not found stays null, and a view of another type than its cast makes construction throw
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[4]
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            );
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind is requested only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // write under the same monitor.
        synchronized(this) {
                // Only bit 0 is used, as the flag mapping below shows; this replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings runs, because both the starting
        // value and invalidateAll leave a nonzero flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is answered true and the value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags: there are no expressions, so no view is written during a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
