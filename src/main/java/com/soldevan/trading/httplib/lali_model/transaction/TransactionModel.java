/*
 * Declares the deposit and withdrawal calls: trade limits, deposit amounts and pay channels, order
 * creation and status checks, payment proof and OTP steps, withdrawal with its fees and
 * cancellation, and bank name, branch and code lookups. Every method returns an RxJava Observable
 * of the LaliOKHttpResult wrapper. Apart from submitKycInfo, which also takes a String ut, each
 * takes one untyped Object request, so the compiler checks nothing about the body. The interface
 * sets no order between calls; any sequence, such as creating an order before checking its status,
 * is left to the caller.
 */
package com.soldevan.trading.httplib.lali_model.transaction;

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

/**
 * Several methods share a result type and differ only by name, so swapping one for another still
 * compiles. The three deposit channel lists all return LaliPayMethodBean lists. The bank name,
 * branch and code lookups all return LaliIFSCCodeBean lists. Withdraw, cancelWithdraw and the two
 * OTP calls all return LaliDepositOrderDetailBean. submitKycInfo, reqOrderTimeStatus and suppOrder
 * use the raw wrapper with no payload type, while submitDepositInfo and sendTransactionId carry
 * only a String. depositCheckOrderStatus returns a list rather than a single order.
 */
public interface TransactionModel {

    /********************** 交易限制，4 **************************/
    Observable<LaliOKHttpResult<LaliTranRestrictionsBean>> transactionRestrictions(Object object);

    /********************** 存款金额列表，2 **************************/
     Observable<LaliOKHttpResult<LaliDepositAmountBean>> depositAmountList(Object object);

    /********************** 下单支付渠道列表，2，上单接口 **************************/
     Observable<LaliOKHttpResult<PayChannelBean>> reqPayChannel(Object object);

    /********************** 孟加拉提交支付凭证（存款订单），6 ****************************/
    Observable<LaliOKHttpResult<String>> submitDepositInfo(Object object);

    /********************** 存款下后显示的订单详情，6 ****************************/
    Observable<LaliOKHttpResult<LaliOrderDetailBean>> reqTranDetail(Object object);

    /************  交易记录 *******************/
    Observable<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>> reqTranList(Object object);

    /********************** 新国定单取消列表,2******************************/
    Observable<LaliOKHttpResult<List<LaliOrderCancelBean>>> reqCancellableWithdrawList(Object object);

    /********************** 确定取消提款,2******************************/
    Observable<LaliOKHttpResult<LaliOrderCancelResultBean>> reqCancellableWithdrawResult(Object object);

    /********************** 孟加拉提交支付凭证（存款订单）最终接口应该走此接口，6 ****************************/
    Observable<LaliOKHttpResult<String>> sendTransactionId(Object object);

    /********************** 提交QFIN充值提单，4 **************************/
    Observable<LaliOKHttpResult<LaliDepositCreateOrderBean>> depositCreateOrder(Object object);

    /********************** QFIN支付渠道列表(用户提款状态接口)，4 **************************/
    Observable<LaliOKHttpResult<LaliWithdrawalBankInfoBean>> requestWithdrawalType(@Body Object object);

    /********************** 姓名检查接口(06)，6 **************************/
    Observable<LaliOKHttpResult> submitKycInfo(Object object, String ut);

    /********************** 获取用户手机号接口，2 **************************/
    Observable<LaliOKHttpResult<UserMobileBean>> reqUserMobile(@Body Object object);

    /********************** 获取银行名称列表，2 **************************/
    Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestBankNameList(@Body Object object);

    /********************** 获取银行分行列表，2 **************************/
    Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestBankBranchList(@Body Object object);

    /********************** 获取银行CODE列表，2 **************************/
    Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestIfscCodeList(@Body Object object);

    /********************** 提款定单，2 **************************/
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> withdraw(Object object);

    /********************** 手续费接口，2 **************************/
    Observable<LaliOKHttpResult<LaliWithdrawalBean>> requestBankServiceFee(@Body Object object);

    /********************** 检验订单是否支付成功，新个直连接口(2)，2 **************************/
    Observable<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>> depositCheckOrderStatus(Object object);

    /********************** 检验首充定单选项，4 **************************/
    Observable<LaliOKHttpResult<LaliFirstOrderBean>> checkFirstOrder(Object object);

    /********************** 提款取消，2 **************************/
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> cancelWithdraw(Object object);

    /********************** 查询代收剩余时间（用户未做提交支付凭证时，即可调用），4 **************************/
    Observable<LaliOKHttpResult> reqOrderTimeStatus(Object object);

    /********************** 孟加拉提交电话，验证码(最终版本)，后台处理代收，6 ****************************/
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> depositSendOTP(@Body Object object);

    /********************** 孟加拉钱包校验验证码，后台处理代收，6 ****************************/
    Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> depositCheckOTP(@Body Object object);

    /********************** 直连 孟加拉钱包校验，6 ****************************/
    Observable<LaliOKHttpResult<LaliDepositAccountBean>> getChargeAccountInfo(@Body Object object);

    //*****************查询巴西渠道列表*******************//
    Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> reqBrazilChannelList(@Body Object object);

    /********************** 查询ourspay 渠道列表,6 **************************/
    Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> reqINChannelList(@Body Object object);

    /***************巴西 存款提交订单检查(checkCpf)，6*****************/
    Observable<LaliOKHttpResult<LaliDepositCheckOrderBean>> brazilDepositCheck(Object object);

    /********************** 巴基斯坦获取可用存款银行列表，2 ****************************/
    Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositPKRPayChannelList(Object object);

    /********************** 可用存款渠道列表，4 ****************************/
    Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositPayChannelList(Object object);

    /********************** 可用存款渠道列表，4 ****************************/
    Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositBDTPayChannelList(Object object);

    /***************** 补单接口（切换支付渠道）**********************/
    Observable<LaliOKHttpResult> suppOrder(Object object);
}
