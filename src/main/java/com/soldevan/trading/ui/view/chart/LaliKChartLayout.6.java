package com.soldevan.trading.ui.view.chart;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import com.soldevan.trading.baselib.views.kchart.base.ISelectItem;
import com.soldevan.trading.beanlib.net.lali_order.LaliTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.lalimultithread.AsyncCallback;
import com.soldevan.trading.common.lalimultithread.MultiThread;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class LaliKChartLayout extends LaliBaseFrameLayout implements ISelectItem {
    private Map<Long, String> buriedOrderIdMap;
    private ChartListener chartListener;
    private List<View> flashOrderEndCircleViewList;
    private List<View> flashOrderFirstCircleViewList;
    private List<View> flashOrderKCircleViewList;
    private List<View> flashOrderLineViewList;
    private List<View> flashOrderResultViewList;
    private FrameLayout layout_lines;
    private FrameLayout layout_lines_label;
    private FrameLayout layout_lines_result;
    private FrameLayout layout_lines_split;
    private KChartAdapter mAdapter;
    private List<KLineModel> orderList;
    private List<View> targetCenterLineViewList;
    private List<View> targetCenterSplitLineViewList;
    private List<KLineModel> targetMainLineList;
    private List<View> targetResultLineViewList;
    private int currentChatType = 1;
    private int candleTime = 1;
    private MultiThread easyThread;

    public interface ChartListener {
        void chartDown();

        void downLineIsShow();

        void loadMoreData(long time);

        void resetLastSendHisTime();
    }

    public void addDataPointList(final List<LaliTimeLineBean> addPointList) {
        if (mAdapter == null) {
            return;
        }
        // Live points are ignored until history has been loaded, because every merge needs an
        // existing last candle.
        if (mAdapter.getAllData().size() <= 0) {//未加载历史
            return;
        }

        // Runs on easyThread against the shared thread lists and mAdapter. The result is passed to
        // callAddPoint; failures are dropped silently. A null result means the last adapter item
        // was null.
        Callable<List<KLineModel>> task = new Callable<List<KLineModel>>() {
            @Override
            public List<KLineModel> call() throws Exception {
                List<KLineModel> returnData = new ArrayList<>();
                if (mAdapter.getCount() <= 0) {
                    return returnData;
                }
                KLineModel kLine = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
                if (kLine == null) {
                    return null;
                }
                List<KLineModel> needKLineList = null;//需要更新的k线
                if (addPointList != null && !addPointList.isEmpty()) {
                    addPointThreadList.clear();
                    addPointThreadList.addAll(addPointList);
                    needKLineList = transTimeBeanToKLineBean(addPointThreadList);
                }
                targetThreadLineList.clear();
                orderThreadKLineDownList.clear();
                List<KLineModel> addList = new ArrayList<>();
                boolean candleType = currentChatType != 1;
                newCandlePointList.clear();
                if (!candleCashNewPointList.isEmpty()) {
                    if (needKLineList == null) {
                        needKLineList = new ArrayList<>();

                    } else {//需要更新的k线点
                        // Buffered tick points held back on an earlier pass are put in front of
                        // the new ones and the whole list is re-sorted by kTime, so the loop below
                        // sees one time-ordered stream. The buffer is emptied only on this branch;
                        // when no new points arrived it stays as it was.
                        needKLineList.addAll(0, candleCashNewPointList);
                        candleCashNewPointList.clear();
                        Collections.sort(needKLineList, new Comparator<KLineModel>() {
                            @Override
                            public int compare(KLineModel o1, KLineModel o2) {
                                // Casting the difference to int can overflow for millisecond times
                                // more than about 24.8 days apart. In that case the comparison
                                // sign, and so the order, is not reliable.
                                return (int) (o1.getKTime() - o2.getKTime());
                            }
                        });
                    }
                }
                if (needKLineList != null && !needKLineList.isEmpty()) {
                    // Points at or before the last candle's endTime were already applied and are
                    // skipped, so repeated delivery of the same points does not move Close again.
                    long removeForBetweenTime = kLine.endTime;
                    // This reads the kTime of the last element, which after the sort is the newest
                    // point. Only that value decides whether buffering is allowed.
                    long firstKLineDownKTime = needKLineList.get(needKLineList.size() - 1).kTime;
                    for (int i = 0; i < needKLineList.size(); i++) {
                        KLineModel tempKLine = needKLineList.get(i);
                        if (tempKLine.kTime <= removeForBetweenTime) {
                            continue;
                        }

                        if (tempKLine.kTime > kLine.to) {
                            // While points have already been merged into the current candle and
                            // the newest incoming point still falls inside the next candle period,
                            // a point past the candle end is buffered instead of opening a new
                            // candle. This holds only when fewer than 20 points are pending; at 20
                            // or more the candle is opened anyway, so the buffer cannot hold back
                            // candles indefinitely.
                            if (!newCandlePointList.isEmpty() && firstKLineDownKTime < kLine.to + getCandleTime() * 1000L) {
                                if (needKLineList.size() < 20) {
                                    candleCashNewPointList.add(tempKLine);
                                    continue;
                                } else {
                                    KLineModel curKLine = new KLineModel();
                                    curKLine.Open = tempKLine.Open;
                                    curKLine.Close = tempKLine.Open;
                                    curKLine.High = tempKLine.Open;
                                    curKLine.Low = tempKLine.Open;
                                    curKLine.ff = tempKLine.ff;
                                    curKLine.cp = tempKLine.cp;
                                    // A point more than one full period past the current candle
                                    // starts a candle aligned by callCheckTimeInteger, leaving a
                                    // gap. A point within one period starts the candle exactly at
                                    // the previous "to". For example, with to = 60000 and
                                    // candleTime = 60, a point at 150000 is past 120000, so it
                                    // gets an aligned start rather than from = 60000.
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
                                        // The new candle's Heikin-Ashi style open is seeded from
                                        // the midpoint of the previous candle's hOpen and hClose.
                                        // For example, hOpen 10 and hClose 12 give 11.
                                        dealHAModelData((kLine.hOpen + kLine.hClose) / (float) 2, curKLine);
                                    }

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

                        // After the roll-over checks, only points strictly inside (from, to] of
                        // the current candle update its Close, High and Low.
                        if (tempKLine.kTime <= kLine.from) {
                            continue;
                        }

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
                        // The processed point takes over the candle's bounds and hClose before it
                        // is queued in newCandlePointList. That list, once non-empty, turns on the
                        // buffering branch above.
                        tempKLine.from = kLine.from;
                        tempKLine.to = kLine.to;
                        tempKLine.hClose = kLine.hClose;
                        // An empty ff never overwrites an ff value that the candle already has.
                        if (!TextUtils.isEmpty(tempKLine.ff)) {
                            kLine.ff = tempKLine.ff;
                        }
                        newCandlePointList.add(tempKLine);
                    }
                }
                KLineModel tempOrder;
                if (candleType) {
                    // In candle mode, each selected order is folded into the candle that contains
                    // its time, searching from the newest candle. The search covers both the
                    // loaded data and the candles built in this pass.
                    for (int m = 0; m < orderList.size(); m++) {
                        tempOrder = orderList.get(m);
                        callCheckDownOrderIsShowResult(tempOrder, kLine);
                        if (tempOrder.isSelect) {
                            long tempTime = tempOrder.getKTime();
                            List<KLineModel> tempList = new ArrayList<>(mAdapter.getAllData());
                            tempList.addAll(addList);

                            if (!candleDownList.contains(tempOrder)) {
                                candleDownList.add(tempOrder);
                            }
                            if (!targetThreadLineList.contains(tempOrder)) {
                                targetThreadLineList.add(tempOrder);
                            }
                            for (int integer = tempList.size() - 1; integer >= 0; integer--) {
                                KLineModel tempKLineModel = tempList.get(integer);

                                // Only when the order is later than the last candle's "to" is a
                                // fresh candle created for it. That candle is marked selected and
                                // appended, and the search stops.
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

                                if (tempTime <= tempKLineModel.from) {
                                    continue;
                                }

                                if (tempTime > tempKLineModel.to) {
                                    continue;
                                }

                                tempKLineModel.isSelect = true;
                                if (tempTime > tempKLineModel.endTime) {
                                    tempKLineModel.Close = tempOrder.Open;
                                    tempKLineModel.cp = tempOrder.cp;
                                    tempKLineModel.endTime = tempTime;
                                }

                                if (tempOrder.Open > tempKLineModel.High) {

                                    tempKLineModel.High = tempOrder.Open;
                                    // The order point is queued with the bounds of the current
                                    // last candle kLine, not the matched candle, whenever it
                                    // extends High or Low.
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

                                // The HA values are recomputed after Close, High and Low change,
                                // and the order keeps the resulting hClose.
                                dealHAModelData(tempKLineModel.hOpen, tempKLineModel);
                                tempOrder.hClose = tempKLineModel.hClose;
                                break;
                            }
                        }
                    }
                } else {
                    if (needKLineList != null && !needKLineList.isEmpty()) {
                        for (KLineModel kLineModel : needKLineList) {
                            // Only points flagged isForceAdd produce extra entries in line mode.
                            // Those entries are then ordered by kTime.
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
                            // returnData holds nothing at this point, so nothing is inserted here.
                            // tempList is the adapter data followed by the new entries.
                            for (KLineModel _kLineModel : returnData) {
                                if (_kLineModel.id < tempList.size()) {
                                    tempList.add(_kLineModel.id, _kLineModel);
                                }
                            }
                            tempList.addAll(addList);
                            // The sign of callGetTargetTime selects the mode. A positive value is
                            // an index whose Close becomes the order line price. A zero or
                            // negative value is the index of the candle after which the price is
                            // interpolated between two neighbours.
                            int remTime = callGetTargetTime(orderBean, tempList, currentChatType);
                            int maxLeg = tempList.size() - addList.size();
                            if (remTime > 0) {
                                // Indexes at or beyond maxLeg (the adapter count) are rebased into
                                // addList, with bounds checks, because those entries exist only in
                                // this pass.
                                if (remTime < maxLeg) {
                                    orderBean.lineP = tempList.get(remTime).Close;
                                } else {
                                    remTime = remTime - maxLeg;
                                    if (remTime < addList.size())
                                        orderBean.lineP = addList.get(remTime).Close;
                                }
                            } else {
                                remTime = Math.abs(remTime);
                                maxLeg = maxLeg - 1;
                                // When the target is the last loaded candle, its right neighbour
                                // is the first new entry. If there is no new entry, nothing is
                                // set.
                                if (remTime == maxLeg) {//线在最后一根K线上
                                    if (addList.size() > 0)
                                        callFindOrderPriceOnKLine(tempList.get(remTime), addList.get(0), orderBean);
                                } else if (remTime < maxLeg) {
                                    callFindOrderPriceOnKLine(tempList.get(remTime), tempList.get(remTime + 1), orderBean);
                                } else {
                                    remTime = remTime - maxLeg - 1;
                                    if (remTime < addList.size() && remTime + 1 < addList.size())
                                        callFindOrderPriceOnKLine(addList.get(remTime), addList.get(remTime + 1), orderBean);
                                }
                            }
                            tempList.clear();
                        }
                    }
                    if (!isNormalDataType()) {
                        KLineModel curK = (KLineModel) mAdapter.getItem(mAdapter.getCount() - 1);
                        if (addList.size() > 0) {
                            KLineModel addCurrentK = addList.get(addList.size() - 1);
                            // For the non-normal data type, an extra entry from
                            // insetKLineDownOrderBean is appended. This happens when the newest
                            // new entry has the same kTime as the last loaded candle, or, with no
                            // new entries, when the last order is at or after that candle.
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
                    // The division-tag marker is always placed first in the line-mode result,
                    // ahead of the new entries.
                    KLineModel kLineModel2 = new KLineModel();
                    kLineModel2.divideTag = getDivisionTimeTag();
                    returnData.add(kLineModel2);
                }
                returnData.addAll(addList);
                return returnData;
            }
        };

        AsyncCallback<List<KLineModel>> callback = new AsyncCallback<List<KLineModel>>() {

            @Override
            public void onSuccess(List<KLineModel> data) {
                callAddPoint(data);
            }

            @Override
            public void onFailed(Throwable t) {

            }
        };
        easyThread.async(task, callback);

    }
    /**
     * Builds older candles from history points, walking backwards from the first loaded candle.
     * The points are expected newest first, and the result is reversed so it ends up oldest first.
     * On an empty adapter it returns an empty list without touching historyList.
     */
    public List<KLineModel> addHistoryData(List<LaliTimeLineBean> historyList) {
        List<KLineModel> addList = new ArrayList<>();
        if (mAdapter.getCount() <= 0) {
            return addList;
        } else {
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


                // Points at or after the earliest time already covered (fTime, or the first
                // candle's "to") are skipped, so overlapping history is not counted twice.
                if ((fTime > 0 && newTime >= fTime) || newTime >= lastTime) {
                    continue;
                }

                // A point inside the current candle's shifted window moves Open back to it, since
                // the walk goes back in time. Close stays as the newest price.
                if (newTime + kLine.dexTime > kLine.from && newTime + kLine.dexTime <= kLine.to) {
                    if (openPrice > kLine.High) {
                        kLine.High = openPrice;
                    } else if (openPrice < kLine.Low) {
                        kLine.Low = openPrice;
                    }
                    kLine.Open = openPrice;
                } else {
                    long lastFrom = kLine.from;
                    long lastDexTime = kLine.dexTime;
                    kLine = new KLineModel();
                    kLine.Open = openPrice;
                    kLine.High = openPrice;
                    kLine.Close = openPrice;
                    kLine.Low = openPrice;
                    // A new older candle always covers exactly one period ending at the previous
                    // candle's "from". Periods at or before time zero are dropped.
                    kLine.from = lastFrom - candleTime * 1000L;
                    kLine.to = lastFrom;
                    kLine.endTime = newTime;
                    kLine.dexTime = lastDexTime;
                    if (kLine.from <= 0) {
                        continue;
                    } else if (newTime + kLine.dexTime <= kLine.from && "1".equals(m > 0 ? historyList.get(m - 1).getMf() : mF)) {
                        long minTo = lastFrom - (newTime + lastDexTime);
                        if (minTo > 0) {
                            kLine.dexTime += minTo;
                        }
                    }

                    kLine.kTime = kLine.to - kLine.dexTime;
                    kLine.setkFromTime(kLine.from - kLine.dexTime);
                    addList.add(kLine);
                }
                kLine.mf = timeBean.getMf();
                if (!TextUtils.isEmpty(timeBean.getFf())) {
                    kLine.ff = timeBean.getFf();
                }
                kLine.fTime = newTime;
            }

            // When nothing older was produced, the listener resets its last history request time,
            // and the first loaded time is recorded.
            if (addList.size() <= 0) {
                if (chartListener != null) {
                    chartListener.resetLastSendHisTime();
                }
                long startTime = mAdapter.getTime(0);
                LaliBuriedUtils.getInstance().saveBuried("socHis", "main",
                        LaliBuriedUtils.buiriedLoadComplete, "tmError" + startTime);
            } else {
                Collections.reverse(addList);
            }

            //如果不是直线图的话，需要处理开平收高低
            if (currentChatType != 1) {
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

    public void clearAll() {
        if (targetResultLineViewList != null && targetResultLineViewList.size() > 0) {
            for (int i = 0; i < targetResultLineViewList.size(); i++) {
                View view = targetResultLineViewList.get(i);
                if (view != null && view.getTag() instanceof LaliTradesBean) {
                    LaliTradesBean tradesBean = (LaliTradesBean) view.getTag();
                    // The removal is logged per order line only when the map still has entries.
                    // The view list itself is cleared below.
                    if (buriedOrderIdMap != null && !buriedOrderIdMap.isEmpty()) {
                        buriedOrderIdMap.remove(Long.valueOf(tradesBean.getPositionId()));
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
     * This only hides the line views; they stay in their lists and layouts. The lists must be
     * non-null, since there is no null check here.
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
}
