/*
 * Implements UserModel as a thin pass-through to a user API proxy from LaliOKHttpManage. It covers
 * balances, login and registration, country switching, service and membership lookups, device and
 * ad identifiers, and deposit-id uploads. Each method hands its single params object to one proxy
 * method and returns the resulting Observable without subscribing, so no request runs until a
 * caller subscribes. Several methods call a proxy method under a different name, as noted where
 * they occur.
 */
package com.soldevan.trading.httplib.lali_model.user.user_impl;

import com.soldevan.trading.beanlib.net.lali_transaction.DepositPushUploadBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.beanlib.net.lali_user.OnlineServiceInfo;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.httplib.lali_api.LaliUserApi;
import com.soldevan.trading.httplib.lali_model.user.UserModel;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

public class UserModelImplObj implements UserModel {

    /**
     * A single proxy per instance, created in the field initializer and shared by every method
     * below.
     */
    private LaliUserApi mUserApi = LaliOKHttpManage.getInstance().create(LaliUserApi.class);

    @Override
    public Observable<LaliOKHttpResult<BalanceBean>> getUserBalance(Object hashMap) {
        return mUserApi.getUserBalance(hashMap);
    }

    @Override
    public Observable<LaliOKHttpResult<BalanceBean>> getsimulationBalance(Object mParams) {
        return mUserApi.getsimulationBalance(mParams);
    }

    @Override
    public Observable<LaliOKHttpResult> resetBalance(Object object) {
        return mUserApi.resetBalance(object);
    }


    @Override
    public Observable<LaliOKHttpResult<UserInfoBean>> login(Object paramsMap) {
        return mUserApi.login(paramsMap);
    }

    /**
     * Forwards to the proxy's querySimulationLoginInfo, not to a method named after this one, and
     * yields a UserInfoBean.
     */
    @Override
    public Observable<LaliOKHttpResult<UserInfoBean>> querySimulationCountry(Object paramsMap) {
        return mUserApi.querySimulationLoginInfo(paramsMap);
    }

    @Override
    public Observable<LaliOKHttpResult<UserInfoBean>> regist(Object params) {
        return mUserApi.regist(params);
    }

    @Override
    public Observable<LaliOKHttpResult<UserInfoBean>> countryChange(Object params) {
        return mUserApi.countryChange(params);
    }

    /**
     * Forwards to the proxy's reqOnlineService, which is spelled differently from this method.
     */
    @Override
    public Observable<LaliOKHttpResult<OnlineServiceInfo>> reqOnLineServiceInfo(Object map) {
        return mUserApi.reqOnlineService(map);
    }

    /**
     * The lock amount comes back as a String payload rather than a parsed bean, so any numeric
     * handling is left to the caller.
     */
    @Override
    public Observable<LaliOKHttpResult<String>> requestLockAmount(Object map) {
        return mUserApi.requestLockAmount(map);
    }

    @Override
    public Observable<LaliOKHttpResult<LVBean>> membershipGrade(Object params) {
        return mUserApi.membershipGrade(params);
    }

    @Override
    public Observable<LaliOKHttpResult> callbackCheckBlackList(Object params) {
        return mUserApi.callbackCheckBlackList(params);
    }

    @Override
    public Observable<LaliOKHttpResult> channelUpdate(Object params) {
        return mUserApi.channelUpdate(params);
    }

    /**
     * Maps onto the proxy's checkGaid; the result data is a String.
     */
    @Override
    public Observable<LaliOKHttpResult<String>> checkGAID(Object mParams) {
        return mUserApi.checkGaid(mParams);
    }

    @Override
    public Observable<LaliOKHttpResult> checkAdsNormal(Object mParams) {
        return mUserApi.checkAdsNormal(mParams);
    }

    /**
     * Forwards to the proxy's updateAppInfoId rather than to a method of the same name.
     */
    @Override
    public Observable<LaliOKHttpResult> uploadAppIdInfo(Object mParams) {
        return mUserApi.updateAppInfoId(mParams);
    }

    @Override
    public Observable<LaliOKHttpResult> googleTokenUpdate(Object mParams) {
        return mUserApi.googleTokenUpdate(mParams);
    }


    @Override
    public Observable<LaliOKHttpResult<DepositPushUploadBean>> uploadDepositIds(Object mParams) {
        return mUserApi.uploadDepositIds(mParams);
    }

}
