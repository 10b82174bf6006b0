/*
 * Holds typed, final references to the views of one layout so that callers can reach them without
 * repeated lookups. The subclass ActivityLevelNewLayoutBindingImpl finds each view, casts it and
 * passes it to the constructor, which stores each one once; after that no reference changes. One
 * member, layoutHead, is not a view but the binding of an included layout, so its own views are
 * reached through it.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.trading.baselib.views.custom.LaLiImageView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;

/**
 * Abstract because only a subclass that knows which mapped slot holds which view can build it;
 * other code should hold this type rather than the implementation.
 */
public abstract class ActivityLevelNewLayoutBinding extends ViewDataBinding {

    /**
     * Parameters come in alphabetical order of field name, not in the order the views sit in the
     * layout, so the caller must match each argument to its view by type and name.
     */
    public ActivityLevelNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LaLiImageView imgCurrentLever, LaLiImageView imgMaxLever, LaLiRelativeLayout layoutContainer,
                                            LayoutTitleBarBinding layoutHead, LaLiLinearLayout layoutPageDot, LaLiTextView tvCurrentLevel,
                                            LaLiTextView tvCurrentLevelBg, LaLiTextView tvCurrentLevelStep, LaLiTextView tvDes,
                                            LaLiTextView tvLevelDefaultBg, LaLiTextView viewError, LaLiLinearLayout viewLayoutError,
                                            ViewPager viewLeverPage, LaLiTextView viewRetrynNow) {
        // _localFieldCount tells the base class how many child objects it will watch for changes;
        // the subclass passes 1, for layoutHead.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCurrentLever = imgCurrentLever;
        this.imgMaxLever = imgMaxLever;
        this.layoutContainer = layoutContainer;
        this.layoutHead = layoutHead;
        this.layoutPageDot = layoutPageDot;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvCurrentLevelBg = tvCurrentLevelBg;
        this.tvCurrentLevelStep = tvCurrentLevelStep;
        this.tvDes = tvDes;
        this.tvLevelDefaultBg = tvLevelDefaultBg;
        this.viewError = viewError;
        this.viewLayoutError = viewLayoutError;
        this.viewLeverPage = viewLeverPage;
        this.viewRetrynNow = viewRetrynNow;
    }

    @NonNull
    public final LaLiImageView imgCurrentLever;

    @NonNull
    public final LaLiImageView imgMaxLever;

    @NonNull
    public final LaLiRelativeLayout layoutContainer;

    /**
     * A binding rather than a view, and marked non-null, so callers use it and its views without a
     * null check.
     */
    @NonNull
    public final LayoutTitleBarBinding layoutHead;

    @NonNull
    public final LaLiLinearLayout layoutPageDot;

    @NonNull
    public final LaLiTextView tvCurrentLevel;

    @NonNull
    public final LaLiTextView tvCurrentLevelBg;

    @NonNull
    public final LaLiTextView tvCurrentLevelStep;

    @NonNull
    public final LaLiTextView tvDes;

    @NonNull
    public final LaLiTextView tvLevelDefaultBg;

    @NonNull
    public final LaLiTextView viewError;

    @NonNull
    public final LaLiLinearLayout viewLayoutError;

    @NonNull
    public final ViewPager viewLeverPage;

    @NonNull
    public final LaLiTextView viewRetrynNow;
}
