package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for the forgotten-password flow: e-mail code, its check, the new password.
 */
public interface LaliResetPwdApi {

    @POST("ou/user/sendEmailCode")
    Observable<LaliOKHttpResult> requestEmailCode(@Body Object tag);

    @POST("ou/user/checkEmailCode")
    Observable<LaliOKHttpResult> checkEmailCode(@Body Object tag);

    @POST("ou/user/resetPassword")
    Observable<LaliOKHttpResult> recoveryPassword(@Body Object tag);
}
