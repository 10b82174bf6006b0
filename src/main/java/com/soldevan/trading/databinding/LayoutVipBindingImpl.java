/*
 * Binds a VIP screen's layout into typed view references and keeps two nested layout bindings, a
 * title bar and a load-error view, in step with it. The static tables tell mapBindings where each
 * tagged or id'd view sits in a 79-slot array, and the private constructor casts those slots into
 * the base class fields. No variables or expressions are bound, so the dirty flags track only the
 * two nested bindings plus one whole-layout bit. invalidateAll and onFieldChange set bits,
 * hasPendingBindings reads them along with the children's state, and executeBindings clears them
 * and rebinds the children.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.BR;
import com.soldevan.trading.R;

/**
 * Concrete binding whose base class declares the public view fields; this class only fills them
 * and drives the rebind cycle for the included layouts.
 */
public class LayoutVipBindingImpl extends LayoutVipBinding  {

    /**
     * The two lookup tables are shared by every instance; they are filled once in the static block
     * and only read afterwards, by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 79 is the slot count and must equal the size passed to mapBindings in the public
        // constructor; slots run from 0 to 78.
        sIncludes = new ViewDataBinding.IncludedLayouts(79);
        // Slot 0, the root, contains the layout_title_bar include, whose binding object is stored
        // in slot 2 and cast to LayoutTitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        // Slot 1, a tagged LaLiRelativeLayout inside the root, contains layout_load_error_view,
        // whose binding is stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_load_error_view"},
            new int[] {3},
            new int[] {R.layout.layout_load_error_view});
        // Slots 4 to 78 are found by id; each id must appear once, and each slot number must match
        // the cast at that index in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_img, 4);
        sViewsWithIds.put(R.id.img_icon_title, 5);
        sViewsWithIds.put(R.id.tv_des, 6);
        // The tv_lever_R_C ids form a grid of five rows (R) by six columns (C); the first column
        // takes slots 7 to 11, one per row.
        sViewsWithIds.put(R.id.tv_lever_1_1, 7);
        sViewsWithIds.put(R.id.tv_lever_2_1, 8);
        sViewsWithIds.put(R.id.tv_lever_3_1, 9);
        sViewsWithIds.put(R.id.tv_lever_4_1, 10);
        sViewsWithIds.put(R.id.tv_lever_5_1, 11);
        // Column 2, slots 12 to 26: each row's cell is followed by its deposit unit text and
        // deposit text, so row N starts at 12+3(N-1); row 3 starts at 12+6 = 18.
        sViewsWithIds.put(R.id.tv_lever_1_2, 12);
        sViewsWithIds.put(R.id.view_deposit_unit_text01, 13);
        sViewsWithIds.put(R.id.view_deposit_text01, 14);
        sViewsWithIds.put(R.id.tv_lever_2_2, 15);
        sViewsWithIds.put(R.id.view_deposit_unit_text02, 16);
        sViewsWithIds.put(R.id.view_deposit_text02, 17);
        sViewsWithIds.put(R.id.tv_lever_3_2, 18);
        sViewsWithIds.put(R.id.view_deposit_unit_text03, 19);
        sViewsWithIds.put(R.id.view_deposit_text03, 20);
        sViewsWithIds.put(R.id.tv_lever_4_2, 21);
        sViewsWithIds.put(R.id.view_deposit_unit_text04, 22);
        sViewsWithIds.put(R.id.view_deposit_text04, 23);
        sViewsWithIds.put(R.id.tv_lever_5_2, 24);
        sViewsWithIds.put(R.id.view_deposit_unit_text05, 25);
        sViewsWithIds.put(R.id.view_deposit_text05, 26);
        // Column 3, slots 27 to 41, repeats the three-per-row pattern with unit amount and amount
        // views; row 5 starts at 27+12 = 39.
        sViewsWithIds.put(R.id.tv_lever_1_3, 27);
        sViewsWithIds.put(R.id.view_unit_amount01, 28);
        sViewsWithIds.put(R.id.view_amount01, 29);
        sViewsWithIds.put(R.id.tv_lever_2_3, 30);
        sViewsWithIds.put(R.id.view_unit_amount02, 31);
        sViewsWithIds.put(R.id.view_amount02, 32);
        sViewsWithIds.put(R.id.tv_lever_3_3, 33);
        sViewsWithIds.put(R.id.view_unit_amount03, 34);
        sViewsWithIds.put(R.id.view_amount03, 35);
        sViewsWithIds.put(R.id.tv_lever_4_3, 36);
        sViewsWithIds.put(R.id.view_unit_amount04, 37);
        sViewsWithIds.put(R.id.view_amount04, 38);
        sViewsWithIds.put(R.id.tv_lever_5_3, 39);
        sViewsWithIds.put(R.id.view_unit_amount05, 40);
        sViewsWithIds.put(R.id.view_amount05, 41);
        // Column 4, slots 42 to 51, has two views per row, the cell and a positions view; row 4
        // starts at 42+6 = 48.
        sViewsWithIds.put(R.id.tv_lever_1_4, 42);
        sViewsWithIds.put(R.id.view_positions01, 43);
        sViewsWithIds.put(R.id.tv_lever_2_4, 44);
        sViewsWithIds.put(R.id.view_positions02, 45);
        sViewsWithIds.put(R.id.tv_lever_3_4, 46);
        sViewsWithIds.put(R.id.view_positions03, 47);
        sViewsWithIds.put(R.id.tv_lever_4_4, 48);
        sViewsWithIds.put(R.id.view_positions04, 49);
        sViewsWithIds.put(R.id.tv_lever_5_4, 50);
        sViewsWithIds.put(R.id.view_positions05, 51);
        // Column 5, slots 52 to 66, returns to three per row with unit transaction and transaction
        // views.
        sViewsWithIds.put(R.id.tv_lever_1_5, 52);
        sViewsWithIds.put(R.id.view_unit_transaction01, 53);
        sViewsWithIds.put(R.id.view_transaction01, 54);
        sViewsWithIds.put(R.id.tv_lever_2_5, 55);
        sViewsWithIds.put(R.id.view_unit_transaction02, 56);
        sViewsWithIds.put(R.id.view_transaction02, 57);
        sViewsWithIds.put(R.id.tv_lever_3_5, 58);
        sViewsWithIds.put(R.id.view_unit_transaction03, 59);
        sViewsWithIds.put(R.id.view_transaction03, 60);
        sViewsWithIds.put(R.id.tv_lever_4_5, 61);
        sViewsWithIds.put(R.id.view_unit_transaction04, 62);
        sViewsWithIds.put(R.id.view_transaction04, 63);
        sViewsWithIds.put(R.id.tv_lever_5_5, 64);
        sViewsWithIds.put(R.id.view_unit_transaction05, 65);
        sViewsWithIds.put(R.id.view_transaction05, 66);
        // Column 6, slots 67 to 76, pairs each row's cell with a day view.
        sViewsWithIds.put(R.id.tv_lever_1_6, 67);
        sViewsWithIds.put(R.id.view_day01, 68);
        sViewsWithIds.put(R.id.tv_lever_2_6, 69);
        sViewsWithIds.put(R.id.view_day02, 70);
        sViewsWithIds.put(R.id.tv_lever_3_6, 71);
        sViewsWithIds.put(R.id.view_day03, 72);
        sViewsWithIds.put(R.id.tv_lever_4_6, 73);
        sViewsWithIds.put(R.id.view_day04, 74);
        sViewsWithIds.put(R.id.tv_lever_5_6, 75);
        sViewsWithIds.put(R.id.view_day05, 76);
        // Slots 77 and 78 sit outside the grid; they are passed to the base constructor third and
        // seventh.
        sViewsWithIds.put(R.id.layout_deposit, 77);
        sViewsWithIds.put(R.id.tv_deposit, 78);
    }
    @NonNull
    private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree under root once and returns a 79-element array filled
     * according to the two static tables; the array then goes to the private constructor.
     */
    public LayoutVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must name the type actually inflated at that slot, or construction fails with
     * ClassCastException.
     */
    private LayoutVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching onFieldChange's ids: 0 for the error include, 1
        // for the title bar. Casts follow the base constructor's parameter order, not slot order,
        // so a new view must be inserted at its matching parameter position.
        super(bindingComponent, root, 2
            , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[5]
            , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[1]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[77]
            , (com.soldevan.trading.databinding.LayoutLoadErrorViewBinding) bindings[3]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
            , (com.soldevan.trading.databinding.LayoutTitleBarBinding) bindings[2]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[78]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[7]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[12]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[27]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[42]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[52]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[67]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[8]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[15]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[30]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[44]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[55]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[69]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[9]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[18]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[33]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[46]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[58]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[71]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[10]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[21]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[36]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[48]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[61]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[73]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[11]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[24]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[39]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[50]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[64]
            , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[75]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[29]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[32]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[35]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[38]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[41]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[68]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[70]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[72]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[74]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[76]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[14]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[17]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[20]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[23]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[26]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[13]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[16]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[19]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[22]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[25]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[43]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[45]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[47]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[49]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[51]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[54]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[57]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[60]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[63]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[66]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[28]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[31]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[34]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[37]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[40]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[53]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[56]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[59]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[62]
            , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[65]
            );
        // Clears the binding tag that mapBindings used to find this container; once the slot is
        // filled, the tag is no longer needed.
        this.layoutContainer.setTag(null);
        // Registers each include under this binding, so a rebind the child requests is routed
        // through this one.
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutTitleBar);
        this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so it can later be recovered from that view.
        setRootTag(root);
        // Must come last: it calls into layoutTitleBar and layoutError, which the super call has
        // just assigned, and it schedules the first bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with the whole-layout bit 0x4 rather than OR-ing it in, so pending 0x1
     * or 0x2 bits are dropped. The children are invalidated directly instead, and then one rebind
     * is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutTitleBar.invalidateAll();
        layoutError.invalidateAll();
        requestRebind();
    }

    /**
     * True if any own bit is set or either include still has pending work. For example, after
     * onChangeLayoutTitleBar sets 0x2, this returns true until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The switch has no cases, so no variable is stored, and every id, known or not, yields
        // true.
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    /**
     * Dispatches by local field id, 0 for the error include and 1 for the title bar; any other id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutError((com.soldevan.trading.databinding.LayoutLoadErrorViewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTitleBar((com.soldevan.trading.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutError(com.soldevan.trading.databinding.LayoutLoadErrorViewBinding LayoutError, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a single-property change returns
        // false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTitleBar(com.soldevan.trading.databinding.LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
        // Same rule for the title bar with bit 0x2: starting from 0, a BR._all change leaves
        // mDirtyFlags at 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * With no expressions of its own, executing only clears every bit, then lets each include run
     * its pending bindings, title bar first.
     */
    @Override
    public void executeBindings() {
        // Clearing before the child calls means a change arriving during them sets a fresh bit
        // rather than being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitleBar);
        executeBindingsOn(layoutError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): layoutTitleBar
        flag 2 (0x4L): null
    flag mapping end*/
}
