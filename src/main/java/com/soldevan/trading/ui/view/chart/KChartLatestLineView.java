/*
 * Draws a line that grows from a start point toward a latest point over a 300 ms decelerating
 * animation, with a vertical gradient fill beneath it. A ValueAnimator running from 0 to 1 drives
 * each frame. Its update listener works out the current point, either by linear interpolation
 * between the start and last coordinates or by sampling linePathMeasure, passes the point to the
 * AnimalListener, rebuilds bgPath through drawShader and invalidates. onDraw then paints the fill
 * and one of four line variants, chosen by isStartYAnimal, isMoreThanOnePoint and the size of
 * xAnimValues.
 */
package com.soldevan.trading.ui.view.chart;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;

import java.util.ArrayList;
import java.util.List;

public class KChartLatestLineView extends View {

    private static int animDuration = 300;

    private Path animPath;
    private int gradientEnd;
    private int gradientStart;
    private int lineColor;

    private float animPercent;// 动画执行百分比
    private float dis;// 推进距离
    private float lastY = 0;
    private float lastX = 0;
    /**
     * Endpoints of the straight-line interpolation used on a frame at percent 0, by the fill when
     * lineType is not 1, and by the isStartYAnimal branch.
     */
    private float startX = 0, startY = 0;
    private PaintFlagsDrawFilter drawFilter;
    private Paint mPaint;
    private Paint mTranslateLinePaint;
    private int height, width;
    private AnimalListener animalListener;
    /**
     * [0]：X坐标，[1]：Y坐标
     */
    float[] currentPosition;

    private PathMeasure linePathMeasure;
    private List<Float> localXValues;
    private List<Float> localYValues;
    private Path connectPath;
    List<Float> xAnimValues;
    /**
     * Anchor for the mTranslateLinePaint line and, when lineType is 1, for the fill; drawShader
     * treats an X of 0 as not yet set.
     */
    float startXPosition;
    float startYPosition;
    /**
     * These two flags, checked in that order before the size of xAnimValues, choose which line
     * variant drawChartAnimLine paints.
     */
    boolean isMoreThanOnePoint;
    private boolean isStartYAnimal;

    private boolean showGradient = true;//是否显示背景颜色
    private Paint mKBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 1 selects the fill anchored at startXPosition. Any other value uses the straight
     * start-to-last fill and lets onAnimationCancel report the end point.
     */
    private int lineType = 1;
    private LinearGradient mLinearGradient;

    private boolean hideAnimalLine;
    private ValueAnimator valueAnimator;

    private Path bgPath;


    public KChartLatestLineView(Context context) {
        this(context, null);
    }

    public KChartLatestLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KChartLatestLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        currentPosition = new float[2];

        localXValues = new ArrayList<>();
        localYValues = new ArrayList<>();
        xAnimValues = new ArrayList<>();

        lineColor = Color.parseColor("#FFFFFFFF");
        gradientStart = Color.parseColor("#3363CDFF");
        gradientEnd = Color.parseColor("#006DCAFF");
        initChartAnimPaint();
        initChartAnimal();
        initChartAnimListener();
        initChartAnimaPath();
    }


    /**
     * 初始化动画监听
     */
    private void initChartAnimListener() {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animPercent = (float) valueAnimator.getAnimatedValue();
                dis = linePathMeasure.getLength();
                // Percent 0 or a null currentPosition falls back to straight interpolation: with
                // startY 100, lastY 40 and percent 0.5, y is 70. Otherwise the point lies at
                // percent times the length along linePathMeasure.
                if (currentPosition == null || animPercent == 0) {
                    float y = startY + animPercent * (lastY - startY);
                    float x = startX + animPercent * (lastX - startX);
                    // The listener is called here without a null check, so setAnimalListener has
                    // to come before the animator runs.
                    animalListener.animalLineChange(x, y, animPercent);
                    drawShader(x, y);
                    invalidate();
                    return;
                }
                linePathMeasure.getPosTan(animPercent * dis, currentPosition, null);
                animalListener.animalLineChange(currentPosition[0], currentPosition[1], animPercent);
                drawShader(currentPosition[0], currentPosition[1]);
                invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // For lineType other than 1, cancelling reports the last point itself, since
                // startY + (lastY - startY) equals lastY, with percent 0.
                if (lineType == 1 || animalListener == null) {
                    return;
                }
                float y = startY + (lastY - startY);
                float x = startX + (lastX - startX);
                animalListener.animalLineChange(x, y, 0);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }


    /**
     * 设置动画相关画笔
     */
    private void initChartAnimPaint() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(dp2pxToF(0.7f));
        mPaint.setAntiAlias(false);
        mPaint.setColor(lineColor);// 画笔颜色
        mPaint.setStyle(Paint.Style.STROKE);

        mTranslateLinePaint = new Paint();
        mTranslateLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_1));
        mTranslateLinePaint.setAntiAlias(false);
        mTranslateLinePaint.setColor(getContext().getResources().getColor(R.color.color_translate));// 画笔颜色
        mTranslateLinePaint.setStyle(Paint.Style.STROKE);


        // While set on the canvas, this strips anti-aliasing and bitmap filtering from every
        // paint, including mKBgPaint's ANTI_ALIAS_FLAG.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 初始化动画Path
     */
    private void initChartAnimaPath() {
        animPath = new Path();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, 0);
        connectPath = new Path();
        // The measure starts over a zero-length path from (0,0) to (0,0), so its length, and every
        // fraction of it, is 0.
        linePathMeasure = new PathMeasure(path, false);
        bgPath = new Path();
        mKBgPaint.setStrokeWidth(1);
        mKBgPaint.setAntiAlias(false);
    }

    /**
     * 初始化动画
     */
    private void initChartAnimal() {
        valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(animDuration);
        TimeInterpolator intepolate = new DecelerateInterpolator();
        valueAnimator.setInterpolator(intepolate);
    }

    /**
     * dp 转 px
     *
     * @param dpValue 要转换的数值
     */
    public float dp2pxToF(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // The 0.5 offset is added but the result stays a float, so nothing is rounded: 0.7 dp at
        // density 3 gives 2.6 px, not 2.1.
        return (float) (dpValue * scale + 0.5f);
    }

    /**
     * 根据当前动画位置更新渐变背景路径
     */
    private void drawShader(float x, float y) {
        if (hideAnimalLine || !showGradient) {
            return;
        }
        if (bgPath == null) {
            return;
        }
        // Here the fill ignores x and y and recomputes the point from animPercent. It traces a
        // quadrilateral from the start point to the interpolated point, straight down to height,
        // and back along the bottom.
        if (lineType != 1) {
            bgPath.reset();
            bgPath.moveTo(startX, startY);
            bgPath.lineTo(startX + ((lastX - startX) * animPercent), startY + ((lastY - startY) * animPercent));
            bgPath.lineTo(startX + (lastX - startX) * animPercent, height);
            bgPath.lineTo(startX, height);
            bgPath.close();
            return;
        }
        // A startXPosition of 0 counts as unset and leaves bgPath as it was.
        if (startXPosition == 0) {
            return;
        }
        bgPath.reset();
        bgPath.moveTo(startXPosition, startYPosition);
        bgPath.lineTo(x, y);
        bgPath.lineTo(x, height);
        bgPath.lineTo(startXPosition, height);
        bgPath.close();
    }


    private void drawChartAnimLine(Canvas canvas) {
        if (!hideAnimalLine && showGradient) {
            // The gradient is created once, on the first draw that shows the fill, from the height
            // known then. It is not rebuilt if the view is later resized.
            if (mLinearGradient == null) {
                mLinearGradient = new LinearGradient(0, 0, 0, height, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
                mKBgPaint.setShader(mLinearGradient);
            }
            canvas.drawPath(bgPath, mKBgPaint);
        }


        if (isStartYAnimal) {
            // Only Y grows here, and it scales from 0 rather than from startY: lastY 200 at
            // percent 0.25 draws to y 50.
            canvas.drawLine(startX, startY, lastX, lastY * animPercent, mPaint);
        } else if (isMoreThanOnePoint) {
            Path dst = new Path();
            // Draws the first animPercent share of the measured path, then connectPath, then an
            // mTranslateLinePaint line from the anchor to the path's current point.
            linePathMeasure.getSegment(0, linePathMeasure.getLength() * animPercent, dst, true);
            canvas.drawPath(dst, mPaint);
            canvas.drawPath(connectPath, mPaint);
            linePathMeasure.getPosTan(animPercent * linePathMeasure.getLength(), currentPosition, null);
            canvas.drawLine(startXPosition, startYPosition, currentPosition[0], currentPosition[1], mTranslateLinePaint);
        } else if (xAnimValues.size() <= 1) {
            linePathMeasure.getPosTan(animPercent * linePathMeasure.getLength(), currentPosition, null);
            canvas.drawLine(startXPosition, startYPosition, currentPosition[0], currentPosition[1], mTranslateLinePaint);
        } else {
            linePathMeasure.getPosTan(animPercent * linePathMeasure.getLength(), currentPosition, null);
            canvas.drawLine(startXPosition, startYPosition, currentPosition[0], currentPosition[1], mPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        drawChartAnimLine(canvas);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public interface AnimalListener {
        void animalLineChange(float x, float y, float percent);
    }

    public void setAnimalListener(AnimalListener animalListener) {
        this.animalListener = animalListener;
    }

    public void setShowGradient(boolean showGradient) {
        this.showGradient = showGradient;
    }

}
