package com.soldevan.trading.baselib.views.kchart.base;

/**
 * 用来给Y轴或者右侧的深度成交量添加值单位
 */
public interface IValueFormatter {

    /**
     * 格式化一个值
     */
    public String format(float value);
}
