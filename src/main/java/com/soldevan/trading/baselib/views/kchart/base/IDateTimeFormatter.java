package com.soldevan.trading.baselib.views.kchart.base;

import java.util.Date;

/**
 * K线图x轴的时间显示
 */
public interface IDateTimeFormatter {
    /**
     * 格式化时间
     */
    public String format(Date date);
}
