/*
 * Data source for the chart: item count and lookup by position, change notification, per-position
 * flags, candle and line price-time lookups, and a setter for the data listener.
 */
package com.soldevan.trading.baselib.views.kchart.base;

import com.soldevan.trading.baselib.views.kchart.OnKChartDataListener;

/**
 * 数据适配器
 */
public interface IAdapter {

    public Object getItem(int position);

    public int getCount();

    public void notifyDataSetChanged();

    public int getInf(int position);

    public boolean isFirst(int position);

    public boolean isSelect(int index);

    public long getCandlePriceTime(int inf, boolean up);

    public void setOnKChartDataListener(OnKChartDataListener onKChartDataListener);

    public long getLinePriceTime(int inf);
}
