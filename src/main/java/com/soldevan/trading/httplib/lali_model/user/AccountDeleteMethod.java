/*
 * Declares the account-deletion and picture-upload calls, each returning an Observable of
 * LaliOKHttpResult. The upload methods take multipart pieces that the caller has already built,
 * while the rest take a single request object.
 */
package com.soldevan.trading.httplib.lali_model.user;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositPkrResponse;
import com.soldevan.trading.beanlib.net.lali_user.AccountDeleteBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface AccountDeleteMethod {

    /**
     * The file comes as a ready MultipartBody.Part and every text field as a RequestBody, so
     * callers do all the encoding before calling.
     */
    Observable<LaliOKHttpResult> uploadWithDrawPic(MultipartBody.Part file, RequestBody email,
                                                       RequestBody userId, RequestBody password,
                                                       RequestBody accountNumber, RequestBody accountType,
                                                   RequestBody country);

    Observable<LaliOKHttpResult> deleteAccountInfo(Object object);
    /**
     * Unlike uploadWithDrawPic, its parameters carry Retrofit Part annotations naming userId and
     * orderNo, and its result is typed as LaliDepositPkrResponse.
     */
    Observable<LaliOKHttpResult<LaliDepositPkrResponse>> uploadPkrPic(@Part MultipartBody.Part file,
                                                                      @Part("userId") RequestBody userId,
                                                                      @Part("orderNo") RequestBody orderNo);
    Observable<LaliOKHttpResult<AccountDeleteBean>> requestAccountDeleteProcess(Object object);
    Observable<LaliOKHttpResult> cancelDeleteAccountInfo(Object object);
}
