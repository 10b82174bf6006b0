/*
 * Holds final, typed references to the views of one layout, so callers reach them without looking
 * them up by id. A concrete subclass finds the views and passes them, together with two included
 * bindings, to the single constructor. The constructor stores each in the field of the same name
 * and gives the binding component, root and local field count to ViewDataBinding. No method here
 * reads or changes a view; the class only fixes the set of fields and their order.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Abstract, so instances come only from a subclass. Every field is public final and assigned once,
 * in the constructor.
 */
public abstract class LayoutVipBinding extends ViewDataBinding {
  @NonNull
  public final LaLiImageView imgIconTitle;

  @NonNull
  public final LaLiRelativeLayout layoutContainer;

  @NonNull
  public final LaLiLinearLayout layoutDeposit;

  /**
   * Unlike the surrounding View fields, this is the binding of an included layout. Its inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutLoadErrorViewBinding layoutError;

  @NonNull
  public final LaLiLinearLayout layoutImg;

  /**
   * The same binding type as layoutTitleBar in LayoutTranDetailBinding, so both layouts share one
   * title-bar structure.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiTextView tvDeposit;

  @NonNull
  public final LaLiTextView tvDes;

  /**
   * In each tvLever group the member ending in 1 is a LaLiTextView and members 2 to 6 are
   * LaLiLinearLayout. For example, tvLever11 is text and tvLever12 to tvLever16 are containers;
   * groups 2 to 5 follow the same split.
   */
  @NonNull
  public final LaLiTextView tvLever11;

  /**
   * A LinearLayout despite the tv prefix, so text goes on views inside it, not on this field.
   */
  @NonNull
  public final LaLiLinearLayout tvLever12;

  @NonNull
  public final LaLiLinearLayout tvLever13;

  @NonNull
  public final LaLiLinearLayout tvLever14;

  @NonNull
  public final LaLiLinearLayout tvLever15;

  @NonNull
  public final LaLiLinearLayout tvLever16;

  /**
   * Second group, same shape: one text view followed by five containers.
   */
  @NonNull
  public final LaLiTextView tvLever21;

  @NonNull
  public final LaLiLinearLayout tvLever22;

  @NonNull
  public final LaLiLinearLayout tvLever23;

  @NonNull
  public final LaLiLinearLayout tvLever24;

  @NonNull
  public final LaLiLinearLayout tvLever25;

  @NonNull
  public final LaLiLinearLayout tvLever26;

  @NonNull
  public final LaLiTextView tvLever31;

  @NonNull
  public final LaLiLinearLayout tvLever32;

  @NonNull
  public final LaLiLinearLayout tvLever33;

  @NonNull
  public final LaLiLinearLayout tvLever34;

  @NonNull
  public final LaLiLinearLayout tvLever35;

  @NonNull
  public final LaLiLinearLayout tvLever36;

  @NonNull
  public final LaLiTextView tvLever41;

  @NonNull
  public final LaLiLinearLayout tvLever42;

  @NonNull
  public final LaLiLinearLayout tvLever43;

  @NonNull
  public final LaLiLinearLayout tvLever44;

  @NonNull
  public final LaLiLinearLayout tvLever45;

  @NonNull
  public final LaLiLinearLayout tvLever46;

  @NonNull
  public final LaLiTextView tvLever51;

  @NonNull
  public final LaLiLinearLayout tvLever52;

  @NonNull
  public final LaLiLinearLayout tvLever53;

  @NonNull
  public final LaLiLinearLayout tvLever54;

  @NonNull
  public final LaLiLinearLayout tvLever55;

  @NonNull
  public final LaLiLinearLayout tvLever56;

  /**
   * viewAmount and each later numbered family has exactly five members with the shared suffixes 01
   * to 05, and all members are LaLiTextView.
   */
  @NonNull
  public final LaLiTextView viewAmount01;

  @NonNull
  public final LaLiTextView viewAmount02;

  @NonNull
  public final LaLiTextView viewAmount03;

  @NonNull
  public final LaLiTextView viewAmount04;

  @NonNull
  public final LaLiTextView viewAmount05;

  @NonNull
  public final LaLiTextView viewDay01;

  @NonNull
  public final LaLiTextView viewDay02;

  @NonNull
  public final LaLiTextView viewDay03;

  @NonNull
  public final LaLiTextView viewDay04;

  @NonNull
  public final LaLiTextView viewDay05;

  @NonNull
  public final LaLiTextView viewDepositText01;

  @NonNull
  public final LaLiTextView viewDepositText02;

  @NonNull
  public final LaLiTextView viewDepositText03;

  @NonNull
  public final LaLiTextView viewDepositText04;

  @NonNull
  public final LaLiTextView viewDepositText05;

  @NonNull
  public final LaLiTextView viewDepositUnitText01;

  @NonNull
  public final LaLiTextView viewDepositUnitText02;

  @NonNull
  public final LaLiTextView viewDepositUnitText03;

  @NonNull
  public final LaLiTextView viewDepositUnitText04;

  @NonNull
  public final LaLiTextView viewDepositUnitText05;

  @NonNull
  public final LaLiTextView viewPositions01;

  @NonNull
  public final LaLiTextView viewPositions02;

  @NonNull
  public final LaLiTextView viewPositions03;

  @NonNull
  public final LaLiTextView viewPositions04;

  @NonNull
  public final LaLiTextView viewPositions05;

  @NonNull
  public final LaLiTextView viewTransaction01;

  @NonNull
  public final LaLiTextView viewTransaction02;

  @NonNull
  public final LaLiTextView viewTransaction03;

  @NonNull
  public final LaLiTextView viewTransaction04;

  @NonNull
  public final LaLiTextView viewTransaction05;

  @NonNull
  public final LaLiTextView viewUnitAmount01;

  @NonNull
  public final LaLiTextView viewUnitAmount02;

  @NonNull
  public final LaLiTextView viewUnitAmount03;

  @NonNull
  public final LaLiTextView viewUnitAmount04;

  @NonNull
  public final LaLiTextView viewUnitAmount05;

  @NonNull
  public final LaLiTextView viewUnitTransaction01;

  @NonNull
  public final LaLiTextView viewUnitTransaction02;

  @NonNull
  public final LaLiTextView viewUnitTransaction03;

  @NonNull
  public final LaLiTextView viewUnitTransaction04;

  @NonNull
  public final LaLiTextView viewUnitTransaction05;

  /**
   * A subclass must pass arguments in exactly this order. Many neighbours share a type, so
   * swapping two LaLiTextView arguments still compiles and stores each view in the other's field.
   */
  public LayoutVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LaLiImageView imgIconTitle, LaLiRelativeLayout layoutContainer,
      LaLiLinearLayout layoutDeposit, LayoutLoadErrorViewBinding layoutError,
      LaLiLinearLayout layoutImg, LayoutTitleBarBinding layoutTitleBar, LaLiTextView tvDeposit,
      LaLiTextView tvDes, LaLiTextView tvLever11, LaLiLinearLayout tvLever12,
      LaLiLinearLayout tvLever13, LaLiLinearLayout tvLever14, LaLiLinearLayout tvLever15,
      LaLiLinearLayout tvLever16, LaLiTextView tvLever21, LaLiLinearLayout tvLever22,
      LaLiLinearLayout tvLever23, LaLiLinearLayout tvLever24, LaLiLinearLayout tvLever25,
      LaLiLinearLayout tvLever26, LaLiTextView tvLever31, LaLiLinearLayout tvLever32,
      LaLiLinearLayout tvLever33, LaLiLinearLayout tvLever34, LaLiLinearLayout tvLever35,
      LaLiLinearLayout tvLever36, LaLiTextView tvLever41, LaLiLinearLayout tvLever42,
      LaLiLinearLayout tvLever43, LaLiLinearLayout tvLever44, LaLiLinearLayout tvLever45,
      LaLiLinearLayout tvLever46, LaLiTextView tvLever51, LaLiLinearLayout tvLever52,
      LaLiLinearLayout tvLever53, LaLiLinearLayout tvLever54, LaLiLinearLayout tvLever55,
      LaLiLinearLayout tvLever56, LaLiTextView viewAmount01, LaLiTextView viewAmount02,
      LaLiTextView viewAmount03, LaLiTextView viewAmount04, LaLiTextView viewAmount05,
      LaLiTextView viewDay01, LaLiTextView viewDay02, LaLiTextView viewDay03, LaLiTextView viewDay04,
      LaLiTextView viewDay05, LaLiTextView viewDepositText01, LaLiTextView viewDepositText02,
      LaLiTextView viewDepositText03, LaLiTextView viewDepositText04, LaLiTextView viewDepositText05,
      LaLiTextView viewDepositUnitText01, LaLiTextView viewDepositUnitText02,
      LaLiTextView viewDepositUnitText03, LaLiTextView viewDepositUnitText04,
      LaLiTextView viewDepositUnitText05, LaLiTextView viewPositions01,
      LaLiTextView viewPositions02, LaLiTextView viewPositions03, LaLiTextView viewPositions04,
      LaLiTextView viewPositions05, LaLiTextView viewTransaction01, LaLiTextView viewTransaction02,
      LaLiTextView viewTransaction03, LaLiTextView viewTransaction04, LaLiTextView viewTransaction05,
      LaLiTextView viewUnitAmount01, LaLiTextView viewUnitAmount02, LaLiTextView viewUnitAmount03,
      LaLiTextView viewUnitAmount04, LaLiTextView viewUnitAmount05,
      LaLiTextView viewUnitTransaction01, LaLiTextView viewUnitTransaction02,
      LaLiTextView viewUnitTransaction03, LaLiTextView viewUnitTransaction04,
      LaLiTextView viewUnitTransaction05) {
    // _localFieldCount is passed through unchanged; the subclass chooses it, as
    // LayoutTranDetailBindingImpl does with 1 for its title bar.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no copying or checks. Since the fields are final, this is the only
    // place each one can be set.
    this.imgIconTitle = imgIconTitle;
    this.layoutContainer = layoutContainer;
    this.layoutDeposit = layoutDeposit;
    this.layoutError = layoutError;
    this.layoutImg = layoutImg;
    this.layoutTitleBar = layoutTitleBar;
    this.tvDeposit = tvDeposit;
    this.tvDes = tvDes;
    this.tvLever11 = tvLever11;
    this.tvLever12 = tvLever12;
    this.tvLever13 = tvLever13;
    this.tvLever14 = tvLever14;
    this.tvLever15 = tvLever15;
    this.tvLever16 = tvLever16;
    this.tvLever21 = tvLever21;
    this.tvLever22 = tvLever22;
    this.tvLever23 = tvLever23;
    this.tvLever24 = tvLever24;
    this.tvLever25 = tvLever25;
    this.tvLever26 = tvLever26;
    this.tvLever31 = tvLever31;
    this.tvLever32 = tvLever32;
    this.tvLever33 = tvLever33;
    this.tvLever34 = tvLever34;
    this.tvLever35 = tvLever35;
    this.tvLever36 = tvLever36;
    this.tvLever41 = tvLever41;
    this.tvLever42 = tvLever42;
    this.tvLever43 = tvLever43;
    this.tvLever44 = tvLever44;
    this.tvLever45 = tvLever45;
    this.tvLever46 = tvLever46;
    this.tvLever51 = tvLever51;
    this.tvLever52 = tvLever52;
    this.tvLever53 = tvLever53;
    this.tvLever54 = tvLever54;
    this.tvLever55 = tvLever55;
    this.tvLever56 = tvLever56;
    this.viewAmount01 = viewAmount01;
    this.viewAmount02 = viewAmount02;
    this.viewAmount03 = viewAmount03;
    this.viewAmount04 = viewAmount04;
    this.viewAmount05 = viewAmount05;
    this.viewDay01 = viewDay01;
    this.viewDay02 = viewDay02;
    this.viewDay03 = viewDay03;
    this.viewDay04 = viewDay04;
    this.viewDay05 = viewDay05;
    this.viewDepositText01 = viewDepositText01;
    this.viewDepositText02 = viewDepositText02;
    this.viewDepositText03 = viewDepositText03;
    this.viewDepositText04 = viewDepositText04;
    this.viewDepositText05 = viewDepositText05;
    this.viewDepositUnitText01 = viewDepositUnitText01;
    this.viewDepositUnitText02 = viewDepositUnitText02;
    this.viewDepositUnitText03 = viewDepositUnitText03;
    this.viewDepositUnitText04 = viewDepositUnitText04;
    this.viewDepositUnitText05 = viewDepositUnitText05;
    this.viewPositions01 = viewPositions01;
    this.viewPositions02 = viewPositions02;
    this.viewPositions03 = viewPositions03;
    this.viewPositions04 = viewPositions04;
    this.viewPositions05 = viewPositions05;
    this.viewTransaction01 = viewTransaction01;
    this.viewTransaction02 = viewTransaction02;
    this.viewTransaction03 = viewTransaction03;
    this.viewTransaction04 = viewTransaction04;
    this.viewTransaction05 = viewTransaction05;
    this.viewUnitAmount01 = viewUnitAmount01;
    this.viewUnitAmount02 = viewUnitAmount02;
    this.viewUnitAmount03 = viewUnitAmount03;
    this.viewUnitAmount04 = viewUnitAmount04;
    this.viewUnitAmount05 = viewUnitAmount05;
    this.viewUnitTransaction01 = viewUnitTransaction01;
    this.viewUnitTransaction02 = viewUnitTransaction02;
    this.viewUnitTransaction03 = viewUnitTransaction03;
    this.viewUnitTransaction04 = viewUnitTransaction04;
    // The constructor ends without changing any view; it only records references.
    this.viewUnitTransaction05 = viewUnitTransaction05;
  }
}
