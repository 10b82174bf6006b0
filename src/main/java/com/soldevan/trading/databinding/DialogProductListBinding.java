/*
 * Holds typed references to the views of a product list dialog layout: a clearable search field,
 * two recycler views, several text views, loading and error containers, a Lottie view, and the
 * layout's root. Each reference is final and assigned once through the constructor, so it stays
 * the same for the binding's whole lifetime.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRecyclerView;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliClearEditText;

/**
 * Abstract so the subclass owns view lookup and rebinding; this class only stores what it is
 * given.
 */
public abstract class DialogProductListBinding extends ViewDataBinding {
    @NonNull
    public final LaliClearEditText editSearch;
    @NonNull
    public final LaLiLinearLayout layoutButton;
    @NonNull
    public final LaLiRelativeLayout layoutLoadingAndError;
    /**
     * The root of the tree; in the shown subclass it comes from array slot 0.
     */
    @NonNull
    public final LaLiLinearLayout layoutMain;
    /**
     * Not the root despite its name; the shown subclass fills it from slot 1, one level under
     * layoutMain.
     */
    @NonNull
    public final ConstraintLayout layoutParent;
    @NonNull
    public final LaLiRecyclerView recycleCategery;
    @NonNull
    public final LaLiRecyclerView recycleProduct;
    @NonNull
    public final LaLiTextView tvAssets;
    /**
     * Typed as a linear layout rather than a text view, even though its name starts with tv.
     */
    @NonNull
    public final LaLiLinearLayout tvEmpty;
    @NonNull
    public final LaLiTextView tvErrorCancel;
    @NonNull
    public final LaLiTextView tvProductApply;
    @NonNull
    public final LaLiTextView tvProductCancel;
    @NonNull
    public final LaLiTextView tvProfit;
    @NonNull
    public final LaLiTextView tvRetry;
    @NonNull
    public final LaLiTextView tvTopLine;
    /**
     * Holds the loading state; viewLottieStar below is mapped right after it in the subclass's id
     * table.
     */
    @NonNull
    public final LaLiLinearLayout viewLoadingLayout;
    @NonNull
    public final LottieAnimationView viewLottieStar;

    /**
     * Seventeen views arrive in alphabetical field order, not in the order the subclass's id table
     * lists them, so the subclass must pick each array slot by position to match.
     */
    public DialogProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LaliClearEditText editSearch, LaLiLinearLayout layoutButton, LaLiRelativeLayout layoutLoadingAndError, LaLiLinearLayout layoutMain, ConstraintLayout layoutParent, LaLiRecyclerView recycleCategery, LaLiRecyclerView recycleProduct, LaLiTextView tvAssets, LaLiLinearLayout tvEmpty, LaLiTextView tvErrorCancel, LaLiTextView tvProductApply, LaLiTextView tvProductCancel, LaLiTextView tvProfit, LaLiTextView tvRetry, LaLiTextView tvTopLine, LaLiLinearLayout viewLoadingLayout, LottieAnimationView viewLottieStar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.layoutButton = layoutButton;
        this.layoutLoadingAndError = layoutLoadingAndError;
        this.layoutMain = layoutMain;
        this.layoutParent = layoutParent;
        this.recycleCategery = recycleCategery;
        this.recycleProduct = recycleProduct;
        this.tvAssets = tvAssets;
        this.tvEmpty = tvEmpty;
        this.tvErrorCancel = tvErrorCancel;
        this.tvProductApply = tvProductApply;
        this.tvProductCancel = tvProductCancel;
        this.tvProfit = tvProfit;
        this.tvRetry = tvRetry;
        this.tvTopLine = tvTopLine;
        this.viewLoadingLayout = viewLoadingLayout;
        this.viewLottieStar = viewLottieStar;
    }

}
