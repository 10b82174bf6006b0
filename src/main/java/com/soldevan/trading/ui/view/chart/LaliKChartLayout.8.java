package com.soldevan.trading.ui.view.chart;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.baselib.views.kchart.KChartLineView;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.baselib.views.kchart.entity.IKLine;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.view.LaliChartLoadingView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * k线自定义view
 */
public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {

    private ChartListener chartListener;
    private KChartAdapter mAdapter;
    private KChartLineView mKChartLineView;

    private List<KLineModel> orderList; // 订单列表
    private List<KLineModel> orderCopyList; // 订单副本列表
    private boolean isReset; // 是否是重置状态

    // k线上的按钮
    private FrameLayout layout_lines; // 线,k,aph,开始结束标志
    private FrameLayout layout_lines_label; // 价格标签
    private FrameLayout layout_lines_result; // 箭头
    private FrameLayout layout_lines_split;

    // k线收盘项操作,订单保护线结果,k线收盘事件
    private List<KLineModel> targetMainLineList;
    private List<View> targetCenterLineViewList;
    private List<View> targetCenterSplitLineViewList;
    private List<View> targetResultLineViewList;
    private List<View> flashOrderKCircleViewList;
    private List<View> flashOrderLineViewList;
    private List<View> flashOrderFirstCircleViewList;
    private List<View> flashOrderEndCircleViewList;

    float animaLengthX;
    private ValueAnimator scrollToOriginAnima;

    private Map<Long, String> buriedOrderIdMap;

    // 额外的view记录
    private TextView tv_value_front; // 左上
    private boolean isSetValueWidth;
    private boolean isSetLastValueWidth; // 最后时间价格更新的宽度设置
    private LaliChartLoadingView historyLoadingView;

    private AnimatorSet animatorSet;
    private long candleDexTime;
    private Handler handlerCandleTimer;
    private float lastCandlePathPrice;
    private float lastHACandlePathPrice;
    private List<IKLine> orderMainKLineDownList;
    private float lastKLineAnimaPrice = 0.0F;
    private long lastKLineAnimaTime = 0L;
    private final KLineModel candleMainThreadAnimaModel = new KLineModel();
    private final List<IKLine> newCandleDrawPointList = new ArrayList<>();
    private final List<KLineModel> candleCashNewPointList = new ArrayList<>();

    /**
     * Removes every chart mark of the given timeUnit whose order time is at or before orderTime.
     * This covers the main line, result arrows, price labels, split lines, animated circles, the
     * order line and the start and end flags. It then drops deselected orders and refreshes the
     * result display. Any exception is printed and swallowed, so some views may already be
     * detached when a failure happens.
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
                        // An order is removed when it has the same timeUnit and its time is at or
                        // before orderTime, so equal times count as expired. The main line
                        // compares getKTime on the model, while the view loops below compare the
                        // bean's getOrderTimestamp.
                        if (kLineEntity.getKTime() <= orderTime) {
                            removeTargetList.add(kLineEntity);
                            kLineEntity.isSelect = false;
                            // The model is deselected so the isSelect sweep at the end of this
                            // method also drops it from orderList.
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
                            // The tracking record is written only once per position: the key is
                            // removed before logging, so a later removal of the same order logs
                            // nothing.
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

            // Only orders whose targetObj is a LaliTradesBean are expected here; the cast is
            // unchecked, so any other object throws ClassCastException. The catch below swallows
            // it, and the orderList sweep and showResultAlphLogic are then skipped.
            for (KLineModel kChartModel : orderList) {
                LaliTradesBean ckTradesBean = (LaliTradesBean) kChartModel.targetObj;
                if (ckTradesBean.getTimeUnit() == timeUnit) {
                    if (kChartModel.kTime <= orderTime) {
                        kChartModel.isSelect = false;
                    }
                }
            }

            // Second pass, kept apart from the loop above so the list is never changed while the
            // for-each walks it. An Iterator is used because removing inside a for-each would
            // throw ConcurrentModificationException. Every order whose isSelect is false is
            // dropped, including ones cleared earlier by other paths, not only those matched here.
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
     * Same cleanup as removeTargetLine, but it matches on one positionId instead of a time cutoff.
     * Only this variant is synchronized.
     */
    public synchronized void removeTargetLineByPositionId(long positionId, String buriedKeyPrice, String trackPreLog, boolean isSuccess) {
        try {
            // When isSuccess is set, the tracking key is consumed here with the response event.
            // The flash-line loop below then finds no key and does not log a second time. When
            // isSuccess is false, that loop logs the removal instead.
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
            for (int i = 0; i < targetMainLineList.size(); i++) {
                KLineModel kLineEntity = targetMainLineList.get(i);
                // Unlike removeTargetLine, there is no null check on kLineEntity here, so a null
                // entry throws and ends the whole method inside the catch.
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

            // Same sweep as in removeTargetLine: every unselected order leaves orderList, whatever
            // its positionId, so the marking loop above must finish first.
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

    // 重置界面
    public void restartChart() {
        // The isReset flag is raised first so code that reads it can tell the chart is being
        // cleared.
        isReset = true;
        mKChartLineView.reset();
        mAdapter.clearDatas();
        orderList.clear();
        orderCopyList.clear();
        candleCashNewPointList.clear();
        newCandleDrawPointList.clear();
        if (handlerCandleTimer != null) {
            // Message 1 is cancelled so a queued candle tick cannot redraw from the cleared data.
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
        // The last animated prices and time are zeroed so the next candle does not animate from
        // the old price.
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
        // The method returns early while a scroll animation is still running, so repeated calls do
        // not stack.
        if (scrollToOriginAnima != null && scrollToOriginAnima.isRunning()) {
            return;
        }
        // When isCheckVisible is true and the newest point is already on screen, nothing happens.
        if (isCheckVisible && (mKChartLineView.lastPointVisible())) {
            return;
        }
        // Any fling in progress is stopped before the distance is read, so the distance matches
        // the current position.
        mKChartLineView.forceScrollFinished();
        animaLengthX = mKChartLineView.getScrollToNeedScrollX();
        scrollToOriginAnima = ValueAnimator.ofFloat(0, 1).setDuration(500);
        // The history loading view is hidden because jumping to the newest point leaves the
        // history edge.
        if (historyLoadingView.getVisibility() == View.VISIBLE) {
            historyLoadingView.setVisibility(GONE);
            historyLoadingView.stopAnimation();
        }
        scrollToOriginAnima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animaValue = (float) animation.getAnimatedValue();
                // The step is a fraction of the distance still left, not of the total, and
                // animaLengthX shrinks by that step. Example: with 100px left, a value of 0.2
                // scrolls 20px and leaves 80; a value of 0.5 on the next frame then scrolls 40 and
                // leaves 40. The steps are uneven and do not add up to the full distance, so the
                // else branch snaps the rest.
                float currentNeedScrollDistanceLeftLength = animaLengthX * animaValue;
                animaLengthX -= currentNeedScrollDistanceLeftLength;
                // At or past 0.8 the animator is cancelled and cleared, and scrollViewToOrigin
                // jumps to the exact end. The last 20% of the timeline is never played frame by
                // frame.
                if (animaValue < 0.8) { // 0.8为动画播放的分界点, 小于0.8是动画播放未完全
                    LaliKChartLayout.getKChartLineView(LaliKChartLayout.this).onMoveEventScrollX(currentNeedScrollDistanceLeftLength);
                } else {
                    // These static accessors reach the outer fields from the listener. Setting the
                    // field to null lets the guard at the top of this method allow the next call.
                    LaliKChartLayout.getScrollToOriginAnima(LaliKChartLayout.this).cancel();
                    LaliKChartLayout.setScrollToOriginAnima(LaliKChartLayout.this, null);
                    LaliKChartLayout.getKChartLineView(LaliKChartLayout.this).scrollViewToOrigin();
                }
            }
        });
        scrollToOriginAnima.start();
    }

    /**
     * Adds the order unless an entry with the same positionId is already in orderList; the
     * equality check compares positionId only.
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
                // getOpenPrice() on the new order must not be null, or equals throws.
                if (positionObj.getOpenPrice().equals(ckTradesBean.getOpenPrice())) {
                    samePricePositionIndex++;
                    ckTradesBean.setSamePricePosition(samePricePositionIndex);
                }
            }
        }
        orderList.add(kLineEntity);
        addDownOrderLine(kLineEntity, orderSourePageType);

        if (mKChartLineView != null) {
            // The check passes true, so the chart scrolls only when the newest point is off
            // screen.
            scrollToOriginByAnimation(true);
        }
    }

    @Override
    public void sendException(String content, Exception exception) {
        // Passing null for exception records the tracking event only, with nothing sent to
        // Crashlytics.
        if (exception != null) { //传值null表记不需要记录
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        LaliBuriedUtils.getInstance().saveBuried("surface", "main", LaliBuriedUtils.buiriedResponse, content);
    }

    public void setChartAccuracy(int accuracy) {
        mKChartLineView.setYValueLimitUnit(accuracy);
    }

    public interface ChartListener {

        void chartDown();

        void loadMoreData(long time);

        void downLineIsShow();

        void resetLastSendHisTime();
    }

    public void setChartListener(ChartListener chartListener) {
        this.chartListener = chartListener;
    }
}
