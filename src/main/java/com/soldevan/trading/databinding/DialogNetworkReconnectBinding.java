/*
 * Holds typed references to the views of a reconnect dialog layout: its root ConstraintLayout, two
 * linear layouts, a Lottie animation view, two text views and one animated text view.
 */
package com.soldevan.trading.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.baselib.views.custom.LaLiLinearLayout;
import com.soldevan.trading.baselib.views.custom.LaLiTextView;
import com.soldevan.trading.ui.view.LaliAnimatedTextView;

/**
 * Only final view fields live here; the subclass performs the lookup and the rebind cycle.
 */
public abstract class DialogNetworkReconnectBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animLoading;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final LaLiLinearLayout layoutLoading;
    @NonNull
    public final LaLiLinearLayout layoutReconnect;
    @NonNull
    public final LaLiTextView tvConnectServer;
    @NonNull
    public final LaliAnimatedTextView tvConnecting;
    @NonNull
    public final LaLiTextView tvRetryNow;

    /**
     * In the shown subclass, layout receives array slot 0, which is the root of the tree; the
     * other arguments arrive in the same order as the fields.
     */
    public DialogNetworkReconnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            LottieAnimationView animLoading, ConstraintLayout layout, LaLiLinearLayout layoutLoading, LaLiLinearLayout layoutReconnect, LaLiTextView tvConnectServer, LaliAnimatedTextView tvConnecting, LaLiTextView tvRetryNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animLoading = animLoading;
        this.layout = layout;
        this.layoutLoading = layoutLoading;
        this.layoutReconnect = layoutReconnect;
        this.tvConnectServer = tvConnectServer;
        this.tvConnecting = tvConnecting;
        this.tvRetryNow = tvRetryNow;
    }

}
