/*
 * Holds the two views of the withdrawal account editor: the EditFlowHintView for the account
 * number and the constraint layout that is its root.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.ui.view.EditFlowHintView;

public abstract class ActivityLaliWithdrawBgdEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditFlowHintView editAccountNumber;

  @NonNull
  public final ConstraintLayout layoutNoActive;

  /**
   * The subclass passes zero local fields because nothing in this layout is observed.
   */
  public ActivityLaliWithdrawBgdEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditFlowHintView editAccountNumber, ConstraintLayout layoutNoActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccountNumber = editAccountNumber;
    this.layoutNoActive = layoutNoActive;
  }
}
