package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositPkrResponse;
import com.soldevan.trading.beanlib.net.lali_user.AccountDeleteBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit interface for account deletion and the picture uploads (contact e-mail change and
 * Pakistan deposit receipts). The uploads are multipart forms; the picture is the "payFile" part.
 */
public interface AccountDeleteApi {

    @POST("ou/user/account/delete/auth")
    Observable<LaliOKHttpResult> deleteAccountInfo(@Body Object tag);

    @POST("ou/user/account/cancelDelete/auth")
    Observable<LaliOKHttpResult> cancelDeleteAccountInfo(@Body Object tag);

    @POST("ou/user/account/deleteProcess")
    Observable<LaliOKHttpResult<AccountDeleteBean>> requestAccountDeleteProcess(@Body Object tag);

    /**
     * The part names follow what AccountDeletePresenter.uploadPic places in each position.
     */
    @Multipart
    @POST("ou/user/contactEmail/upload")
    Observable<LaliOKHttpResult> uploadWithDrawPic(@Part MultipartBody.Part file,
                                                   @Part("email") RequestBody email,
                                                   @Part("userId") RequestBody userId,
                                                   @Part("password") RequestBody password,
                                                   @Part("accountNumber") RequestBody accountNumber,
                                                   @Part("accountType") RequestBody accountType,
                                                   @Part("country") RequestBody country);

    @Multipart
    @POST("py/paytm/uploadPayFile")
    Observable<LaliOKHttpResult<LaliDepositPkrResponse>> uploadPkrPic(@Part MultipartBody.Part file,
                                                                      @Part("userId") RequestBody userId,
                                                                      @Part("orderNo") RequestBody orderNo);
}
