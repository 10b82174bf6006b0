/*
 * Builds the concrete binding for the withdraw-success screen. It maps four slots through the
 * static tables and registers the title bar as its one observed field. Flag 0x1 marks a title-bar
 * change and 0x2 marks a full invalidate. executeBindings clears both and passes the work to the
 * include, because the layout binds no variables.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.R;

public class ActivityChangeWithdrawSuccessLayoutBindingImpl extends ActivityChangeWithdrawSuccessLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root, 1 is the title-bar binding, and 2 and 3 are the text views mapped
    // by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_des, 2);
    sViewsWithIds.put(R.id.tv_send, 3);
  }
  // views
  @NonNull
  private final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout mboundView0;

  public ActivityChangeWithdrawSuccessLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityChangeWithdrawSuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map by id: R.id.tv_des is 2, giving tvDes, and R.id.tv_send is 3, giving tvSend; the 1
    // is the single observed local field.
    super(bindingComponent, root, 1
        , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[2]
        , (com.soldevan.trading.baselib.views.custom.LaLiTextView) bindings[3]
        , (LayoutTitleBarBinding) bindings[1]
        );
    this.mboundView0 = (com.soldevan.trading.baselib.views.custom.LaLiLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.viewStatusBar);
    setRootTag(root);
    // Called last so that every field is set before requestRebind schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Nothing is stored, and true is returned for any variableId.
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
              // Sets only bit 0x1; the 0x2 bit from invalidateAll is left as it is until
              // executeBindings clears both.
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
    // Only the nested binding has work to do; this layout has no expressions of its own.
    executeBindingsOn(viewStatusBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewStatusBar
      flag 1 (0x2L): null
    flag mapping end*/
}
