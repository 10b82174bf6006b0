/*
 * Holds the view references for a guide layout made of four steps, each with a container and two
 * image views, plus a root container named layout and a title text view. A subclass constructor
 * passes in all fourteen, together with the local field count that goes straight to
 * ViewDataBinding.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soldevan.trading.baselib.views.custom.LaLiConstraintLayout;
import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

public abstract class LayoutDepositEasyPaisaGuideBinding extends ViewDataBinding {
    @NonNull
    public final LaLiConstraintLayout clEasyPaisaGuideFour;
    @NonNull
    public final LaLiConstraintLayout clEasyPaisaGuideOne;
    @NonNull
    public final LaLiConstraintLayout clEasyPaisaGuideThree;
    @NonNull
    public final LaLiConstraintLayout clEasyPaisaGuideTwo;
    /**
     * ivStepOne to ivStepFour and ivOne to ivFour give each step two image views, matched to the
     * step by the word in their name.
     */
    @NonNull
    public final LaLiImageView ivFour;
    @NonNull
    public final LaLiImageView ivOne;
    @NonNull
    public final LaLiImageView ivStepFour;
    @NonNull
    public final LaLiImageView ivStepOne;
    @NonNull
    public final LaLiImageView ivStepThree;
    @NonNull
    public final LaLiImageView ivStepTwo;
    @NonNull
    public final LaLiImageView ivThree;
    @NonNull
    public final LaLiImageView ivTwo;
    /**
     * The root of the layout; the subclass takes it from slot 0 instead of keeping a separate root
     * field.
     */
    @NonNull
    public final LaLiConstraintLayout layout;
    @NonNull
    public final LaLiTextView txtTitle;
    /**
     * The parameters come in alphabetical field order. A subclass must keep this order exactly,
     * because most of them share one of three types and a swapped pair would still compile.
     */
    public LayoutDepositEasyPaisaGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LaLiConstraintLayout clEasyPaisaGuideFour,
                                                 LaLiConstraintLayout clEasyPaisaGuideOne,
                                                 LaLiConstraintLayout clEasyPaisaGuideThree,
                                                 LaLiConstraintLayout clEasyPaisaGuideTwo,
                                                 LaLiImageView ivFour,
                                                 LaLiImageView ivOne,
                                                 LaLiImageView ivStepFour,
                                                 LaLiImageView ivStepOne,
                                                 LaLiImageView ivStepThree,
                                                 LaLiImageView ivStepTwo,
                                                 LaLiImageView ivThree,
                                                 LaLiImageView ivTwo,
                                                 LaLiConstraintLayout layout,
                                                 LaLiTextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clEasyPaisaGuideFour = clEasyPaisaGuideFour;
        this.clEasyPaisaGuideOne = clEasyPaisaGuideOne;
        this.clEasyPaisaGuideThree = clEasyPaisaGuideThree;
        this.clEasyPaisaGuideTwo = clEasyPaisaGuideTwo;
        this.ivFour = ivFour;
        this.ivOne = ivOne;
        this.ivStepFour = ivStepFour;
        this.ivStepOne = ivStepOne;
        this.ivStepThree = ivStepThree;
        this.ivStepTwo = ivStepTwo;
        this.ivThree = ivThree;
        this.ivTwo = ivTwo;
        this.layout = layout;
        this.txtTitle = txtTitle;
    }
}
