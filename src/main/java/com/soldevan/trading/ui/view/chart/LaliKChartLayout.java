package com.soldevan.trading.ui.view.chart;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.lalimultithread.MultiThread;
import com.soldevan.trading.ui.view.LaliChartLoadingView;
import com.soldevan.trading.ui.view.LaliYAxisView;
import com.soldevan.trading.ui.view.OrderLineView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {

    private LaliYAxisView layout_y_space;
    private View layout_y_axis;
    private LaliChartLoadingView historyLoadingView;
    private TextView tv_point, tv_point_animal, tv_value_front;
    private ImageView iv_value_arrow;
    private FrameLayout layout_lines, layout_lines_label, layout_lines_result, layout_lines_split;

    private KChartLineView mKChartLineView;
    private AnimatorSet animatorSet;
    private Handler handlerCandleTimer;
    private int currentType = 1;
    private int currentChatType = 1;
    private int divisionTimeTag = -1;
    private boolean isReset;
    private boolean isHasLimitSize = false;
    private boolean isLoadMoreEnd = false;
    private float overScrollLimit = 400f;//过度滑动的值

    private ChartListener chartListener;

    public interface ChartListener {
        void downLineIsShow();

        void loadMoreData(long startTime);

        void resetLastSendHisTime();

        void chartDown();
    }

    private int candleTime = 1;

    private float lastCandlePathPrice;//最新价格位置
    private float lastHACandlePathPrice;//增援最新价格位置

    float bottomLimitValue, topLimitValue, layoutHalfValueH;
    private float oneMWidth, defaultOverScrollLimit;
    int mScreenWidth;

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

    private float screenT = 60.0F;
    private final List<LaliTimeLineBean> addPointThreadList = new ArrayList<>();
    private final List<KLineModel> candleCashNewPointList = new ArrayList<>();

    // 历史订单
    private List<KLineModel> orderList;
    private List<IKLine> orderMainKLineDownList;
    private List<IKLine> orderThreadKLineDownList;
    private List<KLineModel> targetMainLineList, targetThreadLineList;
    private List<KLineModel> orderCopyList;
    // 订单画笔
    private Paint mOrderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mOrderProgressBuyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mOrderProgressPutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mOrderKLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTextPaint;
    private Paint mTextYvaluePaint = new Paint();
    private List<View> targetCenterLineViewList;
    private List<View> targetCenterSplitLineViewList;
    private List<View> targetResultLineViewList;

    // 闪电订单
    private List<View> flashOrderLineViewList, flashOrderFirstCircleViewList;
    private List<View> flashOrderKCircleViewList;
    private List<View> flashOrderEndCircleViewList;
    private List<View> flashOrderResultViewList;


    private Drawable drawableTranslate;
    private Drawable drawSolid;

    int dpOnePx = 0;

    private KChartAdapter mAdapter;

    private List<KLineModel> realNewData = new ArrayList<>();
    private float lastKLineAnimaPrice = 0;
    private long lastKLineAnimaTime = 0;
    private float lastPathX = 0;
    private Path drawLastAnimaPath = new Path();
    private Path drawHALastAnimaPath = new Path();

    private boolean hasNewData = false;
    private int mCTimeLimitType = 1;

    private final KLineModel candleMainThreadAnimaModel = new KLineModel();
    private final KLineModel candleDataThreadAnimaModel = new KLineModel();
    private final KLineModel candleSurfaceViewThreadAnimaModel = new KLineModel();

    private final List<IKLine> newCandlePointList = new ArrayList<>();
    private final List<IKLine> newCandleDrawPointList = new ArrayList<>();
    private final List<IKLine> candleDownList = new ArrayList<>();

    private float layoutValueWidth, twoDpToPx, fourDpToPx, fiveDpToPx, tenDpToPx;

    private int yAxisViewWidth;
    UserInfoBean userInfoBean;
    private int kChartLineViewTop = 0;
    private float mCandleTimeXMargin = 20;
    private int halfCenterEndLineH = 0;
    private String unitValue = "";
    private int orderResultWidth;
    private int flashOrderResultWidth;
    private int flashOrderResultHeight;
    private int sixthDp;
    private int threeFiveDp;
    private int threeSevenDp;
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
     * Runs on mScheduledExecutorService; each run counts every normal-order result view down by
     * one tick and removes the order's lines once its count drops below zero.
     */
    private Runnable resultRunnable = new Runnable() {
        @Override
        public void run() {
            for (View value : targetResultLineViewList) {
                if (value == null) {
                    continue;
                }
                Object tag = value.getTag();
                if (tag instanceof LaliTradesBean) {
                    LaliTradesBean item = ((LaliTradesBean) tag);
                    // Beans whose result is 0 do not count down; only beans with a non-zero result
                    // expire and get removed.
                    if (item.getResult() == 0) {
                        continue;
                    }
                    int numTime = item.getCountDownTime();
                    if (numTime < 0) {
                        continue;
                    }
                    // Count is decremented before the test, so a bean entering at 0 is removed on
                    // this tick; a bean already below 0 was removed earlier and is skipped at line
                    // 189, so removal is requested once per bean.
                    numTime--;
                    item.setCountDownTime(numTime);
                    if (numTime < 0) {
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
     * Flash-order twin of resultRunnable: walks flashOrderResultViewList instead and removes
     * through flashRemoveTargetLine.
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
                    // As in resultRunnable, crossing below zero happens once per bean, so
                    // flashRemoveTargetLine is requested only once for it.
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
    private float tvPointWidth;
    private boolean isSetValueWidth, isSetLastValueWidth;
    float animaLengthX;
    private ValueAnimator scrollToOriginAnima;
    private long candleDexTime;
    private BigDecimal bigDecimalDivider;

    public LaliKChartLayout(Context context) {
        super(context);
    }

    /**
     * Builds one order's overlay views: flash line, K-line circle, flash label, end circle, center
     * label, split line and result panel, each added to its container and tracking list.
     */
    private void addDownOrderLine(KLineModel kLineEntity, int userType) {
        // Any zero metric means sizes were not measured yet; they and the order paints are set up
        // before the views below use them as layout sizes.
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

        if (orderResultWidth == 0) {
            orderResultWidth = ScreenUtil.dip2px(getContext(), 110);
        }
        // Derived once from the left margin plus half of each end point, e.g. 10 + 16/2 + 12/2 =
        // 24 px; integer halves round down.
        if (tvWidth == 0) {
            tvWidth = (tvLeftMarginLeft + tvLeftPointWidth / 2 + tvEndPointWidth / 2);
        }
        // Views are tagged with this bean, and the timers and removals scan by that tag, so an
        // order without a bean adds no views at all.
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
        // Added hidden; it must be positioned before showing, or it would flash at the layout
        // origin.
        downOrderHAView.setVisibility(View.INVISIBLE);
        // 设置view布局
        ConstraintLayout.LayoutParams lineParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Every view added here is also put in a list; removal and timers go through those lists,
        // so a view added without its list entry could not be found or cleared.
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
        initFlashDownOrderValue(entity, flashLineView);

        flashLineView.setTag(entity);
        ConstraintLayout.LayoutParams orderLineParams = new ConstraintLayout.LayoutParams(flashOrderLayoutWidth, flashOrderLayoutHeight);
        layout_lines.addView(flashLineView, orderLineParams);
        flashOrderFirstCircleViewList.add(flashLineView);

        // 最右闪电点,闪电订单
        View flashEndCircleView = LayoutInflater.from(context).inflate(R.layout.flash_down_order_end_circle_layout, null);
        flashEndCircleView.setTag(entity);
        View flashEndCircleImg = flashEndCircleView.findViewById(R.id.tv_order_end_circle);
        // Buy/sell 1 gives the end circle the disabled state; any other value gives it the enabled
        // state, so its drawable can style each side apart.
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
        ConstraintLayout.LayoutParams layoutParamsCandle = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, layoutHeight);
        view_center_line.setLayoutParams(layoutParamsCandle);
        // Center lines start GONE and are shown later once positioned; the gap line and right-hand
        // text stay hidden until then.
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
        initOrderCenterLine(entity, view_order_center_line);

        layout_lines_label.addView(view_center_line);
        targetCenterLineViewList.add(view_center_line);
        layout_lines_split.addView(view_order_center_line);
        targetCenterSplitLineViewList.add(view_order_center_line);

        // 显示结果view,筹码订单
        View orderEndView = LayoutInflater.from(context).inflate(R.layout.normal_down_order_result_layout, null);
        orderEndView.setTag(entity);
        ConstraintLayout.LayoutParams orderEndParams = new ConstraintLayout.LayoutParams(orderResultWidth, layoutHeight);
        LinearLayout tvResultEnd = orderEndView.findViewById(R.id.tv_result_close);
        tvResultEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kLineEntity != null && kLineEntity.targetObj instanceof LaliTradesBean) {
                    long positionId = ((LaliTradesBean) kLineEntity.targetObj).getPositionId();
                    String eventStr = "";
                    // Lookup result is not used; eventStr depends only on userType.
                    if (buriedOrderIdMap != null && buriedOrderIdMap.containsKey(entity.getPositionId())) {
                        String s = buriedOrderIdMap.get(entity.getPositionId());
                    }
                    // userType 11 logs the real-account event and 10 the demo event; other values
                    // log nothing and remove the line with an empty event name.
                    if (userType == 11) {
                        eventStr = "down_order_real_result";
                        LaliBuriedUtils.getInstance().saveBuried(eventStr, "main", LaliBuriedUtils.buiriedClick, "close_order_result_real" + ", trade no:" + positionId);
                    } else if (userType == 10) {
                        eventStr = "down_order_result_demo";
                        LaliBuriedUtils.getInstance().saveBuried(eventStr, "main", LaliBuriedUtils.buiriedClick, "close_order_result_demo" + ", trade no:" + positionId);
                    }
                    // Removal is by position id, so all views tagged with this order go, not only
                    // the clicked result view.
                    removeTargetLineByPositionId(positionId, eventStr, "click result_close button", false);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        layout_lines_result.addView(orderEndView, orderEndParams);
        targetResultLineViewList.add(orderEndView);
    }

    private Map<Long, String> buriedOrderIdMap;

    /**
     * Grows the point from 10% scale and alpha to full over the given duration; a new AnimatorSet
     * is made per call, not the animatorSet field.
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
        // The adapter must already hold data; points for an empty chart are dropped.
        if (addPointList == null || mAdapter.getCount() <= 0) {
            return;
        }
        // Main-thread copies are refreshed from the worker-filled lists before drawing, so the
        // chart view never reads a list the worker is still filling.
        targetMainLineList.clear();
        targetMainLineList.addAll(targetThreadLineList);

        orderMainKLineDownList.clear();
        orderMainKLineDownList.addAll(orderThreadKLineDownList);
        mKChartLineView.addKLineOrderList(orderMainKLineDownList);

        // In non-normal data mode with chart type 1, a single point with the current division tag
        // belongs to the open candle: only the order marks and selection line are redrawn and the
        // adapter is left unchanged.
        if (!isNormalDataType() && currentChatType == 1 && addPointList.size() == 1 && addPointList.get(0).divideTag == divisionTimeTag) {
            addPointList.clear();
            mKChartLineView.addCandleOrderList(candleDownList);
            mKChartLineView.notifySelectLine();
            // Cleared after handing over so the same down marks are not added twice on the next
            // update.
            candleDownList.clear();
            return;
        }

        // Snapshot of the pending candle points for drawing, taken before the adapter is updated.
        newCandleDrawPointList.clear();
        newCandleDrawPointList.addAll(newCandlePointList);
        mKChartLineView.addCandleOrderList(candleDownList);
        candleDownList.clear();

        // 填充adapter显示
        insideAdapterData(addPointList);

        // 结束刷新
        mKChartLineView.refreshEnd();

    }

}
