/*
 * Adapts the AccountDeleteMethod contract to an API proxy obtained from LaliOKHttpManage. It
 * covers account deletion, cancelling a deletion, querying the deletion process and two multipart
 * image uploads. Every method passes its arguments on unchanged and returns the proxy's Observable
 * as it is, so no request is made until a caller subscribes. AccountDeletePresenter does that
 * subscribing and decides the threading and how results are handled.
 */
package com.soldevan.trading.httplib.lali_model.user.user_impl;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositPkrResponse;
import com.soldevan.trading.beanlib.net.lali_user.AccountDeleteBean;
import com.soldevan.trading.httplib.lali_api.AccountDeleteApi;
import com.soldevan.trading.httplib.lali_model.user.AccountDeleteMethod;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AccountDeleteImplObj implements AccountDeleteMethod {

    /**
     * Built once per instance, when the object is constructed. The presenter creates a new
     * instance for each request, so each call asks the LaliOKHttpManage singleton for a fresh
     * proxy.
     */
    private AccountDeleteApi accountDeleteApi = LaliOKHttpManage.getInstance().create(AccountDeleteApi.class);

    @Override
    public Observable<LaliOKHttpResult> deleteAccountInfo(Object params) {
        return accountDeleteApi.deleteAccountInfo(params);
    }

    @Override
    public Observable<LaliOKHttpResult> cancelDeleteAccountInfo(Object params) {
        return accountDeleteApi.cancelDeleteAccountInfo(params);
    }

    @Override
    public Observable<LaliOKHttpResult<AccountDeleteBean>> requestAccountDeleteProcess(Object params) {
        return accountDeleteApi.requestAccountDeleteProcess(params);
    }

    @Override
    public Observable<LaliOKHttpResult> uploadWithDrawPic(MultipartBody.Part file, RequestBody email, RequestBody userId, RequestBody password, RequestBody accountNumber, RequestBody accountType, RequestBody country) {
        return accountDeleteApi.uploadWithDrawPic(file, email, userId, password, accountNumber, accountType, country);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositPkrResponse>> uploadPkrPic(MultipartBody.Part file, RequestBody userId, RequestBody orderNo) {
        return accountDeleteApi.uploadPkrPic(file, userId, orderNo);
    }
}
