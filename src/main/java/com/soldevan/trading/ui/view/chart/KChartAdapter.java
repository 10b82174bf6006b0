/*
 * Keeps the chart's K-line models in one list and serves them by position to the base chart
 * adapter, clamping or rejecting out-of-range positions in each lookup instead of throwing. Older
 * batches are prepended by addFooterData and reported through onLoadHisMore. addHeaderData appends
 * and reports through notifyDataSetChanged. Both reach the one listener set by
 * setOnKChartDataListener.
 */
package com.soldevan.trading.ui.view.chart;

import com.soldevan.trading.baselib.views.kchart.KChartBaseAdapter;
import com.soldevan.trading.baselib.views.kchart.OnKChartDataListener;

import java.util.ArrayList;
import java.util.List;

public class KChartAdapter extends KChartBaseAdapter {

    private List<KLineModel> datas = new ArrayList<>();
    private OnKChartDataListener onKChartDataListener;

    /**
     * Inserts the batch at index 0, ahead of the existing models. It calls onLoadHisMore with true
     * for a null or empty batch and false after inserting, and never calls notifyDataSetChanged.
     */
    public void addFooterData(List<KLineModel> data) {
        if (data == null || data.isEmpty()) {
            notifyLoadMore(true);
        } else {
            datas.addAll(0, data);
            notifyLoadMore(false);
        }
    }

    public void addHeaderData(List<KLineModel> data) {
        if (data != null) {
            // Appends to the end. A null batch is ignored with no notification, while an empty one
            // still triggers notifyDataSetChanged.
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取所有的数据源
     */
    public List<KLineModel> getAllData() {
        // Returns the live list itself, so changes made through it reach the adapter without any
        // listener being notified.
        return datas;
    }

    @Override
    public long getCandlePriceTime(int sarPosition, boolean open) {
        if (datas == null || datas.size() == 0) {
            return 0;
        }
        // Out-of-range positions are clamped rather than rejected: with 5 models, -3 reads index 0
        // and 7 reads index 4, and an empty list gives 0.
        if (sarPosition < 0) {
            sarPosition = 0;
        }
        if (sarPosition >= datas.size()) {
            sarPosition = datas.size() - 1;
        }
        if (open) {
            return datas.get(sarPosition).from;
        } else {
            return datas.get(sarPosition).to;
        }

    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getInf(int position) {
        if (datas == null || datas.isEmpty()) {
            return -1;
        }
        if (position < 0) {
            position = 0;
        }
        if (position >= datas.size()) {
            position = datas.size() - 1;
        }
        KLineModel kLineModel = datas.get(position);
        return kLineModel.getInf();
    }

    @Override
    public Object getItem(int position) {
        if (datas == null || datas.size() == 0) {
            return null;
        }
        if (position < 0) {
            position = 0;
        }
        if (position >= datas.size()) {
            position = datas.size() - 1;
        }
        return datas.get(position);
    }

    @Override
    public long getLinePriceTime(int sarPosition) {
        if (datas == null || datas.size() == 0) {
            return 0;
        }
        if (sarPosition < 0) {
            sarPosition = 0;
        }
        if (sarPosition >= datas.size()) {
            sarPosition = datas.size() - 1;
        }
        return datas.get(sarPosition).to;
    }

    /**
     * 获取时间
     */
    public long getTime(int position) {
        if (datas == null || datas.size() == 0) {
            return 0;
        }
        if (position < 0) {
            position = 0;
        }
        if (position >= datas.size()) {
            position = datas.size() - 1;
        }
        return datas.get(position).kTime;
    }

    /**
     * @param index     插入位置
     */
    public void insideIndexData(int index, KLineModel klineModel) {
        // Only indices 0 to size-1 are accepted, so this cannot append at the end or insert into
        // an empty list. A rejected index is dropped, and no listener is notified either way.
        if (index < datas.size() && index >= 0) {
            datas.add(index, klineModel);
        }
    }

    @Override
    public boolean isFirst(int position) {
        if (datas == null || datas.isEmpty()) {
            return false;
        }
        // Unlike the other lookups, a negative position returns false instead of being clamped to
        // 0, while a position past the end still reads the last model.
        if (position < 0) {
            return false;
        }
        if (position >= datas.size()) {
            position = datas.size() - 1;
        }
        KLineModel kLineModel = datas.get(position);
        return kLineModel.getIsFirst();
    }

    @Override
    public boolean isSelect(int position) {
        if (datas == null || datas.size() == 0) {
            return false;
        }
        if (position < 0) {
            position = 0;
        }
        // A position past the end returns false instead of reading the last model, though a
        // negative one is still clamped to 0.
        if (position < datas.size()) {
            KLineModel bean = datas.get(position);
            return bean.isSelect();
        }
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        if (onKChartDataListener != null) {
            // An empty list is reported as onInvalidated rather than onChanged, so clearDatas
            // signals invalidation; without a listener nothing happens.
            if (getCount() > 0) {
                onKChartDataListener.onChanged();
            } else {
                onKChartDataListener.onInvalidated();
            }
        }
    }

    /**
     * 加载历史数据
     */
    public void notifyLoadMore(boolean success) {
        if (onKChartDataListener != null) {
            onKChartDataListener.onLoadHisMore(success);
        }
    }

    @Override
    public void setOnKChartDataListener(OnKChartDataListener onKChartDataListener) {
        this.onKChartDataListener = onKChartDataListener;
    }
}
