/*
 * Declares the network calls outside products and trading: version and IP checks, news and its
 * like state, safety info, notifications and their status, device id, KYC info, product host,
 * prices, proportions, event config and amount lists. Every method returns an RxJava Observable of
 * the shared LaliOKHttpResult wrapper. Most take one untyped Object as the request, so the
 * compiler does not check what is sent. The shown implementation forwards each call to an API
 * object built by the HTTP manager.
 */
package com.soldevan.trading.httplib.lali_model.other;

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
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;

public interface OtherModel {

    /**
     * Unlike every other call here, the caller supplies the address as well as the body, so the
     * version check goes wherever the caller points it.
     */
    Observable<LaliOKHttpResult<LaliVersionBean>> ckVersion(String url, Object object);//version Check

    Observable<LaliOKHttpResult<LaliIpRiskBean>> checkIp(Object object);//IP check

    Observable<LaliOKHttpResult<List<LaliNewsBean>>> requestNewsList(@Body Object object);//News List

    /**
     * Declares the wrapper with no type argument, so callers get no typed payload back; the other
     * update calls below do the same.
     */
    Observable<LaliOKHttpResult> changeNewsLikeStatus(@Body Object object);//News Change Like

    Observable<LaliOKHttpResult<LaliSafeInfoListBean>> requestSafeInfoList(@Body Object object);//News Safe Info List

    Observable<LaliOKHttpResult<NotificationStatusBean>> queryNotificationStatus(Object object);//Notification Status

    Observable<LaliOKHttpResult<LaliHostBean>> requestProductHost(Object object);//Product Host

    Observable<LaliOKHttpResult<List<LaliNotificationBean>>> getNotificationList(@Body Object object);//Notification List

    Observable<LaliOKHttpResult> updateNotificationStatus(@Body Object object);//Update Notification Status

    Observable<LaliOKHttpResult> updateNotificationPermissionStatus(Object object);//Update Notification Permission Status

    Observable<LaliOKHttpResult> updateDeviceId(@Body Object object);//Update deviceid

    Observable<LaliOKHttpResult<LaliKycInfoParentBean>> requestKycInfo(Object object);//KYC info

    Observable<LaliOKHttpResult<List<LaliProductPriceBean>>> requestNewsProductPrice(@Body Object object);//News Product Price

    Observable<LaliOKHttpResult<ProductProportionBean>> getProductProportion(Object object);

    Observable<LaliOKHttpResult<LaliEventConfigRespBean>> getEventConfigList(@Body Object object);//Event Config List

    /********************* Amount List ****************************/
    Observable<LaliOKHttpResult<List<LaliAmountBean>>> amountList(Object object);

    /********************* diff Amount List ****************************/
    Observable<LaliOKHttpResult<List<DiffAmountBean>>> reqDiffAmountList(Object object);


}
