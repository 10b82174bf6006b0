/*
 * Draws Y-axis value labels on a surface view, right-aligned against the view's right edge.
 * updateYValue stores new label positions and texts and requests a redraw only when they differ
 * from what is stored. onSurfaceDraw fills the background, copies the stored lists into the
 * surface lists and draws from that copy. The width from onSizeChanged and the label width, set by
 * updateYValue or measured during drawing, fix the x of every label.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.kchart.MySurfaceView;
import com.soldevan.trading.utils.ThemeManager;

import java.util.ArrayList;
import java.util.List;

public class LaliYAxisView extends MySurfaceView {
    private Paint mTextPaint;
    private int mWidth = 0;
    private final int drawMessageWhat = 1;
    /**
     * Label width used to place the text; zero or less means the first drawn label is measured
     * with mTextPaint.
     */
    private float mMeasureYValueWidth = 0;

    // 存放Y轴数值的像素坐标
    private final List<Float> mValueYPosition = new ArrayList<Float>();
    // 后台绘制该值，防止与UI线程数据不同步
    private final List<Float> valueSurfaceYPosition = new ArrayList<Float>();
    private final List<String> mValueText = new ArrayList<String>();
    private final List<String> valueSurfaceText = new ArrayList<String>();
    /**
     * Zero means not yet resolved; onSurfaceDraw resolves it lazily, and updateCanvasColor sets it
     * directly.
     */
    private int canvasColor = 0;
    // YValue文字右侧的间距
    private int mYTextRightMargin = 10;

    public LaliYAxisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaliYAxisView(Context context) {
        super(context);
        init();
    }

    private void drawYLine(Canvas canvas) {
        if (mValueYPosition == null) {
            return;
        }
        valueSurfaceYPosition.clear();
        valueSurfaceYPosition.addAll(mValueYPosition);
        valueSurfaceText.clear();
        valueSurfaceText.addAll(mValueText);
        float startX = 0;

        //Y轴上的值
        for (int i = 0; i < valueSurfaceYPosition.size(); i++) {
            Float value = valueSurfaceYPosition.get(i);
            // Positions without a matching text entry are skipped, as are null positions and empty
            // texts, so the two lists may differ in length.
            if (i >= valueSurfaceText.size()) {
                continue;
            }
            String text = valueSurfaceText.get(i);
            if (value == null || TextUtils.isEmpty(text)) {
                continue;
            }

            if (mMeasureYValueWidth <= 0) {
                mMeasureYValueWidth = mTextPaint.measureText(text);
            }

            // 绘制文字的坐标XY
            if (startX <= 0) {
                // Computed once per frame from the first drawable label, so every label shares one
                // x. Example: width 200, label width 60 and margin 10 give x = 130.
                startX = mWidth - mMeasureYValueWidth - mYTextRightMargin;
            }
            // Each stored value is used as the y baseline, so positions are in this view's pixel
            // coordinates.
            canvas.drawText(text, startX, value, mTextPaint);
        }
    }

    @Override
    public void sendException(String where, Exception e) {
    }

    private void init() {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        if (ThemeManager.getCurrentTheme() == ThemeManager.THEME_DARK) {
            mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_text));
        } else {
            mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.chart_text));
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mWidth = w;
    }

    public void setTextSize(float textSize) {
        mTextPaint.setTextSize(textSize);
    }

    public void updateYValue(List<Float> mValueYPosition, List<String> mValueText, float yTextMaxWidth) {
        // Replaces everything when any stored or surface list is empty or the lengths changed. The
        // surface lists are only filled during a draw, so every call before the first frame
        // replaces the data and redraws.
        if (this.mValueYPosition.size() == 0
                || valueSurfaceYPosition.size() == 0
                || this.mValueText.size() == 0
                || valueSurfaceText.size() == 0
                || this.mValueYPosition.size() != mValueYPosition.size()
                || this.mValueText.size() != mValueText.size()
                ) {
            this.mValueYPosition.clear();
            this.mValueText.clear();

            this.mValueYPosition.addAll(mValueYPosition);
            this.mValueText.addAll(mValueText);
            this.mMeasureYValueWidth = yTextMaxWidth;
            surfaceInvalidate();
            return;
        }

        //判断数据是否相等，是不是需要重画
        for (int i = 0; i < mValueYPosition.size(); i++) {
            Float yNowPos = mValueYPosition.get(i);
            if (i >= mValueText.size()) {
                continue;
            }
            String yNowText = mValueText.get(i);

            if (yNowPos == null || TextUtils.isEmpty(yNowText)) {
                continue;
            }

            if (!yNowPos.equals(this.mValueYPosition.get(i))
                    || !yNowText.equals(this.mValueText.get(i))
                    ) {
                this.mValueYPosition.clear();
                this.mValueText.clear();

                this.mValueYPosition.addAll(mValueYPosition);
                this.mValueText.addAll(mValueText);

                this.mMeasureYValueWidth = yTextMaxWidth;

                surfaceInvalidate();
                break;
            }
        }
    }

    @Override
    public void onSurfaceDraw(Canvas canvas) {
        // Resolved on the first frame rather than in init, while the view has its resources ready.
        if (canvasColor == 0) {
            if (ThemeManager.getCurrentTheme() == ThemeManager.THEME_DARK) {
                canvasColor = getResources().getColor(R.color.color_main);
            } else {
                canvasColor = getResources().getColor(R.color.color_main);
            }
        }
        canvas.drawColor(canvasColor);
        // 画Y轴
        drawYLine(canvas);

    }

    /**
     * 获取YValue文字右侧的间距
     */
    public int getMarginRight() {
        return mYTextRightMargin;
    }

    public Paint getmTextPaint() {
        return mTextPaint;
    }

    /**
     * Every theme and press-state combination resolves color_main; the call always forces a redraw
     * with that color.
     */
    public void updateCanvasColor(boolean isLongPress) {
        if (ThemeManager.getCurrentTheme() == ThemeManager.THEME_DARK) {
            if (isLongPress) {
                canvasColor = getResources().getColor(R.color.color_main);
            } else {
                canvasColor = getResources().getColor(R.color.color_main);
            }
        } else {
            if (isLongPress) {
                canvasColor = getResources().getColor(R.color.color_main);
            } else {
                canvasColor = getResources().getColor(R.color.color_main);
            }
        }
        surfaceInvalidate();
    }

}
