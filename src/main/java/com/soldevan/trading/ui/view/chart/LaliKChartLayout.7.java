package com.soldevan.trading.ui.view.chart;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.view.LaliChartLoadingView;
import com.soldevan.trading.ui.view.LaliYAxisView;
import com.soldevan.trading.utils.ThemeManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {

    private KChartLineView mKChartLineView;
    private LaliYAxisView layout_y_space;
    private KChartAdapter mAdapter;

    private int currentType = 1;
    private Drawable drawSolid, drawableTranslate; // 虚线和实线背景
    private Map<Long, String> buriedOrderIdMap; // oderId
    private LaliChartLoadingView historyLoadingView; // 历史数据加载

    private ChartListener chartListener;

    @Override
    public void currentPosition(Object info, float x, float y) {
        // Both currentPosition and currentFlushPosition first mark any matching held order as
        // shown. That runs even when the model is not in targetMainLineList and the method then
        // returns early.
        KLineModel model = (KLineModel) info;

        // 第一次或者来着 崩盘数据， 下定点延迟加载数据的处理
        if (orderList != null) {
            for (KLineModel orderModel : orderList) {
                if (orderModel == null) {
                    continue;
                }
                LaliTradesBean entity = (LaliTradesBean) orderModel.getTargetObj();
                LaliTradesBean targetEntity = (LaliTradesBean) model.getTargetObj();

                // Orders are matched by position id. The first sighting of an order that is not
                // yet shown notifies the listener and records a tracking event, unless that id is
                // already in buriedOrderIdMap.
                if (entity != null && targetEntity != null && entity.getPositionId() == targetEntity.getPositionId()) {
                    if (!entity.isShow() || !orderModel.isShow) {
                        if (chartListener != null) {
                            chartListener.downLineIsShow();
                            if (buriedOrderIdMap == null) {
                                buriedOrderIdMap = new HashMap<>();
                            }
                            // Nothing in this method adds the id to buriedOrderIdMap. The map is
                            // only read here and has entries removed in flashRemoveTargetLine.
                            if (!buriedOrderIdMap.containsKey(entity.getPositionId())) {
                                LaliBuriedUtils.getInstance().saveBuried("down_order_waiting_result", "main", LaliBuriedUtils.buiriedLoadStart, "order no:" + entity.getPositionId());
                            }
                        }
                        // Setting both flags means later calls for the same order skip the
                        // notification, since either flag being false is what triggers it.
                        entity.setShow(true);
                        orderModel.isShow = true;

                    }
                }
            }
        }

        // indexOf uses equals, so the model must be one of the order-line models that are already
        // registered.
        if (targetMainLineList.indexOf(model) < 0) {
            return;
        }
        LaliTradesBean target = (LaliTradesBean) model.getTargetObj();
        if (target == null) {
            return;
        }
        modifyOrderLine(false, model, target);

    }

    @Override
    public void currentFirstXPosition(float xPosition) {
        // Posting to the loading view defers the work until after its layout pass, so getWidth
        // reflects its measured size. The view is then right-aligned to xPosition, which means its
        // right edge sits on the first candle.
        historyLoadingView.post(new Runnable() {
            @Override
            public void run() {
                int width = getHistoryLoadingView(LaliKChartLayout.this).getWidth();
                if (getHistoryLoadingView(LaliKChartLayout.this).getVisibility() != View.VISIBLE) {
                    getHistoryLoadingView(LaliKChartLayout.this).setVisibility(VISIBLE);
                }
                // The position is compared first so setX is only called when the target actually
                // moves.
                if (getHistoryLoadingView(LaliKChartLayout.this).getX() != xPosition - width) {
                    getHistoryLoadingView(LaliKChartLayout.this).setX(xPosition - width);
                }
                getHistoryLoadingView(LaliKChartLayout.this).startAnimation();
            }
        });

    }

    @Override
    public void currentLastPosition(int lastId) {
        try {
            if (targetMainLineList != null && flashOrderLineViewList != null) {
                for (KLineModel kLineModel : targetMainLineList) {
                    if (kLineModel == null) {
                        continue;
                    }
                    // Order lines whose model id is past the last visible id are hidden rather
                    // than removed, so they can reappear later.
                    if (kLineModel.getId() > lastId) {
                        if (targetMainLineList.indexOf(kLineModel) >= 0) {
                            List<Integer> viewPositionList = getViewPosition((LaliTradesBean) kLineModel.getTargetObj(), flashOrderLineViewList);
                            for (int j = 0; j < viewPositionList.size(); j++) {
                                int index = viewPositionList.get(j);
                                View lineView = null;
                                View circleView = null;
                                try {
                                    // flashOrderLineViewList and targetResultLineViewList are
                                    // indexed in parallel. An index missing from either list
                                    // leaves that view null instead of failing.
                                    lineView = flashOrderLineViewList.get(index);
                                } catch (IndexOutOfBoundsException e) {
                                }
                                try {
                                    circleView = targetResultLineViewList.get(index);
                                } catch (IndexOutOfBoundsException e) {
                                }

                                // The circle is only hidden when its line is currently visible.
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

    public float getKchatXSpaecValueByType() {
        return (float) mCTimeLimitType;
    }

    /************************
     * 下单线相关
     *********************************/
    public boolean isNormalDataType() {
        // Type values 1, 3 and 5 count as normal data. Any other value does not.
        return currentType == 1 || currentType == 3 || currentType == 5;
    }

    private int mCTimeLimitType = 1;


    public long getLastPointTime() {
        if (mAdapter != null && mAdapter.getCount() > 0) {
            // The time returned is the end time of the last adapter item. It is 0 when there is no
            // adapter or no data.
            return ((KLineModel) mAdapter.getItem(mAdapter.getCount() - 1)).endTime;
        }

        return 0;
    }


    public long getNewDataAnimationTime() {
        return mKChartLineView.getChartDataAnimation();
    }


    // ha 原始open数值
    // ha生成数据
    public void dealHAModelData(float hhOpen, KLineModel model) {
        float open = model.Open;
        float close = model.Close;
        float high = model.High;
        float low = model.Low;
        // Heikin-Ashi close is the mean of the four prices. For example, O=10, C=12, H=13, L=9
        // gives (10+12+13+9)/4 = 11.
        float hhclose = (open + close + high + low) / 4f;
        model.hClose = hhclose;
        // A non-positive previous open means there is no prior candle, so the raw open seeds the
        // series.
        if (hhOpen <= 0) {
            hhOpen = open;
        }
        model.hOpen = hhOpen;
        // The high is the larger of the body top and the raw high, and the low is the smaller of
        // the body bottom and the raw low. With hOpen=10 and hClose=11, that gives
        // hHigh=max(11,13)=13 and hLow=min(10,9)=9.
        if (hhclose >= hhOpen) {
            model.hHigh = Math.max(hhclose, high);
            model.hLow = Math.min(model.hOpen, low);
        } else {
            model.hHigh = Math.max(hhOpen, high);
            model.hLow = Math.min(model.hClose, low);
        }

    }

    /**
     * Only the price, range and Heikin-Ashi fields are copied. Time fields such as kTime, endTime
     * and cp are left as they are.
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

    @Override
    public void initData() {
        super.initData();
        initOrderNormalValue();
        initOrderLinePaint();
    }

    public void getDefaultDrawable() {
        if (ThemeManager.getCurrentTheme() == 2) {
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

        initBindingChart();

    }

    private List<KLineModel> targetMainLineList;// 主图的下单线的kline
    private List<View> flashOrderLineViewList;// 闪电界面的下单线&结果线
    private List<KLineModel> orderList = null; // 持有线的集合


    private List<View> flashOrderFirstCircleViewList;// 下定点
    private List<View> flashOrderEndCircleViewList;// 结束点
    private List<View> flashOrderKCircleViewList;// 实际点
    private FrameLayout layout_lines;
    private FrameLayout layout_lines_result;
    private List<View> flashOrderResultViewList;
    private AnimatorSet animatorSet;
    private List<View> targetResultLineViewList;


    public List<Integer> getViewPosition(LaliTradesBean tradesBean, List<View> views) {
        List<Integer> result = new ArrayList<>();
        // Views are matched by order timestamp, not by position id. Views without a LaliTradesBean
        // tag are ignored. Several views can match, so every matching index is returned.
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


    public KLineModel insetKLineDownOrderBean(KLineModel model, long time) {
        // The placeholder candle is flat at the source open price and is placed one kTime step
        // after the given time, with all of its time fields set to that same instant.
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
                    // Order lines match when the time unit equals the given type and the candle
                    // time is at or before the cutoff. isSelect is cleared so the line is hidden
                    // before it is detached from the chart.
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
                        // A removal event is recorded only for orders that were previously logged
                        // as shown, and each order's entry is cleared so it is recorded once.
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
                        // A marker whose order time equals the cutoff exactly, or that has no
                        // animation running, is not removed here; it is handed to
                        // dismissResultPointAnimal instead and stays in flashOrderResultViewList.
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

            // This loop casts targetObj without a null or type check. A null model or a
            // non-LaliTradesBean target throws here, and the catch below reports it to
            // Crashlytics, leaving orderList only partly pruned.
            for (KLineModel kLineModel : orderList) {
                LaliTradesBean bean = (LaliTradesBean) kLineModel.targetObj;
                if (bean.getTimeUnit() != type || kLineModel.kTime > timestampAt) {
                    continue;
                }
                kLineModel.isSelect = false;
            }
            // Every entry whose isSelect is false is dropped here, including entries cleared by
            // earlier calls or never selected, not only the ones matched in the loop above.
            Iterator iterator = orderList.iterator();
            while (iterator.hasNext()) {
                KLineModel itemKLineModel = (KLineModel) iterator.next();
                if (!itemKLineModel.isSelect) {
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            Exception e1 = e;
            FirebaseCrashlytics.getInstance().recordException(e1);
        }
    }


    public float getOpen(String valueStr) {
        if (!TextUtils.isEmpty(valueStr)) {
            // An empty or null string yields 0. Non-numeric text throws NumberFormatException.
            return Float.parseFloat(valueStr);
        } else {
            return 0;
        }
    }


    /**
     * 用最新价格更新最后一根k线
     */
    public void notifyLastItem(LaliTimeLineBean instance) {
        try {
            String cp = instance.getCp();
            if (TextUtils.isEmpty(cp)) {
                return;
            }
            // With an empty adapter, getItem(-1) is expected to throw. The catch below then only
            // prints the stack trace.
            KLineModel kLineModel = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
            float valuePrice = getOpen(cp);
            // Low is reset to Open before the equality check, so it changes even when the price is
            // unchanged and the method returns early.
            kLineModel.Low = kLineModel.Open;
            // A repeated price string skips both the redraw and setFrontAndLastValue.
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


    public int getOrderListSize() {
        return orderList == null ? 0 : orderList.size();
    }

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
        // A running animator is cancelled on detach so it does not keep animating views after the
        // fragment leaves the window.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }
}
