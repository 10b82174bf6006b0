package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for event tracking (buried points) and view-tree action uploads. The bodies
 * are JSON text built by the callers.
 */
public interface LaliBuriedApi {

    @POST("ou/buried/upload")
    Observable<LaliOKHttpResult> uploadBuriedOnLine(@Body RequestBody body);

    @POST("ou/buried/uploadList")
    Observable<LaliOKHttpResult> uploadBuriedList(@Body RequestBody body);

    @POST("ou/tree/checkCacheId")
    Observable<LaliOKHttpResult<Object>> checkTreeCacheIdInfo(@Body RequestBody body);

    @POST("ou/tree/upload")
    Observable<LaliOKHttpResult> synBuriedTree(@Body RequestBody body);

    @POST("ou/tree/uploadList")
    Observable<LaliOKHttpResult> synBuriedTreeList(@Body RequestBody body);
}
