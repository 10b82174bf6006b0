/*
 * Builds the concrete binding for the full-image screen, using five mapped slots. Here the
 * title-bar include sits inside linearTitle rather than directly under the root, so its binding
 * moves to slot 2. Otherwise the dirty-flag handling matches the other screens: bit 0x1 marks an
 * include change, 0x2 marks an invalidate, and executeBindings clears both before forwarding to
 * the include.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;

public class ActivityCheckFullImgLayoutBindingImpl extends ActivityCheckFullImgLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five slots: 0 is the root, 1 is linearTitle, 2 is the title-bar binding, 3 is ivSrc and 4 is
    // relativeContain.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The first argument 1 names linearTitle as the include's parent; the include's binding goes
    // to slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_src, 3);
    sViewsWithIds.put(R.id.relative_contain, 4);
  }
  // views
  @NonNull
  private final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout mboundView0;

  public ActivityCheckFullImgLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCheckFullImgLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.soldevan.trading.baselib.views.custom.LaLiImageView) bindings[3]
        , (LaLiLinearLayout) bindings[1]
        , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[4]
        , (LayoutTitleBarBinding) bindings[2]
        );
    // Neither slot 0 nor slot 1 is in sViewsWithIds, so the tags of both are cleared after
    // mapping.
    this.linearTitle.setTag(null);
    this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.viewStatusBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the start value of all ones with 0x2, so one pass of executeBindings is still
        // owed.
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
    if (viewStatusBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
              // A title-bar change adds 0x1, so the flags read 0x3 if an invalidate is also
              // pending.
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
    // Flags are cleared before forwarding, so a change during the forward call marks the binding
    // dirty again.
    executeBindingsOn(viewStatusBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewStatusBar
      flag 1 (0x2L): null
    flag mapping end*/
}
