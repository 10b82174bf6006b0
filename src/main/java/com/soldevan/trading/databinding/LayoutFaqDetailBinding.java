/*
 * Gives typed access to the views of the FAQ detail screen: a scroll view, three text views and a
 * recycler, plus the binding of the included title bar. LayoutFaqDetailBindingImpl supplies them
 * from its mapped slots 1 to 6.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiScrollView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutFaqDetailBinding extends ViewDataBinding {
  /**
   * Nested binding for the included layout_title_bar (slot 1), not a view. The subclass drives its
   * rebinds.
   */
  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  @NonNull
  public final LaLiRecyclerView recycleDetail;

  @NonNull
  public final LaLiScrollView scrollView;

  @NonNull
  public final LaLiTextView tvAns;

  @NonNull
  public final LaLiTextView tvFaqSolution;

  @NonNull
  public final LaLiTextView tvQuestion;

  public LayoutFaqDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBarBinding layoutTitleBar, LaLiRecyclerView recycleDetail,
      LaLiScrollView scrollView, LaLiTextView tvAns, LaLiTextView tvFaqSolution,
      LaLiTextView tvQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.recycleDetail = recycleDetail;
    this.scrollView = scrollView;
    this.tvAns = tvAns;
    this.tvFaqSolution = tvFaqSolution;
    this.tvQuestion = tvQuestion;
  }
}
