/*
 * Builds the concrete binding for that screen. The static tables tell mapBindings where each view
 * sits in a seven-slot array, and the private constructor casts those slots into the parent's
 * fields. The title-bar include is the only observed local field: its changes set bit 0x1 of
 * mDirtyFlags, while invalidateAll sets 0x2. The layout has no variables of its own, so
 * executeBindings only clears the flags and forwards to the include.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class ActivityChangeCnyLngLayoutBindingImpl extends ActivityChangeCnyLngLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The size 7 matches the count given to mapBindings: slot 0 is the root, slot 1 holds the
    // title-bar binding, and slots 2 to 6 hold the id-mapped views below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include's parent is the view in slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_country, 2);
    sViewsWithIds.put(R.id.tv_change_country, 3);
    sViewsWithIds.put(R.id.linear_warn_des, 4);
    sViewsWithIds.put(R.id.tv_language, 5);
    sViewsWithIds.put(R.id.tv_change_language, 6);
  }
  // views
  @NonNull
  private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

  public ActivityChangeCnyLngLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityChangeCnyLngLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields, taken only by the title-bar include. The casts
    // follow sViewsWithIds: R.id.linear_warn_des maps to slot 4, so bindings[4] becomes
    // linearWarnDes.
    super(bindingComponent, root, 1
        , (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[4]
        , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
        , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[6]
        , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
        , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[5]
        , (LayoutTitleBarBinding) bindings[1]
        );
    this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
    // Slot 0 is not listed in sViewsWithIds, so its tag is cleared once the view has been mapped.
    this.mboundView0.setTag(null);
    // Registers the include as local field 0; this is why onFieldChange handles only id 0.
    setContainedBinding(this.viewStatusBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so the all-ones start value becomes exactly 0x2, and
        // hasPendingBindings stays true until executeBindings runs.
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
    // The include can be dirty while this binding's own flags are 0, so it is asked separately.
    if (viewStatusBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so nothing is stored, and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

//  CHECKSTYLE:OFF
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewStatusBar((LayoutTitleBarBinding) object, fieldId);
    }
    return false;
  }
//  CHECKSTYLE:ON

  private boolean onChangeViewStatusBar(LayoutTitleBarBinding ViewStatusBar, int fieldId) {
    // 0: any property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              // Example: construction leaves 0x2, this change makes it 0x3, and executeBindings
              // resets it to 0.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(viewStatusBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewStatusBar
      flag 1 (0x2L): null
    flag mapping end*/
}
