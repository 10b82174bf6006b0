package com.soldevan.trading.baselib.views.kchart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.soldevan.trading.baselib.views.kchart.base.ChartLastPointAnimaListener;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;

import java.util.ArrayList;
import java.util.List;

/**
 * The trade screen's K-line view: draws the price line (type 1), candles (2), bars (3) or
 * Heikin-Ashi candles (4) on its surface, slides new data in along the paths the layout builds,
 * and reports each order's line position to the layout.
 */
public class KChartLineView extends KChartBaseView {

    /**
     * The layout's line animation path keeps x as time modulo this, so the times fit a float.
     */
    public long kTimeDividend = 10_000_000L;

    private static final int UP_COLOR = 0xFF2EBD85;
    private static final int DOWN_COLOR = 0xFFF6465D;
    private static final int LINE_COLOR = 0xFF3D8BFD;
    private static final int FILL_COLOR = 0x333D8BFD;
    private static final int GRID_COLOR = 0x33888888;

    private ChartLastPointAnimaListener mChartLastAnimaListener;
    private final List<IKLine> mOrderList = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final Paint mUpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDownPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private volatile Frame mFrame;
    private ValueAnimator mDataAnimator;
    private float mAnimaShiftX;
    private boolean mNewCandlePending;
    // while new data is drawn in: the head point (x, price) on the layout's path
    private boolean mHeadActive;
    private boolean mHeadIsTime;
    private long mHeadBaseTime;
    private final float[] mHead = new float[2];

    /**
     * What the render thread draws: line points as x,y pairs, or candles as left, right, open y,
     * close y, high y, low y.
     */
    private static class Frame {
        int chartType;
        float[] line;
        int lineCount;
        float[] candles;
        int candleCount;
        float[] gridY;
        float bottom;
    }

    public KChartLineView(Context context) {
        this(context, null);
    }

    public KChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(1.5f * density);
        mFillPaint.setColor(FILL_COLOR);
        mFillPaint.setStyle(Paint.Style.FILL);
        mGridPaint.setColor(GRID_COLOR);
        mGridPaint.setStrokeWidth(1);
        mUpPaint.setColor(UP_COLOR);
        mUpPaint.setStrokeWidth(density);
        mDownPaint.setColor(DOWN_COLOR);
        mDownPaint.setStrokeWidth(density);
    }

    public void setChartLastAnimaListener(ChartLastPointAnimaListener chartLastAnimaListener) {
        mChartLastAnimaListener = chartLastAnimaListener;
    }

    public void addKLineOrderList(List<IKLine> orderList) {
        addOrders(orderList);
    }

    public void addCandleOrderList(List<IKLine> orderList) {
        addOrders(orderList);
    }

    private void addOrders(List<IKLine> orderList) {
        if (orderList == null) {
            return;
        }
        synchronized (mOrderList) {
            for (IKLine order : orderList) {
                if (order != null && !mOrderList.contains(order)) {
                    mOrderList.add(order);
                }
            }
        }
    }

    public void removeOrderPosition(IKLine order) {
        synchronized (mOrderList) {
            mOrderList.remove(order);
        }
    }

    public void notifySelectLine() {
        requestCalculate();
    }

    @Override
    public void reset() {
        synchronized (mOrderList) {
            mOrderList.clear();
        }
        if (mDataAnimator != null) {
            mDataAnimator.cancel();
        }
        mAnimaShiftX = 0;
        mHeadActive = false;
        mNewCandlePending = false;
        super.reset();
    }

    /**
     * Line chart: isFirst means new points were added and the path runs through them (x is the
     * time modulo kTimeDividend, lastTime the newest point's time) while the chart slides left by
     * moveLength; otherwise the path holds the newest point's ticks, one every 10 x.
     */
    public void setKLineAnimationPath(boolean isFirst, Path path, long lastTime, float moveLength) {
        float remaining = mAnimaShiftX;
        if (mDataAnimator != null) {
            mDataAnimator.cancel();
        }
        float slide = 0;
        if (isFirst) {
            mNeedKLineNoDataMoveLength = remaining + moveLength;
            slide = mNeedKLineNoDataMoveLength;
            mHeadBaseTime = lastTime - lastTime % kTimeDividend;
        }
        startDataAnima(pathPoints(path), isFirst, slide, false);
    }

    /**
     * Candle charts: the path holds the newest candle's ticks as prices, one every 10 x; the
     * candle's close walks through them (the Heikin-Ashi values follow in the layout).
     */
    public void setCandleAnimationPath(boolean hasNewData, Path path, Path haPath) {
        if (!hasNewData) {
            requestCalculate();
            return;
        }
        if (mDataAnimator != null) {
            mDataAnimator.cancel();
        }
        boolean newCandle = mNewCandlePending;
        mNewCandlePending = false;
        startDataAnima(pathPoints(path), false, newCandle ? mNewCandleMoveLength : 0, newCandle);
    }

    private static float[] pathPoints(Path path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        float[] points = path.approximate(0.5f);
        return points.length >= 3 ? points : null;
    }

    /**
     * Point at fraction f of the path, from Path.approximate's (fraction, x, y) triples.
     */
    private static void pointAt(float[] points, float f, float[] out) {
        int n = points.length / 3;
        for (int i = 0; i < n; i++) {
            if (points[i * 3] >= f || i == n - 1) {
                if (i == 0 || points[i * 3] == points[(i - 1) * 3]) {
                    out[0] = points[i * 3 + 1];
                    out[1] = points[i * 3 + 2];
                } else {
                    float t = (f - points[(i - 1) * 3]) / (points[i * 3] - points[(i - 1) * 3]);
                    t = Math.max(0, Math.min(1, t));
                    out[0] = points[(i - 1) * 3 + 1] + (points[i * 3 + 1] - points[(i - 1) * 3 + 1]) * t;
                    out[1] = points[(i - 1) * 3 + 2] + (points[i * 3 + 2] - points[(i - 1) * 3 + 2]) * t;
                }
                return;
            }
        }
    }

    private void startDataAnima(final float[] points, final boolean headIsTime, final float slide, final boolean newCandle) {
        final boolean candle = mChartType != CHART_TYPE_LINE;
        if (points == null && slide == 0) {
            mHeadActive = false;
            requestCalculate();
            return;
        }
        mHeadIsTime = headIsTime;
        final float[] lastPrice = {points == null ? 0 : points[2]};
        mDataAnimator = ValueAnimator.ofFloat(0, 1).setDuration(mChartDataAnimation);
        mDataAnimator.addUpdateListener(animation -> {
            float f = animation.getAnimatedFraction();
            mAnimaShiftX = slide * (1 - f);
            if (points != null) {
                pointAt(points, f, mHead);
                mHeadActive = true;
                if (candle && mChartLastAnimaListener != null) {
                    mChartLastAnimaListener.changeLastCandleValue(lastPrice[0], mHead[1], f);
                    lastPrice[0] = mHead[1];
                }
            }
            if (newCandle && mChartLastAnimaListener != null) {
                mChartLastAnimaListener.changeNewCandleDexLength(slide * f);
            }
            calculate();
        });
        mDataAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimaShiftX = 0;
                mNeedKLineNoDataMoveLength = 0;
                mHeadActive = false;
                if (newCandle && mChartLastAnimaListener != null) {
                    mChartLastAnimaListener.changeNewCandleDexLength(0);
                }
                calculate();
            }
        });
        mDataAnimator.start();
    }

    @Override
    protected float getAnimaShiftX() {
        return mAnimaShiftX;
    }

    /**
     * Tells the layout to rebuild its animation data: the number of line points added, or for
     * candles whether a new candle started (the first load counts as one).
     */
    @Override
    protected void onDataAdded(boolean firstLoad, int added) {
        if (mChartLastAnimaListener == null) {
            return;
        }
        if (mChartType == CHART_TYPE_LINE) {
            mChartLastAnimaListener.startChangeKLineAnimaData(firstLoad || added <= 0 ? 0 : added);
        } else {
            mNewCandlePending = !firstLoad && added > 0;
            mChartLastAnimaListener.startChangeCandleAnimaData(firstLoad || added > 0);
        }
    }

    @Override
    protected IKLine getLiveCandle() {
        if (mChartType == CHART_TYPE_LINE || mChartLastAnimaListener == null) {
            return null;
        }
        return mChartLastAnimaListener.getMainThreadCandleAnimaBean();
    }

    @Override
    protected float getLastLinePrice(IKLine last) {
        if (mHeadActive && !mHeadIsTime && mChartType == CHART_TYPE_LINE) {
            return mHead[1];
        }
        return super.getLastLinePrice(last);
    }

    @Override
    protected void onFrameCalculated(IKLine live, int start, int end) {
        if (start < 0) {
            mFrame = null;
            return;
        }
        int count = mAdapter.getCount();
        Frame frame = new Frame();
        frame.chartType = mChartType;
        frame.bottom = mChartBottom;
        frame.gridY = new float[mGridY.size()];
        for (int i = 0; i < frame.gridY.length; i++) {
            frame.gridY[i] = mGridY.get(i);
        }
        if (mChartType == CHART_TYPE_LINE) {
            // one item before the window, so the line enters from the left edge
            int from = Math.max(0, start - 1);
            long headTime = mHeadBaseTime + (long) mHead[0];
            frame.line = new float[(end - from + 2) * 2];
            for (int i = from; i <= end; i++) {
                IKLine item = (IKLine) mAdapter.getItem(i);
                if (item == null || item.getToTime() <= 0) {
                    continue;
                }
                if (mHeadActive && mHeadIsTime && item.getToTime() > headTime) {
                    break;
                }
                float price = i == count - 1 ? getLastLinePrice(item) : item.getClosePrice();
                frame.line[frame.lineCount * 2] = xOfTime(item.getToTime());
                frame.line[frame.lineCount * 2 + 1] = yOfValue(price);
                frame.lineCount++;
            }
            if (mHeadActive && mHeadIsTime) {
                frame.line[frame.lineCount * 2] = xOfTime(headTime);
                frame.line[frame.lineCount * 2 + 1] = yOfValue(mHead[1]);
                frame.lineCount++;
            }
        } else {
            frame.candles = new float[(end - start + 1) * 6];
            for (int i = start; i <= end; i++) {
                IKLine item = (IKLine) mAdapter.getItem(i);
                if (item == null || item.getToTime() <= 0) {
                    continue;
                }
                if (i == count - 1 && live != null) {
                    item = live;
                }
                boolean ha = mChartType == CHART_TYPE_HA;
                float left = xOfTime(item.getFromTime());
                float right = xOfTime(item.getToTime());
                float gap = Math.min(1, (right - left) * 0.1f);
                left += gap;
                right -= gap;
                if (i == count - 1 && item.getDexLength() > 0) {
                    right = Math.min(right, left + item.getDexLength());
                }
                int c = frame.candleCount * 6;
                frame.candles[c] = left;
                frame.candles[c + 1] = right;
                frame.candles[c + 2] = yOfValue(ha ? item.getHAOpenPrice() : item.getCandleOpenPrice());
                frame.candles[c + 3] = yOfValue(ha ? item.getHAClosePrice() : item.getClosePrice());
                frame.candles[c + 4] = yOfValue(ha ? Math.max(item.getHAHighPrice(), item.getHighPrice()) : item.getHighPrice());
                frame.candles[c + 5] = yOfValue(ha ? Math.min(item.getHALowPrice(), item.getLowPrice()) : item.getLowPrice());
                frame.candleCount++;
            }
        }
        mFrame = frame;
        updateOrders((IKLine) mAdapter.getItem(count - 1));
    }

    /**
     * Gives each order its line: start at the order time, end at its expiry, y at its price and
     * the K-line point under it; expired orders are placed as results.
     */
    private void updateOrders(IKLine last) {
        if (mSelectItem == null || last == null) {
            return;
        }
        List<IKLine> orders;
        synchronized (mOrderList) {
            orders = new ArrayList<>(mOrderList);
        }
        float lastX = getLastPointX(last);
        for (IKLine order : orders) {
            long startTime = order.getKTime();
            long endTime = startTime + (long) (order.getOrderLineTime() * 1000);
            float sx = xOfTime(startTime);
            float ex = xOfTime(endTime);
            float y = yOfValue(order.getCandleOpenPrice());
            float ky = mChartType == CHART_TYPE_LINE && order.getLinePrice() > 0 ? yOfValue(order.getLinePrice()) : y;
            mSelectItem.updateOrderX(order, sx, ex, y, ky, lastX);
            if (endTime <= mLastTime) {
                mSelectItem.currentFlushPosition(order);
            } else {
                mSelectItem.currentPosition(order, sx, y);
            }
        }
    }

    @Override
    public void onSurfaceDraw(Canvas canvas) {
        if (mBgColorResource != 0) {
            canvas.drawColor(mBgColorResource);
        }
        Frame frame = mFrame;
        if (frame == null) {
            return;
        }
        for (float y : frame.gridY) {
            canvas.drawLine(0, y, canvas.getWidth(), y, mGridPaint);
        }
        if (frame.chartType == CHART_TYPE_LINE) {
            drawLine(canvas, frame);
        } else {
            drawCandles(canvas, frame);
        }
    }

    private void drawLine(Canvas canvas, Frame frame) {
        if (frame.lineCount == 0) {
            return;
        }
        Path line = new Path();
        line.moveTo(frame.line[0], frame.line[1]);
        for (int i = 1; i < frame.lineCount; i++) {
            line.lineTo(frame.line[i * 2], frame.line[i * 2 + 1]);
        }
        Path fill = new Path(line);
        fill.lineTo(frame.line[(frame.lineCount - 1) * 2], frame.bottom);
        fill.lineTo(frame.line[0], frame.bottom);
        fill.close();
        canvas.drawPath(fill, mFillPaint);
        canvas.drawPath(line, mLinePaint);
    }

    private void drawCandles(Canvas canvas, Frame frame) {
        for (int i = 0; i < frame.candleCount; i++) {
            int c = i * 6;
            float left = frame.candles[c], right = frame.candles[c + 1];
            float openY = frame.candles[c + 2], closeY = frame.candles[c + 3];
            float highY = frame.candles[c + 4], lowY = frame.candles[c + 5];
            float centerX = (left + right) / 2;
            // screen y grows downward, so a rising candle closes above its open
            Paint paint = closeY <= openY ? mUpPaint : mDownPaint;
            canvas.drawLine(centerX, highY, centerX, lowY, paint);
            if (frame.chartType == 3) {
                canvas.drawLine(left, openY, centerX, openY, paint);
                canvas.drawLine(centerX, closeY, right, closeY, paint);
            } else {
                float top = Math.min(openY, closeY);
                float bottom = Math.max(Math.max(openY, closeY), top + 1);
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
