package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for placing orders, order history and result time lines; the simulation
 * (demo account) calls have their own paths.
 */
public interface LaliOrderApi {

    @POST("ou/order/placeOrder/auth")
    Observable<LaliOKHttpResult<LaliTradesBean>> realOrderDown(@Body Object tag);

    @POST("ou/simulation/placeOrder/auth")
    Observable<LaliOKHttpResult<LaliTradesBean>> simulationPlaceOrder(@Body Object tag);

    @POST("ou/order/history")
    Observable<LaliOKHttpResult<List<LaliTradesBean>>> orderHistory(@Body Object tag);

    @POST("ou/simulation/history")
    Observable<LaliOKHttpResult<List<LaliTradesBean>>> simulationOrderHistory(@Body Object tag);

    @POST("ou/order/resultLines")
    Observable<LaliOKHttpResult<LaliCurrentTimeLineBean>> getResultTimeLine(@Body Object tag);

    @POST("ou/simulation/resultLines")
    Observable<LaliOKHttpResult<LaliCurrentTimeLineBean>> getResultSimulateTimeLine(@Body Object tag);
}
