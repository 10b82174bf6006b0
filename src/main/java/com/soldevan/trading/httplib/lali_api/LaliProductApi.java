package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.beanlib.net.lali_product.LaliNewProductListBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for the product list, product detail and trade counts.
 */
public interface LaliProductApi {

    @POST("ou/product/list")
    Observable<LaliOKHttpResult<LaliNewProductListBean>> productListNew(@Body Object tag);

    @POST("ou/product/detail")
    Observable<LaliOKHttpResult<LaliProductBean>> productDedailNew(@Body Object tag);

    @POST("ou/order/tradingCount")
    Observable<LaliOKHttpResult<List<LaliTradesBean>>> transactionCount(@Body Object tag);

    @POST("ou/simulation/tradingCount")
    Observable<LaliOKHttpResult<List<LaliTradesBean>>> simulationTransactionCount(@Body Object tag);
}
