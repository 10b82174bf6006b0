/*
 * Draws a price line over time with a gradient fill beneath it, and optionally a dashed vertical
 * marker for one order. addData copies the x and y lists and finds the line's value at the order
 * time in checkOrderKPrice. calculate then sets the value ranges and pixel scales, and
 * getXYPosition builds the paths and requests a redraw. onSizeChanged rebuilds the gradient and,
 * once data exists, recalculates. The ranges and scales are shared state used by onDraw and by the
 * public getStartItemX/Y conversions, so those give meaningful results only after data has been
 * added and the view has a size.
 */
package com.soldevan.trading.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LaliDetailChart extends View {
    private Paint mKBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mOrderKLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaint;
    private Paint mPaintLast;

    private int mWidth;
    private int mHeight;
    private List<Long> mXValues;
    private List<Float> mYValues;

    /**
     * Pixel padding at the top and bottom of the plot. For example, with height 200 the usable
     * span is 160, yMinValue maps to y 180 and yMaxValue to y 20.
     */
    private static int YDistance = 20;

    private long xMinValue;
    private long xMaxValue;
    private float yMinValue;
    private float yMaxValue;
    private float mXItemSpace;
    private float mYItemSpace;
    private Path mPath;
    private Path bgPath;
    private Path mPathLast;

    private int lineColor;
    private int gradientStart;
    private int gradientEnd;
    private LinearGradient mLinearGradient;
    /**
     * Set on the first addData. onSizeChanged recalculates only then, because calculate needs
     * non-empty lists and Collections.max throws on an empty collection.
     */
    private boolean isAddData = false;
    private boolean hasLastItem;
    /**
     * Count of trailing points drawn in the separate last path when hasLastItem is true.
     */
    private int mTail;

    /**
     * Zero means no order point was found on the line. onDraw and getKLineOrderPosition both test
     * for it.
     */
    private float orderKYPrice = 0f;
    private String orderRealPrice;
    long orderTimeStamp;

    private String orderClosePrice;

    public LaliDetailChart(Context context) {
        this(context, null);
    }

    public LaliDetailChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaliDetailChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        lineColor = Color.parseColor("#FFFFFF");
        gradientStart = Color.parseColor("#4DFFFFFF");
        gradientEnd = Color.parseColor("#00FFFFFF");

        mPaint = new Paint();
        mPaint.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp_1));
        mPaint.setAntiAlias(true);
        mPaint.setColor(lineColor);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintLast = new Paint();
        mPaintLast.setStrokeWidth(getContext().getResources().getDimension(R.dimen.dp_1));
        mPaintLast.setAntiAlias(false);
        mPaintLast.setColor(Color.parseColor("#00ffffff"));

        mPath = new Path();
        mPathLast = new Path();
        bgPath = new Path();
        mKBgPaint.setStrokeWidth(1f);
        mKBgPaint.setAntiAlias(false);

        mOrderKLinePaint = new Paint();
        mOrderKLinePaint.setStrokeWidth(2f);
        mOrderKLinePaint.setAntiAlias(false);
        mOrderKLinePaint.setPathEffect(new DashPathEffect(new float[]{2, 4}, 0));
        mOrderKLinePaint.setColor(Color.parseColor("#ffffff"));

        // mHeight is still 0 here, so this gradient spans no height. onSizeChanged replaces it
        // with one sized to the view.
        if (mLinearGradient == null) {
            mLinearGradient = new LinearGradient(0, 0, 0, mHeight, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
            mKBgPaint.setShader(mLinearGradient);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mLinearGradient = new LinearGradient(0, 0, 0, mHeight, gradientStart, gradientEnd, Shader.TileMode.CLAMP);
        mKBgPaint.setShader(mLinearGradient);
        if (isAddData) calculate(mTail);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(bgPath, mKBgPaint);
        canvas.drawPath(mPath, mPaint);
        canvas.drawPath(mPathLast, mPaintLast);

        // The x comes from the order time and the same scale as the line.
        if (orderKYPrice > 0f) {
            float x = getStartItemX(orderTimeStamp);

            // orderRealPrice must be numeric text here, because BigDecimal throws
            // NumberFormatException otherwise. The dashed line runs from the real price's y to the
            // line's interpolated y at the order time.
            if (!TextUtils.isEmpty(orderRealPrice)) {
                float orderClosePriceY = getStartItemY(orderKYPrice); //主体

                BigDecimal bigDecimal = new BigDecimal(orderRealPrice);
                float realPriceY = getStartItemY(bigDecimal.floatValue());
                canvas.drawLine(x, realPriceY, x, orderClosePriceY, mOrderKLinePaint); //画一条竖线
            }
        }
    }

    /**
     * Null lists return early and keep the previous data. The lists are copied into this view's
     * own lists, so the caller can change its lists afterwards. checkOrderKPrice must run before
     * calculate, which depends on the order fields set here.
     */
    public void addData(List<Long> mXValues, List<Float> mYValues, boolean hasLastItem, int tail, long orderTimeStamp, String orderRealPrice, String orderClosePrice) {
        if (mXValues == null || mYValues == null) return;

        this.isAddData = true;
        this.hasLastItem = hasLastItem;
        this.mTail = tail;
        if (this.mXValues == null) this.mXValues = new ArrayList<>();

        if (this.mYValues == null) this.mYValues = new ArrayList<>();

        this.orderRealPrice = orderRealPrice;
        this.orderClosePrice = orderClosePrice;
        this.orderTimeStamp = orderTimeStamp;

        this.mXValues.clear();
        this.mYValues.clear();
        this.mXValues.addAll(mXValues);
        this.mYValues.addAll(mYValues);

        checkOrderKPrice();

        calculate(tail);
    }


    /**
     * Scans backwards from the last point, assuming ascending x. An exact time match records a
     * positive index, and the first earlier point records a negated index meaning interpolate from
     * there. For example, x [0,60,120], y [10,12,18] and order time 90 gives index -1, then 12 + 6
     * × 30/60 = 15.
     */
    private void checkOrderKPrice(){
        orderKYPrice = 0f;
        int index = 0;
        for (int i = mXValues.size() - 1; i > 0; i--) {
            if(mXValues.get(i) == orderTimeStamp) { //完美情况
                index = i;
                break;
            } else if(mXValues.get(i) < orderTimeStamp) {//确定区间，先记录下标负值
                index = -i;
                break;
            }
        }

        // If no point qualifies, index stays 0 and the price is interpolated between points 0 and
        // 1 only when the order time is not before point 0. If none of this runs, orderKYPrice
        // stays 0.
        if(index > 0) {
            orderKYPrice = mYValues.get(index); //完美情况
        } else {
            index =Math.abs(index);
            //在区间内按比例插值
            if(index + 1 < mXValues.size() && index + 1 < mYValues.size() && orderTimeStamp >= mXValues.get(index)) {
                long subtractionX = mXValues.get(index +1) - mXValues.get(index);
                float subtractionY = mYValues.get(index + 1) -mYValues.get(index);
                // A flat segment needs no interpolation: the price is the start point's value.
                if(subtractionY == 0) {
                    orderKYPrice = mYValues.get(index);
                } else {
                    orderKYPrice = mYValues.get(index) + subtractionY * ((orderTimeStamp - mXValues.get(index))/ (subtractionX * 1.0f));
                }
            }
        }
    }

    /**
     * Widens the y range to include the real and close order prices so the marker stays inside the
     * view. A null or non-numeric price throws inside the try and leaves the data range unchanged.
     */
    private void calculate(int tail) {

        xMaxValue = Collections.max(mXValues);
        xMinValue = Collections.min(mXValues);
        yMaxValue = Collections.max(mYValues);
        yMinValue = Collections.min(mYValues);

        try {
            float realPrice = Float.parseFloat(orderRealPrice);

            float closePrice = Float.parseFloat(orderClosePrice);

            if(yMaxValue < realPrice) yMaxValue = realPrice;
            if(yMaxValue < closePrice) yMaxValue = closePrice;

            if(yMinValue > realPrice) yMinValue = realPrice;
            if(yMinValue > closePrice) yMinValue = closePrice;

        }catch (Exception ex) {

        }



        // Pads a flat range by 5% each way so the divisor below is non-zero. For example, all
        // values at 100 give 95 to 105.
        if(yMaxValue == yMinValue) {
            yMaxValue = yMaxValue * 1.05f;
            yMinValue = yMinValue * 0.95f;
        }

        // Pixels per x unit and per y unit. For example, width 300 over an x range of 600 gives
        // 0.5.
        mXItemSpace = Math.abs((mWidth + 0f) / (xMaxValue - xMinValue));
        mYItemSpace = Math.abs((mHeight - YDistance * 2 + 0f) / (yMaxValue - yMinValue));
        getXYPosition(xMinValue, yMinValue, tail);
    }

    /**
     * Maps each point to pixels. With hasLastItem, the split index is size−1−tail: the main line
     * and fill end there, and the last path starts there. For example, size 10 and tail 2 puts
     * points 0–7 in mPath and points 7–9 in mPathLast.
     */
    private void getXYPosition(long xMinValue, float yMinValue, int tail) {
        if (mPath != null) mPath.reset();
        if (bgPath != null) bgPath.reset();
        if (mPathLast != null) mPathLast.reset();

        float x;
        float y;
        for (int i = 0; i < mXValues.size(); i++) {
            x = (mXValues.get(i) - xMinValue) * mXItemSpace;
            y = (mHeight - YDistance - (mYValues.get(i) - yMinValue) * mYItemSpace);
            if (hasLastItem) {
                //分开绘制
                if (i == 0) {
                    mPath.moveTo(x, y);
                    bgPath.moveTo(x, y);
                } else if (i == mXValues.size() - 1 - tail) {
                    mPath.lineTo(x, y);
                    bgPath.lineTo(x, y);
                    bgPath.lineTo(x, mHeight);
                    // Closing to x 0 meets the first point because the smallest x maps to 0 when x
                    // is ascending.
                    bgPath.lineTo(0, mHeight);
                    bgPath.close();
                    mPathLast.moveTo(x, y);
                } else if (i < mXValues.size() - 1 - tail) {
                    mPath.lineTo(x, y);
                    bgPath.lineTo(x, y);
                } else {
                    mPathLast.lineTo(x, y);
                }
            } else {
                if (i == 0) {
                    mPath.moveTo(x, y);
                    bgPath.moveTo(x, y);
                } else if (i == mXValues.size() - 1) {
                    mPath.lineTo(x, y);
                    bgPath.lineTo(x, y);
                    bgPath.lineTo(x, mHeight);
                    bgPath.lineTo(0, mHeight);
                    bgPath.close();
                } else {
                    mPath.lineTo(x, y);
                    bgPath.lineTo(x, y);
                }
            }
        }
        // The paths were rebuilt in place, so the view needs a redraw to show them.
        invalidate();
    }

    /**
     * @return 两个时间之间对应的X坐标差
     */
    public float getOneMiniteWidth(long startTime, long endTime) {
        // Converts a time span to pixels using the current scale. It returns 0 before the first
        // calculate.
        return (endTime - startTime) * mXItemSpace;
    }


    /**
     * 返回开始点的X的值
     */
    public float getStartItemX(long mFromTime) {
        return (mFromTime - xMinValue) * mXItemSpace;
    }


    public float getStartItemY(float mYPrice) {
        return (mHeight - YDistance - (mYPrice - yMinValue) * mYItemSpace);
    }

    public boolean isAddData(){
        return isAddData;
    }

    public float[] getKLineOrderPosition() {
        // Returns null when no order point was found, otherwise the order point's pixel x and y.
        if (orderKYPrice == 0f) return null;
        return new float[]{getStartItemX(orderTimeStamp) , getStartItemY(orderKYPrice)};
    }
}
