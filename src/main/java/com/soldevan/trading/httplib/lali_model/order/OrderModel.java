/*
 * Abstracts the order requests for real and simulated trading: placing an order, fetching history
 * and polling the result timeline, each taking a request object and returning an Observable of
 * LaliOKHttpResult.
 */
package com.soldevan.trading.httplib.lali_model.order;

import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Real and simulated methods come in pairs with matching payload types, so a caller switches modes
 * by choosing the method without changing how it reads the result.
 */
public interface OrderModel {

    /**
     * 实盘请求
     */
    Observable<LaliOKHttpResult<LaliTradesBean>> realOrderDown(Object o);

    /**
     * 模拟下单
     */
    Observable<LaliOKHttpResult<LaliTradesBean>> simulationOrderDown(Object o);

    /**
     * 实盘历史订单
     */

    Observable<LaliOKHttpResult<List<LaliTradesBean>>> orderHistory(Object o);

    /**
     * 模拟历史订单
     */
    Observable<LaliOKHttpResult<List<LaliTradesBean>>> simulationOrderHistory(Object o);

    /**
     * 轮训订单开奖
     */
    Observable<LaliOKHttpResult<LaliCurrentTimeLineBean>> getResultTimeLine(Object o);

    /**
     * 模拟轮训订单开奖
     */
    Observable<LaliOKHttpResult<LaliCurrentTimeLineBean>> getResultSimulateTimeLine(Object o);
}
