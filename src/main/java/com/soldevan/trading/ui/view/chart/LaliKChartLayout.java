package com.soldevan.trading.ui.view.chart;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.kchart.KChartBaseView;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ChartLastPointAnimaListener;
import com.soldevan.trading.baselib.views.kchart.base.IAnimalView;
import com.soldevan.trading.baselib.views.kchart.base.ICandleAnimalView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.baselib.views.kchart.entity.ICandle;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.lalimultithread.AsyncCallback;
import com.soldevan.trading.common.lalimultithread.MultiThread;
import com.soldevan.trading.ui.view.LaliChartLoadingView;
import com.soldevan.trading.ui.view.LaliYAxisView;
import com.soldevan.trading.ui.view.OrderLineView;
import com.soldevan.trading.utils.ThemeManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * k线图布局，对k线控件封装一层
 * k线自定义view
 * Chart layout that wires a KChartLineView to its adapter and fills the order, flash-order and
 * result overlay views from LaliTradesBean data. It implements ISelectItem so the chart view can
 * report item selection back to this layout.
 */
public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {

    /**
     * Child views bound in initBindingChart; layout_lines holds order lines and markers,
     * layout_lines_result the result panels, and layout_lines_label and layout_lines_split the two
     * horizontal lines of each order.
     */
    private LaliYAxisView layout_y_space;
    private View layout_y_axis;
    private LaliChartLoadingView historyLoadingView;
    private TextView tv_point, tv_point_animal, tv_value_front;
    private ImageView iv_value_arrow;
    private FrameLayout layout_lines, layout_lines_label, layout_lines_result, layout_lines_split;

    /**
     * Chart view that draws the series; it reads items from mAdapter and reports scrolling,
     * scaling, selection and order coordinates back through the listeners set in
     * initChartViewListener.
     */
    private KChartLineView mKChartLineView;
    /**
     * Pulse animation of tv_point_animal created by pointAnimal; restartChart and
     * onFragmentDetachWindow cancel it while it runs.
     */
    private AnimatorSet animatorSet;
    /**
     * Main-looper handler created on first use by sendCandleDexTime; it drives the candle
     * countdown tick by tick.
     */
    private Handler handlerCandleTimer;
    /**
     * Chart period passed to startLoadChart or setCurrentType; the switches handle 1, 3, 5, 15 and
     * 30, and isNormalDataType is true only for 1, 3 and 5.
     */
    private int currentType = 1;
    /**
     * Drawing mode; 1 is the line mode (the worker sets candleType to currentChatType != 1), and 4
     * additionally builds the HA animation path in changeCandleAnimaModelData.
     */
    private int currentChatType = 1;
    /**
     * divideTag value of the separator model that the worker puts at the head of its line-mode
     * result; insideAdapterData inserts models ahead of it by id and appends those after it, and
     * addPoint treats a lone separator as nothing new.
     */
    private int divisionTimeTag = -1;
    /**
     * True from restartChart until startLoadChart has loaded new data; while set,
     * setFrontAndLastValue does not freeze the price label width.
     */
    private boolean isReset;
    /**
     * Set once loadMoreData has logged why no more history is requested, so that log entry is
     * written once per startLoadChart.
     */
    private boolean isHasLimitSize = false;
    /**
     * Set by setLoadMoreEnd; while true, loadMoreData stops requesting history and pins the
     * over-scroll limit to 0.
     */
    private boolean isLoadMoreEnd = false;
    /**
     * How far the chart may be dragged past its first item to reveal the history spinner;
     * startLoadChart recomputes it and updateValueByScaleChanged rescales it on zoom.
     */
    private float overScrollLimit = 400f;//过度滑动的值

    private ChartListener chartListener;

    /**
     * Callbacks to the host: history requests, the first display of an order line, a reset of the
     * history request time, and a signal after the price label is filled.
     */
    public interface ChartListener {
        void downLineIsShow();

        /**
         * Receives the time of the adapter's first item, so the host can fetch data older than it.
         */
        void loadMoreData(long startTime);

        /**
         * Called by addHistoryData when a history batch produced no new item.
         */
        void resetLastSendHisTime();

        /**
         * Called by setFrontAndLastValue after a non-empty price is shown, only for periods 1, 3
         * and 5.
         */
        void chartDown();
    }

    /**
     * Seconds covered by one item, from getCandleTimeByLineType; multiplied by 1000 wherever
     * windows are built in milliseconds, and used by checkTimeInteger to snap times to the period
     * grid.
     */
    private int candleTime = 1;

    /**
     * Price where the next candle animation path starts; changeCandleAnimaModelData seeds it from
     * the last item and restartChart sets it to 0, which makes the path start at the first new
     * point instead.
     */
    private float lastCandlePathPrice;//最新价格位置
    private float lastHACandlePathPrice;//增援最新价格位置

    /**
     * Vertical band for order overlays, computed in modifyOrderLine as the chart's top and bottom
     * moved inward by half the price label height; 0 means not yet measured.
     */
    float bottomLimitValue, topLimitValue, layoutHalfValueH;
    /**
     * oneMWidth follows the chart view's current getXSpace value; defaultOverScrollLimit keeps the
     * over-scroll distance from startLoadChart as the cap for zoom rescaling.
     */
    private float oneMWidth, defaultOverScrollLimit;
    /**
     * Chart width captured by startLoadChart (display width if the view has no width yet); x
     * values past it minus yAxisViewWidth count as off-screen.
     */
    int mScreenWidth;

    /**
     * Overlay sizes in pixels, filled by initOrderNormalValue from fixed dp values;
     * addDownOrderLine reruns that method when key sizes are still 0.
     */
    int tvLeftMarginLeft = 0;//点左外边距
    int tvLeftPointWidth = 0;//点宽度
    int tvFlushLeftPointWidth = 0;//点宽度
    int tvEndPointWidth = 0;//点宽度
    int tvFlashEndPointWidth = 0;//点宽度
    int tvFlashKPointWidth = 0;//点宽度
    int tvEndMarginRight = 0;//右外边距
    int downLineTop = 0;//线顶部位置
    int layoutHeight = 0;//线layout高度
    int flashOrderLayoutHeight = 0;//线layout高度
    int flashOrderLayoutWidth = 0;//线layout宽度
    int tvCandleTimeWidth = 0;//点宽度
    int tvWidth = 0;//k线点宽度

    /**
     * Base divisor for point width: the code uses point width = (chart width - right margin) /
     * (screenT × period factor / zoom).
     */
    private float screenT = 60.0F;
    /**
     * Worker-side copy of the incoming points, so the caller's list is read once at the start of
     * the task.
     */
    private final List<LaliTimeLineBean> addPointThreadList = new ArrayList<>();
    /**
     * Points the worker held back for a later call; they are prepended to that call's points and
     * sorted with them.
     */
    private final List<KLineModel> candleCashNewPointList = new ArrayList<>();

    // 历史订单
    private List<KLineModel> orderList;
    /**
     * The "Thread" lists are filled inside the worker task, and addPoint refreshes the "Main"
     * lists from them, so the chart view and the UI callbacks read lists the worker does not
     * write.
     */
    private List<IKLine> orderMainKLineDownList;
    private List<IKLine> orderThreadKLineDownList;
    /**
     * Orders whose overlays are live: modifyOrderLine runs only for models in targetMainLineList,
     * and every removal method drops models from it.
     */
    private List<KLineModel> targetMainLineList, targetThreadLineList;
    /**
     * Per-call snapshot of orderList used by transTimeBeanToKLineBean to match points against
     * order end times.
     */
    private List<KLineModel> orderCopyList;
    // 订单画笔
    private Paint mOrderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints passed to each OrderLineView; initOrderLinePaint replaces these instances with fixed
     * widths, colors and, for the k-line paint, a dash pattern.
     */
    private Paint mOrderProgressBuyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mOrderProgressPutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mOrderKLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint;
    /**
     * Paint used to measure the value column's right margin through getXMarginRight;
     * startLoadChart sets its text size.
     */
    private Paint mTextYvaluePaint = new Paint();
    /**
     * Parallel lists, one entry per order at the same index as the other overlay lists;
     * showResultAlphLogic and modifyOrderLine rely on that alignment.
     */
    private List<View> targetCenterLineViewList;
    private List<View> targetCenterSplitLineViewList;
    private List<View> targetResultLineViewList;

    // 闪电订单
    private List<View> flashOrderLineViewList, flashOrderFirstCircleViewList;
    /**
     * Flash overlay lists, aligned by index with the lists above; flashOrderResultViewList entries
     * are removed by flashRemoveTargetLine and dismissResultPointAnimal.
     */
    private List<View> flashOrderKCircleViewList;
    private List<View> flashOrderEndCircleViewList;
    private List<View> flashOrderResultViewList;


    /**
     * Backgrounds of the price label: drawableTranslate while the last point is on screen,
     * drawSolid when it is off screen; both are loaded by getDefaultDrawable on first need.
     */
    private Drawable drawableTranslate;
    private Drawable drawSolid;

    /**
     * 1 dp in pixels, cached on first use by updateValueByScaleChanged.
     */
    int dpOnePx = 0;

    /**
     * Adapter holding the chart's KLineModel items; index getCount() - 1 is treated as the newest
     * item and index 0 as the oldest throughout this class.
     */
    private KChartAdapter mAdapter;

    /**
     * Models of the current insert that pass the newness filter in insideAdapterData and are
     * handed to addHeaderData.
     */
    private List<KLineModel> realNewData = new ArrayList<>();
    /**
     * End price and time of the last line animation path; startChangeKLineAnimationData joins the
     * next path onto them while that time lies inside the newest item's window.
     */
    private float lastKLineAnimaPrice = 0;
    private long lastKLineAnimaTime = 0;
    private float lastPathX = 0;
    /**
     * Animation paths whose y values are prices rather than pixels and whose x values come from
     * counters or times; the chart view receives them through setCandleAnimationPath and
     * setKLineAnimationPath.
     */
    private Path drawLastAnimaPath = new Path();
    private Path drawHALastAnimaPath = new Path();

    /**
     * Tells the chart view whether the candle path just built carries new data.
     */
    private boolean hasNewData = false;
    /**
     * Multiplier of the chart's x-space for the limit-area width; getKchatXSpaecValueByType
     * returns it as a float.
     */
    private int mCTimeLimitType = 1;

    /**
     * Three copies of the animating last candle: the main-thread one is changed by the listener
     * callbacks, and the data-thread and surface-view-thread ones are reset and refilled from it
     * on each request, so no two threads share one object.
     */
    private final KLineModel candleMainThreadAnimaModel = new KLineModel();
    private final KLineModel candleDataThreadAnimaModel = new KLineModel();
    private final KLineModel candleSurfaceViewThreadAnimaModel = new KLineModel();

    /**
     * Points the worker applied to the newest item in this call, each stamped with that item's
     * from, to and hClose.
     */
    private final List<IKLine> newCandlePointList = new ArrayList<>();
    /**
     * Copy of newCandlePointList made in addPoint; the two animation-path builders consume and
     * clear it.
     */
    private final List<IKLine> newCandleDrawPointList = new ArrayList<>();
    /**
     * Orders the worker located on candles; addPoint hands them to the chart view and then clears
     * the list.
     */
    private final List<IKLine> candleDownList = new ArrayList<>();

    /**
     * Widths and fixed dp sizes cached on first use; 0 means not yet computed.
     */
    private float layoutValueWidth, twoDpToPx, fourDpToPx, fiveDpToPx, tenDpToPx;

    /**
     * Width of the y-axis column, set by startLoadChart as measured value width plus margin.
     */
    private int yAxisViewWidth;
    /**
     * User entity read once in initBindingChart; initResultInfo checks its language.
     */
    UserInfoBean userInfoBean;
    /**
     * Top margin of the chart view inside the parent, read once; overlays placed in the parent add
     * it to y values reported by the chart.
     */
    private int kChartLineViewTop = 0;
    /**
     * Gap between the end marker and the countdown text: half a candle in pixels, at least 20.
     */
    private float mCandleTimeXMargin = 20;
    /**
     * Half the end marker's height, cached so the marker centers on the price.
     */
    private int halfCenterEndLineH = 0;
    /**
     * Currency prefix for result amounts, fetched when still empty.
     */
    private String unitValue = "";
    /**
     * Result panel width; initOrderNormalValue sets 140 dp and other paths fall back to 110 dp
     * while it is still 0.
     */
    private int orderResultWidth;
    private int flashOrderResultWidth;
    private int flashOrderResultHeight;
    private int sixthDp;
    private int threeFiveDp;
    private int threeSevenDp;
    /**
     * Executor for the addDataPointList task; created once and reused for every call.
     */
    private MultiThread easyThread;
    private LinearLayout layout_value;
    private View tv_center_line;
    private TextView tv_center_line_end;

    private View tv_candle_time_bg;
    private TextView tv_candle_time;
    private ConstraintLayout layout_limit_area;

    // 计时器
    private ScheduledExecutorService mScheduledExecutorService, mFlashExecutorService;
    /**
     * Runs every second once startTime has started the scheduler: for each result panel whose
     * order has a non-zero result and a non-negative countdown, it decrements the countdown and,
     * once it drops below 0, posts removeTargetLine for that order's timestamp and time unit to
     * the UI thread. Example: a countdown of 10 runs 9, 8, … 0, -1, and the removal is posted on
     * the eleventh tick.
     */
    private Runnable resultRunnable = new Runnable() {
        @Override
        public void run() {
            // Iterates a copy because the posted removal changes targetResultLineViewList on the
            // UI thread while this loop runs on the scheduler's thread.
            for (View value : new ArrayList<>(targetResultLineViewList)) {
                if (value == null) {
                    continue;
                }
                Object tag = value.getTag();
                if (tag instanceof LaliTradesBean) {
                    LaliTradesBean item = ((LaliTradesBean) tag);
                    // A result of 0 is skipped; showResultLogic sets the shared tag's result to
                    // -2, which lets the panel count down.
                    if (item.getResult() == 0) {
                        continue;
                    }
                    int numTime = item.getCountDownTime();
                    // Negative countdowns are skipped, so each order's removal is posted once.
                    if (numTime < 0) {
                        continue;
                    }
                    numTime--;
                    item.setCountDownTime(numTime);
                    if (numTime < 0) {
                        // context is cast to Activity; a null context ends this tick.
                        if (context == null) {
                            return;
                        }
                        ((Activity) context).runOnUiThread(() -> removeTargetLine(item.getOrderTimestamp(), item.getTimeUnit(), "normal_time_end"));
                    }
                }
            }
        }
    };
    /**
     * Same countdown as resultRunnable over flashOrderResultViewList, ending with
     * flashRemoveTargetLine.
     */
    private Runnable flashResultRunnable = new Runnable() {
        @Override
        public void run() {
            for (View value : flashOrderResultViewList) {
                if (value == null) {
                    continue;
                }
                Object tag = value.getTag();
                if (tag instanceof LaliTradesBean) {
                    LaliTradesBean item = ((LaliTradesBean) tag);
                    if (item.getResult() == 0) {
                        continue;
                    }
                    int numTime = item.getCountDownTime();
                    if (numTime < 0) {
                        continue;
                    }
                    numTime--;
                    item.setCountDownTime(numTime);
                    if (numTime < 0) {
                        if (context == null) {
                            return;
                        }
                        ((Activity) context).runOnUiThread(() -> flashRemoveTargetLine(item.getOrderTimestamp(), item.getTimeUnit(), "normal_time_end"));
                    }
                }
            }
        }
    };
    /**
     * Width of tv_point cached on first layout, used to center the point on the last price.
     */
    private float tvPointWidth;
    /**
     * Whether the price label width has been frozen; resetLastPriceView and restartChart clear
     * both flags.
     */
    private boolean isSetValueWidth, isSetLastValueWidth;
    /**
     * Scroll distance still to cover in scrollToOriginByAnimation; it shrinks each frame.
     */
    float animaLengthX;
    /**
     * Running scroll-back animation; while it runs, scrollToOriginByAnimation does not start
     * another.
     */
    private ValueAnimator scrollToOriginAnima;
    /**
     * Seconds left in the current candle, shown and decremented by sendCandleDexTime.
     */
    private long candleDexTime;
    /**
     * Divisor for price and amount formatting; initChartViewListener sets it to 1, so the
     * divisions only apply scale and rounding.
     */
    private BigDecimal bigDecimalDivider;

    public LaliKChartLayout(Context context) {
        super(context);
    }

    /**
     * Builds the seven overlay views for one order and appends each to its container and to its
     * list, so index i in every overlay list belongs to the same order. All seven share the
     * order's LaliTradesBean as tag, which later lookups by timestamp or position id depend on;
     * userType picks the event name logged when the result panel is closed.
     */
    private void addDownOrderLine(KLineModel kLineEntity, int userType) {
        // Sizes are still 0 when initData has not run; computing them here keeps the layout params
        // below from getting zero sizes.
        if (tvLeftMarginLeft == 0 ||
                tvLeftPointWidth == 0
                || tvEndPointWidth == 0
                || tvEndMarginRight == 0
                || downLineTop == 0
                || layoutHeight == 0
        ) {
            initOrderNormalValue();
            initOrderLinePaint();
        }

        // Fallback width for the result panel when initOrderNormalValue has not set one.
        if (orderResultWidth == 0) {
            orderResultWidth = ScreenUtil.dip2px(getContext(), 110);
        }
        // Example: if dip2px gives 180 for 90 dp and 10 for 5 dp, tvWidth is 180 + 10 / 2 + 10 / 2
        // = 190.
        if (tvWidth == 0) {
            tvWidth = (tvLeftMarginLeft + tvLeftPointWidth / 2 + tvEndPointWidth / 2);
        }
        // A model without a LaliTradesBean gets no overlays, so no list grows and the index
        // alignment holds.
        LaliTradesBean entity = (LaliTradesBean) kLineEntity.getTargetObj();
        if (entity == null) {
            return;
        }
        // 线条view
        OrderLineView downOrderHAView = new OrderLineView(context);
        // 设置画笔
        downOrderHAView.setPaint(kLineEntity, mOrderPaint, mOrderProgressBuyPaint, mOrderProgressPutPaint, mOrderKLinePaint);
        // 设置tag，界面刷新扫描方便
        downOrderHAView.setTag(entity);
        // Hidden until modifyOrderLine sees its y inside the visible band.
        downOrderHAView.setVisibility(View.INVISIBLE);
        // 设置view布局
        ConstraintLayout.LayoutParams lineParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Added to the container and the list together; the removal methods also take views out of
        // both.
        layout_lines.addView(downOrderHAView, lineParams);
        flashOrderLineViewList.add(downOrderHAView);

        // K线中间点,闪电订单
        View flashKCircleView = LayoutInflater.from(context).inflate(R.layout.flash_down_order_line_circle_layout, null);
        flashKCircleView.setTag(entity);
        ConstraintLayout.LayoutParams flashKCircleViewParams = new ConstraintLayout.LayoutParams(tvFlashKPointWidth, tvFlashKPointWidth);
        layout_lines.addView(flashKCircleView, flashKCircleViewParams);
        flashOrderKCircleViewList.add(flashKCircleView);

        // 展示订单标签,闪电订单
        View flashLineView = LayoutInflater.from(context).inflate(R.layout.flash_down_order_layout, null);
        // Fills the amount text and direction state of the label, then refreshes the fading of the
        // labels.
        initFlashDownOrderValue(entity, flashLineView);

        flashLineView.setTag(entity);
        ConstraintLayout.LayoutParams orderLineParams = new ConstraintLayout.LayoutParams(flashOrderLayoutWidth, flashOrderLayoutHeight);
        layout_lines.addView(flashLineView, orderLineParams);
        // The label list is the one modifyOrderLine searches to find an order's index in all
        // overlay lists.
        flashOrderFirstCircleViewList.add(flashLineView);

        // 最右闪电点,闪电订单
        View flashEndCircleView = LayoutInflater.from(context).inflate(R.layout.flash_down_order_end_circle_layout, null);
        flashEndCircleView.setTag(entity);
        View flashEndCircleImg = flashEndCircleView.findViewById(R.id.tv_order_end_circle);
        // The end circle's enabled state follows the direction: false for buySell 1, true for any
        // other value; the label and center lines use the same mapping.
        if (entity.getBuySell() == 1) {
            flashEndCircleImg.setEnabled(false);
        } else {
            flashEndCircleImg.setEnabled(true);
        }

        ConstraintLayout.LayoutParams flashEndCircleViewParams = new ConstraintLayout.LayoutParams(tvFlashEndPointWidth, tvFlashEndPointWidth);
        layout_lines.addView(flashEndCircleView, flashEndCircleViewParams);
        flashOrderEndCircleViewList.add(flashEndCircleView);

        // 中间线label
        View view_center_line = LayoutInflater.from(context).inflate(R.layout.view_chart_center_line, null);
        // Full-width view, layoutHeight tall, that modifyY centers vertically on the order price.
        ConstraintLayout.LayoutParams layoutParamsCandle = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        view_center_line.setLayoutParams(layoutParamsCandle);
        // Starts GONE; modifyOrderLine makes it visible while its order's result is 0.
        view_center_line.setVisibility(View.GONE);
        view_center_line.findViewById(R.id.tv_center_gap_line).setVisibility(View.INVISIBLE);
        view_center_line.setTag(entity);
        // 初始化中轴线控件
        initCenterLine(entity, view_center_line);

        // 中间线
        View view_order_center_line = LayoutInflater.from(context).inflate(R.layout.view_order_center_line, null);
        ConstraintLayout.LayoutParams layoutParamsAll = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        view_order_center_line.setLayoutParams(layoutParamsAll);
        view_order_center_line.setVisibility(View.GONE);
        view_order_center_line.findViewById(R.id.tv_line_right_text).setVisibility(View.INVISIBLE);
        view_order_center_line.findViewById(R.id.tv_line_right_rect).setVisibility(View.INVISIBLE);
        view_order_center_line.setTag(entity);
        // The split line's right-hand text is the open price at the chart's precision.
        initOrderCenterLine(entity, view_order_center_line);

        // The two line views go to separate containers but into lists aligned with the others.
        layout_lines_label.addView(view_center_line);
        targetCenterLineViewList.add(view_center_line);
        layout_lines_split.addView(view_order_center_line);
        targetCenterSplitLineViewList.add(view_order_center_line);

        // 显示结果view,筹码订单
        View orderEndView = LayoutInflater.from(context).inflate(R.layout.normal_down_order_result_layout, null);
        // Result panel, orderResultWidth by layoutHeight, filled by initResultInfo when
        // showResultLogic finds it.
        orderEndView.setTag(entity);
        ConstraintLayout.LayoutParams orderEndParams = new ConstraintLayout.LayoutParams(orderResultWidth, layoutHeight);
        LinearLayout tvResultEnd = orderEndView.findViewById(R.id.tv_result_close);
        // Closing the panel removes every overlay of this position at once and drops its order
        // from orderList.
        tvResultEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kLineEntity != null && kLineEntity.targetObj instanceof LaliTradesBean) {
                    long positionId = ((LaliTradesBean) kLineEntity.targetObj).getPositionId();
                    String eventStr = "";
                    if (buriedOrderIdMap != null && buriedOrderIdMap.containsKey(entity.getPositionId())) {
                        String s = buriedOrderIdMap.get(entity.getPositionId());
                    }
                    // userType 11 and 10 select the logged event; any other value logs nothing
                    // here but still removes the lines.
                    if (userType == 11) {
                        eventStr = "down_order_real_result";
                        LaliBuriedUtils.getInstance().saveBuried(eventStr, "main", LaliBuriedUtils.buiriedClick, "close_order_result_real" + ", trade no:" + positionId);
                    } else if (userType == 10) {
                        eventStr = "down_order_result_demo";
                        LaliBuriedUtils.getInstance().saveBuried(eventStr, "main", LaliBuriedUtils.buiriedClick, "close_order_result_demo" + ", trade no:" + positionId);
                    }
                    // isSuccess false skips the first removal log in removeTargetLineByPositionId.
                    removeTargetLineByPositionId(positionId, eventStr, "click result_close button", false);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        layout_lines_result.addView(orderEndView, orderEndParams);
        // Appended last, at the same index as the other six views of this order.
        targetResultLineViewList.add(orderEndView);
    }

    /**
     * Position ids whose line removal is logged; entries are removed, and the event logged, when
     * the lines go away. currentPosition and currentFlushPosition create the map on first need.
     */
    private Map<Long, String> buriedOrderIdMap;

    /**
     * Grows the view from 10% scale and alpha to full over the given duration; used when an order
     * label comes into view.
     */
    private void addLinePointAnimal(View tvPointAnimal, long duration) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvPointAnimal, "scaleX", 0.1f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(tvPointAnimal, "scaleY", 0.1f, 1.0f);
        ObjectAnimator animatorA = ObjectAnimator.ofFloat(tvPointAnimal, "alpha", 0.1f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorY).with(animatorX).with(animatorA);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    // 添加分时点
    private void addPoint(List<KLineModel> addPointList) {
        // Applies a worker result: publishes the worker's order lists, hands candle orders to the
        // chart view, then inserts the new models and ends the refresh. A null list (the worker
        // found no last item) or an empty adapter returns without changes.
        if (addPointList == null || mAdapter.getCount() <= 0) {
            return;
        }
        // Copies the worker's list into the one currentPosition and the removal methods read.
        targetMainLineList.clear();
        targetMainLineList.addAll(targetThreadLineList);

        orderMainKLineDownList.clear();
        orderMainKLineDownList.addAll(orderThreadKLineDownList);
        // Hands the chart view the line-mode orders found by the worker.
        mKChartLineView.addKLineOrderList(orderMainKLineDownList);

        // Periods other than 1, 3 and 5 in line mode with only the separator returned: nothing to
        // insert, so only candle orders are passed on and the selection redrawn.
        if (!isNormalDataType() && currentChatType == 1 && addPointList.size() == 1 && addPointList.get(0).divideTag == divisionTimeTag) {
            addPointList.clear();
            mKChartLineView.addCandleOrderList(candleDownList);
            mKChartLineView.notifySelectLine();
            candleDownList.clear();
            return;
        }

        // Snapshot of the points applied to the newest item, read later by the animation-path
        // builders when the chart view asks for them.
        newCandleDrawPointList.clear();
        newCandleDrawPointList.addAll(newCandlePointList);
        // candleDownList is cleared right after being handed over, so each batch of candle orders
        // is passed once.
        mKChartLineView.addCandleOrderList(candleDownList);
        candleDownList.clear();

        // 填充adapter显示
        insideAdapterData(addPointList);

        // 结束刷新
        mKChartLineView.refreshEnd();

    }


    /**
     * Builds the path of intra-candle price moves for the newest item and gives it to the chart
     * view. On first use or after restartChart it reseeds the main-thread model from the adapter's
     * last item; with points pending it starts flat at the open so the path replays the moves,
     * otherwise it copies the item's full values. Points are then chained at x = 110, 120, … while
     * they still belong to the seeded item's from/to window.
     */
    private void changeCandleAnimaModelData(boolean isInit) {
        this.drawLastAnimaPath.reset();
        drawHALastAnimaPath.reset();
        hasNewData = false;
        // isReset is raised by restartChart; pending draw points belong to the old data and are
        // dropped.
        if (isInit || candleMainThreadAnimaModel.isReset) {
            hasNewData = true;
            if (candleMainThreadAnimaModel.isReset && this.newCandleDrawPointList != null) {
                this.newCandleDrawPointList.clear();
                candleMainThreadAnimaModel.isReset = false;
            }
            //原有数据填充
            KLineModel tempSurface = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
            resetCandle(candleMainThreadAnimaModel);
            candleMainThreadAnimaModel.from = tempSurface.from;
            candleMainThreadAnimaModel.to = tempSurface.to;
            float tempOpen = candleMainThreadAnimaModel.Open = tempSurface.Open;
            float tempHOpen = candleMainThreadAnimaModel.hOpen = tempSurface.hOpen;
            // With draw points pending the candle starts flat at its open, so the replay grows it.
            candleMainThreadAnimaModel.Close = tempSurface.Open;
            candleMainThreadAnimaModel.Low = tempSurface.Open;
            candleMainThreadAnimaModel.High = tempSurface.Open;
            candleMainThreadAnimaModel.dexLength = 0;
            lastCandlePathPrice = tempOpen;
            lastHACandlePathPrice = tempHOpen;
            // No pending points: the model takes the item's current values and the path starts at
            // its close.
            if (this.newCandleDrawPointList == null || this.newCandleDrawPointList.size() == 0) {
                candleMainThreadAnimaModel.Close = tempSurface.Close;
                candleMainThreadAnimaModel.Low = tempSurface.Low;
                candleMainThreadAnimaModel.High = tempSurface.High;
                candleMainThreadAnimaModel.hHigh = tempSurface.hHigh;
                candleMainThreadAnimaModel.hLow = tempSurface.hLow;
                candleMainThreadAnimaModel.hClose = tempSurface.hClose;
                lastCandlePathPrice = tempSurface.Close;
                lastHACandlePathPrice = tempSurface.hClose;
            }
        }
        // Builds the replay path; x steps by 10 from 100 and y is the price. Example: last price
        // 1.5 and points 1.6 and 1.7 in the same window give moveTo(100, 1.5), lineTo(110, 1.6),
        // lineTo(120, 1.7).
        if (this.newCandleDrawPointList != null && this.newCandleDrawPointList.size() > 0) {
            hasNewData = true;//有新的蜡烛图
            int firstX = 100;
            for (int i = 0; i < this.newCandleDrawPointList.size(); i++) {
                IKLine newAnima = newCandleDrawPointList.get(i);
                if (newAnima == null) continue;
                // A point from another window means a new item began; the rest are not chained
                // onto this one.
                if (newAnima.getFromTime() != candleMainThreadAnimaModel.from ||
                        newAnima.getToTime() != candleMainThreadAnimaModel.to) {
                    break;//证明这是新的蜡烛线
                }
                // The first point joins the previous price only if that price is known (above 0);
                // mode 4 needs both the plain and the HA price.
                if (i == 0) {
                    //第一个  从当前位置开始移动
                    if (currentChatType == 4) {
                        if (lastHACandlePathPrice > 0 && lastCandlePathPrice > 0) {
                            drawLastAnimaPath.moveTo(firstX, lastCandlePathPrice);
                            drawHALastAnimaPath.moveTo(firstX, lastHACandlePathPrice);
                        }
                    } else {
                        if (lastCandlePathPrice > 0) {
                            drawLastAnimaPath.moveTo(firstX, lastCandlePathPrice);
                        }
                    }
                }
                // Keeps the latest prices so the next batch continues from them.
                lastCandlePathPrice = newAnima.getCandleOpenPrice();
                lastHACandlePathPrice = newAnima.getHAClosePrice();
                firstX += 10;
                if (drawLastAnimaPath.isEmpty()) {
                    if (currentChatType == 4) {
                        drawHALastAnimaPath.moveTo(firstX, newAnima.getHAClosePrice());
                    }
                    drawLastAnimaPath.moveTo(firstX, newAnima.getCandleOpenPrice());
                } else {
                    if (currentChatType == 4) {
                        drawHALastAnimaPath.lineTo(firstX, newAnima.getHAClosePrice());
                    }
                    drawLastAnimaPath.lineTo(firstX, newAnima.getCandleOpenPrice());
                }
            }
            // Consumed; the next batch starts a new path.
            this.newCandleDrawPointList.clear();
        }
        // hasNewData tells the chart view whether to animate.
        mKChartLineView.setCandleAnimationPath(hasNewData, drawLastAnimaPath, drawHALastAnimaPath);
    }


    /**
     * Rounds a positive integer digit string up to the next value whose only non-zero digit leads
     * it. Examples: "34" gives (3 + 1) × 10 = "40" and "250" gives "300"; a leading 9 gives the
     * next power of ten as a float string, so "95" gives "100.0". Non-digit input throws
     * NumberFormatException.
     */
    private String changeIntLeftValue(String originValue) {
        //首位是9
        if (originValue.startsWith("9")) {
            float res = 1;
            for (int i = 0; i < originValue.length(); i++) {
                res = res * 10;
            }
            return String.valueOf(res);
        }
        // First digit plus one, then shifted left by the count of remaining digits.
        int res = Integer.parseInt(originValue.substring(0, 1)) + 1;
        for (int i = 0; i < originValue.length() - 1; i++) {
            res = res * 10;
        }
        return String.valueOf(res);
    }


    /**
     * Rounds a plain decimal string up to a coarser y-axis step. Integers go through
     * changeIntLeftValue ("34" → "40", one digit → "10.0"); a one-digit fraction or a non-zero
     * integer part increments the integer part first. Pure fractions keep their digit count and
     * get a single non-zero digit; parse errors propagate to startLoadChart, which catches them.
     */
    private String changeYValueSpace(String originValue) {
        String finalValue = originValue;
        String[] tempSplit = String.valueOf(originValue).split("\\.");
        // No decimal point: single digits become 10, longer integers go to changeIntLeftValue.
        if (tempSplit.length == 1) {
            //整数  只要小数点前一位
            if (tempSplit[0].length() <= 1) {
                return String.valueOf(10f);
            } else {
                finalValue = this.changeIntLeftValue(tempSplit[0]);
                return finalValue;
            }
        } else if (tempSplit.length == 2) {
            String tempLast = tempSplit[1];
            int tempLength = tempLast.length();
            int tempIntValue = Integer.parseInt(tempSplit[0]);
            // Examples: "2.5" → 3 → "4"; "0.5" → 1 → "2".
            if (tempLast.length() == 1 || tempIntValue > 0) {
                //如果就一位  或者整数>0
                tempIntValue++;
                finalValue = this.changeIntLeftValue(String.valueOf(tempIntValue));
                return finalValue;
            } else {
                if (tempLast.length() > 1) {
                    // parseInt drops leading zeros, so tempParseLength counts significant fraction
                    // digits. Example: "0032" → "32", length 2.
                    String tempLastSub = String.valueOf(Integer.parseInt(tempLast));
                    int tempParseLength = tempLastSub.length();
                    int tempCurrent = Integer.parseInt(tempLastSub.substring(0, 1)) + 1;
                    // With one or two significant digits the step snaps to 5 or carries into the
                    // next place.
                    if (tempLastSub.length() <= 2)//有效位就一位两位
                    { // <=2
                        if (tempCurrent <= 5) {//首位+1不超过5  统一为五
                            tempCurrent = 5;
                        } else { // >5
                            tempCurrent = 10;
                        }
                    }
                    int tempIndex;
                    int tempDigit = 1;
                    // Carry: a 1 moves one place left; with no place left the result is
                    // changeIntLeftValue("1") = "2". Examples: "0.0072" → "0.0100", "0.72" → "2".
                    if (tempCurrent == 10) {//往前一位进一
                        if (tempParseLength + 1 > tempLength) {
                            finalValue = this.changeIntLeftValue(String.valueOf(tempIntValue + 1));
                            return finalValue;
                        }
                        tempIndex = tempLength - (tempParseLength + 1);
                    } else {
                        // Example: "0.0032" snaps 4 to 5 at index 4 - 2 = 2, giving "0.0050";
                        // "0.00123" keeps 2 at index 2, giving "0.00200".
                        tempIndex = tempLength - tempParseLength;
                        tempDigit = tempCurrent;
                    }
                    // Rebuilds the fraction at the same length, all zeros except tempDigit at
                    // tempIndex.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(tempSplit[0]).append(".");
                    for (int i = 0; i < tempLength; i++) {
                        if (i == tempIndex) {
                            stringBuilder.append(tempDigit);
                        } else {
                            stringBuilder.append("0");
                        }
                    }
                    return stringBuilder.toString();
                }
            }
        }
        return finalValue;
    }


    /**
     * Posts removeTargetLine for an order whose settlement window has passed on the given newest
     * item. The window is timeUnit seconds plus 10 s for the unit "s", or timeUnit minutes plus 20
     * s otherwise; a timeUnit of 0 or less returns without action. Example: unit "s", timeUnit 30
     * and an order at t post the removal once the item's endTime exceeds t + 40000 ms.
     */
    private void checkDownOrderIsShowResult(KLineModel lastModel, KLineModel endLastM) {
        if (endLastM == null || lastModel == null) return;
        long endTime = endLastM.endTime;
        LaliTradesBean orderListKline = (LaliTradesBean) lastModel.getTargetObj();
        if (orderListKline == null) return;
        long orderTimes = orderListKline.getOrderTimestamp();
        long orderTime = orderTimes;
        int timeUnitInt = orderListKline.getTimeUnit();
        long checkIntervalTimes = 0;
        if ("s".equals(orderListKline.getTimeUnitType())) {
                checkIntervalTimes = timeUnitInt * 1000 + 10000;
                if (checkIntervalTimes <= 10000) return;
        } else {
            //如果是分钟 数据结算时间  时间+20000
            checkIntervalTimes = timeUnitInt * 60 * 1000 + 20000;
            // A minute window of 75 s or less, which only timeUnit 0 or less produces, ends the
            // check.
            if (checkIntervalTimes <= 60 * 1000 + 15000) return;
        }
        // endTime is the latest price time on that item, so the test runs against price data, not
        // the device clock.
        if (endTime - orderTime > checkIntervalTimes) {
            if (getContext() instanceof Activity) {

                Activity activity = (Activity) getContext();
                try {
                    // Called from the worker task, so the removal goes through runOnUiThread;
                    // failures of the post are reported to Crashlytics.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LaliBuriedUtils.getInstance().saveBuried("no_dismiss", "kchart",
                                    LaliBuriedUtils.buiriedResponse, "trade no result, start to remove line after 20s");
                            LaliKChartLayout.this.removeTargetLine(orderTime, orderListKline.getTimeUnit(),
                                    "data_check_order_result");
                        }
                    });
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }


    // 将时间对齐到当前蜡烛周期的整数倍
    private long checkTimeInteger(long time) {
        // Drops milliseconds, then subtracts the remainder within the period; periods under 10 s
        // take seconds % 100 before % candleTime, longer ones seconds % 60. Example: 1,234,567 s
        // with candleTime 5 gives 67 % 5 = 2, so 1,234,565,000 ms; with candleTime 15 it gives 7 %
        // 15 = 7, so 1,234,560,000 ms.
        long seconds = time / 1000L;
        int candleTime = this.candleTime;
        return (seconds - (candleTime < 10 ? seconds % 100L % candleTime : seconds % 60L % candleTime)) * 1000L;
    }


    /**
     * Static accessors the anonymous listeners and runnables use to reach private state of
     * LaliKChartLayout.this.
     */
    public static List getCandleDownList(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleDownList;
    }


    public static KLineModel getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleSurfaceViewThreadAnimaModel;
    }


    public static KLineModel getCandleMainThreadAnimaModel(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleMainThreadAnimaModel;
    }


    public static KLineModel getCandleDataThreadAnimaModel(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleDataThreadAnimaModel;
    }


    public static int getCandleTime(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleTime;
    }


    public static long getCandleDexTime(LaliKChartLayout laliKChartLayout) {
        return laliKChartLayout.candleDexTime;
    }



    /**
     * Binds the children of rootView; initChartViewObj then creates the lists before
     * initChartViewListener wires the chart view and layout_value, which must already be bound.
     */
    private void initBindingChart() {
        iv_value_arrow = rootView.findViewById(R.id.iv_value_arrow);
        tv_center_line_end = rootView.findViewById(R.id.tv_center_line_end);
        tv_center_line = rootView.findViewById(R.id.tv_center_line);
        tv_point = rootView.findViewById(R.id.tv_point);
        tv_point_animal = rootView.findViewById(R.id.tv_point_animal);
        layout_value = rootView.findViewById(R.id.layout_value);
        tv_value_front = rootView.findViewById(R.id.tv_value_front);
        layout_lines = rootView.findViewById(R.id.layout_lines);
        layout_lines_result = rootView.findViewById(R.id.layout_lines_result);
        layout_lines_label = rootView.findViewById(R.id.layout_lines_label);
        layout_lines_split = rootView.findViewById(R.id.layout_lines_split);
        layout_limit_area = rootView.findViewById(R.id.layout_limit_area);
        tv_candle_time = rootView.findViewById(R.id.tv_candle_time);
        tv_candle_time_bg = rootView.findViewById(R.id.tv_candle_time_bg);
        layout_y_space = rootView.findViewById(R.id.layout_y_space);
        layout_y_axis = rootView.findViewById(R.id.layout_y_axis);
        historyLoadingView = rootView.findViewById(R.id.view_lottie_history);
        historyLoadingView.setWidthScaleHeight(0.8f, 5);
        // User entity read once here for initResultInfo's language check.
        userInfoBean = UserManager.getInstance().getUserEntity();
        mKChartLineView = rootView.findViewById(R.id.kchart_view);
        mKChartLineView.setThemeType(ThemeManager.getCurrentTheme());
        layout_y_space.setTextSize(mKChartLineView.getTextSize());
        // Lists first, then listeners, since the listeners reference the lists and create
        // mAdapter.
        this.initChartViewObj();
        this.initChartViewListener();

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(getResources().getDimensionPixelSize(com.soldevan.trading.baselib.R.dimen.fontSize_10));
    }


    /**
     * Shrinks and fades a view over 300 ms, then removes it from layout_lines_result and
     * flashOrderResultViewList; cancellation removes it the same way, so it does not stay behind
     * half-faded.
     */
    private void dismissResultPointAnimal(View animaView) {
        ObjectAnimator scaleXResult = ObjectAnimator.ofFloat(animaView, "scaleX", 1f, 0.1f);
        ObjectAnimator scaleYResult = ObjectAnimator.ofFloat(animaView, "scaleY", 1f, 0.1f);
        ObjectAnimator alphaResult = ObjectAnimator.ofFloat(animaView, "alpha", 1f, 0.1f);
        AnimatorSet animaResultSet = new AnimatorSet();
        animaResultSet.play(scaleYResult).with(scaleXResult).with(alphaResult);
        animaResultSet.setDuration(300);
        animaResultSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                getLayoutLinesResult(LaliKChartLayout.this).removeView(animaView);
                getFlashOrderResultViewList(LaliKChartLayout.this).remove(animaView);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                getLayoutLinesResult(LaliKChartLayout.this).removeView(animaView);
                getFlashOrderResultViewList(LaliKChartLayout.this).remove(animaView);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        animaResultSet.start();
    }


    /**
     * Interpolates the order's line price linearly by kTime between two neighbouring models.
     * Example: endLastM at kTime 1000 with close 10, current at 3000 with close 14, and an order
     * at 1500 give 10 + 4 × 500 / 2000 = 11.
     */
    private void findOrderPriceOnKLine(KLineModel endLastM, KLineModel current, KLineModel lineModel) {
        //算出价格
        long xSpace = current.getKTime() - endLastM.getKTime();
        float ySpace = current.getClosePrice() - endLastM.getClosePrice();
        // Equal closes give that close directly.
        if (ySpace == 0) {
            lineModel.lineP = endLastM.getClosePrice();
        } else {
            lineModel.lineP = endLastM.getClosePrice() + ((ySpace * ((lineModel.getKTime() - endLastM.getKTime()) / (xSpace * 1f))));
        }
    }


    /**
     * Scans from the newest model back and returns the index of an exact kTime match, otherwise
     * the negated index of the last model older than the target, or -size when every model is
     * newer. Example: kTimes 100, 200, 300 and target 250 give -1; target 200 gives 1. Index 0
     * returns 0 in both the exact and the older case, and the caller takes 0 into its non-positive
     * branch.
     */
    private int getTargetTime(KLineModel targetModel, List<KLineModel> chartViewKLineDataModelList, int lastPosition) {
        for (int i = chartViewKLineDataModelList.size() - 1; i >= 0; i--) {
            KLineModel endLastM = chartViewKLineDataModelList.get(i);
            if (endLastM.getKTime() == targetModel.getKTime()) {//找到当前位置
                return i;
            } else if (endLastM.getKTime() < targetModel.getKTime()) {//当前最后一位小于目标位置
                return -i;

            }
        }
        return  0 - chartViewKLineDataModelList.size();
    }


    /**
     * Fills the label line's right-hand price and sets the enabled state of its three texts from
     * the direction (false for buySell 1). The open price is divided by bigDecimalDivider at the
     * chart's precision with HALF_DOWN rounding: "1.2345" at 3 places becomes "1.234" and
     * "1.23456" becomes "1.235". A non-numeric open price throws NumberFormatException.
     */
    private void initCenterLine(LaliTradesBean orderListKline, View anima) {
        if (orderListKline != null) {
            TextView tv_line_gap_right = anima.findViewById(R.id.tv_center_gap_line);
            TextView tv_line_right_rect = anima.findViewById(R.id.tv_line_right_rect);
            TextView tv_line_right_text = anima.findViewById(R.id.tv_line_right_text);
            int downType = orderListKline.getBuySell();
            String targetValue = new BigDecimal(orderListKline.getOpenPrice()).divide(bigDecimalDivider, mKChartLineView.getYValueLimitUnit(), BigDecimal.ROUND_HALF_DOWN).toString();
            new StringBuilder().append("down line right value is:").append(targetValue);
            tv_line_right_text.setText(targetValue);
            if (downType == 1) {
                tv_line_gap_right.setEnabled(false);
                tv_line_right_rect.setEnabled(false);
                tv_line_right_text.setEnabled(false);
            } else {
                tv_line_gap_right.setEnabled(true);
                tv_line_right_rect.setEnabled(true);
                tv_line_right_text.setEnabled(true);
            }
        }
    }


    /**
     * Creates the adapter and attaches all chart view listeners; both animation listeners forward
     * scaling, center-line and y-axis updates to the same methods and leave the drawing callbacks
     * empty.
     */
    private void initChartViewListener() {
        bigDecimalDivider = new BigDecimal(1);

        mAdapter = new KChartAdapter();
        mKChartLineView.setAdapter(mAdapter);
        mKChartLineView.setSelectItemListener(this);
        mKChartLineView.setAnimalListener(new IAnimalView() {
            @Override
            public void drawListAnimal(Path highPath, float mScaleX, float mScrollX, boolean isRLDis) {
            }

            @Override
            public void drawRestAnimal(float mScaleX, float mScrollX) {
            }

            @Override
            public void isTranslatePaint(boolean isTranslate) {
            }

            // The two values arrive here and are used by resetCenterLine as the latest point's x
            // and y in chart coordinates.
            @Override
            public void updateCenterLine(float mMainMaxValue, float mMainMinValue) {
                callResetCenterLine(LaliKChartLayout.this, mMainMaxValue, mMainMinValue);
            }

            @Override
            public void updateScaleValue(float mScaleX, float mScrollX) {
                updateValueByScaleChanged(mScaleX, mScrollX);
            }

            // Y-axis labels are drawn by layout_y_space from the positions and texts the chart
            // view computed.
            @Override
            public void updateYAxis(List<Float> yList, List<String> arrayList, float perHeight) {
                getLayoutYSpace(LaliKChartLayout.this).updateYValue(yList,arrayList,perHeight);
            }
        });
        mKChartLineView.setCandleAnimalListener(new ICandleAnimalView() {

            @Override
            public void isTranslatePaint(boolean isTranslate) {

            }

            @Override
            public void drawListAnimal(Path highPath, float mScaleX, float mScrollX, boolean isRLDis) {

            }

            @Override
            public void drawRestAnimal(float mScaleX, float mScrollX) {

            }


            @Override
            public void updateCenterLine(float mMainMaxValue, float mMainMinValue) {
                callResetCenterLine(LaliKChartLayout.this, mMainMaxValue, mMainMinValue);
            }

            @Override
            public void updateScaleValue(float mScaleX, float mScrollX) {
                updateValueByScaleChanged(mScaleX, mScrollX);
            }

            @Override
            public void updateYAxis(List<Float> yValueList, List<String> yValueDrawList, float perHeight) {
                getLayoutYSpace(LaliKChartLayout.this).updateYValue(yValueList,yValueDrawList,perHeight);
            }


            @Override
            public void drawCandle(boolean isReLDis, boolean needFillPath, float high, float open, float close, float low, float left, float right, float centerX, float centerY, Path bottomFillPath) {
            }

            @Override
            public void drawHACandle(boolean isReLDis, boolean needFillPath, float high, float open, float close, float low, float left, float right, float centerX, float centerY, float yOpen, Path bottomFillPath, Path bottomPath) {
            }

            @Override
            public void drawBarsCandle(boolean isReLDis, boolean needFillPath, float high, float open, float close, float low, float left, float right, float centerX, float centerY, float rightBarsLineLength, float scaleY, float splitKPoolWidth, float xChangeLength, float yChangeLength, Path bottomBarsPath) {
            }

            @Override
            public void resetView() {
            }
        });

        // Over-scrolling past the first item triggers history loading through chartListener.
        mKChartLineView.setOnLoadMoreListener(new KChartBaseView.OnLoadMoreListener() {
            @Override
            public boolean isLoadAnimationIsShow() {
                // Tells the chart view whether the spinner is already showing.
                return (getHistoryLoadingView(LaliKChartLayout.this) != null) && (getHistoryLoadingView(LaliKChartLayout.this).getVisibility() == View.VISIBLE);
            }

            @Override
            public void loadMoreData() {
                // Requests history only with a listener and a non-empty adapter. Below 300000
                // items and before setLoadMoreEnd it enables over-scroll and asks for data older
                // than the first item's time; otherwise it pins over-scroll to 0 and logs the
                // reason once.
                if((getChartListener(LaliKChartLayout.this)!=null) && (getAdapter(LaliKChartLayout.this)!=null) && (getAdapter(LaliKChartLayout.this).getCount()>0)) {
                    int allSize = getAdapter(LaliKChartLayout.this).getCount();
                    if ((allSize < 300000) && !isLoadMoreEnd(LaliKChartLayout.this)) {
                        getKChartLineView(LaliKChartLayout.this).setOverScrollLimitX(-getOverScrollLimit(LaliKChartLayout.this));
                        long startTime = getAdapter(LaliKChartLayout.this).getTime(0);
                        getChartListener(LaliKChartLayout.this).loadMoreData(startTime);
                    }else{
                        // No more history: the chart can no longer be dragged past its first item.
                        getKChartLineView(LaliKChartLayout.this).setOverScrollLimitX(0);
                        // isHasLimitSize makes this log one-shot until startLoadChart clears it.
                        if(!isHasLimitSize(LaliKChartLayout.this)){
                            if(allSize>=300000){
                                long startTime = getAdapter(LaliKChartLayout.this).getTime(0);
                                LaliBuriedUtils.getInstance().saveBuried("socHis","main", LaliBuriedUtils.buiriedLoadComplete,
                                        new StringBuilder().append("sz")
                                                .append(allSize)
                                                .append("tm")
                                                .append(startTime)
                                                .toString());
                            }else if(isLoadMoreEnd(LaliKChartLayout.this)){
                                LaliBuriedUtils.getInstance().saveBuried("socHis","main",LaliBuriedUtils.buiriedLoadComplete,"loadEnd");
                            }
                            setHasLimitSize(LaliKChartLayout.this, true);
                        }
                    }
                }
            }
        });


        // Tapping the price label scrolls back to the newest point, but only while the arrow
        // shows, which resetCenterLine does while the last point is off-screen.
        layout_value.setOnClickListener(v -> {
            if(getIvValueArrow(LaliKChartLayout.this).getVisibility() == VISIBLE){
                scrollToOriginByAnimation(false);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
        });
        // Supplies the animating last candle to the chart view; the three getters return null once
        // the adapter's last item no longer matches the main model's from/to window.
        mKChartLineView.setChartLastAnimaListener(new ChartLastPointAnimaListener() {
            @Override
            public void startChangeCandleAnimaData(boolean isNewingCandle) {
              callChangeCandleAnimaModelData(LaliKChartLayout.this, isNewingCandle);
            }

            @Override
            public void startChangeKLineAnimaData(int groupSize) {
                callChangeKLineAnimaData(LaliKChartLayout.this, groupSize);
            }

            @Override
            public void changeNewCandleDexLength(float changeDexLength) {
                // Horizontal growth of the animating candle, passed on by copyValue.
                getCandleMainThreadAnimaModel(LaliKChartLayout.this).dexLength =changeDexLength;
            }

            @Override
            public void changeLastCandleValue(float fromPrice, float newPrice, float fraction) {
                // A model with from 0 or less has not been seeded by changeCandleAnimaModelData
                // yet.
                if(getCandleMainThreadAnimaModel(LaliKChartLayout.this).from <= 0){
                    return;
                }
                // Close follows the animated price and the range only widens. Example: high 10,
                // low 9 and a new price 10.5 give close 10.5, high 10.5, low 9.
                getCandleMainThreadAnimaModel(LaliKChartLayout.this).Close = newPrice;
                if(getCandleMainThreadAnimaModel(LaliKChartLayout.this).High<newPrice){
                    getCandleMainThreadAnimaModel(LaliKChartLayout.this).High = newPrice;
                }
                if(getCandleMainThreadAnimaModel(LaliKChartLayout.this).Low>newPrice){
                    getCandleMainThreadAnimaModel(LaliKChartLayout.this).Low = newPrice;
                }
                // HA values are recomputed with the unchanged hOpen.
                dealHAModelData(getCandleMainThreadAnimaModel(LaliKChartLayout.this).hOpen,getCandleMainThreadAnimaModel(LaliKChartLayout.this));
            }

            @Override
            public IKLine getDataThreadCandleAnimaBean() {
                // Resets and refills the data-thread copy from the main model on each call, so the
                // caller gets current values in an object the main thread does not write.
                KLineModel lastModel = (KLineModel) getAdapter(LaliKChartLayout.this).getItem(getAdapter(LaliKChartLayout.this).getCount()-1);
                if((lastModel!=null) && (lastModel.from == getCandleMainThreadAnimaModel(LaliKChartLayout.this).from) && (lastModel.to == getCandleMainThreadAnimaModel(LaliKChartLayout.this).to)) {
                    callResetCandle(LaliKChartLayout.this, getCandleDataThreadAnimaModel(LaliKChartLayout.this));
                    copyValue(getCandleDataThreadAnimaModel(LaliKChartLayout.this),getCandleMainThreadAnimaModel(LaliKChartLayout.this));
                    return getCandleDataThreadAnimaModel(LaliKChartLayout.this);
                }else{
                    return null;
                }
            }

            // Same as the data-thread getter, using the surface-view copy.
            @Override
            public IKLine getSurfaceViewThreadCandleAnimaBean() {
                KLineModel lastModel = (KLineModel) getAdapter(LaliKChartLayout.this).getItem(getAdapter(LaliKChartLayout.this).getCount()-1);
                if((lastModel!=null) && (lastModel.from == getCandleMainThreadAnimaModel(LaliKChartLayout.this).from) && (lastModel.to == getCandleMainThreadAnimaModel(LaliKChartLayout.this).to)) {
                    callResetCandle(LaliKChartLayout.this, getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout.this));
                    copyValue(getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout.this),getCandleMainThreadAnimaModel(LaliKChartLayout.this));
                    return getCandleSurfaceViewThreadAnimaModel(LaliKChartLayout.this);
                }
                return null;
            }

            @Override
            public IKLine getMainThreadCandleAnimaBean() {
                // Returns the main model itself, and only while it still describes the newest
                // item.
                KLineModel lastModel = (KLineModel) getAdapter(LaliKChartLayout.this).getItem(getAdapter(LaliKChartLayout.this).getCount()-1);
                if((lastModel!=null) && (lastModel.from == getCandleMainThreadAnimaModel(LaliKChartLayout.this).from) && (lastModel.to == getCandleMainThreadAnimaModel(LaliKChartLayout.this).to)) {
                    return getCandleMainThreadAnimaModel(LaliKChartLayout.this);
                }else{
                    return null;
                }
            }
        });
    }


    /**
     * orderList, orderCopyList and easyThread survive a second call; every other list is replaced
     * with a new empty one.
     */
    private void initChartViewObj() {
        if(easyThread == null)
            easyThread = MultiThread.Builder.createCacheable().build();
        if(orderList == null)
            orderList = new ArrayList<>();
        if(orderCopyList == null)
            orderCopyList = new ArrayList<>();
        targetResultLineViewList = new ArrayList<>();
        targetCenterLineViewList = new ArrayList<>();
        targetCenterSplitLineViewList = new ArrayList<>();
        targetThreadLineList = new ArrayList<>();
        targetMainLineList = new ArrayList<>();

        orderMainKLineDownList = new ArrayList<>();
        orderThreadKLineDownList = new ArrayList<>();
        flashOrderLineViewList = new ArrayList<>();
        flashOrderFirstCircleViewList = new ArrayList<>();
        flashOrderEndCircleViewList = new ArrayList<>();
        flashOrderKCircleViewList = new ArrayList<>();
        flashOrderResultViewList = new ArrayList<>();
    }




    /**
     * Fills the order label with the amount rounded to 2 places (HALF_DOWN) and prefixed by the
     * currency; both texts get the same value, and the direction only picks which one is visible
     * and the circle's enabled state (false for buySell 1).
     */
    private void initFlashDownOrderValue(LaliTradesBean bean,View tempFlashOrderView) {
        TextView tv_buy_call_amount = (TextView) tempFlashOrderView.findViewById(R.id.tv_buy_call_amount);
        TextView tv_buy_put_amount = (TextView) tempFlashOrderView.findViewById(R.id.tv_buy_put_amount);
        ImageView iv_trade_down_circle = (ImageView)tempFlashOrderView.findViewById(R.id.iv_down_order_first_circle);
        String currency = "";
        if(getContext()!=null) {
            currency = CurrencyManage.getInstance().getCurrency();
        }
        // new BigDecimal(double) keeps the double's exact binary value until the rounding.
        BigDecimal tempDivide = new BigDecimal(bean.getAmount()).divide(bigDecimalDivider, 2, BigDecimal.ROUND_HALF_DOWN);
        String tempAmount = StringUtil.decimalFormatRemovePoint(tempDivide.toString()).toString();


        int deltaIsCall = bean.getBuySell();
        tv_buy_call_amount.setText(String.format("%s%s", currency,tempAmount));
        tv_buy_put_amount.setText(String.format("%s%s", currency,tempAmount));
        if(deltaIsCall == 1) {
            iv_trade_down_circle.setEnabled(false);
            tv_buy_call_amount.setVisibility(View.VISIBLE);
            tv_buy_put_amount.setVisibility(View.INVISIBLE);
        }else{
            iv_trade_down_circle.setEnabled(true);
            tv_buy_call_amount.setVisibility(View.INVISIBLE);
            tv_buy_put_amount.setVisibility(View.VISIBLE);
        }
        // Refreshes the fading of the labels.
        showResultAlphLogic();
    }


    /**
     * Same formatting as initCenterLine for the split line's right text, with the enabled state of
     * four views set from the direction.
     */
    private void initOrderCenterLine(LaliTradesBean bean,View tempCenterLineView) {
        if(bean==null){
            return;
        }
        TextView tv_center_gap_line = (TextView)tempCenterLineView.findViewById(R.id.tv_center_gap_line);
        TextView tv_center_line  = (TextView)tempCenterLineView.findViewById(R.id.tv_center_line);
        TextView tv_line_right_rect = (TextView)tempCenterLineView.findViewById(R.id.tv_line_right_rect);
        TextView tv_line_right_text = (TextView)tempCenterLineView.findViewById(R.id.tv_line_right_text);

        int isCall = bean.getBuySell();
        String openPrice = bean.getOpenPrice();
        // Decimal places the chart view uses for y values.
        int downScaleSize = mKChartLineView.getYValueLimitUnit();
        BigDecimal tempLineValueDecimal =  new BigDecimal(openPrice).divide(bigDecimalDivider, downScaleSize, BigDecimal.ROUND_HALF_DOWN);
        String xRightLineValue = tempLineValueDecimal.toString();
        new StringBuilder("down line right value is:").append(xRightLineValue);
        tv_line_right_text.setText(xRightLineValue);
        if(isCall == 1) {
            tv_center_gap_line.setEnabled(false);
            tv_center_line.setEnabled(false);
            tv_line_right_rect.setEnabled(false);
            tv_line_right_text.setEnabled(false);
        }else{
            tv_center_gap_line.setEnabled(true);
            tv_center_line.setEnabled(true);
            tv_line_right_rect.setEnabled(true);
            tv_line_right_text.setEnabled(true);
        }
    }


    /**
     * Replaces the four order paints: 1 dp strokes, 1.2 dp for the put progress paint, and a
     * dashed k-line paint, each with a fixed color.
     */
    private void initOrderLinePaint(){
        mOrderPaint = new Paint();
        mOrderPaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1));
        mOrderPaint.setAntiAlias(true);
        mOrderProgressBuyPaint = new Paint();
        mOrderProgressBuyPaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1));
        mOrderProgressBuyPaint.setAntiAlias(true);
        mOrderProgressPutPaint = new Paint();
        mOrderProgressPutPaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1.2f));
        mOrderProgressPutPaint.setAntiAlias(true);
        mOrderKLinePaint = new Paint();
        mOrderKLinePaint.setStrokeWidth(ScreenUtil.dip2px(this.getContext(),1));
        mOrderKLinePaint.setAntiAlias(true);
        // DashPathEffect takes on/off lengths, here 2 px drawn and 4 px skipped, with phase 0.
        mOrderKLinePaint.setPathEffect(new DashPathEffect(new float[]{2, 4}, 0));
        mOrderPaint.setColor(Color.parseColor("#BDC9D5"));
        mOrderProgressBuyPaint.setColor(Color.parseColor("#00C171"));
        mOrderProgressPutPaint.setColor(Color.parseColor("#FF4000"));
        mOrderKLinePaint.setColor(Color.parseColor("#FFFFFF"));
    }


    /**
     * Converts the fixed dp sizes of the order overlays to pixels; run from initData and again by
     * addDownOrderLine while sizes are still 0.
     */
    private void initOrderNormalValue(){
        tvLeftMarginLeft  = ScreenUtil.dip2px(this.getContext(),90);
        tvLeftPointWidth = ScreenUtil.dip2px(this.getContext(),5);
        tvEndPointWidth = ScreenUtil.dip2px(this.getContext(),5);
        tvEndMarginRight = ScreenUtil.dip2px(this.getContext(),20);
        downLineTop = ScreenUtil.dip2px(this.getContext(),19.2f);
        layoutHeight = ScreenUtil.dip2px(this.getContext(),140);
        orderResultWidth = ScreenUtil.dip2px(this.getContext(),140);
        tvFlushLeftPointWidth = ScreenUtil.dip2px(this.getContext(),6);
        tvFlashEndPointWidth = ScreenUtil.dip2px(this.getContext(),6);
        tvFlashKPointWidth = ScreenUtil.dip2px(this.getContext(),4);

        flashOrderLayoutHeight = ScreenUtil.dip2px(this.getContext(),16);
        flashOrderLayoutWidth = ScreenUtil.dip2px(this.getContext(),120);
        flashOrderResultWidth = ScreenUtil.dip2px(this.getContext(),100);
        flashOrderResultHeight = ScreenUtil.dip2px(this.getContext(),22);
        new StringBuilder().append("tvLeftMarginLeft-------------->").append(tvLeftMarginLeft);
    }




    /**
     * Fills a result panel: makes its parts visible, shows resultAmount - amount with a sign and
     * currency, and picks the background and status text from the result. Example: amount 10.00
     * and result amount 18.50 show a plus sign, the currency and the formatted 8.50. Results other
     * than 1 and -1 leave background and status unchanged.
     */
    private void initResultInfo(LaliTradesBean bean, View tempView,View.OnClickListener listener) {
        if(tempView==null){
            return;
        }
        if(bean==null){
            return;
        }
        tempView.setVisibility(VISIBLE);
        ConstraintLayout constrain_result = (ConstraintLayout)tempView.findViewById(R.id.constrain_result);
        TextView tv_result_bg =  (TextView)tempView.findViewById(R.id.tv_result_bg);
        TextView tv_result = (TextView)tempView.findViewById(R.id.tv_result);
        TextView tv_result_amount = (TextView)tempView.findViewById(R.id.tv_result_amount);
        TextView tv_result_status = (TextView)tempView.findViewById(R.id.tv_result_status);
        constrain_result.setVisibility(VISIBLE);
        tv_result_bg.setVisibility(VISIBLE);
        tv_result.setVisibility(VISIBLE);
        tv_result_amount.setVisibility(VISIBLE);
        tv_result_status.setVisibility(VISIBLE);

        if(TextUtils.isEmpty(unitValue)){
            unitValue = CurrencyManage.getInstance().getCurrency();
        }
        double baseAmount = bean.getAmount();




        // Both amounts are rounded to 2 places, HALF_DOWN, before subtracting.
        BigDecimal amount = new BigDecimal(baseAmount).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        BigDecimal resultAmount = new BigDecimal(bean.getResultAmount()).setScale(2,BigDecimal.ROUND_HALF_DOWN);
        // The difference already has scale 2, so setScale(2) needs no rounding mode and does not
        // throw.
        BigDecimal result = (resultAmount.subtract(amount)).setScale(2);
        StringBuilder stringBuilder =  StringUtil.decimalFormatRemovePoint(result.abs().toString());
        // The sign is written explicitly and the number is the absolute value.
        if(result.compareTo(BigDecimal.ZERO)<0){
            tv_result_amount.setText(String.format("-%s%s", unitValue,stringBuilder));
        }else{
            tv_result_amount.setText(String.format("+%s%s", unitValue,stringBuilder));
        }
        // Smaller status text for the two languages from CountryTool.
        if(userInfoBean!=null && (CountryTool.INDONESIA.getLanguage().equals(userInfoBean.getLanguage())
                || CountryTool.BRAZIL.getLanguage().equals(userInfoBean.getLanguage()))){
            tv_result_status.setTextSize(7);
        }

        // 1 = win, -1 = loss
        if(bean.getResult() == 1){
            tv_result_bg.setBackgroundResource(R.mipmap.icon_chart_result_green);
            tv_result_status.setText(getResources().getString(R.string.tv_correct));
        }
        
        // A loss with a zero result amount shows the failed background; a loss with any other
        // amount uses the green background and the lever text.
        if(bean.getResult() == -1){
            if(resultAmount.compareTo(BigDecimal.ZERO) == 0){
                tv_result_bg.setBackgroundResource(R.mipmap.icon_chart_result_failed);
                tv_result_status.setText(getResources().getString(R.string.tv_incorrect));
            }else{
                tv_result_bg.setBackgroundResource(R.mipmap.icon_chart_result_green);
                tv_result_status.setText(getResources().getString(R.string.tv_lever));
            }
        }

        // The listener is set on the background view each time the panel is filled.
        tv_result_bg.setOnClickListener(listener);


        showResultAlphLogic();

    }


    /**
     * Inserts a worker result into the adapter. In line mode models before the separator are
     * inserted at their id; the rest pass a newness filter into realNewData, go to addHeaderData,
     * and then the countdown and price label are updated from the newest item.
     */
    private void insideAdapterData(List<KLineModel> data) {
        List<KLineModel> needRemoveData = new ArrayList<>();
        // Newest item before the insert; the filter compares against it.
        KLineModel lastItem = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
        if (lastItem != null) {
            if (currentChatType == 1) {
                // 数据在中间添加
                for (int i = 0; i < data.size(); i++) {
                    KLineModel newModel = data.get(i);
                    // The separator ends the mid-list inserts and is removed with them.
                    if (newModel.divideTag == divisionTimeTag) {
                        needRemoveData.add(newModel);
                        break;
                    }
                    mAdapter.insideIndexData(newModel.id, newModel);
                    needRemoveData.add(newModel);
                }
                data.removeAll(needRemoveData);
            }
            realNewData.clear();
            // With a non-empty adapter, batches of 1 to 19 keep only models strictly newer than
            // the previous newest item, by from in line mode and by to in candle mode; 20 or more,
            // or an empty batch, are added as they are.
            if (data.size() > 0 && data.size() < 20 && mAdapter.getCount() > 0) {
                for (KLineModel model : data) {
                    if (currentChatType == 1) {
                        if (model.getFromTime() > lastItem.getFromTime()) {
                            realNewData.add(model);
                        }else{
                            new StringBuilder().append("remove--line:").append(model.getFromTime()).append(";;lastFrom:").append(lastItem.getFromTime());
                        }
                    } else {
                        if (model.getToTime() > lastItem.getToTime()) {
                            realNewData.add(model);
                        }
                    }
                }
            } else {
                realNewData.addAll(data);
            }
        }
        // addHeaderData receives only the filtered models.
        mAdapter.addHeaderData(realNewData);

        int dataCount = mAdapter.getCount();
        // A count equal to the batch size means the adapter held nothing but this batch; that case
        // is only logged.
        if (dataCount > 0 && dataCount != realNewData.size()) {
            lastItem = (KLineModel) mAdapter.getItem(dataCount - 1);
            // Starts the countdown once per item: isStartTimer marks it so later batches do not
            // restart it.
            if (currentChatType != 1 && !lastItem.isStartTimer) {
                // Seconds already elapsed, rounded after adding 600 ms. Example: from 10000 and
                // endTime 12500 give (2500 + 600) / 1000 = 3, so with candleTime 5 the countdown
                // starts at 2.
                long pushInterval = (lastItem.endTime - lastItem.from + 600) / 1000;
                long updatePush = candleTime - pushInterval;
                sendCandleDexTime(updatePush, true);
                lastItem.isStartTimer = true;
            }
            // The label shows the newest item's price.
            setFrontAndLastValue(lastItem.getCp());
        } else if (dataCount > 0) {
            LaliBuriedUtils.getInstance().saveBuried("No screen data", "main", LaliBuriedUtils.buiriedResponse, "count:" + dataCount);
        }
    }


    /**
     * Positions one order's overlays from the pixel values updateOrderX stored in the model. The
     * order's indices are found in the label list by timestamp and reused in the other lists.
     * Overlays of orders with result 0 hide while orderY is outside the band and show otherwise;
     * isResultLine selects whether the flash result view or the result panel and center lines are
     * placed.
     */
    private void modifyOrderLine(boolean isResultLine, KLineModel model, LaliTradesBean tempOrder) {
        List<Integer> indexs = getViewPosition(tempOrder, flashOrderFirstCircleViewList);
        if (indexs.size() <= 0) {
            return;
        }
        // Each band value is measured the first time it is still 0 and kept afterwards.
        if (layoutHalfValueH == 0) {
            layoutHalfValueH = layout_value.getHeight() / 2.0f;
        }
        if (topLimitValue == 0) {
            topLimitValue = mKChartLineView.getTop() + layoutHalfValueH;
        }
        if (bottomLimitValue == 0) {
            bottomLimitValue = mKChartLineView.getBottom() - layoutHalfValueH;
        }
        for (int i = 0; i < indexs.size(); i++) {
            int index = indexs.get(i);

            // An index beyond the label list means the lists shrank since the lookup; the method
            // stops.
            if (flashOrderFirstCircleViewList.size() <= index) {
                return;
            }


            // Only orders without a result keep the line, label and k circle positioned.
            if (tempOrder.getResult() == 0) {
                OrderLineView orderLine = null;
                View firstCircleView = null;
                View kCircleView = null;
                try {
                    orderLine = (OrderLineView) flashOrderLineViewList.get(index);
                    firstCircleView = flashOrderFirstCircleViewList.get(index);
                    kCircleView = flashOrderKCircleViewList.get(index);
                } catch (Exception e) {

                }
                // Any missing view stops the whole method, including later indices.
                if (orderLine == null) {
                    return;
                }
                if (firstCircleView == null) {
                    return;
                }

                if (kCircleView == null) {
                    return;
                }
                // orderY above topLimitValue or below bottomLimitValue hides the line.
                if (model.orderY < topLimitValue || model.orderY > bottomLimitValue) {
                    if (orderLine.getVisibility() != INVISIBLE)
                        orderLine.setVisibility(INVISIBLE);
                } else {
                    if (orderLine.getVisibility() != VISIBLE)
                        orderLine.setVisibility(VISIBLE);
                }

                if (model.orderY < topLimitValue || model.orderY > bottomLimitValue) {
                    firstCircleView.setVisibility(INVISIBLE);
                } else {
                    // The label animates in only on the change from hidden to visible, using
                    // whichever amount text is showing.
                    if (firstCircleView.getVisibility() != VISIBLE) {
                        firstCircleView.setVisibility(VISIBLE);
                        final View tv_buy_call_amount = firstCircleView.findViewById(R.id.tv_buy_call_amount);
                        final View tv_buy_put_amount = firstCircleView.findViewById(R.id.tv_buy_put_amount);
                        if (tv_buy_call_amount.getVisibility() == VISIBLE) {
                            addLinePointAnimal(tv_buy_call_amount, 500);
                        } else if (tv_buy_put_amount.getVisibility() == VISIBLE) {
                            addLinePointAnimal(tv_buy_put_amount, 500);
                        }
                    }
                }

                // orderKY of 0 or less hides the k circle.
                if (model.orderKY <= 0) {
                    kCircleView.setVisibility(GONE);
                } else {
                    kCircleView.setVisibility(VISIBLE);
                }

                // Label top so its center sits on orderY; the top margin is added below because
                // the label lives in the parent, not in the chart view.
                float kLineY = model.orderY - flashOrderLayoutHeight / 2.0f;

                if (kChartLineViewTop == 0) {
                    kChartLineViewTop = ((ConstraintLayout.LayoutParams) mKChartLineView.getLayoutParams()).topMargin;
                }
                // The line view draws from the model set in setPaint and receives the top margin
                // here.
                orderLine.initValidateLineView(kChartLineViewTop);
                float orderLineY = kLineY + kChartLineViewTop;

                // Right-aligns the label at orderSX, pushed right by half the left point width.
                // Example: orderSX 500, label width 240 and point width 12 give x = 500 - 240 + 6
                // = 266.
                firstCircleView.setX(model.orderSX - flashOrderLayoutWidth + tvFlushLeftPointWidth / 2.0f);

                firstCircleView.setY(orderLineY);

                // 初始化K开始的圆
                if (model.orderKY >= 0 && kCircleView.getVisibility() == VISIBLE) {
                    // Centers the k circle on (orderSX, orderKY).
                    kCircleView.setX(model.orderSX - tvFlashKPointWidth / 2.0f);
                    kCircleView.setY(model.orderKY - tvFlashKPointWidth / 2.0f);
                }

            }

            // The end circle is placed while the result is 0, and on every non-result call
            // whatever the result.
            if (tempOrder.getResult() == 0 || !isResultLine) {
                try {
                    View endOrderPoint = flashOrderEndCircleViewList.get(index);

                    if (model.orderY < topLimitValue || model.orderY > bottomLimitValue) {
                        if (endOrderPoint.getVisibility() != INVISIBLE)
                            endOrderPoint.setVisibility(INVISIBLE);
                    } else {
                        if (endOrderPoint.getVisibility() != VISIBLE)
                            endOrderPoint.setVisibility(VISIBLE);
                    }
                    endOrderPoint.setX(model.orderEX - tvFlashEndPointWidth / 2.0f);
                    endOrderPoint.setY(model.orderY - tvFlashEndPointWidth / 2.0f);
                } catch (Exception e) {

                }
            }

            // Result calls place the flash result view, only when its tag is this same bean
            // object; other calls place the result panel and center lines.
            if (isResultLine) {
                // 已经结束的交易
                try {
                    View tv_center = flashOrderResultViewList.get(index);
                    if (tv_center.getTag() != null && tv_center.getTag() == tempOrder) {
                        tv_center.setVisibility(VISIBLE);
                        tv_center.setX(model.orderEX - flashOrderResultWidth / 2.0f);
                        tv_center.setY(model.orderY - flashOrderResultHeight / 2.0f + kChartLineViewTop);
                    }

                } catch (Exception e) {

                }
            } else {
                try {
                    View centerPointer = targetResultLineViewList.get(index);
                    if (centerPointer != null) {
                        // yAxisViewWidth is the value column's width.
                        float centerView = yAxisViewWidth;
                        if (centerPointer.getTag() != null && centerPointer.getTag() == tempOrder) {
                            // The panel hides once the order's start x passes the left edge of the
                            // value column.
                            if (model.orderSX > mScreenWidth - centerView) {
                                centerPointer.setVisibility(INVISIBLE);
                            } else {
                                centerPointer.setVisibility(VISIBLE);
                            }
                            // The panel sits just right of the end circle, centered vertically on
                            // the order price.
                            centerPointer.setX(model.orderEX + tvFlashEndPointWidth);
                            centerPointer.setY(model.orderY - layoutHeight / 2.0f + kChartLineViewTop);
                        }
                    }
                    // Center lines are skipped when their lists are shorter than the index, and
                    // move only while their order's result is 0.
                    if (index < targetCenterLineViewList.size() && index < targetCenterSplitLineViewList.size()) {
                        View centerLineView = targetCenterLineViewList.get(index);
                        View centerLineSplitView = targetCenterSplitLineViewList.get(index);
                        if (centerLineView != null && centerLineSplitView != null
                                && ((LaliTradesBean) centerLineView.getTag()).getResult() == 0) {
                            if (centerLineView.getVisibility() != VISIBLE) {
                                centerLineView.setVisibility(VISIBLE);
                            }
                            if (centerLineSplitView.getVisibility() != VISIBLE) {
                                centerLineSplitView.setVisibility(VISIBLE);
                            }
                            // Off-band prices pin both lines to the band edge with the split line
                            // starting at x 0; in-band prices put them on the price with the split
                            // line starting at the end x.
                            if (model.orderY < topLimitValue) {
                                modifyY(topLimitValue, centerLineSplitView, centerLineView);
                                modifyX(0, centerLineSplitView);
                            } else if (model.orderY > bottomLimitValue) {
                                modifyY(bottomLimitValue, centerLineSplitView, centerLineView);
                                modifyX(0, centerLineSplitView);
                            } else {
                                modifyY(model.orderY, centerLineSplitView, centerLineView);
                                modifyX(model.orderEX, centerLineSplitView);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }


    /**
     * Negative x values are clamped to 0, keeping the view's left edge inside the container.
     */
    private void modifyX(float orderEX, View view) {
        // if less than 0;setX 0
        float destinationX = orderEX;
        if (orderEX < 0) {
            destinationX = 0;
        }
        view.setX(destinationX);
    }


    /**
     * Centers each view, layoutHeight tall, on the given chart y. Example: y 300, layoutHeight 280
     * and top margin 40 give a top of 300 - 140 + 40 = 200.
     */
    private void modifyY(float orderY, View... views) {
        if (kChartLineViewTop == 0) {
            kChartLineViewTop = ((ConstraintLayout.LayoutParams) mKChartLineView.getLayoutParams()).topMargin;
        }
        float newTopY = orderY - layoutHeight / 2.0f + kChartLineViewTop;
        for (View model : views) {
            model.setY(newTopY);
        }
    }


    /**
     * Repeating pulse on the last point: scale 1 → 4 → 1 on both axes every 2 s without end; a
     * running pulse is cancelled first so only one set animates.
     */
    private void pointAnimal() {
        ValueAnimator scaleXAnimator = ObjectAnimator.ofFloat(tv_point_animal, "scaleX", 1, 4, 1);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
        ValueAnimator scaleYAnimator = ObjectAnimator.ofFloat(tv_point_animal, "scaleY", 1, 4, 1);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        animatorSet.play(scaleYAnimator).with(scaleXAnimator);
        //缩放时间
        animatorSet.setDuration(2000);
        animatorSet.start();
    }


    /**
     * Zeros the window, prices, HA prices and dexLength, leaving the model's other fields as they
     * are.
     */
    private void resetCandle(KLineModel model) {
        if (model != null) {
            model.from = 0;
            model.to = 0;
            model.Open = 0;
            model.hOpen = 0;
            model.Close = 0;
            model.hClose = 0;
            model.High = 0;
            model.hHigh = 0;
            model.Low = 0;
            model.hLow = 0;
            model.dexLength = 0;
        }
    }


    // animal center line
    private void resetCenterLine(float startX, float startY) {
        // Places the last-price point, center line, end marker, countdown and price label at the
        // chart's latest point. While that point lies left of the value column the label follows
        // its y with the translucent background; off-screen the label is clamped into the chart,
        // uses the solid background and shows the arrow, and the end marker is pinned at the
        // screen width. Sizes are cached on the first call that can measure them.
        if (kChartLineViewTop == 0) {
            kChartLineViewTop = ((ConstraintLayout.LayoutParams) mKChartLineView.getLayoutParams()).topMargin;
        }
        if (twoDpToPx == 0){
            twoDpToPx = ScreenUtil.dip2px(getContext(), 2);
        }
        if (fourDpToPx == 0){
            fourDpToPx = ScreenUtil.dip2px(getContext(), 4);
        }
        if(fiveDpToPx == 0){
            fiveDpToPx = ScreenUtil.dip2px(getContext(), 5);
        }
        if (tenDpToPx == 0) {
            tenDpToPx = ScreenUtil.dip2px(getContext(), 10);
        }
        // Chart-view y becomes parent y.
        startY += kChartLineViewTop;
        if (mKChartLineView == null) {
            return;
        }
        // x = startX - layout width, set to 0 when that would be positive. Example: width 1080 and
        // startX 700 give -380.
        if (startX - getWidth() >= 0) {
            tv_center_line.setX(0);
        } else {
            tv_center_line.setX(startX - getWidth());
        }

        tv_center_line.setY(startY);
        // Measured once after layout; while the height is 0 it is measured again on the next call.
        if(halfCenterEndLineH == 0) {
            halfCenterEndLineH = tv_center_line_end.getHeight() / 2;
        }
        tv_center_line_end.setY(startY - halfCenterEndLineH);

        // Countdown text sits 10 dp above the end marker, and its background follows it.
        tv_candle_time.setY(tv_center_line_end.getY() - tenDpToPx);

        tv_candle_time_bg.setY(tv_candle_time.getY());

        // new value line
        float tvPointHalfHeight = tv_point.getHeight() / 2.0f;
        // Centers both the point and its pulse ring vertically on the price.
        tv_point.setY(startY - tvPointHalfHeight);
        tv_point_animal.setY(startY - tvPointHalfHeight);
        float halfValueH = layout_value.getHeight() / 2.0f;
        float top = startY - halfValueH;
        // Widths are cached by the first call that sees them; a 0 width is measured again next
        // time.
        if (tvPointWidth == 0) {
            tvPointWidth = tv_point.getWidth();
        }
        if (layoutValueWidth == 0) {
            layoutValueWidth = layout_value.getWidth();
        }
        Drawable drawableRight = layout_value.getBackground();

        // The end marker shows only while the chart view reports its last point as visible.
        if (mKChartLineView.lastPointVisible()) {
            if (tv_center_line_end.getVisibility() != VISIBLE) {
                tv_center_line_end.setVisibility(VISIBLE);
            }
        } else {
            tv_center_line_end.setVisibility(INVISIBLE);
        }
        float startEx;
        if (currentChatType != 1) {
            startEx = startX - tvPointWidth / 2.0f;
            // 限价区域
            layout_limit_area.setX(startX);
        } else {
            startEx = startX - tvPointWidth / 2.0f;
            layout_limit_area.setX(startX);
        }

        // The point keeps its old x when the computed x is not positive.
        if (startEx > 0) {
            if (tv_point.getX() != startEx) {
                tv_point.setX(startEx);
            }
            if (tv_point_animal.getX() != startEx) {
                tv_point_animal.setX(startEx);
            }
        }
        // 放入屏幕无需移动布局点
        if (startX <= mScreenWidth - yAxisViewWidth) {
            // Latest point on screen: the label follows the price and the countdown stays
            // mCandleTimeXMargin right of the end marker.
            layout_value.setY(top);
            if (tv_center_line.getVisibility() != VISIBLE) {
                tv_center_line.setVisibility(VISIBLE);
            }
            tv_center_line_end.setX(startX);
            tv_candle_time.setX(tv_center_line_end.getX() + mCandleTimeXMargin);
            tv_candle_time_bg.setX(tv_candle_time.getX());

            if (drawableTranslate == null) {
                getDefaultDrawable();
            }

            if (drawableRight != drawableTranslate) {
                layout_value.setBackground(drawableTranslate);
            }

            if (iv_value_arrow.getVisibility() != View.GONE) {
                iv_value_arrow.setVisibility(View.GONE);
            }

        } else {
            // Off-screen: the label is clamped between the chart's top and its bottom minus the
            // label height, and the center line hides while clamped.
            float layoutTopLimit = mKChartLineView.getTop();
            float layoutBottomLimit = mKChartLineView.getBottom() - halfValueH * 2;
            if (top < layoutTopLimit) {
                layout_value.setY(layoutTopLimit);
                if (tv_center_line.getVisibility() != View.GONE) {
                    tv_center_line.setVisibility(View.GONE);
                }
            } else if (top > layoutBottomLimit) {
                layout_value.setY(layoutBottomLimit);
                if (tv_center_line.getVisibility() != View.GONE) {
                    tv_center_line.setVisibility(View.GONE);
                }
            } else {
                layout_value.setY(top);
                if (tv_center_line.getVisibility() != VISIBLE) {
                    tv_center_line.setVisibility(VISIBLE);
                }
            }
            // Solid background and arrow mark the off-screen state; the arrow's visibility is also
            // what layout_value's click checks.
            if (drawSolid == null) {
                getDefaultDrawable();
            }

            if (drawableRight != drawSolid) {
                layout_value.setBackground(drawSolid);
            }

            if (iv_value_arrow.getVisibility() != View.VISIBLE) {
                iv_value_arrow.setVisibility(View.VISIBLE);
            }

            // The end marker and countdown move to the screen width only when they are left of it.
            if (tv_center_line_end.getX() < mScreenWidth) {
                tv_center_line_end.setX(mScreenWidth);
                tv_candle_time.setX(tv_center_line_end.getX() + mCandleTimeXMargin);
                tv_candle_time_bg.setX(tv_candle_time.getX());
            }
        }

    }


    /**
     * Clears the price label and lets it wrap its content again (-2 is WRAP_CONTENT), so the next
     * value can freeze a fresh width.
     */
    private void resetLastPriceView() {
        if (tv_value_front != null) {
            tv_value_front.setText("");
            tv_value_front.getLayoutParams().width = -2;
            isSetLastValueWidth = false;
            isSetValueWidth = false;
        }
    }

    /**
     * Sets the limit area's width and right margin only when they change, avoiding a layout
     * request otherwise, then aligns the end marker with the area's x.
     */
    private void resetLimitWidth(int width, int rightValue) {
        if (sixthDp == 0) {
            sixthDp = ScreenUtil.dip2px(getContext(), 60);
        }
        if (threeFiveDp == 0){
            threeFiveDp = ScreenUtil.dip2px(getContext(), 35);
        }
        if (threeSevenDp == 0){
            threeSevenDp = ScreenUtil.dip2px(getContext(), 37);
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout_limit_area.getLayoutParams();
        if(layoutParams.width != width || layoutParams.rightMargin != rightValue) {
            new StringBuilder().append("limit area:width:").append(width);
            layoutParams.width = width;
            layoutParams.rightMargin = rightValue;
            layout_limit_area.setLayoutParams(layoutParams);
        }
        // The area's x, which resetCenterLine sets to the latest point.
        tv_center_line_end.setX(layout_limit_area.getX());
        if (mKChartLineView.lastPointVisible()) {
            tv_center_line_end.setVisibility(VISIBLE);
        } else {
            tv_center_line_end.setVisibility(INVISIBLE);
        }

    }


    /**
     * Static accessors for the anonymous listeners and runnables.
     */
    public static boolean isLoadMoreEnd(LaliKChartLayout v) {
        return v.isLoadMoreEnd;
    }


    public static int getDivisionTimeTag(LaliKChartLayout v) {
        return v.divisionTimeTag;
    }


    public static LaliChartLoadingView getHistoryLoadingView(LaliKChartLayout v) {
        return v.historyLoadingView;
    }


    public static int getCurrentChatType(LaliKChartLayout v) {
        return v.currentChatType;
    }



    public static ChartListener getChartListener(LaliKChartLayout v) {
        return v.chartListener;
    }


    public static List getFlashOrderFirstCircleViewList(LaliKChartLayout v) {
        return v.flashOrderFirstCircleViewList;
    }


    public static List getFlashOrderResultViewList(LaliKChartLayout v) {
        return v.flashOrderResultViewList;
    }


    public static FrameLayout getLayoutLinesResult(LaliKChartLayout v) {
        return v.layout_lines_result;
    }


    public static boolean isHasLimitSize(LaliKChartLayout v) {
        return v.isHasLimitSize;
    }

    public static ImageView getIvValueArrow(LaliKChartLayout v) {
        return v.iv_value_arrow;
    }

    public static void setHasLimitSize(LaliKChartLayout v, boolean hasLimitSize) {
        v.isHasLimitSize = hasLimitSize;
    }

    public static List getTargetResultLineViewList(LaliKChartLayout v) {
        return v.targetResultLineViewList;
    }

    public static List getTargetCenterLineViewList(LaliKChartLayout v) {
        return v.targetCenterLineViewList;
    }

    public static List getTargetCenterSplitLineViewList(LaliKChartLayout v) {
        return v.targetCenterSplitLineViewList;
    }

    public static ValueAnimator getScrollToOriginAnima(LaliKChartLayout v) {
        return v.scrollToOriginAnima;
    }

    public static void setScrollToOriginAnima(LaliKChartLayout v, ValueAnimator animator) {
        v.scrollToOriginAnima = animator;
    }

    /**
     * Static bridges that let the listeners call private methods of this layout.
     */
    public static void callResetCenterLine(LaliKChartLayout v, float startX, float startY) {
        v.resetCenterLine(startX, startY);
    }

    public static void callResetCandle(LaliKChartLayout v, KLineModel model) {
        v.resetCandle(model);
    }

    public static void callChangeCandleAnimaModelData(LaliKChartLayout v, boolean isInit) {
        v.changeCandleAnimaModelData(isInit);
    }

    public static void callChangeKLineAnimaData(LaliKChartLayout v, int nNum) {
        v.startChangeKLineAnimationData(nNum);
    }

    /**
     * Private wrappers that the worker task calls for candleTime, the separator tag and the helper
     * methods.
     */
    private int getCandleTime() {
        return candleTime;
    }

    private int getDivisionTimeTag() {
        return divisionTimeTag;
    }

    private long callCheckTimeInteger(long time) {
        return checkTimeInteger(time);
    }

    private void callCheckDownOrderIsShowResult(KLineModel lastModel, KLineModel endLastM) {
        checkDownOrderIsShowResult(lastModel, endLastM);
    }

    private int callGetTargetTime(KLineModel targetModel, List<KLineModel> chartViewKLineDataModelList, int lastPosition) {
        return getTargetTime(targetModel, chartViewKLineDataModelList, lastPosition);
    }

    private void callFindOrderPriceOnKLine(KLineModel endLastM, KLineModel current, KLineModel lineModel) {
        findOrderPriceOnKLine(endLastM, current, lineModel);
    }

    private void callAddPoint(List<KLineModel> addPointList) {
        addPoint(addPointList);
    }


    /**
     * Message id of the countdown tick; restartChart removes it by its value 1.
     */
    private static final int CANDLE_TIME_INT = 1;



    /**
     * Shows and advances the candle countdown. waitUp drops a pending tick before starting a new
     * count, so restarting does not run two counts. A positive time schedules the next tick 980 ms
     * later, where the handler decrements candleDexTime and calls back here; at 0 the ticks stop
     * and negative times are ignored.
     */
    private void sendCandleDexTime(long time,boolean waitUp){
        if(time<0){
            return;
        }
        // The handler's own tick passes false, since its message was already consumed.
        if(waitUp){
            if(handlerCandleTimer!=null){
                if(candleDexTime!=0){
                    handlerCandleTimer.removeMessages(CANDLE_TIME_INT);
                }
            }
        }
        candleDexTime = time;
        // Created on the main looper, so ticks run on the main thread.
        if(handlerCandleTimer==null){
            handlerCandleTimer = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    //每秒倒计时减一并刷新显示
                    candleDexTime--;
                    // Each tick passes the decremented value back through this method with waitUp
                    // false.
                    sendCandleDexTime(candleDexTime,false);
                    return false;
                }
            });
        }
        if(time>0){
            handlerCandleTimer.sendEmptyMessageDelayed(CANDLE_TIME_INT,980);
        }
        // Example: 7 shows "00:07" and 42 shows "00:42"; 60 and above leave the text unchanged.
        if(time<10){
            tv_candle_time.setText(String.format(Locale.US,"00:0%d",time));
        }else if(time<60){
            tv_candle_time.setText(String.format(Locale.US,"00:%d",time));
        }
    }


    public static LaliYAxisView getLayoutYSpace(LaliKChartLayout layout) {
        return layout.layout_y_space;
    }


    /**
     * Shows the newest price on the label at the chart's precision. The label's width is frozen at
     * its first measured non-empty width outside a reset, so later prices of other lengths do not
     * resize it.
     */
    private void setFrontAndLastValue(String value) {
        // isReset skips freezing, so the width after a reload is measured anew.
        if (!isSetValueWidth && !this.isReset) {
            if (!TextUtils.isEmpty(tv_value_front.getText())) {
                int w = tv_value_front.getWidth();
                if (w > 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_value_front.getLayoutParams();
                    params.width = w;
                    tv_value_front.setLayoutParams(params);
                    isSetValueWidth = true;
                }
            }
        }
        //展示规则和k线表保持一致
        String showValue = StringUtil.decimalFormatByCount(value, mKChartLineView.getYValueLimitUnit()).toString();
        tv_value_front.setText(showValue);
        // For periods 1, 3 and 5 a non-empty value calls chartListener.chartDown.
        if (!showValue.isEmpty()) {
            if(isNormalDataType()){
                chartListener.chartDown();
            }
        }
    }



    public static KChartAdapter getAdapter(LaliKChartLayout layout) {
        return layout.mAdapter;
    }


    public static KChartLineView getKChartLineView(LaliKChartLayout layout) {
        return layout.mKChartLineView;
    }


    public static List getNewCandlePointList(LaliKChartLayout layout) {
        return layout.newCandlePointList;
    }


    public static List getOrderList(LaliKChartLayout layout) {
        return layout.orderList;
    }


    public static List getOrderThreadKLineDownList(LaliKChartLayout layout) {
        return layout.orderThreadKLineDownList;
    }


    public static float getOverScrollLimit(LaliKChartLayout layout) {
        return layout.overScrollLimit;
    }



    /**
     * Shuts down the flash result scheduler and drops the reference so a new one can be created;
     * errors go to Crashlytics.
     */
    private void stopFlashTime() {
        try {
            if (mFlashExecutorService != null && !mFlashExecutorService.isShutdown()) {
                mFlashExecutorService.shutdown();
                mFlashExecutorService = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Same for the result scheduler started by startTime.
     */
    private void stopTime() {
        try {
            if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
                mScheduledExecutorService.shutdown();
                mScheduledExecutorService = null;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    /**
     * Converts raw points to models and marks points that fall within 1 s of an order's end. A
     * point more than 1 s past the last order's kTime plus 60 s clears the snapshot for the rest
     * of the batch. Marked points get isFirst "1", and for periods 1, 3 and 5 in line mode also
     * inf 1 and isForceAdd, which makes the worker add them as extra flat models. Points without a
     * price are skipped; a null list returns null.
     */
    private List<KLineModel> transTimeBeanToKLineBean(List<LaliTimeLineBean> laliTimeLineBeans) {
        if (laliTimeLineBeans == null) {
            return null;
        }
        // Snapshot, so orders added while the worker runs do not change this batch.
        orderCopyList.clear();
        if (orderList.size() > 0) {
            orderCopyList.addAll(orderList);
        }
        List<KLineModel> kLineBeanList = new ArrayList<>();
        for (int position = 0; position < laliTimeLineBeans.size(); position++) {
            LaliTimeLineBean timeLineBean = laliTimeLineBeans.get(position);
            if (timeLineBean == null) {
                continue;
            }
            String cp = timeLineBean.getCp();
            if (TextUtils.isEmpty(cp)) {
                continue;
            }
            if (orderCopyList != null && orderCopyList.size() > 0) {
                //判断当前点在已有的数据里是否存在
                //最后一个k线点的开始时间
                long tempKlineStartTime = orderCopyList.get(orderCopyList.size() - 1).getKTime();
                long tempKlineEndTime = tempKlineStartTime + 60 * 1000;
                // Example: a last order at kTime 600000 ends the check at 660000; a point at
                // 661500 is 1500 ms past it and clears the snapshot.
                if (timeLineBean.getPriceTime() - tempKlineEndTime > 1000) {
                    //距离最后一个k线点的结束时间超过一秒,则重置，不要开始去填充了
                    orderCopyList.clear();
                } else {
                    // Each order's end is kTime plus its timeUnit minutes (at least 1); the first
                    // match ends the scan for this point.
                    for (int i = 0; i < orderCopyList.size(); i++) {
                        try {
                            KLineModel lineBean = orderCopyList.get(i);
                            long k_time = lineBean.getKTime();
                            int unitStep = 1;
                            if(lineBean.targetObj instanceof LaliTradesBean){
                                LaliTradesBean tradesBean = (LaliTradesBean)lineBean.targetObj;
                                int timeUnit = tradesBean.getTimeUnit();
                                if (timeUnit > 0){
                                    unitStep = timeUnit;
                                }
                            }
                            k_time = k_time + unitStep * 60 * 1000L;
                            // Example: an order at 600000 with timeUnit 2 ends at 720000; points
                            // at 719500 or 720800 are marked, a point at exactly 720000 is not.
                            if (k_time - timeLineBean.getPriceTime() <= 1000
                                    && k_time - timeLineBean.getPriceTime() > 0) {
                                //新的点比已存在k线的结束时间早1秒以内
                                timeLineBean.setIsFirst("1");
                                if(isNormalDataType()){
                                    if(currentChatType==1){
                                        timeLineBean.setInf(1);
                                        timeLineBean.setForceAdd(true);
                                    }
                                }
                                break;
                            }
                            if (timeLineBean.getPriceTime() - k_time > 0
                                    && timeLineBean.getPriceTime() - k_time <= 1000) {
                                //新的点比已存在k线的结束时间晚1秒以内
                                timeLineBean.setIsFirst("1");
                                if(isNormalDataType()){
                                    if(currentChatType==1){
                                        timeLineBean.setInf(1);
                                        timeLineBean.setForceAdd(true);
                                    }
                                }
                                break;
                            }
                        } catch (Exception e) { new StringBuilder().append("error:").append(e.getLocalizedMessage()); }
                    }
                }
            }
            // Open holds the parsed price; the worker fills the other prices later.
            KLineModel lineBean = new KLineModel();
            lineBean.kTime = timeLineBean.getPriceTime();
            lineBean.mf = timeLineBean.getMf();
            lineBean.ff = timeLineBean.getFf();
            lineBean.cp = cp;
            lineBean.Open = getOpen(cp);
            lineBean.setFIt(timeLineBean.getIt());
            lineBean.isFirst = timeLineBean.getIsFirst();
            lineBean.inf = timeLineBean.getInf();
            lineBean.isForceAdd = timeLineBean.isForceAdd();
            kLineBeanList.add(lineBean);
        }

        return kLineBeanList;
    }



    /**
     * Fades older order overlays. Walking the label list from its newest entry, the newest stays
     * at alpha 1 and each older one drops by 0.1 down to 0.5, and the center lines at the same
     * index follow. Result panels that are showing get their own sequence, starting at 1 for the
     * newest shown one. Example: four labels get 1.0, 0.9, 0.8, 0.7.
     */
    private synchronized void showResultAlphLogic() {
        if(context==null){
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                float alphaValue = 1f, targetAlphaValue = 1f;
                // Walks backwards so the newest entry gets full opacity.
                for (int i = getFlashOrderFirstCircleViewList(LaliKChartLayout.this).size() - 1; i >= 0; i--) {
                    View view = (View) getFlashOrderFirstCircleViewList(LaliKChartLayout.this).get(i);
                    if (view != null) {
                        //最后一个view
                        if (i == getFlashOrderFirstCircleViewList(LaliKChartLayout.this).size() - 1) {
                            view.setAlpha(1.0f);
                        } else {
                            alphaValue -= 0.1f;
                            if (alphaValue < 0.5f) {
                                alphaValue = 0.5f;
                            }
                            view.setAlpha(alphaValue);
                        }
                        // The result panel's alpha advances only when that panel's result area is
                        // visible.
                        if (i < getTargetResultLineViewList(LaliKChartLayout.this).size()) {
                            //结果的view
                            View resultView = (View) getTargetResultLineViewList(LaliKChartLayout.this).get(i);
                            ConstraintLayout constrainResult = resultView.findViewById(R.id.constrain_result);
                            if (constrainResult.getVisibility() == View.VISIBLE) {
                                resultView.setAlpha(targetAlphaValue);
                                targetAlphaValue -= 0.1f;
                                if (targetAlphaValue < 0.5f) {
                                    targetAlphaValue = 0.5f;
                                }
                            }
                        }
                        if (i < getTargetCenterSplitLineViewList(LaliKChartLayout.this).size()) {
                            //中间折线的view
                            View centerSplitView = (View) getTargetCenterSplitLineViewList(LaliKChartLayout.this).get(i);
                            if (i == getFlashOrderFirstCircleViewList(LaliKChartLayout.this).size() - 1) {
                                centerSplitView.setAlpha(1.0f);
                            } else {
                                centerSplitView.setAlpha(alphaValue);
                            }
                        }
                        if (i < getTargetCenterLineViewList(LaliKChartLayout.this).size()) {
                            //中间竖线的view
                            View centerLineView = (View) getTargetCenterLineViewList(LaliKChartLayout.this).get(i);
                            if (i == getFlashOrderFirstCircleViewList(LaliKChartLayout.this).size() - 1) {
                                centerLineView.setAlpha(1.0f);
                            } else {
                                centerLineView.setAlpha(alphaValue);
                            }
                        }
                    }
                }
            }
        });
    }



    /**
     * 开始绘制newCandleDrawPointList的缓存
     */
    private void startChangeKLineAnimationData(int nNum) {
        // Builds the line-mode animation path and hands it to the chart view. With nNum new items
        // at the end of the adapter it traces from the item before them through each one, x being
        // to modulo kTimeDividend and y the close; with nNum 0 it replays intra-item points of the
        // newest item like changeCandleAnimaModelData.
        boolean isFirst = false;
        //过来的不足10个点才按时间计算移动距离
        float moveLength = 0;
        // The path restarts on every call.
        drawLastAnimaPath.reset();
        lastPathX = 0;
        if(nNum>0){
            //计算增长的距离
            KLineModel firstNew = (KLineModel) mAdapter.getItem(mAdapter.getCount()-nNum-1);
            // Example: 100 items and nNum 2 start at index 97 and trace 98 and 99.
            KLineModel lastNew = (KLineModel) mAdapter.getItem(mAdapter.getCount()-1);
            // Fewer than 10 new items move the chart by the length of their time span; more reset
            // the pending move instead.
            if(nNum<10){
                moveLength = mKChartLineView.getDataLengthByMs(lastNew.to-firstNew.to);
            }else{
                mKChartLineView.resetHasNoMoveLength();
            }
            lastPathX = (firstNew.to % mKChartLineView.kTimeDividend);
            drawLastAnimaPath.moveTo(firstNew.to % mKChartLineView.kTimeDividend,firstNew.Close);
            for(int i=mAdapter.getCount()-nNum;i<=mAdapter.getCount()-1;i++){
                KLineModel model = (KLineModel) mAdapter.getItem(i);
                // An x smaller than the start means the span crossed a kTimeDividend boundary; the
                // path is dropped rather than drawn backwards.
                if (model.to % mKChartLineView.kTimeDividend < lastPathX) {
                    drawLastAnimaPath.reset();
                    break;
                }
                drawLastAnimaPath.lineTo(model.to % mKChartLineView.kTimeDividend,model.Close);
            }
            // Remembered so the next replay can join onto this price.
            lastKLineAnimaPrice = lastNew.getClosePrice();
            lastKLineAnimaTime = lastNew.getToTime();
            if(newCandleDrawPointList.size()>0){
                newCandleDrawPointList.clear();
            }
            isFirst = true;
        }else{
            // Replay starts at x 110 (100 plus the first step) and stops at the first point
            // outside the newest item's window.
            if(newCandleDrawPointList!=null && newCandleDrawPointList.size()>0){
                //点不连续时不再处理
                hasNewData = true;
                int drawX = 100;
                // The remembered time and price are reset below when that time lies outside this
                // item's from–to window.
                KLineModel lastNew = (KLineModel) mAdapter.getItem(mAdapter.getCount()-1);
                for(int i=0;i<newCandleDrawPointList.size();i++){
                    ICandle candle = newCandleDrawPointList.get(i);
                    if(candle!=null){
                        //上次动画时间不在最后一根k线的时间范围内
                        if(lastKLineAnimaTime>lastNew.to || lastKLineAnimaTime<lastNew.from){
                            //重置一下
                            lastKLineAnimaTime = 0;
                            lastKLineAnimaPrice = 0;
                        }
                        //只处理属于最后一根k线的点
                        if(candle.getFromTime()==lastNew.from && candle.getToTime()==lastNew.to){
                            // The first point joins the remembered price only when there is one.
                            if(i==0){
                                //这是最后一个数据的起点，接到前面的点
                                if(lastKLineAnimaPrice>0){
                                    drawLastAnimaPath.moveTo(drawX,lastKLineAnimaPrice);
                                }
                            }
                            lastKLineAnimaPrice = candle.getCandleOpenPrice();
                            lastKLineAnimaTime = candle.getToTime();
                            drawX+=10;
                            if(drawLastAnimaPath.isEmpty()){
                                drawLastAnimaPath.moveTo(drawX,candle.getCandleOpenPrice());
                            }else{
                                drawLastAnimaPath.lineTo(drawX,candle.getCandleOpenPrice());
                            }
                        }else{
                            break;
                        }
                    }
                }
                newCandleDrawPointList.clear();
            }
        }
        // isFirst marks paths from newly added items; moveLength stays 0 unless fewer than 10 were
        // added.
        mKChartLineView.setKLineAnimationPath(isFirst,drawLastAnimaPath,lastKLineAnimaTime,moveLength);
    }


    private void unRegisterEasyThread() {
        if (easyThread != null) {
            easyThread.async(null, null);
        }
    }


    /**
     * Colors the chart and the y-axis column with color_main and updates layout_y_space's canvas
     * color; startLoadChart calls it when isChartLand is true.
     */
    private void startLoadChartLand() {
        if (ThemeManager.getCurrentTheme() == ThemeManager.THEME_DARK) {//根据主题设置背景颜色
            if(mKChartLineView!=null){
                mKChartLineView.setBackgroundColor(getResources().getColor(R.color.color_main));
            }
            if(layout_y_axis!=null){
                layout_y_axis.setBackgroundColor(getResources().getColor(R.color.color_main));
            }
        } else {
            if(mKChartLineView!=null){
                mKChartLineView.setBackgroundColor(getResources().getColor(R.color.color_main));
            }
            if(layout_y_axis!=null){
                layout_y_axis.setBackgroundColor(getResources().getColor(R.color.color_main));
            }
        }
        layout_y_space.updateCanvasColor(true);
    }



    //结果定时
    private void startTime() {
        // Starts the 1 s result countdown unless a live scheduler exists; the first run is
        // immediate and runs on the scheduler's own thread.
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            return;
        }
        // A shut-down or absent instance is replaced by a new single-thread scheduler.
        mScheduledExecutorService = null;
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        if (mScheduledExecutorService != null) {
            try {
                // Fixed delay, so a slow tick pushes later ticks back instead of overlapping them.
                mScheduledExecutorService.scheduleWithFixedDelay(resultRunnable, 0, 1, TimeUnit.SECONDS);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Feeds live points into the chart: a worker task on easyThread converts them, updates the
     * newest item or opens new ones, locates each selected order on the series, and the callback
     * passes the result to addPoint. A null list still runs the task so orders are located again;
     * nothing happens before the first history load.
     */
    public void addDataPointList(final List<LaliTimeLineBean> addPointList) {
        if (mAdapter == null) {
            return;
        }
        // No history yet: live points would have no newest item to attach to.
        if (mAdapter.getAllData().size() <= 0) {//未加载历史
            return;
        }

        // Writes the worker lists and the adapter's own model objects, but never inserts into the
        // adapter; that is left to addPoint.
        Callable<List<KLineModel>> task = new Callable<List<KLineModel>>() {
            @Override
            public List<KLineModel> call() throws Exception {
                List<KLineModel> returnData = new ArrayList<>();
                // Empty adapter gives an empty result, which addPoint ignores.
                if (mAdapter.getCount() <= 0) {
                    return returnData;
                }
                KLineModel kLine = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
                // null reaches the callback, and addPoint returns on it.
                if (kLine == null) {
                    return null;
                }
                List<KLineModel> needKLineList = null;//需要更新的k线
                // The points are copied first so the caller's list is read once.
                if (addPointList != null && !addPointList.isEmpty()) {
                    addPointThreadList.clear();
                    addPointThreadList.addAll(addPointList);
                    needKLineList = transTimeBeanToKLineBean(addPointThreadList);
                }
                // Worker outputs are rebuilt on every run; addPoint copies them to the main-thread
                // lists.
                targetThreadLineList.clear();
                orderThreadKLineDownList.clear();
                List<KLineModel> addList = new ArrayList<>();
                // True for every drawing mode except line mode 1.
                boolean candleType = currentChatType != 1;
                newCandlePointList.clear();
                if (!candleCashNewPointList.isEmpty()) {
                    // Without new points the held-back points stay cached for a later call.
                    if (needKLineList == null) {
                        needKLineList = new ArrayList<>();

                    } else {//需要更新的k线点
                        // Held-back points go first and the merged list is sorted by kTime, oldest
                        // first.
                        needKLineList.addAll(0, candleCashNewPointList);
                        candleCashNewPointList.clear();
                        Collections.sort(needKLineList, new Comparator<KLineModel>() {
                            @Override
                            public int compare(KLineModel o1, KLineModel o2) {
                                return (int) (o1.getKTime() - o2.getKTime());
                            }
                        });
                    }
                }
                if (needKLineList != null && !needKLineList.isEmpty()) {
                    // Points up to the newest item's endTime were already applied and are skipped.
                    long removeForBetweenTime = kLine.endTime;
                    // Time of the latest point in the batch.
                    long firstKLineDownKTime = needKLineList.get(needKLineList.size() - 1).kTime;
                    for (int i = 0; i < needKLineList.size(); i++) {
                        KLineModel tempKLine = needKLineList.get(i);
                        if (tempKLine.kTime <= removeForBetweenTime) {
                            continue;
                        }

                        // A point past the newest item's end opens a new item unless it is held
                        // back.
                        if (tempKLine.kTime > kLine.to) {
                            // Held back when this batch already moved the current item and the
                            // latest point lies within one period after its end; with fewer than
                            // 20 points such points wait in the cache, with 20 or more they still
                            // open a new item.
                            if (!newCandlePointList.isEmpty() && firstKLineDownKTime < kLine.to + getCandleTime() * 1000L) {
                                if (needKLineList.size() < 20) {
                                    candleCashNewPointList.add(tempKLine);
                                    continue;
                                } else {
                                    // New item starting flat at the point's price.
                                    KLineModel curKLine = new KLineModel();
                                    curKLine.Open = tempKLine.Open;
                                    curKLine.Close = tempKLine.Open;
                                    curKLine.High = tempKLine.Open;
                                    curKLine.Low = tempKLine.Open;
                                    curKLine.ff = tempKLine.ff;
                                    curKLine.cp = tempKLine.cp;
                                    // A point more than a full period past the end starts a
                                    // grid-aligned item at its own time; otherwise the new item
                                    // starts where the last ended. Example: candleTime 5 and last
                                    // end 1,000,000: a point at 1,003,000 gives
                                    // 1,000,000–1,005,000, one at 1,012,300 gives
                                    // 1,010,000–1,015,000.
                                    if (tempKLine.kTime > kLine.to + getCandleTime() * 1000L) {
                                        curKLine.from = callCheckTimeInteger(tempKLine.kTime);
                                        curKLine.to = curKLine.from + getCandleTime() * 1000L;
                                    } else {
                                        // Line mode snaps the end to the period grid; candle mode
                                        // adds one period to the start.
                                        curKLine.from = kLine.to;
                                        if (!candleType)
                                            curKLine.to = callCheckTimeInteger(curKLine.from) + getCandleTime() * 1000L;
                                        else
                                            curKLine.to = curKLine.from + getCandleTime() * 1000L;
                                    }
                                    // kTime is the item's end; fTime and endTime record the first
                                    // price inside it.
                                    curKLine.kTime = curKLine.to;
                                    curKLine.fTime = tempKLine.kTime;
                                    curKLine.endTime = tempKLine.kTime;
                                    addList.add(curKLine);

                                    // The HA open of a new candle is the midpoint of the previous
                                    // candle's HA open and close.
                                    if (candleType) {
                                        dealHAModelData((kLine.hOpen + kLine.hClose) / (float) 2, curKLine);
                                    }

                                    // Later points in the batch extend this new item.
                                    kLine = curKLine;
                                    continue;
                                }
                            } else {

                                KLineModel curKLine = new KLineModel();
                                curKLine.Open = tempKLine.Open;
                                curKLine.Close = tempKLine.Open;
                                curKLine.High = tempKLine.Open;
                                curKLine.Low = tempKLine.Open;
                                curKLine.ff = tempKLine.ff;
                                curKLine.cp = tempKLine.cp;

                                if (tempKLine.kTime > kLine.to + getCandleTime() * 1000L) {
                                    curKLine.from = callCheckTimeInteger(tempKLine.kTime);
                                    curKLine.to = curKLine.from + getCandleTime() * 1000L;
                                } else {
                                    curKLine.from = kLine.to;
                                    if (!candleType)
                                        curKLine.to = callCheckTimeInteger(curKLine.from) + getCandleTime() * 1000L;
                                    else
                                        curKLine.to = curKLine.from + getCandleTime() * 1000L;
                                }
                                curKLine.kTime = curKLine.to;
                                curKLine.fTime = tempKLine.kTime;
                                curKLine.endTime = tempKLine.kTime;
                                addList.add(curKLine);

                                if (candleType) {
                                    dealHAModelData((kLine.hOpen + kLine.hClose) / (float) 2, curKLine);
                                }

                                kLine = curKLine;
                                continue;
                            }
                        }

                        // Points at or before the item's start do not belong to it.
                        if (tempKLine.kTime <= kLine.from) {
                            continue;
                        }

                        // The point's price becomes the close and widens high or low when it
                        // leaves the range; endTime moves to the point.
                        kLine.Close = tempKLine.Open;
                        kLine.cp = tempKLine.cp;
                        if (kLine.Close > kLine.High) {
                            kLine.High = kLine.Close;
                        }

                        if (kLine.Close < kLine.Low) {
                            kLine.Low = kLine.Close;
                        }

                        kLine.endTime = tempKLine.kTime;

                        if (candleType) {
                            dealHAModelData(kLine.hOpen, kLine);
                        }
                        // The point is stamped with its item's window so the animation builders
                        // can tell which item it belongs to.
                        tempKLine.from = kLine.from;
                        tempKLine.to = kLine.to;
                        tempKLine.hClose = kLine.hClose;
                        if (!TextUtils.isEmpty(tempKLine.ff)) {
                            kLine.ff = tempKLine.ff;
                        }
                        newCandlePointList.add(tempKLine);
                    }
                }
                KLineModel tempOrder;
                // Candle mode: each selected order is added to candleDownList and
                // targetThreadLineList once, and the candle containing its time is marked and
                // widened to include the order's price.
                if (candleType) {
                    for (int m = 0; m < orderList.size(); m++) {
                        tempOrder = orderList.get(m);
                        // Also posts removal of orders whose settlement window has passed on the
                        // newest item.
                        callCheckDownOrderIsShowResult(tempOrder, kLine);
                        if (tempOrder.isSelect) {
                            long tempTime = tempOrder.getKTime();
                            // The copy shares the adapter's model objects, so edits below change
                            // the candles the chart draws.
                            List<KLineModel> tempList = new ArrayList<>(mAdapter.getAllData());
                            tempList.addAll(addList);

                            if (!candleDownList.contains(tempOrder)) {
                                candleDownList.add(tempOrder);
                            }
                            if (!targetThreadLineList.contains(tempOrder)) {
                                targetThreadLineList.add(tempOrder);
                            }
                            // Scans from the newest candle; an order later than the last candle's
                            // end gets a new flat candle of its own.
                            for (int integer = tempList.size() - 1; integer >= 0; integer--) {
                                KLineModel tempKLineModel = tempList.get(integer);

                                if (integer == tempList.size() - 1) {
                                    //等于最后一个并且大于最后一个的To点
                                    if (tempOrder.getKTime() > tempKLineModel.to) {
                                        tempKLineModel = new KLineModel();
                                        tempKLineModel.from = tempList.get(integer).to;
                                        tempKLineModel.to = tempKLineModel.from + getCandleTime() * 1000L;
                                        tempKLineModel.Open = tempOrder.Open;
                                        tempKLineModel.Close = tempOrder.Open;
                                        tempKLineModel.cp = tempOrder.cp;
                                        tempKLineModel.High = tempOrder.Open;
                                        tempKLineModel.Low = tempOrder.Open;
                                        tempKLineModel.fTime = tempTime;
                                        tempKLineModel.endTime = tempTime;
                                        tempKLineModel.kTime = tempKLineModel.to + tempKLineModel.dexTime;
                                        tempKLineModel.setkFromTime(tempKLineModel.from + tempKLineModel.dexTime);
                                        tempKLineModel.isSelect = true;
                                        addList.add(tempKLineModel);

                                        dealHAModelData((tempList.get(integer).hOpen + tempList.get(integer).hClose) / (float) 2, tempKLineModel);
                                        break;
                                    }
                                }

                                // The candle that holds the order satisfies from < order time <=
                                // to.
                                if (tempTime <= tempKLineModel.from) {
                                    continue;
                                }

                                if (tempTime > tempKLineModel.to) {
                                    continue;
                                }

                                // isSelect marks the candle as holding an order; a later order
                                // time also becomes its close.
                                tempKLineModel.isSelect = true;
                                if (tempTime > tempKLineModel.endTime) {
                                    tempKLineModel.Close = tempOrder.Open;
                                    tempKLineModel.cp = tempOrder.cp;
                                    tempKLineModel.endTime = tempTime;
                                }

                                // An order outside the candle's range widens it and is queued as
                                // an animation point stamped with the newest item's window.
                                if (tempOrder.Open > tempKLineModel.High) {

                                    tempKLineModel.High = tempOrder.Open;
                                    tempOrder.from = kLine.from;
                                    tempOrder.to = kLine.to;
                                    tempOrder.hClose = kLine.hClose;
                                    newCandlePointList.add(tempOrder);
                                }

                                if (tempOrder.Open < tempKLineModel.Low) {
                                    tempKLineModel.Low = tempOrder.Open;
                                    tempOrder.from = kLine.from;
                                    tempOrder.to = kLine.to;
                                    tempOrder.hClose = kLine.hClose;
                                    newCandlePointList.add(tempOrder);
                                }

                                // HA values are recomputed after the edit and copied onto the
                                // order model.
                                dealHAModelData(tempKLineModel.hOpen, tempKLineModel);
                                tempOrder.hClose = tempKLineModel.hClose;
                                break;
                            }
                        }
                    }
                } else {
                    // Line mode: points marked isForceAdd become extra zero-width models at their
                    // own time, sorted by kTime.
                    if (needKLineList != null && !needKLineList.isEmpty()) {
                        for (KLineModel kLineModel : needKLineList) {
                            if (kLineModel.isForceAdd) {
                                addList.add(insetKLineDownOrderBean(kLineModel, 0));
                            }
                        }
                        if (!addList.isEmpty()) {
                            Collections.sort(addList, new Comparator<KLineModel>() {
                                @Override
                                public int compare(KLineModel o1, KLineModel o2) {
                                    return (int) (o1.getKTime() - o2.getKTime());
                                }
                            });
                        }
                    }
                    // For each selected order, the line price lineP is read or interpolated from
                    // the merged series of adapter items followed by the new models.
                    for (int j = 0; j < orderList.size(); j++) {
                        KLineModel orderBean = orderList.get(j);
                        StringBuilder builder = new StringBuilder();
                        builder.append("orderlist size:");
                        builder.append(orderList.size());
                        callCheckDownOrderIsShowResult(orderBean, kLine);
                        if (orderBean.isSelect) {
                            if (!orderThreadKLineDownList.contains(orderBean)) {
                                orderThreadKLineDownList.add(orderBean);
                            }
                            if (!targetThreadLineList.contains(orderBean)) {
                                targetThreadLineList.add(orderBean);
                            }
                            List<KLineModel> tempList = new ArrayList<>(mAdapter.getAllData());
                            for (KLineModel _kLineModel : returnData) {
                                if (_kLineModel.id < tempList.size()) {
                                    tempList.add(_kLineModel.id, _kLineModel);
                                }
                            }
                            // New models follow the adapter items, so indexes past maxLeg - 1
                            // address addList.
                            tempList.addAll(addList);
                            // Position of the order in the merged series, in getTargetTime's
                            // signed form.
                            int remTime = callGetTargetTime(orderBean, tempList, currentChatType);
                            int maxLeg = tempList.size() - addList.size();
                            // Positive result: an exact kTime match, and lineP is that model's
                            // close.
                            if (remTime > 0) {
                                if (remTime < maxLeg) {
                                    orderBean.lineP = tempList.get(remTime).Close;
                                } else {
                                    remTime = remTime - maxLeg;
                                    if (remTime < addList.size())
                                        orderBean.lineP = addList.get(remTime).Close;
                                }
                            } else {
                                // Non-positive result: the order lies after model |r| and is
                                // interpolated between it and the next. Example: 50 adapter items
                                // and an order between items 20 and 21 give -20, interpolated
                                // between items 20 and 21.
                                remTime = Math.abs(remTime);
                                maxLeg = maxLeg - 1;
                                // The order lies after the last adapter item; the next model is
                                // the first new one.
                                if (remTime == maxLeg) {//线在最后一根K线上
                                    if (addList.size() > 0)
                                        callFindOrderPriceOnKLine(tempList.get(remTime), addList.get(0), orderBean);
                                } else if (remTime < maxLeg) {
                                    callFindOrderPriceOnKLine(tempList.get(remTime), tempList.get(remTime + 1), orderBean);
                                } else {
                                    // Both neighbours are new models; the index is shifted into
                                    // addList.
                                    remTime = remTime - maxLeg - 1;
                                    if (remTime < addList.size() && remTime + 1 < addList.size())
                                        callFindOrderPriceOnKLine(addList.get(remTime), addList.get(remTime + 1), orderBean);
                                }
                            }
                            tempList.clear();
                        }
                    }
                    // Periods other than 1, 3 and 5: a flat model 1 ms after the newest new model,
                    // or after the last order when there is none, is appended when that model
                    // matches or passes the adapter's newest kTime.
                    if (!isNormalDataType()) {
                        KLineModel curK = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
                        if (addList.size() > 0) {
                            KLineModel addCurrentK = addList.get(addList.size() - 1);
                            if (addCurrentK.kTime == curK.kTime) {
                                KLineModel other = insetKLineDownOrderBean(addCurrentK, 1);
                                addList.add(other);
                            }
                        } else if (orderList.size() > 0) {
                            KLineModel tempOrder1 = orderList.get(orderList.size() - 1);
                            if (tempOrder1.kTime >= curK.kTime) {
                                KLineModel other = insetKLineDownOrderBean(tempOrder1, 1);
                                addList.add(other);
                            }
                        }
                    }
                    // The separator is the first element of returnData, followed by addList.
                    KLineModel kLineModel2 = new KLineModel();
                    kLineModel2.divideTag = getDivisionTimeTag();
                    returnData.add(kLineModel2);
                }
                // Candle mode returns addList without a separator.
                returnData.addAll(addList);
                return returnData;
            }
        };

        AsyncCallback<List<KLineModel>> callback = new AsyncCallback<List<KLineModel>>() {

            @Override
            public void onSuccess(List<KLineModel> data) {
                // Results are applied only through addPoint; failures are dropped.
                callAddPoint(data);
            }

            @Override
            public void onFailed(Throwable t) {

            }
        };
        // Each call hands a new task to the same executor.
        easyThread.async(task, callback);

    }

    /**
     * Builds older items from a history batch, walking back from the adapter's first item. Points
     * not strictly older than the previous accepted point, or not before the first item's end, are
     * skipped, so the batch is read newest first. A point inside the current window updates it
     * (Open ends as the oldest price); any other opens exactly one new item a period earlier.
     * Returns the new items oldest first, with HA values in candle mode, or an empty list when the
     * adapter is empty.
     */
    public List<KLineModel> addHistoryData(List<LaliTimeLineBean> historyList) {
        List<KLineModel> addList = new ArrayList<>();
        if (mAdapter.getCount() <= 0) {
            return addList;
        } else {
            // The adapter's first item is extended in place by points that fall in its window.
            KLineModel kLine = (KLineModel) mAdapter.getItem(0);
            long lastTime = kLine.to;
            long fTime = kLine.fTime;
            String mF = kLine.mf;

            for (int m = 0; m < historyList.size(); m++) {
                LaliTimeLineBean timeBean = historyList.get(m);
                String price = timeBean.getCp();
                if (TextUtils.isEmpty(price)) {
                    continue;
                }
                float openPrice = getOpen(price);
                long newTime = timeBean.getPriceTime();

                //K线图中，mf 不为 1 且 inf 为 30 或 60 时，把 ff 设为 1
                if (isNormalDataType()) {
                    if (!"1".equals(timeBean.getMf())) {
                        if (timeBean.getInf() == 30 || timeBean.getInf() == 60) {
                            timeBean.setFf("1");
                        }
                    }
                }


                // fTime is the previous accepted point's time, so each accepted point must be
                // strictly older.
                if ((fTime > 0 && newTime >= fTime) || newTime >= lastTime) {
                    continue;
                }

                // dexTime shifts the window; the point counts as inside when its shifted time is
                // in (from, to].
                if (newTime + kLine.dexTime > kLine.from && newTime + kLine.dexTime <= kLine.to) {
                    if (openPrice > kLine.High) {
                        kLine.High = openPrice;
                    } else if (openPrice < kLine.Low) {
                        kLine.Low = openPrice;
                    }
                    kLine.Open = openPrice;
                } else {
                    // New item one period before the previous one, however far back the point is.
                    long lastFrom = kLine.from;
                    long lastDexTime = kLine.dexTime;
                    kLine = new KLineModel();
                    kLine.Open = openPrice;
                    kLine.High = openPrice;
                    kLine.Close = openPrice;
                    kLine.Low = openPrice;
                    kLine.from = lastFrom - candleTime * 1000L;
                    kLine.to = lastFrom;
                    kLine.endTime = newTime;
                    kLine.dexTime = lastDexTime;
                    // Items that would start at or before time 0 are not created, and the point is
                    // skipped.
                    if (kLine.from <= 0) {
                        continue;
                    } else if (newTime + kLine.dexTime <= kLine.from && "1".equals(m > 0 ? historyList.get(m - 1).getMf() : mF)) {
                        // When the previous point in the batch (or the first item, for the first
                        // point) has mf "1", the gap is folded into dexTime so kTime lands on the
                        // point. Example: period 5 s, lastFrom 100000, dexTime 0 and a point at
                        // 88000: window 95000–100000, dexTime 12000, kTime 88000.
                        long minTo = lastFrom - (newTime + lastDexTime);
                        if (minTo > 0) {
                            kLine.dexTime += minTo;
                        }
                    }

                    kLine.kTime = kLine.to - kLine.dexTime;
                    kLine.setkFromTime(kLine.from - kLine.dexTime);
                    addList.add(kLine);
                }
                // mf and ff travel with the item; an empty ff keeps the older value.
                kLine.mf = timeBean.getMf();
                if (!TextUtils.isEmpty(timeBean.getFf())) {
                    kLine.ff = timeBean.getFf();
                }
                kLine.fTime = newTime;
            }

            // No item added: the host resets its request time and the load is logged with the
            // first item's time.
            if (addList.size() <= 0) {
                if (chartListener != null) {
                    chartListener.resetLastSendHisTime();
                }
                long startTime = mAdapter.getTime(0);
                LaliBuriedUtils.getInstance().saveBuried("socHis", "main",
                        LaliBuriedUtils.buiriedLoadComplete, "tmError" + startTime);
            } else {
                // Built newest first, returned oldest first.
                Collections.reverse(addList);
            }

            //如果不是直线图的话，需要处理开平收高低
            if (currentChatType != 1) {
                // HA chain from the oldest new item: the first uses its own open, each next one
                // the midpoint of the previous HA open and close.
                float before = -1;
                for (int i = 0; i < addList.size(); i++) {
                    KLineModel curKLine = addList.get(i);
                    if (i == 0) {
                        dealHAModelData(curKLine.Open, curKLine);
                    } else {
                        dealHAModelData(before, curKLine);
                    }
                    before = (curKLine.hOpen + curKLine.hClose) / (float) 2;
                }
            }


            return addList;
        }
    }


    /**
     * Removes every order overlay and clears orderList and the overlay lists; while
     * buriedOrderIdMap is non-empty a removal is logged for each result panel's position.
     */
    public void clearAll() {
        if (targetResultLineViewList != null && targetResultLineViewList.size() > 0) {
            for (int i = 0; i < targetResultLineViewList.size(); i++) {
                View view = targetResultLineViewList.get(i);
                if (view != null && view.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean tradesBean = (LaliTradesBean) view.getTag();
                    if (buriedOrderIdMap != null && !buriedOrderIdMap.isEmpty()) {
                        buriedOrderIdMap.remove(tradesBean.getPositionId());
                        LaliBuriedUtils.getInstance().saveBuried("order_line_remove", "main",
                                LaliBuriedUtils.buiriedLoadComplete,
                                "clear_chart,down_order_line_remove_success,trade no:" + tradesBean.getPositionId());
                    }
                }
            }
        }
        if (orderList != null) {
            orderList.clear();
        }
        if (targetMainLineList != null) {
            targetMainLineList.clear();
        }
        if (targetResultLineViewList != null) {
            targetResultLineViewList.clear();
        }
        if (targetCenterLineViewList != null) {
            targetCenterLineViewList.clear();
        }
        if (targetCenterSplitLineViewList != null) {
            targetCenterSplitLineViewList.clear();
        }
        if (flashOrderLineViewList != null) {
            flashOrderLineViewList.clear();
        }
        if (flashOrderFirstCircleViewList != null) {
            flashOrderFirstCircleViewList.clear();
        }
        if (flashOrderEndCircleViewList != null) {
            flashOrderEndCircleViewList.clear();
        }
        if (flashOrderKCircleViewList != null) {
            flashOrderKCircleViewList.clear();
        }
        if (flashOrderResultViewList != null) {
            flashOrderResultViewList.clear();
        }
        // Views come out of all four containers, including any not tracked in the lists.
        if (layout_lines != null) {
            layout_lines.removeAllViews();
        }
        if (layout_lines_result != null) {
            layout_lines_result.removeAllViews();
        }
        if (layout_lines_label != null) {
            layout_lines_label.removeAllViews();
        }
        if (layout_lines_split != null) {
            layout_lines_split.removeAllViews();
        }
    }


    /**
     * Hides center lines and result panels without removing them; the next modifyOrderLine pass
     * shows center lines of orders with result 0 again.
     */
    public void clearViewVisible() {
        for (View view : targetCenterLineViewList) {
            view.setVisibility(View.INVISIBLE);
        }
        for (View view : targetCenterSplitLineViewList) {
            view.setVisibility(View.INVISIBLE);
        }
        for (View view : targetResultLineViewList) {
            view.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Called by the chart view with an order model. The first time an order is reported the host
     * is told through downLineIsShow, a waiting event is logged and the order is marked shown;
     * models still in targetMainLineList then have their overlays positioned, and removed orders
     * are ignored.
     */
    @Override
    public void currentPosition(Object info, float x, float y) {
        KLineModel model = (KLineModel) info;

        // 第一次或者来着 崩盘数据， 下定点延迟加载数据的处理
        if (orderList != null) {
            for (KLineModel orderModel : orderList) {
                if (orderModel == null) {
                    continue;
                }
                LaliTradesBean entity = (LaliTradesBean) orderModel.getTargetObj();
                LaliTradesBean targetEntity = (LaliTradesBean) model.getTargetObj();

                if (entity != null && targetEntity != null && entity.getPositionId() == targetEntity.getPositionId()) {
                    // Either flag unset counts as not yet shown; both are set below, so this runs
                    // once per order.
                    if (!entity.isShow() || !orderModel.isShow) {
                        if (chartListener != null) {
                            chartListener.downLineIsShow();
                            if (buriedOrderIdMap == null) {
                                buriedOrderIdMap = new HashMap<>();
                            }
                            if (!buriedOrderIdMap.containsKey(entity.getPositionId())) {
                                LaliBuriedUtils.getInstance().saveBuried("down_order_waiting_result", "main", LaliBuriedUtils.buiriedLoadStart, "order no:" + entity.getPositionId());
                            }
                        }
                        entity.setShow(true);
                        orderModel.isShow = true;

                    }
                }
            }
        }

        // Removal methods drop the model from targetMainLineList, so late callbacks for removed
        // orders do nothing.
        if (targetMainLineList.indexOf(model) < 0) {
            return;
        }
        LaliTradesBean target = (LaliTradesBean) model.getTargetObj();
        if (target == null) {
            return;
        }
        // false selects the layout with result panels and center lines.
        modifyOrderLine(false, model, target);

    }


    /**
     * Places the history spinner just left of the first item's x and starts it. Example: x 200 and
     * a 90 px spinner put it at 110.
     */
    @Override
    public void currentFirstXPosition(float xPosition) {
        // Posted to the spinner's message queue, so it runs on the UI thread.
        historyLoadingView.post(new Runnable() {
            @Override
            public void run() {
                int width = getHistoryLoadingView(LaliKChartLayout.this).getWidth();
                if (getHistoryLoadingView(LaliKChartLayout.this).getVisibility() != View.VISIBLE) {
                    getHistoryLoadingView(LaliKChartLayout.this).setVisibility(VISIBLE);
                }
                if (getHistoryLoadingView(LaliKChartLayout.this).getX() != xPosition - width) {
                    getHistoryLoadingView(LaliKChartLayout.this).setX(xPosition - width);
                }
                getHistoryLoadingView(LaliKChartLayout.this).startAnimation();
            }
        });

    }


    /**
     * Hides the line and result panel of orders whose model id is past lastId; exceptions are
     * swallowed.
     */
    @Override
    public void currentLastPosition(int lastId) {
        try {
            if (targetMainLineList != null && flashOrderLineViewList != null) {
                for (KLineModel kLineModel : targetMainLineList) {
                    if (kLineModel == null) {
                        continue;
                    }
                    if (kLineModel.getId() > lastId) {
                        if (targetMainLineList.indexOf(kLineModel) >= 0) {
                            // The index comes from the line list and is reused in the result panel
                            // list.
                            List<Integer> viewPositionList = getViewPosition((LaliTradesBean) kLineModel.getTargetObj(), flashOrderLineViewList);
                            for (int j = 0; j < viewPositionList.size(); j++) {
                                int index = viewPositionList.get(j);
                                View lineView = null;
                                View circleView = null;
                                try {
                                    lineView = flashOrderLineViewList.get(index);
                                } catch (IndexOutOfBoundsException e) {
                                }
                                try {
                                    circleView = targetResultLineViewList.get(index);
                                } catch (IndexOutOfBoundsException e) {
                                }

                                if (lineView != null && lineView.getVisibility() == View.VISIBLE) {
                                    lineView.setVisibility(View.INVISIBLE);
                                    if (circleView != null) {
                                        circleView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                            viewPositionList.clear();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Same as currentPosition, but lays out the flash result view of a settled order.
     */
    @Override
    public void currentFlushPosition(Object info) {
        KLineModel model = (KLineModel) info;
        // 第一次或者来着 崩盘数据， 下定点延迟加载数据的处理
        if (orderList != null) {
            for (KLineModel orderModel : orderList) {
                if (orderModel == null) {
                    continue;
                }
                LaliTradesBean entity = (LaliTradesBean) orderModel.getTargetObj();
                LaliTradesBean targetEntity = (LaliTradesBean) model.getTargetObj();
                if (entity != null && targetEntity != null && entity.getPositionId() == targetEntity.getPositionId()) {
                    if (!entity.isShow() || !orderModel.isShow) {
                        if (chartListener != null) {
                            chartListener.downLineIsShow();
                            if (buriedOrderIdMap == null) {
                                buriedOrderIdMap = new HashMap<>();
                            }
                            if (!buriedOrderIdMap.containsKey(entity.getPositionId())) {
                                LaliBuriedUtils.getInstance().saveBuried("down_order_waiting_result", "main", LaliBuriedUtils.buiriedLoadStart, "order no:" + entity.getPositionId());
                            }
                        }
                        entity.setShow(true);
                        orderModel.isShow = true;

                    }
                }
            }
        }

        if (targetMainLineList.indexOf(model) < 0) {
            return;
        }
        LaliTradesBean targetModel = (LaliTradesBean) model.getTargetObj();
        if (targetModel == null) {
            return;
        }
        modifyOrderLine(true, model, targetModel);
    }


    /**
     * Limit-area multiplier mCTimeLimitType, as a float.
     */
    public float getKchatXSpaecValueByType() {
        return (float) mCTimeLimitType;
    }


    /************************
     * 下单线相关
     *********************************/
    public boolean isNormalDataType() {
        // 1, 3 and 5 select the periods whose points can be force-added and which notify
        // chartDown.
        return currentType == 1 || currentType == 3 || currentType == 5;
    }



    /**
     * End time of the newest price on the newest item, or 0 with no data.
     */
    public long getLastPointTime() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            return ((KLineModel) mAdapter.getItem(mAdapter.getCount() - 1)).endTime;
        }

        return 0;
    }



    /**
     * Forwarded from the chart view.
     */
    public long getNewDataAnimationTime() {
        return mKChartLineView.getChartDataAnimation();
    }



    // ha 原始open数值
    // ha生成数据
    public void dealHAModelData(float hhOpen, KLineModel model) {
        // HA values: close is the average of open, high, low and close; open is hhOpen, or the
        // model's own open when hhOpen is 0 or less; high and low extend the range to include HA
        // open and close. Example: O 10, H 12, L 9, C 11 with hhOpen 10.5 give hClose 10.5, hHigh
        // 12, hLow 9.
        float open = model.Open;
        float close = model.Close;
        float high = model.High;
        float low = model.Low;
        float hhclose = (open + close + high + low) / 4f;
        model.hClose = hhclose;
        if (hhOpen <= 0) {
            hhOpen = open;
        }
        model.hOpen = hhOpen;
        if (hhclose >= hhOpen) {
            model.hHigh = Math.max(hhclose, high);
            model.hLow = Math.min(model.hOpen, low);
        } else {
            model.hHigh = Math.max(hhOpen, high);
            model.hLow = Math.min(model.hClose, low);
        }

    }


    /**
     * Copies window, prices, HA prices and dexLength from originModel; a null on either side does
     * nothing.
     */
    public void copyValue(KLineModel model, KLineModel originModel) {
        if (originModel == null || model == null) {
            return;
        }
        model.from = originModel.from;
        model.to = originModel.to;
        model.Open = originModel.Open;
        model.hOpen = originModel.hOpen;
        model.dexLength = originModel.dexLength;
        model.Close = originModel.Close;
        model.Low = originModel.Low;
        model.High = originModel.High;
        model.hHigh = originModel.hHigh;
        model.hLow = originModel.hLow;
        model.hClose = originModel.hClose;
    }


    @Override
    public int layoutId() {
        return R.layout.view_item_kchart;
    }


    /**
     * Pixel sizes and paints are ready before any order overlay is built.
     */
    @Override
    public void initData() {
        super.initData();
        initOrderNormalValue();
        initOrderLinePaint();
    }


    /**
     * Loads the two price label backgrounds from resources for resetCenterLine.
     */
    public void getDefaultDrawable() {
        if (ThemeManager.getCurrentTheme() == ThemeManager.THEME_DARK) {
            drawableTranslate = getResources().getDrawable(R.mipmap.ic_price_bg);
            drawSolid = getResources().getDrawable(R.mipmap.ic_last_price_bg);

        } else {
            drawableTranslate = getResources().getDrawable(R.mipmap.ic_price_bg);
            drawSolid = getResources().getDrawable(R.mipmap.ic_last_price_bg);

        }
    }


    @Override
    public void initView() {
        super.initView();

        // Binds the children after the base view is set up.
        initBindingChart();

    }



    /**
     * Indices of every view whose tag has the same orderTimestamp; orders sharing a timestamp all
     * match, and views without a LaliTradesBean tag are skipped.
     */
    public List<Integer> getViewPosition(LaliTradesBean tradesBean, List<View> views) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            View tempView = views.get(i);
            if (tempView.getTag() == null || !(tempView.getTag() instanceof LaliTradesBean)) {
                continue;
            }
            long ordertimestamp = ((LaliTradesBean) tempView.getTag()).getOrderTimestamp();
            if (tradesBean.getOrderTimestamp() == ordertimestamp) {
                result.add(i);
            }
        }
        return result;
    }



    /**
     * Flat, zero-width model at model.kTime + time, copying the open as every price; time is 0 for
     * force-added points and 1 for the marker 1 ms after the newest.
     */
    public KLineModel insetKLineDownOrderBean(KLineModel model, long time) {
        KLineModel upKLine = new KLineModel();
        time += model.kTime;
        upKLine.kTime = time;
        upKLine.fTime = time;
        upKLine.endTime = time;
        upKLine.from = time;
        upKLine.to = time;

        upKLine.Open = model.Open;
        upKLine.Close = model.Open;
        upKLine.High = model.Open;
        upKLine.Low = model.Open;
        upKLine.cp = model.cp;
        upKLine.isFirst = model.isFirst;
        upKLine.inf = model.getInf();
        return upKLine;
    }


    /**
     * Removes the order lines and markers of the given time unit placed at or before timestampAt.
     */
    public void flashRemoveTargetLine(long timestampAt, int type, String reason) {
        // Views leave their containers inside the loops but leave the lists only after all loops,
        // so the index loops do not skip entries.
        try {
            List<KLineModel> deleteOrderList = new ArrayList();
            List<View> deleteTimes1Vs = new ArrayList();
            List<View> deleteTimes2Vs = new ArrayList();
            List<View> deleteTimes3Vs = new ArrayList();
            List<View> deleteTimes4Vs = new ArrayList();
            List<View> deleteTimes5Vs = new ArrayList();

//        1.下单线
            for (int i = 0; i < targetMainLineList.size(); i++) {
                KLineModel lineModel = targetMainLineList.get(i);
                if (lineModel == null) {
                    continue;
                }
                Object tradesModel = lineModel.targetObj;
                if (tradesModel instanceof LaliTradesBean) {
                    LaliTradesBean tempModel = (LaliTradesBean) tradesModel;
                    // Matching models are deselected and removed from the chart view's order
                    // positions.
                    if (tempModel.getTimeUnit() == type && lineModel.getKTime() <= timestampAt) {
                        deleteOrderList.add(lineModel);
                        lineModel.isSelect = false;//返回隐藏
                        mKChartLineView.removeOrderPosition(lineModel);
                    }
                }
            }
//        2.虚线
            for (int i = 0; i < flashOrderLineViewList.size(); i++) {
                View childView = flashOrderLineViewList.get(i);

                if (childView == null) {
                    continue;
                }

                Object tempModel = childView.getTag();

                if (tempModel instanceof LaliTradesBean) {
                    LaliTradesBean tradesBean = (LaliTradesBean) tempModel;
                    if (tradesBean.getTimeUnit() == type && tradesBean.getOrderTimestamp() <= timestampAt) {
                        deleteTimes1Vs.add(childView);
                        layout_lines.removeView(childView);
                        if (buriedOrderIdMap != null && buriedOrderIdMap.containsKey(tradesBean.getPositionId())) {
                            buriedOrderIdMap.remove(tradesBean.getPositionId());
                            LaliBuriedUtils.getInstance().saveBuried("order_line_remove", "main", LaliBuriedUtils.buiriedLoadComplete, reason + ",remove_success,order no:" + tradesBean.getPositionId());
                        }
                    }
                }
            }
//        3.下定点（蓝色）
            for (int i = 0; i < flashOrderFirstCircleViewList.size(); i++) {

                View childView = flashOrderFirstCircleViewList.get(i);
                if (childView == null) {
                    continue;
                }

                Object tempModel = childView.getTag();
                if (tempModel instanceof LaliTradesBean) {

                    LaliTradesBean tradesBean = (LaliTradesBean) tempModel;
                    if (tradesBean.getTimeUnit() == type && tradesBean.getOrderTimestamp() <= timestampAt) {
                        deleteTimes2Vs.add(childView);
                        layout_lines.removeView(childView);
                    }
                }
            }

//        4.结束点（粉红色）
            for (int i = 0; i < flashOrderEndCircleViewList.size(); i++) {
                View childView = flashOrderEndCircleViewList.get(i);

                if (childView == null) {
                    continue;
                }

                Object tempModel = childView.getTag();
                if (tempModel instanceof LaliTradesBean) {
                    LaliTradesBean tradesBean = (LaliTradesBean) tempModel;
                    if (tradesBean.getTimeUnit() == type && tradesBean.getOrderTimestamp() <= timestampAt) {
                        deleteTimes3Vs.add(childView);
                        layout_lines.removeView(childView);
                    }
                }
            }

//        5.实际点大圆点（黄色）
            for (int i = 0; i < flashOrderKCircleViewList.size(); i++) {
                View childView = flashOrderKCircleViewList.get(i);

                if (childView == null) {
                    continue;
                }
                Object tempModel = childView.getTag();
                if (tempModel instanceof LaliTradesBean) {
                    LaliTradesBean tradesBean = (LaliTradesBean) tempModel;
                    if (tradesBean.getTimeUnit() == type && tradesBean.getOrderTimestamp() <= timestampAt) {
                        deleteTimes4Vs.add(childView);
                        layout_lines.removeView(childView);
                    }
                }
            }
            //           6.实际点小圆点（先扩大再缩小）
            for (int i = 0; i < flashOrderResultViewList.size(); i++) {
                View childView = flashOrderResultViewList.get(i);
                if (childView == null) {
                    continue;
                }
                Object tempModel = childView.getTag();
                if (tempModel instanceof LaliTradesBean) {
                    LaliTradesBean tradesBean = (LaliTradesBean) tempModel;
                    if (tradesBean.getTimeUnit() == type && tradesBean.getOrderTimestamp() <= timestampAt) {
                        // Result views with a running animation and an earlier timestamp go at
                        // once; the others, including the exact timestamp, fade out through
                        // dismissResultPointAnimal, which removes them itself.
                        if (tradesBean.getOrderTimestamp() != timestampAt && childView.getAnimation() != null) {
                            deleteTimes5Vs.add(childView);
                            layout_lines_result.removeView(childView);
                        } else {
                            dismissResultPointAnimal(childView);
                        }
                    }
                }
            }


//        处理数据
            if (!deleteOrderList.isEmpty()) {
                targetMainLineList.removeAll(deleteOrderList);
            }
            if (!deleteTimes1Vs.isEmpty()) {
                flashOrderLineViewList.removeAll(deleteTimes1Vs);
            }
            if (!deleteTimes2Vs.isEmpty()) {
                flashOrderFirstCircleViewList.removeAll(deleteTimes2Vs);
            }
            if (!deleteTimes3Vs.isEmpty()) {
                flashOrderEndCircleViewList.removeAll(deleteTimes3Vs);
            }
            if (!deleteTimes4Vs.isEmpty()) {
                flashOrderKCircleViewList.removeAll(deleteTimes4Vs);
            }
            if (!deleteTimes5Vs.isEmpty()) {
                flashOrderResultViewList.removeAll(deleteTimes5Vs);
            }

            // Orders of this time unit at or before timestampAt are deselected, then every
            // deselected order is removed from orderList.
            for (KLineModel kLineModel : orderList) {
                LaliTradesBean bean = (LaliTradesBean) kLineModel.targetObj;
                if (bean.getTimeUnit() != type || kLineModel.kTime > timestampAt) {
                    continue;
                }
                kLineModel.isSelect = false;
            }
            Iterator<KLineModel> iterator = orderList.iterator();
            while (iterator.hasNext()) {
                KLineModel itemKLineModel = iterator.next();
                if (!itemKLineModel.isSelect) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            // Any failure is reported to Crashlytics and the remaining steps are skipped.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    /**
     * Parses a price; null or empty gives 0, and a non-numeric string throws
     * NumberFormatException.
     */
    public float getOpen(String valueStr) {
        if (!TextUtils.isEmpty(valueStr)) {
            return Float.parseFloat(valueStr);
        } else {
            return 0;
        }
    }



    /**
     * 用最新价格更新最后一根k线
     */
    public void notifyLastItem(LaliTimeLineBean instance) {
        // Applies a live price to the newest item outside the worker: an unchanged cp returns
        // early; otherwise close, cp and endTime change, the adapter is notified and the label
        // updated. Errors are printed and ignored.
        try {
            String cp = instance.getCp();
            if (TextUtils.isEmpty(cp)) {
                return;
            }
            KLineModel kLineModel = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
            float valuePrice = getOpen(cp);
            kLineModel.Low = kLineModel.Open;
            if (cp.equals(kLineModel.cp)) {
                return;
            } else {
                kLineModel.cp = cp;

                kLineModel.Low = kLineModel.Open;
                kLineModel.Close = valuePrice;
                kLineModel.endTime = instance.getPriceTime();
                mAdapter.notifyDataSetChanged();
                setFrontAndLastValue(kLineModel.getCp());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 0 before initChartViewObj creates the list.
     */
    public int getOrderListSize() {
        return orderList == null ? 0 : orderList.size();
    }


    /**
     * Stops the worker, both schedulers and the pulse, and calls detachWindowReleaseThread on the
     * chart view and y-axis view; meant for when the host detaches.
     */
    public void onFragmentDetachWindow() {
        unRegisterEasyThread();
        stopTime();
        stopFlashTime();

        if (mKChartLineView != null) {
            mKChartLineView.detachWindowReleaseThread();
        }

        if (layout_y_space != null) {
            layout_y_space.detachWindowReleaseThread();
        }
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }


    /**
     * Removes every overlay, chart position and orderList entry of orders with this timeUnit
     * placed at or before orderTime, then refreshes the fading. The countdown and the settlement
     * check call it on the UI thread; errors are printed.
     */
    public void removeTargetLine(long orderTime, final int timeUnit, final String buriedPreStr) {
        try {
            List<KLineModel> removeTargetList = new ArrayList<>();
            List<View> removeTargetViewList = new ArrayList<>();
            List<View> removeTargetCenterViewList = new ArrayList<>();
            List<View> removeTargetCenterSplitViewList = new ArrayList<>();
            List<View> removeFlashOrderKCircleViewList = new ArrayList<>();
            List<View> removeFlashOrderLineViewList = new ArrayList<>();
            List<View> removeFlashOrderFirstCircleViewList = new ArrayList<>();
            List<View> removeFlashOrderEndCircleViewList = new ArrayList<>();
            // 先找出要移除的主线
            for (int i = 0; i < targetMainLineList.size(); i++) {
                KLineModel kLineEntity = targetMainLineList.get(i);
                if (kLineEntity != null && (kLineEntity.targetObj instanceof LaliTradesBean)) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) kLineEntity.targetObj;
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        // The model's kTime is compared for chart positions and orderList, the
                        // tag's orderTimestamp for views.
                        if (kLineEntity.getKTime() <= orderTime) {
                            removeTargetList.add(kLineEntity);
                            kLineEntity.isSelect = false;
                            mKChartLineView.removeOrderPosition(kLineEntity);
                        }
                    }
                }
            }

            // 找出订单主线
            for (int i = 0; i < flashOrderLineViewList.size(); i++) {
                View removeView = flashOrderLineViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        if (ckTradesBean.getOrderTimestamp() <= orderTime) {
                            removeFlashOrderLineViewList.add(removeView);
                            layout_lines.removeView(removeView);
                            if (buriedOrderIdMap != null && buriedOrderIdMap.containsKey(ckTradesBean.getPositionId())) {
                                buriedOrderIdMap.remove(ckTradesBean.getPositionId());
                                LaliBuriedUtils.getInstance().saveBuried("order_line_remove", "main", LaliBuriedUtils.buiriedLoadComplete, buriedPreStr + ",remove_success,order no:" + (ckTradesBean.getPositionId()));
                            }
                        }
                    }
                }
            }

            // 找出订单保护线
            for (int i = 0; i < targetResultLineViewList.size(); i++) {
                View removeView = targetResultLineViewList.get(i);
                if (removeView != null && (removeView.getTag() instanceof LaliTradesBean)) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        if (ckTradesBean.getOrderTimestamp() <= orderTime) {
                            removeTargetViewList.add(removeView);
                            layout_lines_result.removeView(removeView);
                        }
                    }
                }
            }

            // 找出订单收盘事件
            for (int i = 0; i < targetCenterLineViewList.size(); i++) {
                View removeView = targetCenterLineViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        if (ckTradesBean.getOrderTimestamp() <= orderTime) {
                            removeTargetCenterViewList.add(removeView);
                            layout_lines_label.removeView(removeView);
                        }
                    }
                }
            }
            // 找出波动线
            for (int i = 0; i < targetCenterSplitLineViewList.size(); i++) {
                View removeView = targetCenterSplitLineViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        if (ckTradesBean.getOrderTimestamp() <= orderTime) {
                            removeTargetCenterSplitViewList.add(removeView);
                            layout_lines_split.removeView(removeView);
                        }
                    }
                }
            }
            // 找出带动画k线收盘事件
            for (int i = 0; i < flashOrderKCircleViewList.size(); i++) {
                View removeView = flashOrderKCircleViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        if (ckTradesBean.getOrderTimestamp() <= orderTime) {
                            removeFlashOrderKCircleViewList.add(removeView);
                            layout_lines.removeView(removeView);
                        }
                    }
                }
            }
            // 找出开始标志
            for (int i = 0; i < flashOrderFirstCircleViewList.size(); i++) {
                View removeView = flashOrderFirstCircleViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        if (ckTradesBean.getOrderTimestamp() <= orderTime) {
                            removeFlashOrderFirstCircleViewList.add(removeView);
                            layout_lines.removeView(removeView);
                        }
                    }
                }
            }
            // 找出结束标志
            for (int i = 0; i < flashOrderEndCircleViewList.size(); i++) {
                View removeView = flashOrderEndCircleViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getTimeUnit() == timeUnit) {
                        if (ckTradesBean.getOrderTimestamp() <= orderTime) {
                            removeFlashOrderEndCircleViewList.add(removeView);
                            layout_lines.removeView(removeView);
                        }
                    }
                }
            }

            // 清空主线已经存在的订单结果
            if (!removeTargetList.isEmpty()) {
                // List removals happen after all loops, so the index loops above are not
                // disturbed.
                targetMainLineList.removeAll(removeTargetList);
            }
            // 已经存在的保护线
            if (!removeTargetViewList.isEmpty()) {
                targetResultLineViewList.removeAll(removeTargetViewList);
            }
            // 已经存在的收盘线
            if (!removeTargetCenterViewList.isEmpty()) {
                targetCenterLineViewList.removeAll(removeTargetCenterViewList);
            }
            // 已经存在的波动线
            if (!removeTargetCenterSplitViewList.isEmpty()) {
                targetCenterSplitLineViewList.removeAll(removeTargetCenterSplitViewList);
            }
            // 已经存在的带动画k线收盘事件
            if (!removeFlashOrderKCircleViewList.isEmpty()) {
                flashOrderKCircleViewList.removeAll(removeFlashOrderKCircleViewList);
            }
            // 已经存在的带动画k线经过线
            if (!removeFlashOrderLineViewList.isEmpty()) {
                flashOrderLineViewList.removeAll(removeFlashOrderLineViewList);
            }
            // 所有开始标志
            if (!removeFlashOrderFirstCircleViewList.isEmpty()) {
                flashOrderFirstCircleViewList.removeAll(removeFlashOrderFirstCircleViewList);
            }
            // 所有结束标志
            if (!removeFlashOrderEndCircleViewList.isEmpty()) {
                flashOrderEndCircleViewList.removeAll(removeFlashOrderEndCircleViewList);
            }

            // Deselects matching orders, then removes every deselected order from orderList.
            for (KLineModel kChartModel : orderList) {
                LaliTradesBean ckTradesBean = (LaliTradesBean) kChartModel.targetObj;
                if (ckTradesBean.getTimeUnit() == timeUnit) {
                    if (kChartModel.kTime <= orderTime) {
                        kChartModel.isSelect = false;
                    }
                }
            }

            Iterator<KLineModel> orderIterator = orderList.iterator();
            while (orderIterator.hasNext()) {
                KLineModel kChartModel = orderIterator.next();
                if (!kChartModel.isSelect) {
                    orderIterator.remove();
                }
            }

            showResultAlphLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes all overlays of one position id, its chart positions and its orderList entries;
     * isSuccess logs a successful removal first when the id is tracked. Synchronized on this
     * layout like showResultLogic.
     */
    public synchronized void removeTargetLineByPositionId(long positionId, String buriedKeyPrice, String trackPreLog, boolean isSuccess) {
        try {
            if (isSuccess && (buriedOrderIdMap != null && buriedOrderIdMap.containsKey(positionId))) {
                buriedOrderIdMap.remove(positionId);
                LaliBuriedUtils.getInstance().saveBuried(buriedKeyPrice, "main", LaliBuriedUtils.buiriedResponse, "down_order_line_remove_success, trade no:" + (positionId));
            }
            List<KLineModel> removeTargetList = new ArrayList<>();
            List<View> removeTargetViewList = new ArrayList<>();
            List<View> removeTargetCenterViewList = new ArrayList<>();
            List<View> removeTargetCenterSplitViewList = new ArrayList<>();
            List<View> removeFlashOrderKCircleViewList = new ArrayList<>();
            List<View> removeFlashOrderLineViewList = new ArrayList<>();
            List<View> removeFlashOrderFirstCircleViewList = new ArrayList<>();
            List<View> removeFlashOrderEndCircleViewList = new ArrayList<>();
            // Same collect-then-remove pattern as removeTargetLine, matching by position id.
            for (int i = 0; i < targetMainLineList.size(); i++) {
                KLineModel kLineEntity = targetMainLineList.get(i);
                Object object = kLineEntity.getTargetObj();
                if (object instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) object;
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeTargetList.add(kLineEntity);
                        kLineEntity.isSelect = false;
                        mKChartLineView.removeOrderPosition(kLineEntity);
                    }
                }
            }

            for (int i = 0; i < flashOrderLineViewList.size(); i++) {
                View removeView = flashOrderLineViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeFlashOrderLineViewList.add(removeView);
                        layout_lines.removeView(removeView);
                        if (buriedOrderIdMap != null && buriedOrderIdMap.containsKey(ckTradesBean.getPositionId())) {
                            buriedOrderIdMap.remove(ckTradesBean.getPositionId());
                            LaliBuriedUtils.getInstance().saveBuried(buriedKeyPrice, "main", LaliBuriedUtils.buiriedLoadComplete, trackPreLog + ",down_order_line_remove_success,trade no:" + (ckTradesBean.getPositionId()));
                        }
                    }
                }
            }

            for (int i = 0; i < targetResultLineViewList.size(); i++) {
                View removeView = targetResultLineViewList.get(i);
                if (removeView != null && (removeView.getTag() instanceof LaliTradesBean)) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeTargetViewList.add(removeView);
                        layout_lines_result.removeView(removeView);
                    }
                }
            }
            for (int i = 0; i < targetCenterLineViewList.size(); i++) {
                View removeView = targetCenterLineViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeTargetCenterViewList.add(removeView);
                        layout_lines_label.removeView(removeView);
                    }
                }
            }
            for (int i = 0; i < targetCenterSplitLineViewList.size(); i++) {
                View removeView = targetCenterSplitLineViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeTargetCenterSplitViewList.add(removeView);
                        layout_lines_split.removeView(removeView);
                    }
                }
            }

            for (int i = 0; i < flashOrderFirstCircleViewList.size(); i++) {
                View removeView = flashOrderFirstCircleViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeFlashOrderFirstCircleViewList.add(removeView);
                        layout_lines.removeView(removeView);
                    }
                }
            }
            for (int i = 0; i < flashOrderEndCircleViewList.size(); i++) {
                View removeView = flashOrderEndCircleViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeFlashOrderEndCircleViewList.add(removeView);
                        layout_lines.removeView(removeView);
                    }
                }
            }
            for (int i = 0; i < flashOrderKCircleViewList.size(); i++) {
                View removeView = flashOrderKCircleViewList.get(i);
                if (removeView != null && removeView.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) removeView.getTag();
                    if (ckTradesBean.getPositionId() == positionId) {
                        removeFlashOrderKCircleViewList.add(removeView);
                        layout_lines.removeView(removeView);
                    }
                }
            }

            if (!removeTargetList.isEmpty()) {
                targetMainLineList.removeAll(removeTargetList);
            }
            if (!removeTargetViewList.isEmpty()) {
                targetResultLineViewList.removeAll(removeTargetViewList);
            }
            if (!removeTargetCenterViewList.isEmpty()) {
                targetCenterLineViewList.removeAll(removeTargetCenterViewList);
            }
            if (!removeTargetCenterSplitViewList.isEmpty()) {
                targetCenterSplitLineViewList.removeAll(removeTargetCenterSplitViewList);
            }
            if (!removeFlashOrderKCircleViewList.isEmpty()) {
                flashOrderKCircleViewList.removeAll(removeFlashOrderKCircleViewList);
            }
            if (!removeFlashOrderLineViewList.isEmpty()) {
                flashOrderLineViewList.removeAll(removeFlashOrderLineViewList);
            }
            if (!removeFlashOrderEndCircleViewList.isEmpty()) {
                flashOrderEndCircleViewList.removeAll(removeFlashOrderEndCircleViewList);
            }
            if (!removeFlashOrderFirstCircleViewList.isEmpty()) {
                flashOrderFirstCircleViewList.removeAll(removeFlashOrderFirstCircleViewList);
            }
            // 取消选中该持仓对应的订单
            for (KLineModel kChartModel : orderList) {
                Object object = kChartModel.getTargetObj();
                if (object instanceof LaliTradesBean) {
                    LaliTradesBean ckTradesBean = (LaliTradesBean) object;
                    if (ckTradesBean.getPositionId() == positionId) {
                        kChartModel.isSelect = false;
                    }
                }
            }

            Iterator<KLineModel> orderIterator = orderList.iterator();
            while (orderIterator.hasNext()) {
                KLineModel kChartModel = orderIterator.next();
                if (!kChartModel.isSelect) {
                    orderIterator.remove();
                }
            }

            // The remaining labels fade again from the newest.
            showResultAlphLogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 重置界面
    public void restartChart() {
        // Clears data, orders and the countdown for a reload; startLoadChart must follow, and
        // isReset stays true until it does.
        isReset = true;
        mKChartLineView.reset();
        mAdapter.clearDatas();
        orderList.clear();
        orderCopyList.clear();
        candleCashNewPointList.clear();
        newCandleDrawPointList.clear();
        // Message what 1 is the countdown tick.
        if (handlerCandleTimer != null) {
            handlerCandleTimer.removeMessages(1);
        }
        candleDexTime = 0L;
        if (tv_value_front != null) {
            if (tv_value_front != null) {
                tv_value_front.setText("");
                tv_value_front.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        isSetValueWidth = false;
        isSetLastValueWidth = false;
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        // Makes changeCandleAnimaModelData reseed from the new last item.
        candleMainThreadAnimaModel.isReset = true;
        lastCandlePathPrice = 0;
        lastHACandlePathPrice = 0;
        if (newCandleDrawPointList != null) {
            newCandleDrawPointList.clear();
        }
        if (orderMainKLineDownList != null) {
            orderMainKLineDownList.clear();
        }
        lastKLineAnimaTime = 0;
        lastKLineAnimaPrice = 0;
    }


    // 直接滚动到最新的点
    public void scrollToOriginByAnimation(final boolean isCheckVisible) {
        // Scrolls the chart back to its newest point over 500 ms; with isCheckVisible it does
        // nothing when the last point is already visible. A running scroll-back blocks a second
        // one.
        if (scrollToOriginAnima != null && scrollToOriginAnima.isRunning()) {
            return;
        }
        if (isCheckVisible && (mKChartLineView.lastPointVisible())) {
            return;
        }
        // Ends any ongoing scroll before measuring the distance.
        mKChartLineView.forceScrollFinished();
        // Distance to the newest point, consumed frame by frame.
        animaLengthX = mKChartLineView.getScrollToNeedScrollX();
        scrollToOriginAnima = ValueAnimator.ofFloat(0, 1).setDuration(500);
        // The history spinner is hidden while scrolling away from it.
        if (historyLoadingView.getVisibility() == View.VISIBLE) {
            historyLoadingView.setVisibility(GONE);
            historyLoadingView.stopAnimation();
        }
        scrollToOriginAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animaValue = (float) animation.getAnimatedValue();
                // Each frame scrolls the animated fraction of the remaining distance. Example:
                // 1000 px with values 0.1 then 0.3 scrolls 100, then 270 of the remaining 900,
                // leaving 630.
                float currentNeedScrollDistanceLeftLength = animaLengthX * animaValue;
                animaLengthX -= currentNeedScrollDistanceLeftLength;
                if (animaValue < 0.8) { // 0.8为动画播放的分界点, 小于0.8是动画播放未完全
                    LaliKChartLayout.getKChartLineView(LaliKChartLayout.this).onMoveEventScrollX(currentNeedScrollDistanceLeftLength);
                } else {
                    // From 0.8 on the animation is cancelled and scrollViewToOrigin completes the
                    // move in one step.
                    LaliKChartLayout.getScrollToOriginAnima(LaliKChartLayout.this).cancel();
                    LaliKChartLayout.setScrollToOriginAnima(LaliKChartLayout.this, null);
                    LaliKChartLayout.getKChartLineView(LaliKChartLayout.this).scrollViewToOrigin();
                }
            }
        });
        scrollToOriginAnima.start();
    }


    /**
     * Adds an order to the chart unless its position id is already there. Existing orders with the
     * same open price are numbered 1, 2, … in list order through setSamePricePosition (the new
     * order is not numbered); then the overlays are built and the chart scrolls back if the last
     * point is off-screen.
     */
    public void selectItem(KLineModel kLineEntity, int orderSourePageType) {
        // 若订单在所有订单中存在, 则不进行处理
        int samePricePositionIndex = 0;
        for (int i = 0; i < orderList.size(); i++) {
            Object orderObj = orderList.get(i).getTargetObj();
            Object kEntity = kLineEntity.getTargetObj();
            if (orderObj instanceof LaliTradesBean && kEntity instanceof LaliTradesBean) {
                LaliTradesBean positionObj = (LaliTradesBean) kEntity;
                LaliTradesBean ckTradesBean = (LaliTradesBean) orderObj;
                // 存在该其中时, 不执行点击事件
                if (positionObj.getPositionId() == ckTradesBean.getPositionId()) {
                    return;
                }
                if (positionObj.getOpenPrice().equals(ckTradesBean.getOpenPrice())) {
                    samePricePositionIndex++;
                    ckTradesBean.setSamePricePosition(samePricePositionIndex);
                }
            }
        }
        orderList.add(kLineEntity);
        addDownOrderLine(kLineEntity, orderSourePageType);

        // true: scrolls only when the last point is not visible.
        if (mKChartLineView != null) {
            scrollToOriginByAnimation(true);
        }
    }


    /**
     * Reports a chart view exception and logs the content under "surface".
     */
    @Override
    public void sendException(String content, Exception exception) {
        if (exception != null) { //传值null表记不需要记录
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        // The log entry is written even when exception is null.
        LaliBuriedUtils.getInstance().saveBuried("surface", "main", LaliBuriedUtils.buiriedResponse, content);
    }


    /**
     * Decimal places of y values; labels formatted afterwards use it.
     */
    public void setChartAccuracy(int accuracy) {
        mKChartLineView.setYValueLimitUnit(accuracy);
    }


    public void setChartListener(ChartListener chartListener) {
        this.chartListener = chartListener;
    }

    
    
    
    /**
     * Switches the line period and recalculates point widths and margins.
     * @param currentType
     */
    public void setCurrentType(int currentType) {
        // Recomputes point width for a new period at the current zoom. Example: width 1080, right
        // margin 120, period 5 and zoom 1 give 960 / (60 × 5) = 3.2 px per point. candleTime is
        // not changed here.
        this.currentType = currentType;
        if (mAdapter != null && mAdapter.getCount() > 0) {
            // Before layout the display width stands in.
            int width = mKChartLineView.getWidth();
            if(width == 0){
                width = getResources().getDisplayMetrics().widthPixels;
            }
            KLineModel kLineModel = (KLineModel) mAdapter.getItem(0);
            if(kLineModel == null){
                return;
            }
            float xMarginRig = mKChartLineView.getXMarginRight(mTextYvaluePaint, kLineModel.getClosePrice());
            float scaleValue = mKChartLineView.getScaleValue();
            
            
            float limitSize = screenT;
            switch (currentType) {
                case 1:
                    limitSize*= 1;
                    break;
                case 3:
                    limitSize*= 3;
                    break;
                case 5:
                    limitSize*= 5;
                    break;
                case 15:
                    limitSize*= 15;
                    break;
                case 30:
                    limitSize*= 30;
                    break;
            }
            limitSize /= scaleValue;
    
            mKChartLineView.setLineType(currentType,currentChatType,mCTimeLimitType);
            mKChartLineView.updatePointAboutValue((width - xMarginRig)/limitSize, xMarginRig, scaleValue);
            // Extra right margin: none in line mode, 15 dp for periods 1 and 3, 30 dp for 5, 40 dp
            // otherwise.
            int candleMaxSmoothTime = 0;
            if(currentChatType == 1){
                
            }else{
                if(currentType == 1 || currentType == 3) {
                    candleMaxSmoothTime =
                            ScreenUtil.dip2px(getContext(), 15f);
                }else if(currentType == 5){
                    candleMaxSmoothTime = ScreenUtil.dip2px(getContext(), 30f);
                }else{
                    if(tvCandleTimeWidth == 0)
                        tvCandleTimeWidth = ScreenUtil.dip2px(getContext(), 40f);
                    candleMaxSmoothTime = tvCandleTimeWidth;
                }
            }
            mKChartLineView.setExtraMarginRight(candleMaxSmoothTime);
            // Limit area width is xSpace times mCTimeLimitType.
            resetLimitWidth((int) (mKChartLineView.getXSpace() * getKchatXSpaecValueByType()), (int) xMarginRig);
        }
    }

    
    /**
     * Marks history as complete: over-scroll is turned off and an empty footer batch is passed to
     * the adapter.
     */
    public void setLoadMoreEnd(boolean loadMoreEnd) {
        isLoadMoreEnd = loadMoreEnd;
        mKChartLineView.setOverScrollLimitX(0);
        mAdapter.addFooterData(new ArrayList<>());
    }

    
    /**
     * Hides and stops the history spinner.
     */
    @Override
    public void setLoadMoreGone(){
        if(historyLoadingView.getVisibility() != View.GONE){
            historyLoadingView.setVisibility(GONE);
            historyLoadingView.stopAnimation();
        }
    }

    
    
    /**
     * Shows a settled order: fills its result panel, hides its other overlays with result -2 and
     * starts the 1 s countdown. All views of an order share one LaliTradesBean tag, so result -2
     * also makes resultRunnable count the panel down. Panels met while searching whose countdown
     * is below -99 restart at 10.
     */
    public synchronized void showResultLogic(String pageName, LaliTradesBean result, View.OnClickListener mClickListener) {
        if(result != null){
            long orderId = result.getPositionId();
            for (View view : targetResultLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                // Also applied to panels of other orders met before the match.
                if(model.getCountDownTime() < -99){
                    model.setCountDownTime(10);
                }
                if(model.getPositionId() == orderId){
                    initResultInfo(result, view,mClickListener);
                    break;
                }
            }
            
            for (View view : targetCenterLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(orderId == model.getPositionId()){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            for (View view : targetCenterSplitLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(orderId == model.getPositionId()){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            
            
            // Each loop stops at its first match, one view per list.
            for (View view : flashOrderFirstCircleViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(model.getPositionId() == orderId){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            for (View view : flashOrderLineViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(model.getPositionId() == orderId){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            for (View view : flashOrderKCircleViewList) {
                Object tag = view.getTag();
                if(!(tag instanceof LaliTradesBean)){
                    continue;
                }
                LaliTradesBean model = (LaliTradesBean) tag;
                if(model.getPositionId() == orderId){
                    model.setResult(-2);
                    view.setVisibility(GONE);
                    break;
                }
            }
            
            // Starts the countdown scheduler unless one is running.
            startTime();
            LaliBuriedUtils.getInstance().saveBuried(pageName+ "_result","main", LaliBuriedUtils.buiriedLoadComplete, "order has result, trade no:" +orderId );
            LaliBuriedUtils.getInstance().saveBuried(pageName+ "_waiting_remove","main", LaliBuriedUtils.buiriedLoadStart, "trade no:" +orderId );
        
        }
    }

    
    
    
    /**
     * Loads a fresh series: sets mode, period, candleTime, zoom limits, right margins, point
     * width, y-axis width and step, over-scroll distance and limit area, then fills the adapter,
     * runs the worker once for existing orders and shows the last price. result must hold at least
     * one item, because its first close sizes the value column.
     */
    public void startLoadChart(List<KLineModel> result, float yMaxValue, float yMinValue, int currentChatType, int currentType, int yValueLimitUnit,boolean isChartLand, int timeLimitType) {
        StringBuilder buriPara = new StringBuilder("order list:"+orderList.size());
        // isChartLand applies the backgrounds of startLoadChartLand.
        if(isChartLand)startLoadChartLand();
        
        
        if(orderResultWidth == 0){
            orderResultWidth = ScreenUtil.dip2px(getContext(), 110f);
        }
        
        checkLimitX();
        this.currentChatType = currentChatType;
        this.currentType = currentType;
        this.mCTimeLimitType = timeLimitType;
        // Before layout the display width stands in; mScreenWidth keeps it for the off-screen
        // tests.
        int width = mKChartLineView.getWidth();
        if (width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        mScreenWidth = width;
        if(mKChartLineView == null) {
            return;
        }
        
        
        // Clears the price label, the chart view and the adapter before loading.
        resetLastPriceView();
        mKChartLineView.reset();
        mAdapter.clearDatas();
        // Example: line mode with period 5 gives 1 s, candle mode gives 5 s.
        candleTime = getCandleTimeByLineType(currentType, this.currentChatType);
    
        // Zoom resets to 1; the zoom range depends on the period, for example 0.2 to 2 for period
        // 1.
        mKChartLineView.setScaleValue(1);
        if(currentType == 1){
            mKChartLineView.setScaleMinValue(0.2f);
            mKChartLineView.setScaleXMax(2f);
        }
        else if(currentType == 3){
            mKChartLineView.setScaleMinValue(0.6f);
            mKChartLineView.setScaleXMax(3f);
        } else if(currentType == 5){
            mKChartLineView.setScaleMinValue(0.33f);
            mKChartLineView.setScaleXMax(5f);
        }
        else if(currentType == 15){
            mKChartLineView.setScaleMinValue(0.5f);
            mKChartLineView.setScaleXMax(3f);
        }
        else if(currentType == 30){
            mKChartLineView.setScaleMinValue(0.5f);
            mKChartLineView.setScaleXMax(2f);
        }
        
        // Same extra right margin rule as setCurrentType.
        int candleMaxSmoothTime = 0;
        if(this.currentChatType == 1){
            
        }else{
            if(currentType == 1 || currentType == 3){
                candleMaxSmoothTime = ScreenUtil.dip2px(getContext(), 15f);
            }else if(currentType == 5){
                candleMaxSmoothTime = ScreenUtil.dip2px(getContext(), 30f);
            }
            else {
                if(tvCandleTimeWidth == 0)
                    tvCandleTimeWidth = ScreenUtil.dip2px(getContext(), 40f);
                candleMaxSmoothTime = tvCandleTimeWidth;
            }
        }
        
        mKChartLineView.setYValueLimitUnit(yValueLimitUnit);
        mKChartLineView.setExtraMarginRight(candleMaxSmoothTime);
    
        // The first close measures the value column width.
        float yValue = result.get(0).getClosePrice();
        
        
        if(mTextYvaluePaint == null){
            mTextYvaluePaint = new Paint();
        }
        mTextYvaluePaint.setTextSize(getContext().getResources().getDimension(com.soldevan.trading.baselib.R.dimen.fontSize_11));
        float mCandleTimeXMargin1 = mKChartLineView.getXMarginRight(mTextYvaluePaint, yValue);
        
        // Countdown text shows only in candle modes.
        if(this.currentChatType != 1){
            tv_candle_time.setVisibility(VISIBLE);
            tv_candle_time_bg.setVisibility(VISIBLE);
        }else{
            tv_candle_time.setVisibility(GONE);
            tv_candle_time_bg.setVisibility(GONE);
        }
    
        // limitSize1 = 60 × period at zoom 1. Example: width 1080 and margin 120 with period 1
        // give 960 / 60 = 16 px per point.
        float timeScale = 1;
        float limitSize1 = screenT;
        switch (this.currentType) {
            case 1:
                limitSize1*= (timeScale = 1);
                break;
            
            case 3:
                limitSize1*= (timeScale = 3);
                break;
            
            case 5:
                limitSize1*= (timeScale = 5);
                break;
            
            case 15:
                limitSize1*= (timeScale = 15);
                break;
            
            case 30:
                limitSize1*= (timeScale = 30);
                break;
        }
    
        mKChartLineView.setLineType(currentType,currentChatType,timeLimitType);
        mKChartLineView.setPointWidth((width - mCandleTimeXMargin1)/limitSize1, mCandleTimeXMargin1);
    
        // Value width rounded to the nearest pixel plus the y-axis view's margin; both y-axis
        // views get this width.
        int yValueWidth = (int) (mKChartLineView.getYValueWidth(yValue) + 0.5f);
        yAxisViewWidth = yValueWidth + layout_y_space.getMarginRight();
        
        buriPara.append("yAxisViewWidth:"+yAxisViewWidth);
        
        
        
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) layout_y_axis.getLayoutParams();
        layoutParams.width = yAxisViewWidth;
        layout_y_axis.setLayoutParams(layoutParams);
        
        
        ViewGroup.MarginLayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) layout_y_space.getLayoutParams();
        layoutParams1.width = yAxisViewWidth ;
        layout_y_space.setLayoutParams(layoutParams1);
        
        
        float xSpace = mKChartLineView.getXSpace();
        
        
        
        // Example: point width 16 and candleTime 5 give 40 px; smaller results are raised to 20.
        this.mCandleTimeXMargin = mKChartLineView.getPointWidth() * (candleTime / 2f);
        if(mCandleTimeXMargin < 20f){
            mCandleTimeXMargin = 20f;
        }
        
        if(oneMWidth == 0 || oneMWidth != xSpace){
            oneMWidth = xSpace;
        }
        float xSpaceValueByType = getKchatXSpaecValueByType() * xSpace;
        resetLimitWidth((int) xSpaceValueByType, (int) mCandleTimeXMargin1);
        // Over-scroll distance from getHistoryLoadingWidth with a quarter of limitSize1; the
        // spinner is made 10 px wider than it.
        overScrollLimit = mKChartLineView.getHistoryLoadingWidth(limitSize1/4);
        buriPara.append( "timeScale:"+timeScale + ";oneMWidth:"+oneMWidth);
        
        
        // Kept as the cap for zoom rescaling.
        defaultOverScrollLimit = overScrollLimit;
        buriPara.append("overScrollLimit:" + overScrollLimit+";xSpace:" +xSpaceValueByType);
        ViewGroup.MarginLayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) historyLoadingView.getLayoutParams();
        layoutParams2.width = (int) (overScrollLimit + 10);
        historyLoadingView.setLayoutParams(layoutParams2);
        if(historyLoadingView.getVisibility() != GONE){
            historyLoadingView.setVisibility(View.GONE);
        }
        historyLoadingView.stopAnimation();
        mKChartLineView.setOverScrollLimitX(-overScrollLimit);
        mKChartLineView.setOverLimitOffset((-overScrollLimit));
        mKChartLineView.setNeedKLineNoDataMoveLength(0);
        mKChartLineView.setNewCandleMoveLength(0);
        // A new load allows history requests and their log again.
        isHasLimitSize = false;
        isLoadMoreEnd = false;
        pointAnimal();
        float yValuemax = yMaxValue, yValuemin = yMinValue;
        
        // widen a flat range so the Y axis spacing is not zero
        if (yValuemax == yValuemin) {
            // Example: max = min = 100 become 105 and 95, so the step base is 10 / 4 = 2.5.
            yValuemax += Math.abs(yValuemax * 0.05f);
            yValuemin -= Math.abs(yValuemin * 0.05f);
        }
        // Four y intervals; the step is rounded to the chart precision and then rounded up by
        // changeYValueSpace. Example: a range of 0.0128 at 4 places gives 0.0032, used as 0.0050.
        BigDecimal spaceValue = new BigDecimal(((yValuemax - yValuemin)/4));
    
        BigDecimal dividend = spaceValue.divide(bigDecimalDivider, yValueLimitUnit, BigDecimal.ROUND_HALF_DOWN);
    
        float realSpaceValue = (dividend).floatValue();
        
        try {
            String strPlain = (dividend).toPlainString();
            strPlain = changeYValueSpace(strPlain);
    
    
            // On a parse failure the rounded but unadjusted step stays.
            realSpaceValue = Float.parseFloat(strPlain);
    
            buriPara.append("maxValue:" + yValuemax + ",minValue:" + yValuemin + "spaceValue:" + dividend.toPlainString() + ",,strPlain,"+realSpaceValue);
        }catch (Exception e){
            e.getLocalizedMessage();
        }
        
    
        // Candle modes pass one candle's width, candleTime × point width, as the new-candle move
        // length.
        if(this.currentChatType != 1){
            float preX = candleTime* mKChartLineView.getPointWidth();
            mKChartLineView.setNewCandleMoveLength(preX);
        }
        
        
        mKChartLineView.setYValueSpace(realSpaceValue);
        
        // Loading state, data and refresh first; isReset is cleared before the worker runs so the
        // price label can freeze its width again.
        mKChartLineView.showLoading();
        mAdapter.addHeaderData(result);
        mKChartLineView.refreshEnd();
        isReset = false;
        // null points: the worker only locates the existing orders against the loaded data.
        addDataPointList(null);
    
        LaliBuriedUtils.getInstance().saveBuried("tag_init_chart","main", LaliBuriedUtils.buiriedLoadComplete);
    
        // The label shows the last item's price; errors here are ignored.
        if(result.size() > 0){
            try {
                String cp = result.get(result.size() - 1).getCp();
                setFrontAndLastValue(cp);
            }catch (Exception e){
            }
        }
    }

    
    
    /**
     * Switches the drawing mode without reloading; the same mode is ignored.
     */
    public void updateChartType(int currentChatType) {
        if (mKChartLineView == null || this.currentChatType == currentChatType) return;
        this.currentChatType = currentChatType;
        mKChartLineView.setLineType(currentType,currentChatType,mCTimeLimitType);
        mKChartLineView.changeKLineData();
    }

    
    /**
     * Older items from addHistoryData go to the adapter's footer and the spinner hides; a null or
     * empty list changes nothing.
     */
    public void updateHistoryData(List<KLineModel> lineModels) {
        if (lineModels != null && lineModels.size()>0) {
            mAdapter.addFooterData(lineModels);
            historyLoadingView.setVisibility(GONE);
        }
    }

    
    
    /**
     * 更新 限时区
     *
     * @param type
     */
    public void updateLimitAreaWidth(int type) {
        // Resizes the limit area for a new multiplier; the same value or a null first item changes
        // nothing.
        if(this.mCTimeLimitType == type) return;
        KLineModel kLineModel = (KLineModel) mAdapter.getItem(0);
        if(kLineModel == null){
            return;
        }
        this.mCTimeLimitType = type;
        float xMarginRig = mKChartLineView.getXMarginRight(mTextYvaluePaint, kLineModel.getClosePrice());
        float xSpace = mKChartLineView.getXSpace();
    
        float xSpaceValueByType = getKchatXSpaecValueByType() * xSpace;
        if(oneMWidth == 0 || oneMWidth != xSpace){
            oneMWidth = xSpace;
        }
        resetLimitWidth((int)xSpaceValueByType,(int) xMarginRig);
    }

    
    /**
     * The chart view stores an order's pixel positions on its model; modifyOrderLine reads them
     * when the position callbacks arrive.
     */
    @Override
    public void updateOrderX(Object tag,float orderSX,float orderEX,float orderY,float orderKY,float kLastX) {
        if(tag instanceof KLineModel){
            ((KLineModel) tag).orderSX = orderSX;
            ((KLineModel) tag).orderEX = orderEX;
            ((KLineModel) tag).orderY = orderY;
            ((KLineModel) tag).orderKY = orderKY;
            ((KLineModel) tag).kLastX = kLastX;
        }
    }

    
    /**
     * 重新计算X坐标
     */
    public void updateValueByScaleChanged(float scaleValue, float scaleYValue) {
        // Recomputes point width, limit area, candle move length and over-scroll distance after
        // zoom; zoom divides the base before the period factor, which gives the same width as
        // setCurrentType.
        if (mAdapter != null && mAdapter.getCount() > 0) {
    
            if(dpOnePx == 0){
                dpOnePx = ScreenUtil.dip2px(getContext(), 1);
            }
    
            if(orderResultWidth == 0){
                orderResultWidth = ScreenUtil.dip2px(getContext(), 110f);
            }
            
            int width = mKChartLineView.getWidth();
            if(width == 0){
                width = getResources().getDisplayMetrics().widthPixels;
            }
            
            KLineModel kLineModel = (KLineModel) mAdapter.getItem(0);
            if(kLineModel == null){
                return;
            }
            float xMarginRig = mKChartLineView.getXMarginRight(mTextYvaluePaint, kLineModel.getClosePrice());
            float limitSize = screenT;
            limitSize/= scaleValue;
            switch (currentType) {
                case 3:
                    limitSize*= 3;
                    break;
                case 5:
                    limitSize*= 5;
                    break;
                case 15:
                    limitSize*= 15;
                    break;
                case 30:
                    limitSize*= 30;
                    break;
            }
    
            mKChartLineView.setLineType(currentType,currentChatType,mCTimeLimitType);
            mKChartLineView.updatePointAboutValue((width - xMarginRig)/limitSize, xMarginRig,scaleYValue);
            
            float xSpace = mKChartLineView.getXSpace();
            float xSpaceValueByType = getKchatXSpaecValueByType() * xSpace;
            
            if(oneMWidth == 0 || oneMWidth != xSpace){
                oneMWidth = mKChartLineView.getXSpace();
            }
    
            resetLimitWidth((int)xSpaceValueByType,(int) xMarginRig);
            if(this.currentChatType != 1){
                float preX = candleTime* mKChartLineView.getPointWidth();
                mKChartLineView.setNewCandleMoveLength(preX);
            }


            // Zooming below scaleYValue shrinks over-scroll in proportion. Example: default 300
            // with scaleValue 0.5 and scaleYValue 1 gives 150.
            if(scaleValue < scaleYValue){
                if(defaultOverScrollLimit != 0){
                    overScrollLimit = defaultOverScrollLimit * scaleValue / scaleYValue;
                    mKChartLineView.setOverScrollLimitX(-overScrollLimit);
                }
            }
            
            // A positive second value refreshes the countdown gap, at least 20 px.
            if(scaleYValue > 0){
                mCandleTimeXMargin = mKChartLineView.getPointWidth() * (candleTime / 2f);
                if(mCandleTimeXMargin < 20f){
                    mCandleTimeXMargin = 20f;
                }
            }
            // Over-scroll never exceeds the value from startLoadChart.
            if(overScrollLimit > defaultOverScrollLimit){
                overScrollLimit = defaultOverScrollLimit;
            }
        }
    }

    
    private void checkLimitX() {
    
    }

    
    /**
     * Constructor used for layout inflation.
     */
    public LaliKChartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    /**
     * Seconds per item: line mode gives 1 for periods 1, 3, 5 and any unlisted period, and 15 or
     * 30 for those periods; other modes give 5 for 1, 3, 5 and unlisted periods, and 15 or 30
     * otherwise.
     */
    public int getCandleTimeByLineType(int currentType, int currentChatType){
        if(currentChatType == 1){
            switch (currentType) {
                case 1 :
                    return 1;
                case 3 :
                    return 1;
                case 5 :
                    return 1;
                case 15 :
                    return 15;
                case 30 :
                    return 30;
            }
            return 1;
        }
    
        switch (currentType) {
            case 1 :
                return 5;
            case 3 :
                return 5;
            case 5 :
                return 5;
            case 15 :
                return 15;
            case 30 :
                return 30;
        }
        return 5;
    }

}
