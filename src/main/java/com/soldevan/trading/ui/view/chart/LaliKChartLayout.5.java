package com.soldevan.trading.ui.view.chart;
import android.app.Activity;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.baselib.views.kchart.entity.ICandle;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.common.lalimultithread.MultiThread;
import com.soldevan.trading.ui.view.LaliYAxisView;
import com.soldevan.trading.utils.ThemeManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * k线图布局，对k线控件封装一层
 */
public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {

    private MultiThread easyThread;
    private ScheduledExecutorService mScheduledExecutorService;

    private ScheduledExecutorService mFlashExecutorService;


    private List<KLineModel> orderList;
    private List<KLineModel> orderCopyList;
    private List<IKLine> orderThreadKLineDownList;
    private KChartAdapter mAdapter;
    private KChartLineView mKChartLineView;
    private int currentChatType = 1;
    private boolean isSetValueWidth;
    private boolean isReset;
    private float overScrollLimit = 400f;
    private TextView tv_value_front;
    private TextView tv_candle_time;
    private ChartListener chartListener;
    private View layout_y_axis;
    private LaliYAxisView layout_y_space;

    private float lastKLineAnimaPrice = 0;
    private long lastKLineAnimaTime = 0;
    private float lastPathX = 0;
    private Path drawLastAnimaPath = new Path();

    private Handler handlerCandleTimer;
    private long candleDexTime;

    private boolean hasNewData = false;

    private final List<IKLine> newCandlePointList = new ArrayList<>();
    private final List<IKLine> newCandleDrawPointList = new ArrayList<>();

    private static final int CANDLE_TIME_INT = 1;


    /**
     * Restarts the per-candle countdown shown in tv_candle_time. Negative times are ignored, so
     * the countdown stops once it has been decremented past zero.
     */
    private void sendCandleDexTime(long time,boolean waitUp){
        if(time<0){
            return;
        }
        // With waitUp set, any tick that is already queued is dropped first, so two countdown
        // chains never run at once. The handler itself passes false because its own message has
        // already been delivered.
        if(waitUp){
            if(handlerCandleTimer!=null){
                if(candleDexTime!=0){
                    handlerCandleTimer.removeMessages(CANDLE_TIME_INT);
                }
            }
        }
        candleDexTime = time;
        if(handlerCandleTimer==null){
            // The handler is created lazily on the main looper, so ticks and the TextView updates
            // always run on the UI thread, whichever thread made the first call.
            handlerCandleTimer = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    //每秒倒计时减一并刷新显示
                    candleDexTime--;
                    sendCandleDexTime(candleDexTime,false);
                    return false;
                }
            });
        }
        // Reaching zero schedules no further tick, which ends the chain. The delay is 980 ms
        // rather than 1000, so each tick lands a little before the full second.
        if(time>0){
            handlerCandleTimer.sendEmptyMessageDelayed(CANDLE_TIME_INT,980);
        }
        // Only values below 60 are written, as "00:0s" or "00:ss", for example 7 gives "00:07" and
        // 42 gives "00:42". For 60 or more the text is left unchanged.
        if(time<10){
            tv_candle_time.setText(String.format(Locale.US,"00:0%d",time));
        }else if(time<60){
            tv_candle_time.setText(String.format(Locale.US,"00:%d",time));
        }
    }

    public static LaliYAxisView getLayoutYSpace(LaliKChartLayout layout) {
        return layout.layout_y_space;
    }

    private void setFrontAndLastValue(String value) {
        // The front value's width is pinned once, to its first measured non-zero width, so later
        // values with different digit counts don't make the row jump. It waits until the text is
        // non-empty and layout has produced a width.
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
        CharSequence tv1 = StringUtil.decimalFormatByCount(value, mKChartLineView.getYValueLimitUnit());
        String showValue = tv1.toString();
        tv_value_front.setText(showValue);
        // chartDown is only notified for a non-empty formatted value and only in normal data mode.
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
     * Shuts down the flash executor and drops it, so a later start creates a new one. Tasks
     * already running may still finish, because shutdown does not interrupt them.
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
     * Stops the result timer. Nulling the field lets startTime create a new executor.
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
     * Converts time-line points into KLineModels. A null input returns null, and points that are
     * null or have an empty cp are skipped. Points that fall within one second either side of an
     * existing candle's end are flagged as the first point of a new candle.
     */
    private List<KLineModel> transTimeBeanToKLineBean(List<LaliTimeLineBean> laliTimeLineBeans) {
        if (laliTimeLineBeans == null) {
            return null;
        }
        // The copy is taken so the matching loop below can clear its list without touching
        // orderList.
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
                // The recency check assumes a one-minute candle. A point arriving more than one
                // second after that end means the old candles no longer border the new data.
                long tempKlineEndTime = tempKlineStartTime + 60 * 1000;
                if (timeLineBean.getPriceTime() - tempKlineEndTime > 1000) {
                    //距离最后一个k线点的结束时间超过一秒,则重置，不要开始去填充了
                    orderCopyList.clear();
                } else {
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
                            // The candle end is the start time plus timeUnit minutes. A timeUnit
                            // of zero or less falls back to one minute, for example a start of 0
                            // with timeUnit 5 gives an end of 300000 ms.
                            k_time = k_time + unitStep * 60 * 1000L;
                            // Both windows exclude an exact match with the end, so a point lying
                            // exactly on a boundary is not flagged.
                            if (k_time - timeLineBean.getPriceTime() <= 1000
                                    && k_time - timeLineBean.getPriceTime() > 0) {
                                //新的点比已存在k线的结束时间早1秒以内
                                timeLineBean.setIsFirst("1");
                                // inf and forceAdd are set only for chart type 1 in normal data
                                // mode. In every other case only isFirst is marked.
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


    private synchronized void showResultAlphLogic() {
        if(context==null){
            return;
        }
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                float alphaValue = 1f, targetAlphaValue = 1f;
                // Walks from newest to oldest. The newest marker stays fully opaque, and each
                // older one fades by 0.1 down to a floor of 0.5.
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
                        // Result views are indexed in parallel with the circle list, so the bounds
                        // checks guard against the lists having different lengths. Result views
                        // only consume an alpha step while their result panel is visible.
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
        boolean isFirst = false;
        //过来的不足10个点才按时间计算移动距离
        float moveLength = 0;
        drawLastAnimaPath.reset();
        lastPathX = 0;
        // nNum is the number of candles just appended to the adapter. The item at count-nNum-1,
        // the last candle before them, is used as the start point, so the adapter must hold more
        // than nNum items.
        if(nNum>0){
            //计算增长的距离
            KLineModel firstNew = (KLineModel) mAdapter.getItem(mAdapter.getCount()-nNum-1);
            KLineModel lastNew = (KLineModel) mAdapter.getItem(mAdapter.getCount()-1);
            // Scroll distance is derived from the elapsed time only for small batches. Ten or more
            // new points reset the pending move instead.
            if(nNum<10){
                moveLength = mKChartLineView.getDataLengthByMs(lastNew.to-firstNew.to);
            }else{
                mKChartLineView.resetHasNoMoveLength();
            }
            lastPathX = (firstNew.to % mKChartLineView.kTimeDividend);
            drawLastAnimaPath.moveTo(firstNew.to % mKChartLineView.kTimeDividend,firstNew.Close);
            for(int i=mAdapter.getCount()-nNum;i<=mAdapter.getCount()-1;i++){
                KLineModel model = (KLineModel) mAdapter.getItem(i);
                // X positions are time modulo kTimeDividend. A position smaller than the start
                // means the batch wrapped past the divisor, so the path is discarded rather than
                // drawn backwards.
                if (model.to % mKChartLineView.kTimeDividend < lastPathX) {
                    drawLastAnimaPath.reset();
                    break;
                }
                drawLastAnimaPath.lineTo(model.to % mKChartLineView.kTimeDividend,model.Close);
            }
            lastKLineAnimaPrice = lastNew.getClosePrice();
            lastKLineAnimaTime = lastNew.getToTime();
            if(newCandleDrawPointList.size()>0){
                newCandleDrawPointList.clear();
            }
            isFirst = true;
        }else{
            // With no new candles, the cached live points extend the animation path. Each point
            // moves 10 px along x from a base of 100.
            if(newCandleDrawPointList!=null && newCandleDrawPointList.size()>0){
                //点不连续时不再处理
                hasNewData = true;
                int drawX = 100;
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
                            // Processing stops at the first point that does not belong to the last
                            // candle. The cache is then cleared either way, so those later points
                            // are dropped.
                            break;
                        }
                    }
                }
                newCandleDrawPointList.clear();
            }
        }
        mKChartLineView.setKLineAnimationPath(isFirst,drawLastAnimaPath,lastKLineAnimaTime,moveLength);
    }

    private void unRegisterEasyThread() {
        if (easyThread != null) {
            easyThread.async(null, null);
        }
    }

    private void startLoadChartLand() {
        if (ThemeManager.getCurrentTheme() == 2) {//根据主题设置背景颜色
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
        // Does nothing while a timer is still running, so resultRunnable is never scheduled twice.
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            return;
        }
        mScheduledExecutorService = null;
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        if (mScheduledExecutorService != null) {
            try {
                // With a fixed delay, each run of resultRunnable starts one second after the
                // previous run finishes. The first run starts at once.
                mScheduledExecutorService.scheduleWithFixedDelay(resultRunnable, 0, 1, TimeUnit.SECONDS);
            } catch (Exception ignored) {
            }
        }
    }
}
