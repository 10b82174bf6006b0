package com.soldevan.trading.baselib.views.kchart;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.soldevan.trading.baselib.views.kchart.base.IAdapter;
import com.soldevan.trading.baselib.views.kchart.base.IAnimalView;
import com.soldevan.trading.baselib.views.kchart.base.ICandleAnimalView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * K-line chart base: maps item times to x (one point is one second, mPointWidth pixels wide) and
 * prices to y, scrolls toward history, loads more history past the oldest item, and tells the
 * layout where the newest price, the Y-axis labels and the orders are. Geometry is worked out on
 * the UI thread in calculate(); the render thread draws the resulting frame in onSurfaceDraw.
 */
public abstract class KChartBaseView extends ScrollAndScaleView implements OnKChartDataListener {

    public interface OnLoadMoreListener {
        boolean isLoadAnimationIsShow();

        void loadMoreData();
    }

    /**
     * Line chart type; 2 candles, 3 bars and 4 Heikin-Ashi candles are the others.
     */
    public static final int CHART_TYPE_LINE = 1;
    public static final int CHART_TYPE_HA = 4;

    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected IAdapter mAdapter;
    protected ISelectItem mSelectItem;
    protected OnLoadMoreListener mOnLoadMoreListener;
    protected IAnimalView mAnimalListener;
    protected ICandleAnimalView mCandleAnimalListener;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected float mPointWidth = 5f;
    protected float mXMarginRight;
    protected float mExtraMarginRight;
    // 0 shows the newest item at its origin; larger values show older items
    protected float mScrollX;
    protected float mOverScrollLimitX;
    protected float mOverLimitOffset;
    protected float mNeedKLineNoDataMoveLength;
    protected float mNewCandleMoveLength;
    protected int mLineType = 1;
    protected int mChartType = CHART_TYPE_LINE;
    protected int mTimeLimitType = 1;
    protected int mYValueLimitUnit = 2;
    protected float mYValueSpace;
    protected int mThemeType;
    protected long mChartDataAnimation = 300;

    protected boolean mIsLoading;
    protected boolean mIsLoadingMore;
    protected int mLastCount;
    protected long mLastTime;
    protected float mMainMaxValue, mMainMinValue;
    protected float mChartTop, mChartBottom;
    private final Runnable calculateRunnable = this::calculate;

    public KChartBaseView(Context context) {
        this(context, null);
    }

    public KChartBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setAdapter(IAdapter adapter) {
        mAdapter = adapter;
        mLastCount = 0;
        if (adapter != null) {
            adapter.setOnKChartDataListener(this);
        }
        requestCalculate();
    }

    public void setSelectItemListener(ISelectItem selectItem) {
        mSelectItem = selectItem;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public void setAnimalListener(IAnimalView animalListener) {
        mAnimalListener = animalListener;
    }

    public void setCandleAnimalListener(ICandleAnimalView candleAnimalListener) {
        mCandleAnimalListener = candleAnimalListener;
    }

    public void setThemeType(int themeType) {
        mThemeType = themeType;
    }

    public float getTextSize() {
        return mTextPaint.getTextSize();
    }

    public void setLineType(int lineType, int chartType, int timeLimitType) {
        mLineType = lineType;
        mChartType = chartType;
        mTimeLimitType = timeLimitType;
    }

    public void setYValueLimitUnit(int yValueLimitUnit) {
        mYValueLimitUnit = Math.max(0, yValueLimitUnit);
    }

    public int getYValueLimitUnit() {
        return mYValueLimitUnit;
    }

    public void setYValueSpace(float yValueSpace) {
        mYValueSpace = yValueSpace;
    }

    public void setPointWidth(float pointWidth, float xMarginRight) {
        mPointWidth = pointWidth;
        mXMarginRight = xMarginRight;
        requestCalculate();
    }

    /**
     * Same as setPointWidth after a zoom; the scale is already part of the point width.
     */
    public void updatePointAboutValue(float pointWidth, float xMarginRight, float scaleValue) {
        setPointWidth(pointWidth, xMarginRight);
    }

    public float getPointWidth() {
        return mPointWidth;
    }

    /**
     * Width of one minute on the chart.
     */
    public float getXSpace() {
        return mPointWidth * 60;
    }

    public void setExtraMarginRight(float extraMarginRight) {
        mExtraMarginRight = extraMarginRight;
    }

    public float getXMarginRight(Paint paint, float value) {
        return paint.measureText(formatValue(value)) + mTextPaint.getTextSize();
    }

    public float getYValueWidth(float value) {
        return mTextPaint.measureText(formatValue(value));
    }

    public float getHistoryLoadingWidth(float pointCount) {
        return pointCount * mPointWidth;
    }

    public float getDataLengthByMs(long ms) {
        return ms / 1000f * mPointWidth;
    }

    public long getChartDataAnimation() {
        return mChartDataAnimation;
    }

    public void setOverScrollLimitX(float overScrollLimitX) {
        mOverScrollLimitX = overScrollLimitX;
    }

    public void setOverLimitOffset(float overLimitOffset) {
        mOverLimitOffset = overLimitOffset;
    }

    public void setNeedKLineNoDataMoveLength(float length) {
        mNeedKLineNoDataMoveLength = length;
    }

    public void resetHasNoMoveLength() {
        mNeedKLineNoDataMoveLength = 0;
    }

    public void setNewCandleMoveLength(float newCandleMoveLength) {
        mNewCandleMoveLength = newCandleMoveLength;
    }

    public void setScaleValue(float scaleValue) {
        mScaleValue = scaleValue;
    }

    public float getScaleValue() {
        return mScaleValue;
    }

    public void setScaleMinValue(float scaleMinValue) {
        setScaleXMin(scaleMinValue);
    }

    public void showLoading() {
        mIsLoading = true;
    }

    public void refreshEnd() {
        mIsLoading = false;
        requestCalculate();
    }

    public void reset() {
        mScrollX = 0;
        mLastCount = 0;
        mLastTime = 0;
        mIsLoadingMore = false;
        mNeedKLineNoDataMoveLength = 0;
        forceScrollFinished();
        requestCalculate();
    }

    @Override
    public void changeKLineData() {
        requestCalculate();
    }

    /**
     * X where the newest item ends when nothing is scrolled: the right margin, the newest candle's
     * label room and the trade-time area (at most half the chart) stay free to its right.
     */
    protected float getOriginX() {
        float drawWidth = getWidth() - mXMarginRight - mExtraMarginRight;
        return drawWidth - Math.min(mTimeLimitType * getXSpace(), drawWidth / 2);
    }

    protected float xOfTime(long time) {
        return getOriginX() + mScrollX + getAnimaShiftX() - (mLastTime - time) / 1000f * mPointWidth;
    }

    protected float yOfValue(float value) {
        if (mMainMaxValue == mMainMinValue) {
            return (mChartTop + mChartBottom) / 2;
        }
        return mChartTop + (mMainMaxValue - value) / (mMainMaxValue - mMainMinValue) * (mChartBottom - mChartTop);
    }

    /**
     * Extra shift to the right while new data slides in.
     */
    protected float getAnimaShiftX() {
        return 0;
    }

    public boolean lastPointVisible() {
        float lastX = getOriginX() + mScrollX;
        return lastX >= 0 && lastX <= getWidth() - mXMarginRight;
    }

    public float getScrollToNeedScrollX() {
        return mScrollX;
    }

    public void scrollViewToOrigin() {
        mScrollX = 0;
        requestCalculate();
    }

    @Override
    public void onMoveEventScrollX(float distanceX) {
        if (!isScrollEnable() || mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        mScrollX -= distanceX;
        float maxScroll = getMaxScrollX();
        if (mScrollX > maxScroll) {
            mScrollX = maxScroll;
            onLeftSide();
        } else if (mScrollX < 0) {
            mScrollX = 0;
            onRightSide();
        }
        requestCalculate();
    }

    /**
     * Far enough to bring the oldest item to the left edge, plus the over-scroll room that shows
     * the history loader.
     */
    protected float getMaxScrollX() {
        IKLine first = (IKLine) mAdapter.getItem(0);
        if (first == null) {
            return 0;
        }
        float historyWidth = (mLastTime - first.getFromTime()) / 1000f * mPointWidth;
        return Math.max(0, historyWidth - getOriginX()) - Math.min(0, mOverScrollLimitX);
    }

    @Override
    public void onLeftSide() {
        forceScrollFinished();
    }

    @Override
    public void onRightSide() {
        forceScrollFinished();
    }

    @Override
    public void updateScaleValueChanged(float newValue, float oldValue) {
        IAnimalView listener = getAnimalListener();
        if (listener != null) {
            listener.updateScaleValue(newValue, oldValue);
        }
    }

    protected IAnimalView getAnimalListener() {
        return mChartType == CHART_TYPE_LINE || mCandleAnimalListener == null ? mAnimalListener : mCandleAnimalListener;
    }

    @Override
    public void onChanged() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(this::onChanged);
            return;
        }
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        int added = count - mLastCount;
        boolean firstLoad = mLastCount == 0;
        mLastCount = count;
        onDataAdded(firstLoad, added);
        requestCalculate();
    }

    @Override
    public void onInvalidated() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(this::onInvalidated);
            return;
        }
        mLastCount = 0;
        requestCalculate();
    }

    /**
     * History was put in front of the data; noMore is true when the page was empty.
     */
    @Override
    public void onLoadHisMore(boolean noMore) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(() -> onLoadHisMore(noMore));
            return;
        }
        mIsLoadingMore = false;
        mLastCount = mAdapter == null ? 0 : mAdapter.getCount();
        if (noMore && mSelectItem != null) {
            mSelectItem.setLoadMoreGone();
        }
        requestCalculate();
    }

    /**
     * Called on each data change with the number of items added at the end.
     */
    protected void onDataAdded(boolean firstLoad, int added) {
    }

    @Override
    public void sendException(String msg, Exception e) {
        if (mSelectItem != null) {
            mSelectItem.sendException(msg, e);
        }
    }

    protected String formatValue(float value) {
        return String.format(Locale.US, "%." + mYValueLimitUnit + "f", value);
    }

    protected void requestCalculate() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            calculate();
        } else {
            mMainHandler.removeCallbacks(calculateRunnable);
            mMainHandler.post(calculateRunnable);
        }
    }

    /**
     * Works out the visible items, the price range, the Y-axis labels and the newest point, tells
     * the listeners, then asks the render thread for a frame.
     */
    protected void calculate() {
        if (mIsLoading || mAdapter == null || mPointWidth <= 0) {
            return;
        }
        int count = mAdapter.getCount();
        IKLine last = count > 0 ? (IKLine) mAdapter.getItem(count - 1) : null;
        if (last == null || getWidth() == 0 || getHeight() == 0) {
            onFrameCalculated(null, -1, -1);
            surfaceInvalidate();
            return;
        }
        mLastTime = last.getToTime();
        float pad = getHeight() * 0.1f;
        mChartTop = pad;
        mChartBottom = getHeight() - pad;

        long leftTime = timeOfX(0);
        long rightTime = timeOfX(getWidth());
        int start = -1, end = -1;
        float max = -Float.MAX_VALUE, min = Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            IKLine item = (IKLine) mAdapter.getItem(i);
            if (item == null || item.getToTime() <= 0 || item.getToTime() < leftTime || item.getFromTime() > rightTime) {
                continue;
            }
            if (start < 0) {
                start = i;
            }
            end = i;
            max = Math.max(max, getItemMax(item));
            min = Math.min(min, getItemMin(item));
        }
        IKLine live = getLiveCandle();
        if (live != null && mChartType != CHART_TYPE_LINE) {
            max = Math.max(max, getItemMax(live));
            min = Math.min(min, getItemMin(live));
        } else if (start >= 0 && mChartType == CHART_TYPE_LINE) {
            max = Math.max(max, getLastLinePrice(last));
            min = Math.min(min, getLastLinePrice(last));
        }
        if (start < 0) {
            max = min = last.getClosePrice();
        }
        if (max == min) {
            float delta = max == 0 ? 1 : Math.abs(max * 0.05f);
            max += delta;
            min -= delta;
        }
        mMainMaxValue = max;
        mMainMinValue = min;

        updateYAxis();
        onFrameCalculated(live, start, end);

        IAnimalView listener = getAnimalListener();
        if (listener != null) {
            float lastPrice = live != null && mChartType != CHART_TYPE_LINE ? live.getClosePrice() : getLastLinePrice(last);
            listener.updateCenterLine(getLastPointX(last), yOfValue(lastPrice));
        }
        if (mSelectItem != null) {
            mSelectItem.currentLastPosition(count - 1);
        }
        checkLoadMore();
        surfaceInvalidate();
    }

    protected long timeOfX(float x) {
        return mLastTime - (long) ((getOriginX() + mScrollX + getAnimaShiftX() - x) / mPointWidth * 1000);
    }

    protected float getItemMax(IKLine item) {
        if (mChartType == CHART_TYPE_LINE) {
            return item.getClosePrice();
        }
        return mChartType == CHART_TYPE_HA ? Math.max(item.getHAHighPrice(), item.getHighPrice()) : item.getHighPrice();
    }

    protected float getItemMin(IKLine item) {
        if (mChartType == CHART_TYPE_LINE) {
            return item.getClosePrice();
        }
        return mChartType == CHART_TYPE_HA ? Math.min(item.getHALowPrice(), item.getLowPrice()) : item.getLowPrice();
    }

    /**
     * X of the newest price: the newest line point, or the middle of the newest candle.
     */
    protected float getLastPointX(IKLine last) {
        if (mChartType == CHART_TYPE_LINE) {
            return xOfTime(last.getToTime());
        }
        return xOfTime((last.getFromTime() + last.getToTime()) / 2);
    }

    protected float getLastLinePrice(IKLine last) {
        return last.getClosePrice();
    }

    /**
     * The newest candle as it is being animated, or null.
     */
    protected IKLine getLiveCandle() {
        return null;
    }

    /**
     * Lets the subclass build the frame it draws from items start..end (-1 when none).
     */
    protected abstract void onFrameCalculated(IKLine live, int start, int end);

    /**
     * Grid steps of mYValueSpace (or a quarter of the range when that gives too many lines).
     */
    protected List<Float> mGridY = new ArrayList<>();

    private void updateYAxis() {
        float step = mYValueSpace;
        float range = mMainMaxValue - mMainMinValue;
        if (step <= 0 || range / step > 12) {
            step = range / 4;
        }
        List<Float> positions = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        float maxWidth = 0;
        // the small allowance keeps float noise (1.1 / 0.005 = 220.00001) from skipping a line
        double firstValue = Math.ceil(mMainMinValue / step - 1e-4) * step;
        for (int i = 0; i < 20 && firstValue + i * step <= mMainMaxValue; i++) {
            double value = firstValue + i * step;
            float y = yOfValue((float) value);
            String text = formatValue((float) value);
            positions.add(y);
            texts.add(text);
            maxWidth = Math.max(maxWidth, mTextPaint.measureText(text));
        }
        mGridY = positions;
        IAnimalView listener = getAnimalListener();
        if (listener != null) {
            listener.updateYAxis(new ArrayList<>(positions), texts, maxWidth);
        }
    }

    /**
     * Past the oldest item the history loader is placed at its x, and more history is asked for
     * once per page.
     */
    private void checkLoadMore() {
        IKLine first = (IKLine) mAdapter.getItem(0);
        if (first == null || mSelectItem == null) {
            return;
        }
        float firstX = xOfTime(first.getFromTime());
        if (firstX <= 0 || mOverScrollLimitX >= 0) {
            return;
        }
        mSelectItem.currentFirstXPosition(firstX);
        if (!mIsLoadingMore && mOnLoadMoreListener != null && !mOnLoadMoreListener.isLoadAnimationIsShow()) {
            mIsLoadingMore = true;
            mOnLoadMoreListener.loadMoreData();
        }
    }
}
