/*
 * Builds the concrete binding for this deposit screen from nine mapped slots. The title bar is the
 * single observed local field. Three stub proxies are linked back to this binding, and the root
 * view doubles as rltDepositQfBg. executeBindings clears the flags, rebinds the title bar, and
 * then rebinds each stub's layout that has been inflated, taking each one on its own.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class ActivityDepositQfBindingImpl extends ActivityDepositQfBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 is the root, 1 is the title bar, 2 is scrollview, 3 to 5 are the stubs (copy, ocr,
    // mart), 6 is recycleHelp, 7 is lltSaveImgBottom and 8 is btnSaveImg.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scrollview, 2);
    sViewsWithIds.put(R.id.view_stub_copy, 3);
    sViewsWithIds.put(R.id.view_stub_ocr, 4);
    sViewsWithIds.put(R.id.view_stub_mart, 5);
    sViewsWithIds.put(R.id.recycle_help, 6);
    sViewsWithIds.put(R.id.llt_save_img_bottom, 7);
    sViewsWithIds.put(R.id.btn_save_img, 8);
  }

  public ActivityDepositQfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityDepositQfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not the slot order: viewStubMart takes
    // slot 5 and viewStubOcr takes slot 4, which follows from the ids in sViewsWithIds.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[8]
        , (LayoutTitleBarBinding) bindings[1]
        , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[7]
        , (com.soldevan.trading.baselib.views.custom.LaLiRecyclerView) bindings[6]
        , (com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout) bindings[0]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
        );
    setContainedBinding(this.layoutTitleBar);
    this.rltDepositQfBg.setTag(null);
    // Every proxy must be linked before any stub is inflated, so that the inflated layout has a
    // containing binding.
    this.viewStubCopy.setContainingBinding(this);
    this.viewStubMart.setContainingBinding(this);
    this.viewStubOcr.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Gives the same result as on the other screens: the start value of all ones becomes 0x2.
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
    // The title bar always rebinds. Each stub is checked separately, so with only the ocr stub
    // inflated, exactly one nested binding runs besides the title bar.
    executeBindingsOn(layoutTitleBar);
    if (viewStubCopy.getBinding() != null) {
      executeBindingsOn(viewStubCopy.getBinding());
    }
    if (viewStubMart.getBinding() != null) {
      executeBindingsOn(viewStubMart.getBinding());
    }
    if (viewStubOcr.getBinding() != null) {
      executeBindingsOn(viewStubOcr.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutTitleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
