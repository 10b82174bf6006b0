/*
 * Draws a countdown ring: a base circle, an arc that grows clockwise from the top as the elapsed
 * count rises, and the remaining count as centred text. startTimer feeds the count from a
 * ValueAnimator, each update stores it and schedules a redraw, and onDraw reads it back; the
 * listener is told when the count reaches 60.
 */
package com.soldevan.trading.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

public class LeadCircleView extends View {

    private Paint insidePaint;
    private Paint textPaint;
    private Paint outPaint;
    private int padding;

    /**
     * Recomputed from the view width on every draw, so the 80 set in initPaint is only a starting
     * value.
     */
    private int circleRadius;
    /**
     * Elapsed count, held between 0 and 60; written by the animator and read by drawLogic.
     */
    private int startTime;
    public LeadCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();

    }

    private void initPaint(){
        circleRadius = 80;
        startTime = 0;
        padding = 10;

        insidePaint = new Paint();
        insidePaint.setColor(Color.parseColor("#5C62A5"));
        insidePaint.setStrokeWidth(6);
        insidePaint.setStyle(Paint.Style.STROKE);
        insidePaint.setAntiAlias(true);

        outPaint = new Paint();
        outPaint.setColor(Color.parseColor("#1F8EFF"));
        outPaint.setStrokeWidth(6);
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setStrokeCap(Paint.Cap.ROUND);
        outPaint.setAntiAlias(true);


        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36f);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLogic(canvas);
    }

    private void drawLogic(Canvas canvas) {
        // Only the width is used, e.g. width 200 with padding 10 gives radius 90 and centre (100,
        // 100).
        circleRadius = getWidth() / 2 - padding;
        // fall back to a default radius before the view has been measured
        circleRadius = circleRadius > 0 ? circleRadius : 80;
        canvas.drawCircle(padding + circleRadius, padding + circleRadius, circleRadius, insidePaint);
        if (startTime > 60){
            startTime = 60;
        }
        String time = "00:" + (60 - startTime);
        // Maps the count to a sweep, e.g. 15 gives 90 degrees with the text 00:45.
        int angle = (int) ((startTime / 60.0f) * 360);
        // At the end the sweep becomes a full circle and the text is forced to 00:00, since the
        // concatenation above would give 00:0.
        if (startTime == 60){
            angle = 360;
            time = "00:00";
        }
        canvas.drawArc(new RectF(padding, padding, padding + circleRadius * 2, padding + circleRadius * 2), -90, angle, false, outPaint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        // Simplifies to radius + textHeight/2 - bottom, which puts the text near the vertical
        // centre of the circle.
        float textBaseY = (circleRadius * 2) - (circleRadius * 2 - textHeight) / 2 - fontMetrics.bottom;
        canvas.drawText(time, circleRadius + padding, padding + textBaseY, textPaint);

    }

    private OnAnimationTimeListener onAnimationTimeListener;

    public void setOnAnimationTimeListener(OnAnimationTimeListener onAnimationTimeListener) {
        this.onAnimationTimeListener = onAnimationTimeListener;
    }

    public void  startTimer(){

        // Animates up to 60 over 5000 ms, so the count rises about twelve units per second.
        ValueAnimator startAnim = ValueAnimator.ofInt(60).setDuration(5000);
        startAnim.setInterpolator(new LinearInterpolator());
        startAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startTime = (int) animation.getAnimatedValue();
                postInvalidate();
                if (startTime== 60){
                    if (onAnimationTimeListener!= null){
                        onAnimationTimeListener.onTimerEnd();
                    }
                }
            }
        });
        startAnim.start();
    }



    public interface OnAnimationTimeListener{
         void onTimerEnd();

    }
}
