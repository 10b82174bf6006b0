/*
 * Holds typed references to the views of one inflated trade layout, so callers reach each widget
 * through a field instead of looking it up by id. A creator passes the binding component, the root
 * view, the count of observed local fields and every view, in the declared parameter order, to the
 * single constructor. The constructor forwards the first three to ViewDataBinding and stores the
 * rest in public final fields. Because those fields are final and set only there, the set of views
 * is fixed for the life of the binding. Four references are ViewStubProxy wrappers rather than
 * views, so their content exists only after the matching stub is inflated.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.baselib.views.custom.LaLiFrameLayout;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRadioButton;
import com.soldevan.trading.baselib.views.custom.LaLiRadioGroup;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Abstract because it implements none of ViewDataBinding's abstract methods, such as
 * executeBindings, so only a concrete subclass can be instantiated. Code that holds this type can
 * still use every field below, since they are all declared here.
 */
public abstract class LayoutFragmentTradeBinding extends ViewDataBinding {
  @NonNull
  public final LaLiRelativeLayout chartContainerLoadingLayout;
  @NonNull
  public final LaLiFrameLayout frameChart;
  @NonNull
  public final LaLiImageView imgGuide;
  @NonNull
  public final LaLiImageView imgIcon;
  @NonNull
  public final LaLiImageView imgOneClick;
  @NonNull
  public final LaLiImageView ivChartTypeView;
  @NonNull
  public final LaLiLinearLayout layoutAmount;
  @NonNull
  public final LaLiLinearLayout layoutAmountLoading;
  @NonNull
  public final LaLiRelativeLayout layoutAmountP;
  @NonNull
  public final LaLiLinearLayout layoutBottom;
  @NonNull
  public final LaLiLinearLayout layoutCall;
  @NonNull
  public final LaLiLinearLayout layoutCallLoading;
  @NonNull
  public final LaLiRelativeLayout layoutChart;
  @NonNull
  public final LaLiLinearLayout layoutDataReconnect;
  /**
   * A ViewStubProxy wraps a stub whose layout is not inflated with the rest of the screen. Before
   * inflation, getViewStub() gives the stub and isInflated() is false. After inflation, getRoot()
   * and getBinding() give the inflated content, so callers must check isInflated() before touching
   * it.
   */
  @NonNull
  public final ViewStubProxy layoutDownOrderIntercept;
  @NonNull
  public final LaLiLinearLayout layoutExpectedProfit;
  @NonNull
  public final LaLiRelativeLayout layoutKchartType;
  @NonNull
  public final LaLiRelativeLayout layoutLand;
  @NonNull
  public final LaLiLinearLayout layoutLimit;
  @NonNull
  public final LaLiScrollView layoutLimitContainer;
  /**
   * Same lazy-stub rule as layoutDownOrderIntercept: the proxy itself is always present, but the
   * reconnect view behind it exists only once its stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy layoutNetWorkReconnect;
  @NonNull
  public final LaLiLinearLayout layoutOneClick;
  @NonNull
  public final LaLiLinearLayout layoutPlus;
  @NonNull
  public final LaLiLinearLayout layoutPlusTime;
  @NonNull
  public final LaLiLinearLayout layoutProduct;
  @NonNull
  public final LaLiLinearLayout layoutProductArea;
  /**
   * Lazy stub like the other ViewStubProxy fields; the proxy holds no inflated view until its stub
   * is inflated.
   */
  @NonNull
  public final ViewStubProxy layoutProductClose;
  @NonNull
  public final LaLiLinearLayout layoutProductLoading;
  @NonNull
  public final LaLiLinearLayout layoutPull;
  @NonNull
  public final LaLiLinearLayout layoutPullLoading;
  @NonNull
  public final LaLiLinearLayout layoutSocketReconnect;
  @NonNull
  public final LaLiLinearLayout layoutSub;
  @NonNull
  public final LaLiLinearLayout layoutSubTime;
  @NonNull
  public final LaLiLinearLayout layoutTab;
  @NonNull
  public final LaLiRelativeLayout layoutTheme;
  @NonNull
  public final LaLiLinearLayout layoutTime;
  @NonNull
  public final LaLiLinearLayout layoutTimeLoading;
  @NonNull
  public final LaLiRelativeLayout layoutTimeP;
  @NonNull
  public final LaLiRelativeLayout layoutTop;
  @NonNull
  public final LaLiLinearLayout layoutTradeTime;
  @NonNull
  public final LaLiLinearLayout layoutTradeTimeContent;
  /**
   * Each radio button is held in its own field. Nothing here links them to timeGroup, so any
   * grouping between them comes from the layout and not from this class.
   */
  @NonNull
  public final LaLiRadioButton radioTime15;
  @NonNull
  public final LaLiRadioButton radioTime1And3;
  @NonNull
  public final LaLiRadioButton radioTime30;
  @NonNull
  public final LaLiRadioButton radioTime5;
  /**
   * The only container typed as a plain ConstraintLayout rather than a LaLi class, so code that
   * treats all containers as LaLi views must handle this one separately.
   */
  @NonNull
  public final ConstraintLayout relativeKycFloatView;
  /**
   * Declared as LaLiRadioGroup, so callers can use the RadioGroup API that type exposes. Which
   * buttons it contains is decided by the layout, not by this field.
   */
  @NonNull
  public final LaLiRadioGroup timeGroup;
  @NonNull
  public final LaLiTextView tvAccountBalance;
  @NonNull
  public final LaLiTextView tvAmount;
  @NonNull
  public final LaLiTextView tvAmountLoading;
  @NonNull
  public final LaLiTextView tvBuyOneClick;
  @NonNull
  public final LaLiTextView tvCallLoading;
  @NonNull
  public final LaLiTextView tvCommentProduct;
  @NonNull
  public final LaLiTextView tvCompleteNow;
  @NonNull
  public final LaLiTextView tvDataErrorContent;
  @NonNull
  public final LaLiTextView tvDataReconnect;
  @NonNull
  public final LaLiTextView tvDemoAccountTab;
  @NonNull
  public final LaLiTextView tvDeposit;
  @NonNull
  public final LaLiTextView tvIconLoading;
  @NonNull
  public final LaLiTextView tvIncomeAmount;
  @NonNull
  public final LaLiTextView tvKycBg;
  @NonNull
  public final LaLiTextView tvKycDes;
  @NonNull
  public final LaLiTextView tvOpenTime;
  @NonNull
  public final LaLiTextView tvPCall;
  @NonNull
  public final LaLiTextView tvPName;
  @NonNull
  public final LaLiTextView tvPProfit;
  @NonNull
  public final LaLiTextView tvPPull;
  @NonNull
  public final LaLiTextView tvProductButton;
  @NonNull
  public final LaLiTextView tvProductLoading;
  @NonNull
  public final LaLiTextView tvPullLoading;
  @NonNull
  public final LaLiTextView tvRealAccountTab;
  @NonNull
  public final LaLiTextView tvReconnect;
  @NonNull
  public final LaLiTextView tvSocketErrorContent;
  @NonNull
  public final LaLiTextView tvTimeLoading;
  @NonNull
  public final LaLiTextView tvTradeTime;
  /**
   * The three LottieAnimationView fields are plain references. Playing, pausing or swapping an
   * animation is left to the code using them, and this class starts none.
   */
  @NonNull
  public final LottieAnimationView viewLottieChartContainer;
  @NonNull
  public final LottieAnimationView viewPCallAnimal;
  @NonNull
  public final LottieAnimationView viewPPullAnimal;
  /**
   * The fourth lazy stub. Like the others, its content is reachable through getRoot() or
   * getBinding() only after inflation.
   */
  @NonNull
  public final ViewStubProxy viewPercentStub;
  /**
   * Arguments are positional, and many share a type; for example, dozens are LaLiTextView.
   * Swapping two same-typed arguments still compiles but wires each field to the other's view. Any
   * caller must keep this exact order, and adding a field means inserting a parameter and an
   * assignment at matching positions.
   */
  public LayoutFragmentTradeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LaLiRelativeLayout chartContainerLoadingLayout, LaLiFrameLayout frameChart,
      LaLiImageView imgGuide, LaLiImageView imgIcon, LaLiImageView imgOneClick,
      LaLiImageView ivChartTypeView, LaLiLinearLayout layoutAmount,
      LaLiLinearLayout layoutAmountLoading, LaLiRelativeLayout layoutAmountP,
      LaLiLinearLayout layoutBottom, LaLiLinearLayout layoutCall, LaLiLinearLayout layoutCallLoading,
      LaLiRelativeLayout layoutChart, LaLiLinearLayout layoutDataReconnect,
      ViewStubProxy layoutDownOrderIntercept, LaLiLinearLayout layoutExpectedProfit,
      LaLiRelativeLayout layoutKchartType, LaLiRelativeLayout layoutLand, LaLiLinearLayout layoutLimit,
      LaLiScrollView layoutLimitContainer, ViewStubProxy layoutNetWorkReconnect,
      LaLiLinearLayout layoutOneClick, LaLiLinearLayout layoutPlus, LaLiLinearLayout layoutPlusTime,
      LaLiLinearLayout layoutProduct, LaLiLinearLayout layoutProductArea,
      ViewStubProxy layoutProductClose, LaLiLinearLayout layoutProductLoading,
      LaLiLinearLayout layoutPull, LaLiLinearLayout layoutPullLoading,
      LaLiLinearLayout layoutSocketReconnect, LaLiLinearLayout layoutSub,
      LaLiLinearLayout layoutSubTime, LaLiLinearLayout layoutTab, LaLiRelativeLayout layoutTheme,
      LaLiLinearLayout layoutTime, LaLiLinearLayout layoutTimeLoading,
      LaLiRelativeLayout layoutTimeP, LaLiRelativeLayout layoutTop,
      LaLiLinearLayout layoutTradeTime, LaLiLinearLayout layoutTradeTimeContent,
      LaLiRadioButton radioTime15, LaLiRadioButton radioTime1And3, LaLiRadioButton radioTime30,
      LaLiRadioButton radioTime5, ConstraintLayout relativeKycFloatView, LaLiRadioGroup timeGroup,
      LaLiTextView tvAccountBalance, LaLiTextView tvAmount, LaLiTextView tvAmountLoading,
      LaLiTextView tvBuyOneClick, LaLiTextView tvCallLoading, LaLiTextView tvCommentProduct,
      LaLiTextView tvCompleteNow, LaLiTextView tvDataErrorContent, LaLiTextView tvDataReconnect,
      LaLiTextView tvDemoAccountTab, LaLiTextView tvDeposit, LaLiTextView tvIconLoading,
      LaLiTextView tvIncomeAmount, LaLiTextView tvKycBg, LaLiTextView tvKycDes,
      LaLiTextView tvOpenTime, LaLiTextView tvPCall, LaLiTextView tvPName, LaLiTextView tvPProfit,
      LaLiTextView tvPPull, LaLiTextView tvProductButton, LaLiTextView tvProductLoading,
      LaLiTextView tvPullLoading, LaLiTextView tvRealAccountTab, LaLiTextView tvReconnect,
      LaLiTextView tvSocketErrorContent, LaLiTextView tvTimeLoading, LaLiTextView tvTradeTime,
      LottieAnimationView viewLottieChartContainer, LottieAnimationView viewPCallAnimal,
      LottieAnimationView viewPPullAnimal, ViewStubProxy viewPercentStub) {
    // Java requires the super call first. ViewDataBinding keeps the root view and the binding
    // component, and uses _localFieldCount to size its record of observed local fields. A count
    // that differs from what the subclass's bindings use breaks change tracking rather than
    // failing here.
    super(_bindingComponent, _root, _localFieldCount);
    // From here, each argument is copied straight into the field of the same name, with no checks
    // or transformation. The order matches the parameter list only for readability; Java does not
    // require it.
    this.chartContainerLoadingLayout = chartContainerLoadingLayout;
    this.frameChart = frameChart;
    this.imgGuide = imgGuide;
    this.imgIcon = imgIcon;
    this.imgOneClick = imgOneClick;
    this.ivChartTypeView = ivChartTypeView;
    this.layoutAmount = layoutAmount;
    this.layoutAmountLoading = layoutAmountLoading;
    this.layoutAmountP = layoutAmountP;
    this.layoutBottom = layoutBottom;
    this.layoutCall = layoutCall;
    this.layoutCallLoading = layoutCallLoading;
    this.layoutChart = layoutChart;
    this.layoutDataReconnect = layoutDataReconnect;
    // Stores the proxy, not an inflated view. Inflation happens later through the proxy, so this
    // assignment does not force the stub's layout to exist.
    this.layoutDownOrderIntercept = layoutDownOrderIntercept;
    this.layoutExpectedProfit = layoutExpectedProfit;
    this.layoutKchartType = layoutKchartType;
    this.layoutLand = layoutLand;
    this.layoutLimit = layoutLimit;
    this.layoutLimitContainer = layoutLimitContainer;
    this.layoutNetWorkReconnect = layoutNetWorkReconnect;
    this.layoutOneClick = layoutOneClick;
    this.layoutPlus = layoutPlus;
    this.layoutPlusTime = layoutPlusTime;
    this.layoutProduct = layoutProduct;
    this.layoutProductArea = layoutProductArea;
    this.layoutProductClose = layoutProductClose;
    this.layoutProductLoading = layoutProductLoading;
    this.layoutPull = layoutPull;
    this.layoutPullLoading = layoutPullLoading;
    this.layoutSocketReconnect = layoutSocketReconnect;
    this.layoutSub = layoutSub;
    this.layoutSubTime = layoutSubTime;
    this.layoutTab = layoutTab;
    this.layoutTheme = layoutTheme;
    this.layoutTime = layoutTime;
    this.layoutTimeLoading = layoutTimeLoading;
    this.layoutTimeP = layoutTimeP;
    this.layoutTop = layoutTop;
    this.layoutTradeTime = layoutTradeTime;
    this.layoutTradeTimeContent = layoutTradeTimeContent;
    // The four time radio buttons are stored like any other view; their checked state is not set
    // here and stays as the layout defines it.
    this.radioTime15 = radioTime15;
    this.radioTime1And3 = radioTime1And3;
    this.radioTime30 = radioTime30;
    this.radioTime5 = radioTime5;
    this.relativeKycFloatView = relativeKycFloatView;
    this.timeGroup = timeGroup;
    // The text-view block is the largest run of same-typed assignments. Here a mismatch between
    // parameter and field name is easiest to miss, because every line has the same shape.
    this.tvAccountBalance = tvAccountBalance;
    this.tvAmount = tvAmount;
    this.tvAmountLoading = tvAmountLoading;
    this.tvBuyOneClick = tvBuyOneClick;
    this.tvCallLoading = tvCallLoading;
    this.tvCommentProduct = tvCommentProduct;
    this.tvCompleteNow = tvCompleteNow;
    this.tvDataErrorContent = tvDataErrorContent;
    this.tvDataReconnect = tvDataReconnect;
    this.tvDemoAccountTab = tvDemoAccountTab;
    this.tvDeposit = tvDeposit;
    this.tvIconLoading = tvIconLoading;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvKycBg = tvKycBg;
    this.tvKycDes = tvKycDes;
    this.tvOpenTime = tvOpenTime;
    this.tvPCall = tvPCall;
    this.tvPName = tvPName;
    this.tvPProfit = tvPProfit;
    this.tvPPull = tvPPull;
    this.tvProductButton = tvProductButton;
    this.tvProductLoading = tvProductLoading;
    this.tvPullLoading = tvPullLoading;
    this.tvRealAccountTab = tvRealAccountTab;
    this.tvReconnect = tvReconnect;
    this.tvSocketErrorContent = tvSocketErrorContent;
    this.tvTimeLoading = tvTimeLoading;
    this.tvTradeTime = tvTradeTime;
    // Animation views are stored without being started or configured, so any playback state is
    // whatever the layout attributes set at inflation.
    this.viewLottieChartContainer = viewLottieChartContainer;
    this.viewPCallAnimal = viewPCallAnimal;
    this.viewPPullAnimal = viewPPullAnimal;
    // The last assignment completes the constructor. After it, every field is set once and, being
    // final, cannot be pointed at another view, so a replacement view needs a new binding.
    this.viewPercentStub = viewPercentStub;
  }
}
