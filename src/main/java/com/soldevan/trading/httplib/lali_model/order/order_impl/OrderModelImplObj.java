/*
 * Implements OrderModel by forwarding each call, with its argument unchanged, to a LaliOrderApi
 * proxy made through the shared LaliOKHttpManage instance. It adds no scheduling, mapping or error
 * handling, so threading and failures are left to whoever subscribes to the returned Observable.
 */
package com.soldevan.trading.httplib.lali_model.order.order_impl;

import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.lali_api.LaliOrderApi;
import com.soldevan.trading.httplib.lali_model.order.OrderModel;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OrderModelImplObj implements OrderModel {
    /**
     * Created once when the model is constructed, so the shared LaliOKHttpManage instance is used
     * at construction time, not on each call.
     */
    private LaliOrderApi mOrderApi = LaliOKHttpManage.getInstance().create(LaliOrderApi.class);


    @Override
    public Observable<LaliOKHttpResult<LaliTradesBean>> realOrderDown(Object o) {
        return mOrderApi.realOrderDown(o);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliTradesBean>> simulationOrderDown(Object o) {
        // The only method whose API name differs: simulated placement goes to
        // simulationPlaceOrder, while every other method forwards to an API method of the same
        // name.
        return mOrderApi.simulationPlaceOrder(o);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliTradesBean>>> orderHistory(Object o) {
        return mOrderApi.orderHistory(o);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliTradesBean>>> simulationOrderHistory(Object o) {
        return mOrderApi.simulationOrderHistory(o);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliCurrentTimeLineBean>> getResultTimeLine(Object o) {
        return mOrderApi.getResultTimeLine(o);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliCurrentTimeLineBean>> getResultSimulateTimeLine(Object o) {
        return mOrderApi.getResultSimulateTimeLine(o);
    }
}
