/*
 * Implements TransactionModel by delegating each call to a LaliTransactionApi object that the
 * constructor builds once. Every method except submitKycInfo passes its request object straight
 * through and returns the API's Observable unchanged. Subscribing to that Observable and handling
 * its errors is left to the caller. Several methods forward to an API method with a different
 * name, so when an interface method is renamed these mappings must be traced. submitKycInfo is the
 * only method that makes a choice: it picks one of two endpoints by comparing a path string.
 */
package com.soldevan.trading.httplib.lali_model.transaction.transaction_impl;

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
import com.soldevan.trading.httplib.lali_api.LaliTransactionApi;
import com.soldevan.trading.httplib.lali_model.transaction.TransactionModel;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

public class TransactionModelImplObj implements TransactionModel {

    /**
     * Set only in the constructor and read by every override.
     */
    private LaliTransactionApi mTransactionApi;

    /**
     * Uses LaliOKHttpManage, not the LaliOKHttpManage2 manager used by the OVO implementation, so
     * the two models get their API objects from different managers.
     */
    public TransactionModelImplObj() {
        mTransactionApi = LaliOKHttpManage.getInstance().create(LaliTransactionApi.class);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> withdraw(Object object) {
        return mTransactionApi.withdraw(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> cancelWithdraw(Object object) {
        return mTransactionApi.cancelWithdraw(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliOrderDetailBean>> reqTranDetail(Object object) {
        return mTransactionApi.reqTranDetail(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>> reqTranList(Object object) {
        return mTransactionApi.reqTranList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliOrderCancelBean>>> reqCancellableWithdrawList(Object object) {
        return mTransactionApi.reqCancellableWithdrawList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliOrderCancelResultBean>> reqCancellableWithdrawResult(Object object) {
        return mTransactionApi.reqCancellableWithdrawResult(object);
    }

    /**
     * The result has no type argument, so any payload arrives untyped; suppOrder and submitKycInfo
     * return the same raw type.
     */
    @Override
    public Observable<LaliOKHttpResult> reqOrderTimeStatus(Object object) {
        return mTransactionApi.reqOrderTimeStatus(object);
    }

    @Override
    public Observable<LaliOKHttpResult<PayChannelBean>> reqPayChannel(Object object) {
        return mTransactionApi.reqPayChannel(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliFirstOrderBean>> checkFirstOrder(Object object) {
        return mTransactionApi.checkFirstOrder(object);
    }

    @Override
    public Observable<LaliOKHttpResult<String>> sendTransactionId(Object object) {
        return mTransactionApi.sendTransactionId(object);
    }

    /**
     * reqINChannelList and reqBrazilChannelList share the same List<LaliQFChannelBean> result but
     * call separate API methods, so the endpoint depends on which method the caller picks.
     */
    @Override
    public Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> reqINChannelList(Object object) {
        return mTransactionApi.reqINChannelList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> reqBrazilChannelList(Object object) {
        return mTransactionApi.reqBrazilChannelList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliWithdrawalBankInfoBean>> requestWithdrawalType(Object object) {
        return mTransactionApi.requestWithdrawalType(object);
    }

    /**
     * The IFSC code, bank name and bank branch lookups all decode to List<LaliIFSCCodeBean>, so a
     * change to that bean affects all three.
     */
    @Override
    public Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestIfscCodeList(Object object) {
        return mTransactionApi.requestIfscCodeList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliWithdrawalBean>> requestBankServiceFee(Object object) {
        return mTransactionApi.requestBankServiceFee(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestBankNameList(Object object) {
        return mTransactionApi.requestBankNameList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> requestBankBranchList(Object object) {
        return mTransactionApi.requestBankBranchList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<UserMobileBean>> reqUserMobile(Object object) {
        return mTransactionApi.reqUserMobile(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>> depositCheckOrderStatus(Object object) {
        return mTransactionApi.depositCheckOrderStatus(object);
    }

    /**
     * The name differs from the API method: this forwards to depositCheckOrder, which returns
     * LaliDepositCheckOrderBean.
     */
    @Override
    public Observable<LaliOKHttpResult<LaliDepositCheckOrderBean>> brazilDepositCheck(Object object) {
        return mTransactionApi.depositCheckOrder(object);
    }

    /**
     * Maps to depositPayChannel. The PKR and BDT variants below do the same: each calls its own
     * API method and returns the same list of LaliPayMethodBean.
     */
    @Override
    public Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositPayChannelList(Object object) {
        return mTransactionApi.depositPayChannel(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositPKRPayChannelList(Object object) {
        return mTransactionApi.depositPKRPayChannel(object);
    }

    @Override
    public Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> depositBDTPayChannelList(Object object) {
        return mTransactionApi.depositBDTPayChannel(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositAmountBean>> depositAmountList(Object object) {
        return mTransactionApi.depositAmountList(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositAccountBean>> getChargeAccountInfo(Object object) {
        return mTransactionApi.getChargeAccountInfo(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositCreateOrderBean>> depositCreateOrder(Object object) {
        return mTransactionApi.depositCreateOrder(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> depositCheckOTP(Object object) {
        return mTransactionApi.depositCheckOTP(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> depositSendOTP(Object object) {
        return mTransactionApi.depositSendOTP(object);
    }

    /**
     * Forwards to submitPkrDepositInfo, so despite its general name this reaches the PKR-specific
     * API method.
     */
    @Override
    public Observable<LaliOKHttpResult<String>> submitDepositInfo(Object object) {
        return mTransactionApi.submitPkrDepositInfo(object);
    }


    @Override
    public Observable<LaliOKHttpResult> suppOrder(Object object) {
        return mTransactionApi.suppOrder(object);
    }

    @Override
    public Observable<LaliOKHttpResult<LaliTranRestrictionsBean>> transactionRestrictions(Object object) {
        return mTransactionApi.transactionRestrictions(object);
    }

    /**
     * The url is never sent. It only chooses between updateKycPan and updateKyc, and both receive
     * the same request object.
     */
    @Override
    public Observable<LaliOKHttpResult> submitKycInfo(Object object, String url) {
        // Calling equals on the literal means a null url does not throw and instead falls through
        // to the last return. For example, "ou/kyc/updateKyc" fails this test and matches the next
        // one, while "/ou/kyc/updateKyc" with a leading slash matches neither.
        if ("ou/kyc/updateKycPan".equals(url)) {
            return mTransactionApi.updateKycPan(object);
        } else if ("ou/kyc/updateKyc".equals(url)) {
            return mTransactionApi.updateKyc(object);
        }
        // Any url other than the two paths above returns null instead of an Observable.
        return null;
    }
}
