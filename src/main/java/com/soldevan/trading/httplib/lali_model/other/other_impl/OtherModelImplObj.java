/*
 * Implements the other-calls contract as a thin pass-through. Each method hands its arguments,
 * unchanged, to a LaliOtherApi made by the HTTP manager and returns that call's Observable as is.
 * No result is cached, mapped or checked here. The only state is that API object, built once by
 * whichever constructor runs; the second constructor first registers an event callback on the
 * manager.
 */
package com.soldevan.trading.httplib.lali_model.other.other_impl;

import com.soldevan.trading.baselib.inter.OkEventCallback;
import com.soldevan.trading.beanlib.net.lali_other.DiffAmountBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliEventConfigRespBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliHostBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliIpRiskBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliNewsBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliNotificationBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliSafeInfoListBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliVersionBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliProductPriceBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliKycInfoParentBean;
import com.soldevan.trading.beanlib.net.lali_user.NotificationStatusBean;
import com.soldevan.trading.beanlib.net.lali_user.ProductProportionBean;
import com.soldevan.trading.httplib.lali_api.LaliOtherApi;
import com.soldevan.trading.httplib.lali_model.other.OtherModel;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class OtherModelImplObj implements OtherModel {

    /**
     * Assigned in both constructors and read by every method, so each call reuses the same API
     * object for the life of this model.
     */
    private LaliOtherApi mOtherApi;

    /**
     * Leaves the manager's callback untouched; only the API object is built.
     */
    public OtherModelImplObj() {
        mOtherApi = LaliOKHttpManage.getInstance().create(LaliOtherApi.class);
    }

    public OtherModelImplObj(OkEventCallback event){
        // The callback is stored on the manager rather than in this model, so its effect follows
        // the manager returned by getInstance, not this instance; it is set before the API object
        // is created.
        LaliOKHttpManage.getInstance().setOkCallback(event);
        mOtherApi = LaliOKHttpManage.getInstance().create(LaliOtherApi.class);
    }

    /**
     * Check Version
     */
    @Override
    public Observable<LaliOKHttpResult<LaliVersionBean>> ckVersion(String url, Object object) {
        // Passes the caller's address through with the body, so the endpoint for the version check
        // is chosen by the caller.
        return mOtherApi.ckVersion(url, object);
    }

    /**
     * Check IP
     */
    @Override
    public Observable<LaliOKHttpResult<LaliIpRiskBean>> checkIp(Object object) {
        return mOtherApi.checkIp(object);
    }

    /**
     * This and the overrides that follow add no logic; any error or empty result reaches the
     * caller through the returned Observable unchanged.
     */
    @Override
    public Observable<LaliOKHttpResult<List<LaliNewsBean>>> requestNewsList(Object object) {
        return mOtherApi.requestNewsList(object);
    }

    @Override
    public Observable<LaliOKHttpResult> changeNewsLikeStatus(Object object) {
        return mOtherApi.changeNewsLikeStatus(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliSafeInfoListBean>> requestSafeInfoList(Object object) {
        return mOtherApi.requestSafeInfoList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<NotificationStatusBean>> queryNotificationStatus(Object object) {
        return mOtherApi.queryNotificationStatus(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliHostBean>> requestProductHost(Object object) {
        return mOtherApi.requestProductHost(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliNotificationBean>>> getNotificationList(Object object) {
        return mOtherApi.getNotificationList(object);
    }

    @Override
    public Observable<LaliOKHttpResult> updateNotificationPermissionStatus(Object object) {
        return mOtherApi.updateNotificationPermissionStatus(object);
    }

    @Override
    public Observable<LaliOKHttpResult> updateNotificationStatus(Object object) {
        return mOtherApi.updateNotificationStatus(object);
    }

    @Override
    public Observable<LaliOKHttpResult> updateDeviceId(Object object) {
        return mOtherApi.updateDeviceId(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliKycInfoParentBean>> requestKycInfo(Object object) {
        // KYC info is fetched through the other API, not a transaction one, even though its bean
        // type comes from the transaction package.
        return mOtherApi.requestKycInfo(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliProductPriceBean>>> requestNewsProductPrice(Object object) {
        return mOtherApi.requestNewsProductPrice(object);
    }

    @Override
    public Observable<LaliOKHttpResult<ProductProportionBean>> getProductProportion(Object object) {
        return mOtherApi.getProductProportion(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliEventConfigRespBean>> getEventConfigList(Object object) {
        return mOtherApi.getEventConfigList(object);
    }

    /********************* Amount List ****************************/
    @Override
    public Observable<LaliOKHttpResult<List<LaliAmountBean>>> amountList(Object object) {
        return mOtherApi.amountList(object);
    }

    /********************* diff Amount List ****************************/
    @Override
    public Observable<LaliOKHttpResult<List<DiffAmountBean>>> reqDiffAmountList(Object object) {
        return mOtherApi.reqDiffAmountList(object);
    }
}
