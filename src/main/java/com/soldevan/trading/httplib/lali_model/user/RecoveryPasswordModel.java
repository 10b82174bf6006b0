/*
 * Declares three password-recovery calls; each takes an arbitrary body object and returns an
 * Observable of an untyped LaliOKHttpResult.
 */
package com.soldevan.trading.httplib.lali_model.user;

import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface RecoveryPasswordModel {

    Observable<LaliOKHttpResult> requestEmailCode(
            @Body Object object
    );

    Observable<LaliOKHttpResult> checkEmailCode(
            @Body Object object
    );

    Observable<LaliOKHttpResult> recoveryPassword(
            @Body Object object
    );

}
