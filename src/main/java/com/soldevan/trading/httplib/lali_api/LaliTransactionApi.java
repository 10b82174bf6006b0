/*
 * Declares the Retrofit endpoints for deposits, withdrawals, payment channels, bank lookups, KYC
 * updates and the transaction list, each as a POST to a path resolved against the client's base
 * URL. Every method takes one request object, which Retrofit's converter serializes as the body.
 * Each returns an RxJava Observable of LaliOKHttpResult, whose type argument names the bean the
 * payload is parsed into. No state is kept here, since Retrofit generates the implementation from
 * the annotations, and with the standard RxJava adapter a request is sent only when its Observable
 * is subscribed.
 */
package com.soldevan.trading.httplib.lali_api;

import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAccountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCheckOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFirstOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelResultBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliQFChannelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.beanlib.net.lali_transaction.PayChannelBean;
import com.soldevan.trading.beanlib.net.lali_user.UserMobileBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LaliTransactionApi {

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path; a leading
     * slash would drop any path segments of the base URL. A null body makes Retrofit throw before
     * any request is sent.
     */
    @POST("py/paytm/getPayChannelList")
    Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositPayChannel(@Body Object tag);

    @POST("py/paytm/getBengalChannelList")
    Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositBDTPayChannel(@Body Object tag);

    /**
     * These three channel lists share one element type and differ only by path, so callers can
     * handle their results with the same code.
     */
    @POST("py/paytm/getPakistanChannelList")
    Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositPKRPayChannel(@Body Object tag);


    @POST("ou/fundtrade/deposit/amountList")
    Observable<LaliOKHttpResult<LaliDepositAmountBean>> depositAmountList(@Body Object tag);


    @POST("ou/user/deposit/getAccount/auth")
    Observable<LaliOKHttpResult<LaliDepositAccountBean>> getChargeAccountInfo(@Body Object tag);

    @POST("ou/payInfo/getPayConf")
    Observable<LaliOKHttpResult<LaliTranRestrictionsBean>> transactionRestrictions(@Body Object tag);

    @POST("py/paytm/deposit")
    Observable<LaliOKHttpResult<LaliDepositCreateOrderBean>> depositCreateOrder(@Body Object tag);

    /**
     * Returns a list of order details, while depositCheckOrder below returns a single check bean,
     * so the two results are not interchangeable.
     */
    @POST("py/paytm/checkOrderStatus")
    Observable<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>> depositCheckOrderStatus(@Body Object tag);

    @POST("py/paytm/brazilDeposit/check")
    Observable<LaliOKHttpResult<LaliDepositCheckOrderBean>> depositCheckOrder(@Body Object tag);

    /**
     * This and sendTransactionId have their payload deserialized as a plain String rather than a
     * bean.
     */
    @POST("py/paytm/submitOrder")
    Observable<LaliOKHttpResult<String>> submitPkrDepositInfo(@Body Object tag);

    @POST("py/paytm/activateOrder")
    Observable<LaliOKHttpResult<String>> sendTransactionId(@Body Object tag);

    @POST("py/otp/sendOtp")
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> depositSendOTP(@Body Object tag);

    @POST("py/otp/payOtp")
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> depositCheckOTP(@Body Object tag);

    /**
     * Declared with a raw LaliOKHttpResult, so the payload has no compile-time type; the same
     * holds for the two KYC updates and suppOrder.
     */
    @POST("ou/order/update/orderTimeStatus")
    Observable<LaliOKHttpResult> reqOrderTimeStatus(@Body Object tag);

    @POST("ou/kyc/updateKyc")
    Observable<LaliOKHttpResult> updateKyc(@Body Object tag);

    @POST("ou/kyc/updateKycPan")
    Observable<LaliOKHttpResult> updateKycPan(@Body Object tag);

    @POST("ou/user/collection/getAccount")
    Observable<LaliOKHttpResult<LaliWithdrawalBankInfoBean>> requestWithdrawalType(@Body Object tag);


    @POST("py/paytm/indonesia/getDepositAccount")
    Observable<LaliOKHttpResult<UserMobileBean>> reqUserMobile(@Body Object tag);

    /**
     * Bank names, branch lists and IFSC lists all parse into LaliIFSCCodeBean, so one element type
     * serves all three lookups.
     */
    @POST("ou/fundtrade/bankList")
    Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestBankNameList(@Body Object tag);


    @POST("ou/fundtrade/brazilBankBranchList")
    Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestBankBranchList(@Body Object tag);


    @POST("py/paytm/deposit/supp")
    Observable<LaliOKHttpResult> suppOrder(@Body Object tag);

    @POST("py/paytm/isfirst")
    Observable<LaliOKHttpResult<LaliFirstOrderBean>> checkFirstOrder(@Body Object tag);

    @POST("ou/fundtrade/withdraw/trial")
    Observable<LaliOKHttpResult<LaliWithdrawalBean>> requestBankServiceFee(@Body Object tag);

    /**
     * Cancels a single withdrawal and returns its order detail; the batch form is
     * reqCancellableWithdrawResult, which returns its own result bean instead.
     */
    @POST("ou/fundtrade/cancelWithdraw")
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> cancelWithdraw(@Body Object tag);

    @POST("ou/fundtrade/withdrawNew")
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> withdraw(@Body Object tag);

    @POST("ou/ifsc/list")
    Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestIfscCodeList(@Body Object tag);


    /**
     * These two channel lists parse into LaliQFChannelBean, unlike the pay-method lists above.
     */
    @POST("py/paytm/getBrazilChannelList")
    Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> reqBrazilChannelList(@Body Object tag);

    @POST("py/paytm/getIndonesiaChannelList")
    Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> reqINChannelList(@Body Object tag);

    @POST("ou/fundtrade/new/capital/list")
    Observable<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>> reqTranList(@Body Object tag);

    @POST("ou/order/details")
    Observable<LaliOKHttpResult<LaliOrderDetailBean>> reqTranDetail(@Body Object tag);

    @POST("ou/fundtrade/getCancellableWithdrawList")
    Observable<LaliOKHttpResult<List<LaliOrderCancelBean>>> reqCancellableWithdrawList(@Body Object tag);

    @POST("ou/fundtrade/cancelWithdrawBatch")
    Observable<LaliOKHttpResult<LaliOrderCancelResultBean>> reqCancellableWithdrawResult(@Body Object tag);

    @POST("py/paytm/getPayChannel")
    Observable<LaliOKHttpResult<PayChannelBean>> reqPayChannel(@Body Object tag);

}
