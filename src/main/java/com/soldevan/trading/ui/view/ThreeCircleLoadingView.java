/*
 * A horizontal, centered LinearLayout holds three 10dp dots, which every constructor creates
 * through init. startAnimation cancels any earlier animators, then builds three infinite alpha
 * animators with start delays of 0, 200 and 400 ms, so the dots pulse one after another.
 * stopAnimation cancels and clears them, and detaching from the window calls it, so no animator
 * keeps updating a detached view.
 */
package com.soldevan.trading.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.soldevan.trading.R;

/**
 * 自定义三个圆点加载动画布局控件。
 * <p>
 * 该控件继承自 LinearLayout，通过三个动态变化透明度的圆点，实现循环的加载动画效果。
 * <b>使用方法</b>：
 * <ol>
 *   <li>在布局文件中添加本控件</li>
 *   <li>在需要开始动画时调用 {@link #startAnimation()}</li>
 *   <li>在需要停止动画时调用 {@link #stopAnimation()}</li>
 * </ol>
 */
public class ThreeCircleLoadingView extends LinearLayout {

    /** 三个圆点的 View */
    private View circle1, circle2, circle3;
    /** 三个圆点的透明度动画 */
    private ValueAnimator animator1, animator2, animator3;

    public ThreeCircleLoadingView(Context context) {
        super(context);
        init();
    }

    public ThreeCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeCircleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化控件布局、三个圆点 View，并添加到父布局
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // 创建三个小圆点
        circle1 = createCircleView();
        circle2 = createCircleView();
        circle3 = createCircleView();

        addView(circle1);
        addView(circle2);
        addView(circle3);
    }

    /**
     * 创建单个圆点 View
     *
     * @return 圆点样式 View
     */
    private View createCircleView() {
        View circle = new View(getContext());
        // Each dot is 10dp square with 5dp margins on both sides, so the three dots take 60dp in a
        // row.
        LayoutParams params = new LayoutParams(dp(10), dp(10));
        params.setMargins(dp(5), 0, dp(5), 0);
        circle.setLayoutParams(params);
        circle.setBackgroundResource(R.drawable.circle_shape); // 圆点背景
        return circle;
    }

    /**
     * dp 转 px
     * @param value dp 数值
     * @return 像素值
     */
    private int dp(int value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Math.round rounds to the nearest pixel: 5dp at density 1.5 gives 7.5, so 8.
        return Math.round(value * density);
    }

    /**
     * 创建单个圆点的透明度闪烁动画
     *
     * @param circle 目标圆点 View
     * @param startDelay 动画起始延迟
     * @return ValueAnimator
     */
    private ValueAnimator createCircleAnimator(final View circle, long startDelay) {
        // Alpha goes 1.0 to 0.3 and back over 800 ms, then restarts. The start delay applies only
        // before the first cycle, so the dots stay 200 ms apart in phase.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
        animator.setDuration(800);
        animator.setStartDelay(startDelay);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                circle.setAlpha(value);
            }
        });
        return animator;
    }

    /**
     * 开始三个圆点的循环闪烁动画
     */
    public void startAnimation() {
        // Stopping first means repeated calls never leave older animators running on the same
        // dots.
        stopAnimation(); // 先停止
        animator1 = createCircleAnimator(circle1, 0);
        animator2 = createCircleAnimator(circle2, 200);
        animator3 = createCircleAnimator(circle3, 400);
        animator1.start();
        animator2.start();
        animator3.start();
    }

    /**
     * 停止三个圆点的动画
     */
    public void stopAnimation() {
        // The null checks let this run before any start or twice in a row, and clearing the fields
        // lets a later start create fresh animators.
        if (animator1 != null) {
            animator1.cancel();
            animator1 = null;
        }
        if (animator2 != null) {
            animator2.cancel();
            animator2 = null;
        }
        if (animator3 != null) {
            animator3.cancel();
            animator3 = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
