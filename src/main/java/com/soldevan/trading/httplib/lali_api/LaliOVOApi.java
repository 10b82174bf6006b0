package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit interface for Indonesia (OVO) deposits. The two notify calls go to a full address that
 * the deposit order hands back, and their replies are read untyped.
 */
public interface LaliOVOApi {

    @GET
    Observable<Object> reqNotifyOvo(@Url String url);

    @POST
    Observable<Object> reqOvoClick(@Url String url, @Body RequestBody body);

    @POST("py/paytm/indonesia/deposit")
    Observable<LaliOKHttpResult<LaliDepositCreateOrderBean>> depositCreateOrderInni(@Body Object tag);
}
