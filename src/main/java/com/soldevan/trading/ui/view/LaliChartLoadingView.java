/*
 * Draws a loading placeholder of parallel diagonal lines over a solid background and slides them
 * continuously with an endless animator. onSizeChanged turns the view size and line counts into
 * the spacings spaceX and spaceY, then starts the animator when the view is visible. Each new
 * animator value turns into a pixel offset, getLinePoints rebuilds the endpoint array from the
 * spacings and offsets, and onDraw paints that array. setWidthScaleHeight changes the line counts
 * and spacings, and those values are read again on the next frame.
 */
package com.soldevan.trading.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.trading.R;
import com.soldevan.trading.utils.ThemeManager;

/**
 * 图表加载View
 * <p>
 *     方法
 * 1、设置线条的总数，totalLineCount 默认值48，总数为偶数，动画有达到预期值
 * 2、设置横向线条的个数 lineWidthCount
 * 3、设置纵向线条的个数 lineHeightCount
 * 4、动画速度设置 animationCount
 */

public class LaliChartLoadingView extends View {
    /**
     * Lines are drawn with this paint in the view background color, over a canvas filled with the
     * main color.
     */
    private Paint paint =  new Paint();
    /**
     * 以横坐标为基准的X轴与Y轴总的线条
     */
    public int totalLineCount = 48;
    private int lineWidthCount=48;
    private int lineHeightCount=48;
    private int animationCount = 30;
    private int currentWidth;
    private int currentHeight;
    private float spaceX;
    private float spaceY;

    private float spaceItemX;
    private float spaceItemY;
    private float spaceXOffset;
    private float spaceYOffset;
    private float mScaleValue =1;
    /**
     * 线条末点的坐标
     */
    private final float[] linePoints = new float[(totalLineCount+1)* 4];
    private int index = 0;
    private int spaceIndexX = 0;
    private int spaceIndexY = 0;
    private ValueAnimator valueAnimator;
    //上一次处理过的动画值，相同的值不再重复计算
    private int lastAnimationCount=-1;
    private int currentTheme;
    private int canvasBgColorId;
    public LaliChartLoadingView(Context context) {
        this(context, null);
    }

    public LaliChartLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = null;
            try {
                a = context.obtainStyledAttributes(attrs, R.styleable.ChartLoadingView);
                // Values from the layout's ChartLoadingView attributes replace the defaults, and
                // the TypedArray is recycled in the finally block even when reading fails.
                totalLineCount = a.getInteger(R.styleable.ChartLoadingView_totalLineCount, 48);
                lineWidthCount = a.getInteger(R.styleable.ChartLoadingView_lineWidthCount, 48);
                lineHeightCount = a.getInteger(R.styleable.ChartLoadingView_lineHeightCount, 48);
                animationCount = a.getInteger(R.styleable.ChartLoadingView_animationCount, 30);

            }  finally {
                if (a != null) {
                    a.recycle();
                }
            }

        }
        paint.setStrokeWidth(3);
        int viewBgColorId = R.color.color_view_bg;
        canvasBgColorId = R.color.color_main;
        currentTheme = ThemeManager.getCurrentTheme();
        //根据主题先设置好颜色和背景
        paint.setColor(getContext().getResources().getColor(viewBgColorId));

        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        currentWidth = w;
        currentHeight = h;
        if (w > 0 && h > 0) {
            // Half the line count fits across each side; a width of 480 px with 48 lines gives 480
            // / 24 = 20 px between line starts.
            spaceX = ((float) w /(lineWidthCount/2f));
            spaceY = ((float) h /(lineHeightCount/2f));
        }
        final int visibility = getVisibility();
        if (visibility == View.VISIBLE) {
            startAnimation();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (linePoints.length == 0) {
            return;
        }
        // When the app theme has changed since the last draw, the stored theme is refreshed; the
        // color is resolved again on every draw, so a theme switch shows without recreating the
        // view.
        if (canvasBgColorId<=0 || currentTheme!=ThemeManager.getCurrentTheme()) {
            currentTheme = ThemeManager.getCurrentTheme();
            ThemeManager.getCurrentTheme();
            canvasBgColorId=R.color.color_main;
        }
        canvas.drawColor(getContext().getResources().getColor(canvasBgColorId));
        canvas.drawLines(linePoints, paint);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (valueAnimator != null && valueAnimator.isRunning()) {
            // Listeners are removed before cancel, so no update can rebuild points or invalidate a
            // detached view.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    /**
     * @param widthScaleHeight 图形缩放高比例 <1 图形高，图形宽等于总宽; >1 图形宽，图形宽等于总宽; =1 图形宽度等于图形高，横纵向测试如下：
     *
     * <p>
     *     widthScaleHeight =1.5，lineHeightCount==32=48 / 1.5,
     *     lineWidthCount=48
     * </p>
     * <p>
     *     widthScaleHeight =1 lineHeightCount=48  lineWidthCount=48
     * </p>
     * <p>
     *     widthScaleHeight =0.5 lineHeightCount=48 lineWidthCount=24 总宽度的一半
     * </p>
     * @param  strokeWidth 线条宽度
     */
    public void setWidthScaleHeight(float widthScaleHeight,float strokeWidth) {
        mScaleValue = widthScaleHeight;
        if (paint != null && strokeWidth>0) {
            paint.setStrokeWidth(strokeWidth);
        }
        // Values of zero or below change neither count, but the spacings are still recomputed from
        // the current counts.
        if (widthScaleHeight>=1) {
            lineWidthCount = totalLineCount;
            lineHeightCount = (int)(lineWidthCount/widthScaleHeight);
        } else if (widthScaleHeight>0) {
            lineHeightCount = totalLineCount;
            lineWidthCount = (int)(lineHeightCount * widthScaleHeight);
        }
        if (currentWidth>0 && currentHeight>0) {
            spaceX = ((float) currentWidth /(lineWidthCount/2f));
            // With a height of 320 px and lineHeightCount 32, spaceY becomes 320 / 16 = 20 px.
            spaceY = ((float) currentHeight /(lineHeightCount/2f));
        }
    }
    /**
     * 计算线条端点坐标
     */

    private void getLinePoints() {
        index = 0;
        spaceIndexX = 0;
        spaceIndexY = 0;

        for (int i = 0; i <= totalLineCount; i++) {
            if (index >= linePoints.length) break;
            // When the figure is wider than tall, each line runs from the top edge to the left
            // edge until its y passes the height. Its lower end then moves along the bottom edge,
            // counted from spaceIndexX, the last index that still fit on the left. Its upper end
            // stays on the top edge until x passes the width, and after that it moves down the
            // right edge. With spaceY 20 and a height of 100, indexes 0 to 5 end on the left edge
            // and index 6 starts one spacing along the bottom.
            if (mScaleValue>=1) {
                //线条从左上角出发，纵向超出currentHeight后从底边开始
                if ((i * spaceY )<=currentHeight) {
                    linePoints[index] = (i * spaceX )+spaceXOffset;
                    linePoints[++index] = 0;
                    linePoints[++index] = 0;
                    linePoints[++index] = (i * spaceY )+spaceYOffset;

                    spaceIndexX = i;
                    spaceIndexY = i;
                } else  {
                    if (((i * spaceX))>currentWidth) {
                        linePoints[index] =  (i-spaceIndexX) * spaceX+spaceXOffset;
                        linePoints[++index] = currentHeight;
                        linePoints[++index] = currentWidth ;
                        linePoints[++index] = (i-spaceIndexY) * spaceY+spaceYOffset;
                    } else {
                        linePoints[index] =  (i-spaceIndexX) * spaceX+spaceXOffset;
                        linePoints[++index] = currentHeight ;
                        linePoints[++index] = (i * spaceX) +spaceXOffset;
                        linePoints[++index] = 0 ;
                        spaceIndexY = i;
                    }

                }
            } else {
                //当mScaleValue <1时，当x超过currentWidth时，线条从右边开始，需要在右边补偿y值

                if ((i * spaceX)<=currentWidth) {
                    linePoints[index] = (i * spaceX) + spaceXOffset;
                    linePoints[++index] = 0;
                    linePoints[++index] = 0;
                    linePoints[++index] = (i * spaceY) + spaceYOffset;

                    spaceIndexY = i;
                    spaceIndexX = i;
                } else {
                    if (((i * spaceY)>currentHeight)) {
                        linePoints[index] = currentWidth;
                        linePoints[++index] = (i-spaceIndexY) * spaceY+spaceYOffset;
                        linePoints[++index] = (i-spaceIndexX) * spaceX +spaceXOffset;
                        linePoints[++index] = currentHeight ;

                    } else {
                        linePoints[index] = currentWidth;
                        linePoints[++index] = (i-spaceIndexY) * spaceY+spaceYOffset;
                        linePoints[++index] =0;
                        linePoints[++index] =(i * spaceY) +spaceYOffset;

                        spaceIndexX = i;
                    }
                }
            }
            // Moves past the fourth float of this line, so the next iteration starts a new group
            // of four.
            index++;
        }
    }

    public void startAnimation() {
        // A zero spacing means the size or the counts are not known yet; onSizeChanged calls this
        // again once they are.
        if (this.spaceX == 0 || spaceY == 0) {
            return;
        }
        if (valueAnimator != null && valueAnimator.isRunning()) {
            return;
        }
        valueAnimator = ValueAnimator.ofInt(0, animationCount);
        valueAnimator.setInterpolator(new LinearInterpolator());
        //每一帧线条偏移的距离
        spaceItemX = spaceX / (animationCount * 1.0f);
        spaceItemY = spaceY / (animationCount * 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if (value == lastAnimationCount) {
                    return;
                }
                lastAnimationCount = value;
                spaceXOffset = spaceItemX * value;
                spaceYOffset = spaceItemY * value;
                // The offsets are capped at one spacing, so no line moves past the next line's
                // start position.
                if (spaceXOffset>spaceX) {
                    spaceXOffset= spaceX;
                }
                if (spaceYOffset>spaceY) {
                    spaceYOffset= spaceY;
                }
                getLinePoints();
                LaliChartLoadingView.this.invalidate();
            }
        });
        valueAnimator.setDuration(1000);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.start();
    }

    public void stopAnimation() {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

}
