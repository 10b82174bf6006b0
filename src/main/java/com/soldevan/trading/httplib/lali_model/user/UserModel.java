package com.soldevan.trading.httplib.lali_model.user;

import com.soldevan.trading.beanlib.net.lali_transaction.DepositPushUploadBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.beanlib.net.lali_user.OnlineServiceInfo;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Calls for user accounts, balances and device data; each method takes the request body as an
 * untyped object.
 */
public interface UserModel {

    /**
     * 登录
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<UserInfoBean>> login(Object object);

    /**
     * 注册
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<UserInfoBean>> regist(Object object);

    /**
     * 上传渠道信息
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult> channelUpdate(
            @Body Object object
    );

    /**
     * 回调服务器，检查用户是否在黑名单中
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult> callbackCheckBlackList(
            @Body Object object
    );

    /**
     * 查询会员级别
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<LVBean>> membershipGrade(
            @Body Object object
    );

    /**
     * 查询用户余额
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<BalanceBean>> getUserBalance(Object object);

    /**
     * 查询用户模拟账户余额
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<BalanceBean>> getsimulationBalance(Object object);

    /**
     * 模拟账户重置余额
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult> resetBalance(Object object);

    /**
     * google GAID 是否存在服务器
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<String>> checkGAID(@Body Object object);

    /**
     * 上送应用ID信息
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult> uploadAppIdInfo(
            @Body Object object);

    /**
     * 上传当前用户googletoken
     *
     * @return
     */
    Observable<LaliOKHttpResult> googleTokenUpdate(@Body Object object);

    /**
     * 检测用户是否可以领取广告金额
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult> checkAdsNormal(@Body Object object);

    /**
     * 获取在线服务信息
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<OnlineServiceInfo>> reqOnLineServiceInfo(@Body Object object);

    /**
     * 国家切换
     *
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<UserInfoBean>> countryChange(
            @Body Object object);

    /**
     * 上传入金订单ID
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<DepositPushUploadBean>> uploadDepositIds(@Body Object object);

    /**
     * 查询模拟账户的用户信息
     * @param object
     * @return
     */
    Observable<LaliOKHttpResult<UserInfoBean>> querySimulationCountry(Object object);

    /**
     * 查询锁定金额
     *
     * @return
     */
    Observable<LaliOKHttpResult<String>> requestLockAmount(@Body Object object);


}
