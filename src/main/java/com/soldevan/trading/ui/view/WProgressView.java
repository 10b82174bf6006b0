package com.soldevan.trading.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loading indicator of the deposit QR and OCR views: its icon turns round once a second while
 * the view is shown.
 */
public class WProgressView extends AppCompatImageView {

    private final ObjectAnimator rotation;

    public WProgressView(Context context) {
        this(context, null);
    }

    public WProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rotation = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    public void setImageIcon(int resId) {
        setImageResource(resId);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        spin(isShown());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        spin(isShown());
    }

    @Override
    protected void onDetachedFromWindow() {
        spin(false);
        super.onDetachedFromWindow();
    }

    private void spin(boolean on) {
        if (rotation == null) {
            return;
        }
        if (on && !rotation.isStarted()) {
            rotation.start();
        } else if (!on && rotation.isStarted()) {
            rotation.cancel();
            setRotation(0f);
        }
    }
}
