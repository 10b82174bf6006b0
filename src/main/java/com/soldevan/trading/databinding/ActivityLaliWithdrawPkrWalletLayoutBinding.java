/*
 * Declares the typed view fields for another layout's binding: fourteen final references. They are
 * three EditFlowHintView inputs, four image views, two ConstraintLayouts, four text views and one
 * plain view, each set once by the constructor.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.baselib.views.custom.LaLiView;
import com.soldevan.trading.ui.view.EditFlowHintView;

public abstract class ActivityLaliWithdrawPkrWalletLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditFlowHintView editAccountHolderName;

  @NonNull
  public final EditFlowHintView editBankAccountNumber;

  @NonNull
  public final EditFlowHintView editCnic;

  @NonNull
  public final LaLiImageView imgArrow;

  @NonNull
  public final LaLiImageView imgEasySelect;

  @NonNull
  public final LaLiImageView imgJazzySelect;

  @NonNull
  public final LaLiImageView imgWalletIcon;

  @NonNull
  public final ConstraintLayout layoutWalletType;

  @NonNull
  public final ConstraintLayout layoutWalletTypeItem;

  @NonNull
  public final LaLiTextView tvEasyName;

  @NonNull
  public final LaLiTextView tvJazzName;

  @NonNull
  public final LaLiTextView tvTypeDes;

  @NonNull
  public final LaLiTextView tvWalletName;

  @NonNull
  public final LaLiView viewLine;

  /**
   * Parameters follow the alphabetical field order, not the layout's slot order, so a caller must
   * line each view up with its name. The three EditFlowHintView parameters are interchangeable to
   * the compiler, as are the four text views, so a swap among them would compile.
   */
  public ActivityLaliWithdrawPkrWalletLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditFlowHintView editAccountHolderName,
      EditFlowHintView editBankAccountNumber, EditFlowHintView editCnic, LaLiImageView imgArrow,
      LaLiImageView imgEasySelect, LaLiImageView imgJazzySelect, LaLiImageView imgWalletIcon,
      ConstraintLayout layoutWalletType, ConstraintLayout layoutWalletTypeItem,
      LaLiTextView tvEasyName, LaLiTextView tvJazzName, LaLiTextView tvTypeDes,
      LaLiTextView tvWalletName, LaLiView viewLine) {
    // _localFieldCount is forwarded to ViewDataBinding as the number of observable local fields;
    // the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editAccountHolderName = editAccountHolderName;
    this.editBankAccountNumber = editBankAccountNumber;
    this.editCnic = editCnic;
    this.imgArrow = imgArrow;
    this.imgEasySelect = imgEasySelect;
    this.imgJazzySelect = imgJazzySelect;
    this.imgWalletIcon = imgWalletIcon;
    this.layoutWalletType = layoutWalletType;
    this.layoutWalletTypeItem = layoutWalletTypeItem;
    this.tvEasyName = tvEasyName;
    this.tvJazzName = tvJazzName;
    this.tvTypeDes = tvTypeDes;
    this.tvWalletName = tvWalletName;
    this.viewLine = viewLine;
  }
}
