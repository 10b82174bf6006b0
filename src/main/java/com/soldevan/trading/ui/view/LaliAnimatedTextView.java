/*
 * Text view that appends an animated run of dots to whatever text it held when attached to a
 * window. Attaching captures that base text and starts an endlessly repeating animator. Detaching
 * cancels the animator and puts the base text back.
 */
package com.soldevan.trading.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

public class LaliAnimatedTextView extends AppCompatTextView {
    /**
     * Captured on attach; each frame rebuilds the shown text from it, so setText calls made while
     * animating are overwritten.
     */
    private String baseText = "";
    private ValueAnimator animator;

    public LaliAnimatedTextView(Context context) {
        super(context);
    }


    public LaliAnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public LaliAnimatedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String getDots(int count) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(".");
        }
        return sb.toString();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        baseText = getText().toString();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Read before stopAnimation nulls the field, so the base text is restored only when an
        // animator actually existed.
        final boolean wasAnimating = animator != null;
        stopAnimation();
        if (wasAnimating) {
            setText(baseText);
        }
    }

    public void startAnimation() {
        // Skips creating a second animator while one runs, so repeated calls do not stack update
        // listeners.
        if (animator != null && animator.isRunning()) {
            return;
        }

        // Counts 0 to 4 linearly over 3 seconds, so about 1.5 seconds into a cycle the value is 2
        // and two dots show.
        animator = ValueAnimator.ofInt(0, 4).setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final int dotCount = (int) animation.getAnimatedValue();
                setText(baseText + getDots(dotCount));
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
