/*
 * Builds the concrete binding for this deposit screen from five mapped slots. The root view
 * doubles as rltDepositQfBg, so there is no separate root field. Besides the title-bar include, it
 * owns one stub proxy. executeBindings clears the flags, rebinds the include, and then rebinds the
 * stub's layout only if it has already been inflated.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class ActivityDepositOvoBindingImpl extends ActivityDepositOvoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 is the root (rltDepositQfBg), 1 is the title-bar binding, 2 is scrollview, 3 is the
    // ViewStub and 4 is payNow.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 2);
    sViewsWithIds.put(R.id.view_stub_phone, 3);
    sViewsWithIds.put(R.id.pay_now, 4);
  }

  public ActivityDepositOvoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityDepositOvoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The stub in slot 3 is wrapped in a new ViewStubProxy, so the field holds the proxy rather
    // than the raw ViewStub.
    super(bindingComponent, root, 1
        , (LayoutTitleBarBinding) bindings[1]
        , (android.widget.Button) bindings[4]
        , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        );
    setContainedBinding(this.layoutTitleBar);
    this.rltDepositQfBg.setTag(null);
    // Links the proxy to this binding, so a layout inflated from the stub has a containing
    // binding.
    this.viewStubPhone.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    layoutTitleBar.invalidateAll();
    requestRebind();
  }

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
        return onChangeLayoutTitleBar((LayoutTitleBarBinding) object, fieldId);
    }
    return false;
  }
//  CHECKSTYLE:ON

  private boolean onChangeLayoutTitleBar(LayoutTitleBarBinding LayoutTitleBar, int fieldId) {
    // 0: any property of the included binding changed
    if (fieldId == 0) {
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
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutTitleBar);
    // getBinding stays null until the stub is inflated, so a skipped stub is not an error.
    if (viewStubPhone.getBinding() != null) {
      executeBindingsOn(viewStubPhone.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutTitleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
