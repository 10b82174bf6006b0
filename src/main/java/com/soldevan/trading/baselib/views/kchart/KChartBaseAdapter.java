package com.soldevan.trading.baselib.views.kchart;

import com.soldevan.trading.baselib.views.kchart.base.IAdapter;

/**
 * Base of the chart's data adapters; the chart view reads its items through IAdapter.
 */
public abstract class KChartBaseAdapter implements IAdapter {
}
