/*
 * Declares the Retrofit POST endpoints for login and registration, real and simulated balances,
 * device and token updates, country choice and support chat. Each method sends one serialized
 * request object and returns an Observable of LaliOKHttpResult typed by its payload bean.
 */
package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.beanlib.net.lali_transaction.DepositPushUploadBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.beanlib.net.lali_user.OnlineServiceInfo;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LaliUserApi {

    /**
     * Login and registration both yield UserInfoBean, as do countryChange and
     * querySimulationLoginInfo, so one parsing path covers all four.
     */
    @POST("ou/user/userLogin")
    Observable<LaliOKHttpResult<UserInfoBean>> login(@Body Object tag);

    @POST("ou/user/userRegist")
    Observable<LaliOKHttpResult<UserInfoBean>> regist(@Body Object tag);

    /**
     * Real and simulated balances share BalanceBean and differ only in the path segment, user
     * versus simulation, so calling the wrong one returns the other account's balance with no type
     * error.
     */
    @POST("ou/user/getBalance/auth")
    Observable<LaliOKHttpResult<BalanceBean>> getUserBalance(@Body Object tag);


    @POST("ou/simulation/getBalance/auth")
    Observable<LaliOKHttpResult<BalanceBean>> getsimulationBalance(@Body Object tag);


    /**
     * Raw result types here and in later methods carry no typed payload.
     */
    @POST("ou/simulation/resetBalance/auth")
    Observable<LaliOKHttpResult> resetBalance(@Body Object tag);
    @POST("ou/user/updateEventId")
    Observable<LaliOKHttpResult> updateAppInfoId(@Body Object tag);


    @POST("ou/user/choiceCountry")
    Observable<LaliOKHttpResult<UserInfoBean>> countryChange(@Body Object tag);

    @POST("ou/user/queryUserCountry")
    Observable<LaliOKHttpResult<UserInfoBean>> querySimulationLoginInfo(@Body Object tag);


    @POST("ou/user/getRiskInfo/auth")
    Observable<LaliOKHttpResult<LVBean>> membershipGrade(@Body Object tag);

    @POST("ou/user/vip/live/chat")
    Observable<LaliOKHttpResult<OnlineServiceInfo>> reqOnlineService(@Body Object tag);

    @POST("ou/user/checkGaid")
    Observable<LaliOKHttpResult<String>> checkGaid(@Body Object tag);

    @POST("ou/user/channel/update/auth")
    Observable<LaliOKHttpResult> channelUpdate(@Body Object tag);

    @POST("ou/user/googleToken/update/auth")
    Observable<LaliOKHttpResult> googleTokenUpdate(@Body Object tag);

    /**
     * The frozen amount arrives as a String rather than a number, so callers must parse it
     * themselves.
     */
    @POST("ou/fundtrade/getFrozenBalance")
    Observable<LaliOKHttpResult<String>> requestLockAmount(@Body Object tag);

    @POST("ou/user/blackByGaid")
    Observable<LaliOKHttpResult> callbackCheckBlackList(@Body Object tag);

    @POST("ou/user/queryGaid")
    Observable<LaliOKHttpResult> checkAdsNormal(@Body Object tag);

    @POST("ou/user/updateFbPush")
    Observable<LaliOKHttpResult<DepositPushUploadBean>> uploadDepositIds(@Body Object tag);
}
