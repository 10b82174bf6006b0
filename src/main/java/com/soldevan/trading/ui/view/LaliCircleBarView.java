package com.soldevan.trading.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldevan.trading.R;

/**
 * Ring progress of an open deal: a background ring and an arc for the elapsed share (0..100).
 * Attributes (CircleBarView): bar_width, bg_color, progress_color, start_angle, sweep_angle.
 */
public class LaliCircleBarView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float startAngle = -90f;
    private float sweepAngle = 360f;
    private float barWidth;
    private float progressSweep;
    private ValueAnimator animator;

    public LaliCircleBarView(Context context) {
        this(context, null);
    }

    public LaliCircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 2 * getResources().getDisplayMetrics().density;
        int bgColor = 0x33FFFFFF;
        int progressColor = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
            barWidth = a.getDimension(R.styleable.CircleBarView_bar_width, barWidth);
            bgColor = a.getColor(R.styleable.CircleBarView_bg_color, bgColor);
            progressColor = a.getColor(R.styleable.CircleBarView_progress_color, progressColor);
            startAngle = a.getFloat(R.styleable.CircleBarView_start_angle, startAngle);
            sweepAngle = a.getFloat(R.styleable.CircleBarView_sweep_angle, sweepAngle);
            a.recycle();
        }
        for (Paint paint : new Paint[]{bgPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(barWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        bgPaint.setColor(bgColor);
        progressPaint.setColor(progressColor);
    }

    /**
     * Shows progress (clamped to 0..100); a positive time in milliseconds animates the change.
     */
    public void setProgressNum(int progress, int time) {
        float target = sweepAngle * Math.max(0, Math.min(100, progress)) / 100f;
        if (animator != null) {
            animator.cancel();
        }
        if (time <= 0) {
            progressSweep = target;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(progressSweep, target);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressSweep = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = barWidth / 2f;
        rect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(rect, startAngle, sweepAngle, false, bgPaint);
        canvas.drawArc(rect, startAngle, progressSweep, false, progressPaint);
    }
}
