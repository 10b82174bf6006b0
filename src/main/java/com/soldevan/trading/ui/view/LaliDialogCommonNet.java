/*
 * Shows a dialog for network errors that back presses and outside taps cannot close. While a retry
 * runs, its retry button swaps its label for a Lottie animation until the caller reports
 * completion. initView binds the three views, init attaches the caller's retry listener, and
 * buttonClick and loadingComplete switch between the loading and idle states.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogCommonNet extends BaseNormalDialog {

    private TextView tv_retry_now;
    private RelativeLayout layoutButton;
    private LottieAnimationView loadingView;

    public LaliDialogCommonNet(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Needs initView to have bound layoutButton first. The listener goes on the whole button
     * container, not just the label.
     */
    public void init(View.OnClickListener retryListener) {
        layoutButton.setOnClickListener(retryListener);
    }

    /**
     * Disabling the container blocks repeat retries while loading. INVISIBLE keeps the label's
     * space, so the button does not change size when the animation appears.
     */
    public void buttonClick() {
        layoutButton.setEnabled(false);
        tv_retry_now.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.playAnimation();
    }

    /**
     * Reverses buttonClick. Cancelling the animation stops it from running while the view is GONE.
     */
    public void loadingComplete() {
        layoutButton.setEnabled(true);
        tv_retry_now.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.cancelAnimation();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_layout_net_error;
    }

    @Override
    public void initView() {
        tv_retry_now = findViewById(R.id.tv_retry_now);
        layoutButton = findViewById(R.id.layout_button);
        loadingView = findViewById(R.id.retry_animal);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }
}
