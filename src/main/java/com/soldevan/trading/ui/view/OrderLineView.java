/*
 * Draws one order's lines on a canvas using coordinates taken from a KLineModel, with
 * kChartLineViewTop added to every y value. First comes the full horizontal line from orderSX to
 * orderEX at orderY. Next comes a progress overlay from orderSX toward kLastX, capped at orderEX,
 * in the buy or put paint as isBuyOrder picks. Last comes a vertical connector to orderKY.
 * setPaint supplies the model and paints and must run before anything is drawn, while
 * initValidateLineView shifts the lines vertically and requests a redraw.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.trading.ui.view.chart.KLineModel;

public class OrderLineView extends View {

    private KLineModel ikLine;
    private Paint mOrderPaint;
    private Paint mOrderProgressBuyPaint;
    private Paint mOrderProgressPutPaint;
    private Paint mOrderKLinePaint;
    private float kChartLineViewTop;
    private float strokeWidth;

    public OrderLineView(Context context) {
        this(context, null);
    }

    public OrderLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout top becomes an offset added to every y coordinate, so model y values land at the
     * right height in this view; invalidate schedules onDraw with the new offset.
     */
    public void initValidateLineView(int kChartLineLayoutTop) {
        this.kChartLineViewTop = kChartLineLayoutTop;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Model and base paint both arrive through setPaint, so until it has been called the view
        // draws nothing.
        if (null == ikLine) {
            return;
        }
        if (null == mOrderPaint) {
            return;
        }
        canvas.drawLine(ikLine.getOrderSX(), ikLine.getOrderY() + kChartLineViewTop, ikLine.getOrderEX(), ikLine.getOrderY() + kChartLineViewTop, mOrderPaint);
        if (ikLine.isBuyOrder()) {
            // The overlay appears only once kLastX has reached the start: with SX=100 and EX=300,
            // kLastX=500 is capped to 300 (full overlay), kLastX=200 fills half, and kLastX=50
            // draws nothing.
            if (ikLine.getOrderSX() <= ikLine.getKLastX()) {
                float kLastX = ikLine.getKLastX();
                if (kLastX>=ikLine.getOrderEX()){
                    kLastX = ikLine.getOrderEX();
                }
                canvas.drawLine(ikLine.getOrderSX(), ikLine.getOrderY() + kChartLineViewTop, kLastX, ikLine.getOrderY() + kChartLineViewTop, mOrderProgressBuyPaint);
            }

        } else {
            if (ikLine.getOrderSX() <= ikLine.getKLastX()) {
                float kLastX = ikLine.getKLastX();
                if (kLastX>=ikLine.getOrderEX()){
                    kLastX = ikLine.getOrderEX();
                }
                canvas.drawLine(ikLine.getOrderSX(), ikLine.getOrderY() + kChartLineViewTop, kLastX, ikLine.getOrderY() + kChartLineViewTop, mOrderProgressPutPaint);
            }
        }
        // The connector runs from the order line's start to orderKY; a zero or negative orderKY
        // skips it.
        if (ikLine.getOrderKY() > 0) {
            canvas.drawLine(ikLine.getOrderSX(), ikLine.getOrderY() + kChartLineViewTop, ikLine.getOrderSX(), ikLine.getOrderKY() + kChartLineViewTop, mOrderKLinePaint);
        }
    }


    /**
     * Stores the model and paints by reference, so later changes to them show on the next draw;
     * mOrderPaint must not be null because its stroke width is read here.
     */
    public void setPaint(KLineModel ikLine, Paint mOrderPaint, Paint mOrderProgressBuyPaint, Paint mOrderProgressPutPaint, Paint mOrderKLinePaint) {

        this.ikLine = ikLine;
        this.mOrderPaint = mOrderPaint;
        this.mOrderProgressBuyPaint = mOrderProgressBuyPaint;
        this.mOrderProgressPutPaint = mOrderProgressPutPaint;
        this.mOrderKLinePaint = mOrderKLinePaint;
        this.strokeWidth = mOrderPaint.getStrokeWidth();
    }
}
