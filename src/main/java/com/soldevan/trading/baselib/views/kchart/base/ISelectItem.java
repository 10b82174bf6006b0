/*
 * Listener through which the chart reports state: the long-pressed item and point, order
 * coordinates, the first order shown, the last item index and first x, a load failure with its
 * exception, and a request to hide the load-more view.
 */
package com.soldevan.trading.baselib.views.kchart.base;

public interface ISelectItem {
    /**
     * 获取当前长按坐标及当前选择的item 左右点位以及item的绘制属性
     */
    void currentPosition(Object position, float pointX, float pointY);

    /**
     * 获取当前长按的订单坐标
     */
    void updateOrderX(Object position, float stopX, float openX, float highX, float lowX, float orderSign);

    /**
     * 获取最先实例化显示的订单
     */
    void currentFlushPosition(Object position);

    /**
     * 获取最后的Item的下标
     */
    void currentLastPosition(int position);

    /**
     * 处理Kline没有加载出来后需要发送的异常
     */
    void sendException(String errorMsg, Exception e);

    /**
     * 获取第一个x轴坐标
     */
    void currentFirstXPosition(float firstX);

    /**
     * 设置更多数据加载时正在加载的View隐藏
     */
    void setLoadMoreGone();
}
