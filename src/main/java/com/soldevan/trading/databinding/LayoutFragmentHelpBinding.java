/*
 * Holds final references to eight views of one layout: an image view, a relative layout, four
 * linear layouts and two text views. The constructor forwards the component, root and local field
 * count to ViewDataBinding, then assigns each view argument to its same-named field. The subclass
 * picks the views out of its bindings array.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFragmentHelpBinding extends ViewDataBinding {
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiImageView imgMsg;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutContainer;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutEmail;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutFaq;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutOnlineSupport;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutVideo;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvEmailValue;
    @NonNull
    public final com.soldevan.trading.baselib.views.custom.LaLiTextView tvUnReadTips;
    /**
     * Four parameters share the LaLiLinearLayout type, so their order must match exactly; for
     * example, the subclass passes slot 5 (layout_email) before slot 7 (layout_faq).
     */
    public LayoutFragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.soldevan.trading.baselib.views.custom.LaLiImageView imgMsg
        , com.soldevan.trading.baselib.views.custom.LaLiRelativeLayout layoutContainer
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutEmail
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutFaq
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutOnlineSupport
        , com.soldevan.trading.baselib.views.custom.LaLiLinearLayout layoutVideo
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvEmailValue
        , com.soldevan.trading.baselib.views.custom.LaLiTextView tvUnReadTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMsg = imgMsg;
        this.layoutContainer = layoutContainer;
        this.layoutEmail = layoutEmail;
        this.layoutFaq = layoutFaq;
        this.layoutOnlineSupport = layoutOnlineSupport;
        this.layoutVideo = layoutVideo;
        this.tvEmailValue = tvEmailValue;
        this.tvUnReadTips = tvUnReadTips;
    }
}
