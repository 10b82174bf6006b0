package com.soldevan.trading.httplib.lali_api;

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
import com.soldevan.trading.beanlib.net.lali_user.SystemTipBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit interface for version, IP risk, news, notification, KYC info, event config and amount
 * list endpoints. Request objects are serialized as the JSON body.
 */
public interface LaliOtherApi {

    /**
     * The full address is given by the caller (the update host plus "ou/version/check").
     */
    @POST
    Observable<LaliOKHttpResult<LaliVersionBean>> ckVersion(@Url String url, @Body Object tag);

    @POST("ou/user/checkIp")
    Observable<LaliOKHttpResult<LaliIpRiskBean>> checkIp(@Body Object tag);

    @POST("ou/news/list")
    Observable<LaliOKHttpResult<List<LaliNewsBean>>> requestNewsList(@Body Object tag);

    @POST("ou/news/like")
    Observable<LaliOKHttpResult> changeNewsLikeStatus(@Body Object tag);

    @POST("ou/news/safeInfo/list")
    Observable<LaliOKHttpResult<LaliSafeInfoListBean>> requestSafeInfoList(@Body Object tag);

    @POST("ou/notice/queryStatus")
    Observable<LaliOKHttpResult<NotificationStatusBean>> queryNotificationStatus(@Body Object tag);

    @POST("ou/product/host")
    Observable<LaliOKHttpResult<LaliHostBean>> requestProductHost(@Body Object tag);

    @POST("ou/notice/list")
    Observable<LaliOKHttpResult<List<LaliNotificationBean>>> getNotificationList(@Body Object tag);

    @POST("ou/notice/updateStatus")
    Observable<LaliOKHttpResult> updateNotificationStatus(@Body Object tag);

    @POST("ou/notice/updatePermission")
    Observable<LaliOKHttpResult> updateNotificationPermissionStatus(@Body Object tag);

    @POST("ou/user/updateDeviceId")
    Observable<LaliOKHttpResult> updateDeviceId(@Body Object tag);

    @POST("ou/kyc/getKycInfo")
    Observable<LaliOKHttpResult<LaliKycInfoParentBean>> requestKycInfo(@Body Object tag);

    @POST("ou/news/productPrice")
    Observable<LaliOKHttpResult<List<LaliProductPriceBean>>> requestNewsProductPrice(@Body Object tag);

    @POST("ou/order/productProportion")
    Observable<LaliOKHttpResult<ProductProportionBean>> getProductProportion(@Body Object tag);

    @POST("ou/event/config/list")
    Observable<LaliOKHttpResult<LaliEventConfigRespBean>> getEventConfigList(@Body Object tag);

    @POST("ou/order/amountList")
    Observable<LaliOKHttpResult<List<LaliAmountBean>>> amountList(@Body Object tag);

    @POST("ou/order/diffAmountList")
    Observable<LaliOKHttpResult<List<DiffAmountBean>>> reqDiffAmountList(@Body Object tag);

    /**
     * The planned maintenance, if any (ServiceUpgradePresenter).
     */
    @POST("ou/system/maintainInfo")
    Observable<LaliOKHttpResult<SystemTipBean>> requestSystemTip(@Body Object tag);
}
