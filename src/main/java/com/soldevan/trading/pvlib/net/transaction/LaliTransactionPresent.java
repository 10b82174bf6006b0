/*
 * Gives the transaction screens one object for deposit, withdrawal and order requests. Each method
 * builds a new TransactionPresenter and hands it the payload t and the callback, so nothing is
 * kept between calls and results come back only through the callback. By extending OSUserPresent
 * it also offers the balance, password and KYC calls. Several wrappers forward to presenter
 * methods whose names differ from their own, so the target call, not the wrapper name, decides
 * what is sent.
 */
package com.soldevan.trading.pvlib.net.transaction;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.lali_presenter.TransactionPresenter;
import com.soldevan.trading.pvlib.net.socket.SocketPresent;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;

public class LaliTransactionPresent<T> extends OSUserPresent {

    /**
     * Reads connection state from the SocketPresent instance got with a null argument, unlike
     * WelcomePresent.socketConnect, which passes the view it is wiring up.
     */
    public boolean isSocketConnect() {
        return SocketPresent.getInstance(null).isConnect();
    }

    public void requestBankBranchList(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().requestBankBranchList(t,resultCallback);
    }

    public void requestTranDetail(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().reqTranDetail(t,resultCallback);
    }

    /**
     * Forwards to cancelWithdrawal, with t passed through as the caller built it.
     */
    public void requestCancelTran(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().cancelWithdrawal(t,resultCallback);
    }

    public void checkFirstOrder(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().checkFirstOrder(t,resultCallback);
    }

    public void requestServiceFee(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().requestServiceFee(t,resultCallback);
    }

    /**
     * Forwards to requestUserWithdrawalInfo rather than to a method of the same name.
     */
    public void requestWithdrawalConfig(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().requestUserWithdrawalInfo(t,resultCallback);
    }

    public void requestIFSCCode(T t,LaliResultCallback resultCallback){
        new TransactionPresenter().requestIfscCode(t,resultCallback);
    }

    public void requestTranList(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().reqTranList(t,resultCallback);
    }

    /**
     * requestCreateOrder and requestCreateBrazilOrder both end in depositCreateOrder, so a change
     * to that presenter method affects both flows; requestCreateOrderInni uses
     * depositCreateOrderInni instead.
     */
    public void requestCreateOrder(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().depositCreateOrder(t,resultCallback);
    }

    public void checkOrder(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().depositCheckOrderStatus(t,resultCallback);
    }

    public void requestBankNameList(T t,LaliResultCallback resultCallback) {
        new TransactionPresenter().requestBankNameList(t,resultCallback);
    }

    /**
     * Pay-channel lookups are split into this general one, the PKR and BDT variants below, and
     * reqBrazilChannelList, reqINChannelList and reqPayChannel, each reaching its own presenter
     * method.
     */
    public void requestDepositPayChannel(T t,LaliResultCallback mCallback) {
        new TransactionPresenter().depositPayChannelList(t,mCallback);
    }

    public void requestDepositPKRPayChannel(T t, LaliResultCallback mCallback) {
        new TransactionPresenter().depositPKRPayChannelList(t,mCallback);
    }

    public void requestDepositBDTPayChannel(T t, LaliResultCallback resultCallback){
        new TransactionPresenter().depositBDTPayChannelList(t,resultCallback);
    }

    public void requestDepositAmountList(T t, LaliResultCallback mCallback) {
        new TransactionPresenter().depositAmountList(t,mCallback);
    }

    /**
     * Despite the submit name, this forwards to checkWithdrawalInfo, so what is done with t is
     * decided there.
     */
    public void requestWithdrawalSubmit(T t, LaliResultCallback resultCallback) {
        new TransactionPresenter().checkWithdrawalInfo(t,resultCallback);
    }

    public void requestWithdrawalType(T t, LaliResultCallback resultCallback) {
        new TransactionPresenter().requestWithdrawalType(t,resultCallback);
    }

    public void depositSendOTP(T t,LaliResultCallback resultCallback){
        new TransactionPresenter().depositSendOTP(t,resultCallback);
    }

    public void depositCheckOTP(T t,LaliResultCallback resultCallback){
        new TransactionPresenter().depositCheckOTP(t,resultCallback);
    }

    public void requestSuppBdtDepositOrder(T t,LaliResultCallback resultCallback){
        new TransactionPresenter().suppBdtDepositOrder(t,resultCallback);
    }

    /**
     * Forwards to transactionRestrictions, a separate presenter call from
     * userLimitationAndDepositAmountList below.
     */
    public void requestDepositLimit(T t,LaliResultCallback mCallback) {
        new TransactionPresenter().transactionRestrictions(t,mCallback);
    }

    public void requestUserLimitationAndDepositAmountList(T t,LaliResultCallback mCallback) {
        new TransactionPresenter().userLimitationAndDepositAmountList(t,mCallback);
    }

    public void reqBrazilChannelList(T t, LaliResultCallback mCallback) {
        new TransactionPresenter().requestBrazilChannelList(t,mCallback);
    }

    public void brazilDepositCheck(T t,LaliResultCallback mCallback){
        new TransactionPresenter().brazilDepositCheck(t,mCallback);
    }

    public void requestCreateBrazilOrder(T t,LaliResultCallback mCallback){
        new TransactionPresenter().depositCreateOrder(t,mCallback);
    }

    public void reqINChannelList(T t, LaliResultCallback mCallback) {
        new TransactionPresenter().requestINChannelList(t,mCallback);
    }

    public void requestCreateOrderInni(T t, LaliResultCallback mCallback){
        new TransactionPresenter().depositCreateOrderInni(t,mCallback);
    }

    /**
     * Despite the mobile name, this forwards to getDepositAccountInfo, unlike reqUserMobile below,
     * which calls the presenter's reqUserMobile.
     */
    public void reqUserMobileIndia(T t,LaliResultCallback mCallback){
        new TransactionPresenter().getDepositAccountInfo(t,mCallback);
    }

    public void reqPayChannel(T t,LaliResultCallback mCallback){
        new TransactionPresenter().reqPayChannel(t,mCallback);
    }

    public void reqUserMobile(T t,LaliResultCallback mCallback){
        new TransactionPresenter().reqUserMobile(t,mCallback);
    }

    /**
     * The cancellable list and the cancel result are separate requests; callers pass t to each,
     * and nothing from the list call is carried into the result call here.
     */
    public void reqCancellableWithdrawList(T t,LaliResultCallback mCallback){
        new TransactionPresenter().reqCancellableWithdrawList(t,mCallback);
    }
    public void reqCancellableWithdrawResult(T t,LaliResultCallback mCallback){
        new TransactionPresenter().reqCancellableWithdrawResult(t,mCallback);
    }

    public void reqOrderTimeStatus(T t,LaliResultCallback mCallback){
        new TransactionPresenter().reqOrderTimeStatus(t,mCallback);
    }

    /**
     * sendPkrTransactionId and submitPKRDepositInfo are independent wrappers; neither checks
     * whether the other has run, so any order between them is left to the caller.
     */
    public void sendPkrTransactionId(T t,LaliResultCallback mCallback){
        new TransactionPresenter().sendPkrTransactionId(t,mCallback);
    }

    public void submitPKRDepositInfo(T t,LaliResultCallback mCallback){
        new TransactionPresenter().submitPKRDepositInfo(t,mCallback);
    }
}
