/*
 * Groups a list of K-line models with a maximum and minimum price and three load-status flags.
 */
package com.soldevan.trading.ui.view.chart;

import java.util.List;

public class KChartTransBean {
    public boolean isFirstScreen;                   //是否首次加载
    public boolean isLoadSuccess;                   //是否加载成功
    public boolean isHistoryDataError;              //历史数据是否有错

    public float maxPrice;
    public float minPrice;

    public List<KLineModel> kLineModels;
}
