/*
 * Declares three callbacks for chart data events; onLoadHisMore also takes an isAutoLoading flag.
 */
package com.soldevan.trading.baselib.views.kchart;

public interface OnKChartDataListener {

    void onChanged();

    void onInvalidated();

    void onLoadHisMore(boolean isAutoLoading);
}
