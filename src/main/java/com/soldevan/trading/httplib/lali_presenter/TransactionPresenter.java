/*
 * Turns deposit, withdrawal and transaction requests into RxJava pipelines and reports each
 * outcome to a LaliResultCallback. Each public method builds a fresh model object and takes the
 * Observable it returns. It runs the request on the io scheduler and handles the result on the
 * Android main thread, so callbacks can touch the UI. Most methods branch on the status of the
 * LaliOKHttpResult: 0 sends the data to onDataResultSuccess, 2 goes to the inherited
 * onExceptionInformation, and other values become a failure carrying the server message, the
 * status or a BaseTypeBean tagged with a fixed codeType. Most observers pass their Disposable to
 * setdisposable and call ondisposable on completion, and two methods carry the server message
 * between operators in the inherited resultMessage field.
 */
package com.soldevan.trading.httplib.lali_presenter;

import android.text.TextUtils;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliPayMethodBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAccountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositAmountBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCheckOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliIFSCCodeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliOrderCancelResultBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliQFChannelBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliTranRestrictionsBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBankInfoBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.beanlib.net.lali_transaction.PayChannelBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.UserMobileBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_model.transaction.TransactionModel;
import com.soldevan.trading.httplib.lali_model.transaction.transaction_impl.LaliOvoImplObj;
import com.soldevan.trading.httplib.lali_model.transaction.transaction_impl.TransactionModelImplObj;
import com.soldevan.trading.httplib.lali_model.user.user_impl.UserModelImplObj;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * The class declares no fields of its own, and the methods return nothing. Each call subscribes at
 * once and returns before any response, so results reach the caller only through the callback, and
 * calls made one after another can be in flight together.
 */
public class TransactionPresenter extends BasePresenter {

    //交易限制 & 充值金额列表
    public <T> void userLimitationAndDepositAmountList(T json, LaliResultCallback laliResultCallback) {
        // Sends two requests with the same json and reports each one to the same callback as it
        // arrives. On success the callback is called twice, once with the restrictions bean and
        // once with the amount bean, in whichever order the responses return. Unlike most methods
        // here, a null json is not rejected; it is passed straight to the model. A new
        // TransactionModelImplObj is built for this call, as in every method, because the class
        // keeps no model field.
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliTranRestrictionsBean>> restrictions = transactionModel.transactionRestrictions(json);
        Observable<LaliOKHttpResult<LaliDepositAmountBean>> depositAmounts = transactionModel.depositAmountList(json);

        // mergeArray subscribes to both sources at once and forwards their items without pairing
        // them, which is why onNext must sort results by type. If either source errors, merge ends
        // the stream with that error and disposes the other source, so the callback may already
        // have had one bean before onExceptionInformation runs. onComplete comes only after both
        // sources have completed.
        Observable.mergeArray(restrictions, depositAmounts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<?>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<?> laliOKHttpResult) {
                        // With a null callback the requests still run, but each result is dropped
                        // here.
                        if (laliResultCallback == null) {
                            return;
                        }
                        // Status 2 in either response goes to onExceptionInformation with code 2
                        // before the data is looked at, and the other response can still be
                        // delivered afterwards. No other status is tested, so a non-zero status
                        // whose data is present still reaches onDataResultSuccess.
                        if (laliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null,2, laliResultCallback);
                            return;
                        }
                        // The runtime type of the data picks the branch, not the source it came
                        // from. Null data fails every instanceof test, so a response without data
                        // produces no callback at all.
                        if (laliOKHttpResult.getData() instanceof LaliTranRestrictionsBean) {
                            LaliTranRestrictionsBean tranRestrictionsBean = (LaliTranRestrictionsBean) laliOKHttpResult.getData();
                            laliResultCallback.onDataResultSuccess(tranRestrictionsBean);
                        } else if (laliOKHttpResult.getData() instanceof LaliDepositAmountBean) {
                            LaliDepositAmountBean laliDepositAmountBean = (LaliDepositAmountBean) laliOKHttpResult.getData();
                            laliResultCallback.onDataResultSuccess(laliDepositAmountBean);
                        } else if (laliOKHttpResult.getData() instanceof LaliDepositTypeBean) {
                            laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                        }

                    }
                });
    }

    /**
     * Submits a withdrawal through the model's withdraw call and maps the reply to success, to the
     * status-2 handler or to a failure bean. A null json returns at once without any callback.
     * Transport errors skip onExceptionInformation and reach the callback as the plain localized
     * message string. onComplete is empty here, so ondisposable is not called for this stream.
     */
    public <T> void checkWithdrawalInfo(T json, LaliResultCallback laliResultCallback) {
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> observable = transactionModel.withdraw(json);
        // subscribe starts the request immediately; the method returns before any of the observer
        // methods below run.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliDepositOrderDetailBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (laliResultCallback != null)
                            laliResultCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliDepositOrderDetailBean> laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            // The branches are tested in order, status first and code second, so a
                            // status-0 reply carrying code "4001" still counts as success.
                            // Example: status 7 with code "4001" gives a failure bean with
                            // codeType 4001 and the server message, while status 7 with code
                            // "500", an empty code or a null code gives codeType 18. The isEmpty
                            // test keeps a null code from reaching equals.
                            if (laliOKHttpResult.getStatus() == 0) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                onExceptionInformation(null, 2, laliResultCallback);
                            }  else if (!TextUtils.isEmpty(laliOKHttpResult.getCode()) && laliOKHttpResult.getCode().equals("4001")) {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(4001);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                laliResultCallback.onDataResultFailure(baseTypeBean);
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(18);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                laliResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取提现类型
    public <T> void requestWithdrawalType(T json, LaliResultCallback laliResultCallback) {
        // Fetches the withdrawal type and bank info, delivering the LaliWithdrawalBankInfoBean on
        // status 0. A null json returns without calling back.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliWithdrawalBankInfoBean>> observable = transactionModel.requestWithdrawalType(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliWithdrawalBankInfoBean>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error is passed to onExceptionInformation first. After that,
                        // the callback also receives a BaseTypeBean with throwException set and
                        // the localized message, so the caller gets a direct failure notice as
                        // well.
                        onExceptionInformation(e, laliResultCallback);
                        if (laliResultCallback != null) {
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setMessage(e.getLocalizedMessage());
                            baseTypeBean.setThrowException(true);
                            laliResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliWithdrawalBankInfoBean> laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                onExceptionInformation(null, 2, laliResultCallback);
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                // This failure bean carries the server status itself as its
                                // codeType, not a fixed tag. For example, status 5 with message
                                // "m" yields codeType 5 and message "m".
                                baseTypeBean.setCodeType(laliOKHttpResult.getStatus());
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                laliResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }
                });
    }

    /*
     *提现前更新充值IFSCode信息
     */
    public <T> void requestIfscCode(T json, LaliResultCallback laliResultCallback) {
        // Loads the IFSC code list. Success, server failure and transport error all come wrapped
        // in a BaseTypeBean with codeType 20, so a callback shared with other requests can tell
        // this response apart by that tag. A null json returns without calling back.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> observable = transactionModel.requestIfscCodeList(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliIFSCCodeBean>>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors do not pass through onExceptionInformation here. The callback
                        // gets the localized message with throwException set, which marks a failed
                        // transport rather than a server reply.
                        if (laliResultCallback != null) {
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setCodeType(20);
                            baseTypeBean.setMessage(e.getLocalizedMessage());
                            baseTypeBean.setThrowException(true);
                            laliResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliIFSCCodeBean>> laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                // The list goes into dataList and the server message is kept
                                // alongside it even on success, so the caller can show it if the
                                // server sent one.
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(20);
                                baseTypeBean.setDataList(laliOKHttpResult.getData());
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                laliResultCallback.onDataResultSuccess(baseTypeBean);
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                // Status 2 skips the codeType-20 wrapping and goes to the shared
                                // handler, like the other requests in this class.
                                onExceptionInformation(null, 2, laliResultCallback);
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(20);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                laliResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }
                });
    }

    /**
     * 获取服务费
     */
    public <T> void requestServiceFee(T json, LaliResultCallback laliResultCallback) {
        // Requests the bank service fee. Success passes the LaliWithdrawalBean itself. Status 2
        // goes to onExceptionInformation, any other non-zero status gives a BaseTypeBean with
        // codeType 19, and a transport error gives only the localized message string.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliWithdrawalBean>> observable = transactionModel.requestBankServiceFee(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliWithdrawalBean>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (laliResultCallback != null) {
                            laliResultCallback.onDataResultFailure(e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliWithdrawalBean> laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                LaliWithdrawalBean laliWithdrawalBean = laliOKHttpResult.getData();
                                laliResultCallback.onDataResultSuccess(laliWithdrawalBean);
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                onExceptionInformation(null, 2, laliResultCallback);
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(19);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                laliResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }
                });
    }

    /**
     * 获取充值银行信息
     */
    public <T> void getDepositAccountInfo(T json, LaliResultCallback laliResultCallback) {
        // Loads the deposit account details. Status 2 gets no branch of its own: any status other
        // than 0 sends the server message to the callback as a plain string, while transport
        // errors go through onExceptionInformation.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliDepositAccountBean>> observable = transactionModel.getChargeAccountInfo(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliDepositAccountBean>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliDepositAccountBean> laliDepositAccountBeanLaliOKHttpResult) {
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliDepositAccountBeanLaliOKHttpResult == null) {
                            laliResultCallback.onDataResultFailure("");
                        } else if (laliDepositAccountBeanLaliOKHttpResult.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(laliDepositAccountBeanLaliOKHttpResult.getData());
                        } else {
                            laliResultCallback.onDataResultFailure(laliDepositAccountBeanLaliOKHttpResult.getMessage());
                        }
                    }
                });
    }

    //获取余额与交易限制
    public <T> void requestUserWithdrawalInfo(T json, LaliResultCallback laliResultCallback) {
        // Combines the user balance and the transaction restrictions into one
        // LaliWithdrawalBankInfoBean, using a UserModelImplObj next to the transaction model. zip
        // waits until both requests have answered and calls apply once with the pair, so the
        // callback sees a single result. json is not null-checked here and goes unchanged to both
        // models.
        TransactionModel transactionModel = new TransactionModelImplObj();
        UserModelImplObj userModel = new UserModelImplObj();
        Observable<LaliOKHttpResult<BalanceBean>> observable = userModel.getUserBalance(json);
        Observable<LaliOKHttpResult<LaliTranRestrictionsBean>> tranRestrictionsBeanObservable = transactionModel.transactionRestrictions(json);
        // If either source errors, zip ends with that error and drops the other source, and
        // onError below sends a BaseTypeBean with codeType 17. The combined message always comes
        // from the restrictions reply, whichever request failed, because it is set before the
        // status check.
        Observable.zip(observable, tranRestrictionsBeanObservable, new BiFunction<LaliOKHttpResult<BalanceBean>, LaliOKHttpResult<LaliTranRestrictionsBean>, LaliOKHttpResult<LaliWithdrawalBankInfoBean>>() {
            @Override
            public LaliOKHttpResult<LaliWithdrawalBankInfoBean> apply(LaliOKHttpResult<BalanceBean> balanceBeanLaliOKHttpResult, LaliOKHttpResult<LaliTranRestrictionsBean> laliTranRestrictionsBeanLaliOKHttpResult) throws Exception {
                LaliOKHttpResult<LaliWithdrawalBankInfoBean> result = new LaliOKHttpResult<>();
                result.setMessage(laliTranRestrictionsBeanLaliOKHttpResult.getMessage());
                LaliWithdrawalBankInfoBean laliWithdrawalBankInfoBean = new LaliWithdrawalBankInfoBean();
                // Both statuses must be 0 for the two beans to be copied in; otherwise the result
                // keeps the empty LaliWithdrawalBankInfoBean built above.
                if (balanceBeanLaliOKHttpResult.getStatus() == 0
                        && laliTranRestrictionsBeanLaliOKHttpResult.getStatus() == 0) {
                    BalanceBean balanceBean = balanceBeanLaliOKHttpResult.getData();
                    LaliTranRestrictionsBean laliTranRestrictionsBean = laliTranRestrictionsBeanLaliOKHttpResult.getData();
                    laliWithdrawalBankInfoBean.setBalanceBean(balanceBean);
                    laliWithdrawalBankInfoBean.setLaliTranRestrictionsBean(laliTranRestrictionsBean);
                    result.setStatus(0);
                } else {
                    // report the status of whichever request failed
                    int resultCode = balanceBeanLaliOKHttpResult.getStatus() == 0 ? laliTranRestrictionsBeanLaliOKHttpResult.getStatus() : balanceBeanLaliOKHttpResult.getStatus();
                    // Worked cases: balance 0 and restrictions 5 gives 5; balance 3 and
                    // restrictions 0 gives 3; balance 3 and restrictions 5 gives 3, because the
                    // balance status wins when both fail. Balance 2 and restrictions 0 gives 2,
                    // which onNext then sends to onExceptionInformation.
                    result.setStatus(resultCode);
                }
                // Data is set on both paths, so a failed result still carries a non-null bean,
                // just with neither part filled in.
                result.setData(laliWithdrawalBankInfoBean);
                return result;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliWithdrawalBankInfoBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error from either request ends up here, tagged codeType 17
                        // with throwException set. A server failure uses the same tag without
                        // throwException, so the two cases can be told apart.
                        if (laliResultCallback != null) {
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setCodeType(17);
                            baseTypeBean.setMessage(e.getLocalizedMessage());
                            baseTypeBean.setThrowException(true);
                            laliResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliWithdrawalBankInfoBean> laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            // A merged status of 2 reaches onExceptionInformation. Any other
                            // non-zero status becomes codeType 17 with the restrictions message
                            // set in apply.
                            if (laliOKHttpResult.getStatus() == 0) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                onExceptionInformation(null, 2, laliResultCallback);
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(17);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                laliResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }
                });
    }

    /**
     * 获取 IN 渠道列表
     */
    public <T> void requestINChannelList(T json, LaliResultCallback dataResultCallback) {
        // Loads the IN channel list and passes the raw list to the callback on status 0. Transport
        // errors arrive as a localized message string. A non-zero status becomes a BaseTypeBean
        // with codeType 18, except status 2, which goes to onExceptionInformation.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> observable = transactionModel.reqINChannelList(json);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliQFChannelBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (dataResultCallback != null)
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliQFChannelBean>> laliOKHttpResult) {
                        if (dataResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                onExceptionInformation(null, 2, dataResultCallback);
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(18);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                dataResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取巴西渠道列表
     */
    public <T> void requestBrazilChannelList(T json, LaliResultCallback dataResultCallback) {
        // Same flow as requestINChannelList, but through reqBrazilChannelList. Failures carry the
        // same codeType 18, so a callback used for both requests cannot tell them apart by the tag
        // alone.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliQFChannelBean>>> observable = transactionModel.reqBrazilChannelList(json);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliQFChannelBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (dataResultCallback != null)
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliQFChannelBean>> laliOKHttpResult) {
                        if (dataResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                onExceptionInformation(null, 2, dataResultCallback);
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(18);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                dataResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取可取消的提现列表
     */
    public <T> void reqCancellableWithdrawList(T json, LaliResultCallback dataResultCallback) {
        // Loads the withdrawals that can still be cancelled. Status 2 has no branch of its own, so
        // it is reported like any other non-zero status, as a BaseTypeBean with codeType 18 and
        // the server message. Transport errors arrive as the localized message string.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliOrderCancelBean>>> observable = transactionModel.reqCancellableWithdrawList(json);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliOrderCancelBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (dataResultCallback != null)
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliOrderCancelBean>> laliOKHttpResult) {
                        if (dataResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(18);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                dataResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取取消提现结果
     */
    public <T> void reqCancellableWithdrawResult(T json, LaliResultCallback dataResultCallback) {
        // Queries the outcome of a withdrawal cancellation and passes the
        // LaliOrderCancelResultBean on status 0. Any non-zero status, 2 included, becomes codeType
        // 18. Transport errors arrive as a localized message string.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliOrderCancelResultBean>> observable = transactionModel.reqCancellableWithdrawResult(json);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliOrderCancelResultBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (dataResultCallback != null)
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliOrderCancelResultBean> laliOKHttpResult) {
                        if (dataResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(18);
                                baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                                dataResultCallback.onDataResultFailure(baseTypeBean);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取充值渠道
    public <T> void reqPayChannel(T json, LaliResultCallback laliResultCallback) {
        // Loads the pay channel data. Any non-zero status, 2 included, reaches the callback as the
        // server message string, while transport errors go through onExceptionInformation.
        // onSubscribe is empty here, so the Disposable is not passed to setdisposable for this
        // stream.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<PayChannelBean>> observable = transactionModel.reqPayChannel(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<PayChannelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<PayChannelBean> laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                PayChannelBean payChannelBean = laliOKHttpResult.getData();
                                laliResultCallback.onDataResultSuccess(payChannelBean);
                            } else {
                                laliResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 交易记录
     */
    public <T> void reqTranList(T json, LaliResultCallback laliResultCallback) {
        // Loads the transaction list. The model returns a wildcard-typed Observable, so the
        // observer takes the raw LaliOKHttpResult and getData goes to the callback untyped. The
        // receiver has to cast it to whatever list type it expects.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<? extends LaliOKHttpResult> observable = transactionModel.reqTranList(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                // Status 2 goes to the shared handler; every other non-zero status
                                // fails with the server message string.
                                onExceptionInformation(null, 2, laliResultCallback);
                            } else {
                                laliResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 交易详情
     */
    public <T> void reqTranDetail(T json, LaliResultCallback laliResultCallback) {
        // Loads one transaction's details. On a non-zero status the callback receives the int
        // status itself, not the message, and status 2 is not treated separately. For example,
        // status 2 produces onDataResultFailure(2).
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<? extends LaliOKHttpResult> observable = transactionModel.reqTranDetail(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else {
                                laliResultCallback.onDataResultFailure(laliOKHttpResult.getStatus());
                            }
                        }
                    }
                });
    }

    //获取交易限制
    public <T> void transactionRestrictions(T json, LaliResultCallback laliResultCallback) {
        // Fetches the transaction restrictions on their own and reports them through the callback.
        // A null json returns without calling back.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliTranRestrictionsBean>> observable = transactionModel.transactionRestrictions(json);
        // Because observeOn comes before map, apply runs on the main thread. onNext for the same
        // item follows it directly on that thread, so the message read there is the one written in
        // apply.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaliOKHttpResult<LaliTranRestrictionsBean>, LaliOKHttpResult<LaliTranRestrictionsBean>>() {
                    @Override
                    public LaliOKHttpResult<LaliTranRestrictionsBean> apply(LaliOKHttpResult<LaliTranRestrictionsBean> laliTranRestrictionsBeanLaliOKHttpResult) throws Exception {
                        // The status is not examined. A result with null data becomes the failure
                        // path in onNext, and any non-null data is reported as success, whatever
                        // the status.
                        // The message is kept in the resultMessage field, not in a local, because
                        // the null-bean branch in onNext reads it from there.
                        // The field is shared with the other methods that write it, such as
                        // depositAmountList, so requests running at the same time on this
                        // presenter write to the same field.
                        resultMessage = laliTranRestrictionsBeanLaliOKHttpResult.getMessage();
                        return laliTranRestrictionsBeanLaliOKHttpResult;
                    }
                })
                .subscribe(new Observer<LaliOKHttpResult<LaliTranRestrictionsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliTranRestrictionsBean> laliTranRestrictionsBeanResult) {
                        // getData is read before the callback null check; with a null callback the
                        // value is simply discarded.
                        LaliTranRestrictionsBean laliTranRestrictionsBean = laliTranRestrictionsBeanResult.getData();
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliTranRestrictionsBean == null) {
                            laliResultCallback.onDataResultFailure(resultMessage);
                        } else {
                            laliResultCallback.onDataResultSuccess(laliTranRestrictionsBean);
                        }
                    }
                });
    }

    /**
     * 获取充值订单充值金额列表
     */
    public <T> void depositAmountList(T json, LaliResultCallback laliResultCallback) {
        // Fetches the deposit amount list using the same steps as transactionRestrictions. map
        // stores the message in resultMessage, and onNext reports success when data is present or
        // fails with that stored message when it is null. The status is not read at any step, so a
        // failing status with data present still counts as success.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliDepositAmountBean>> observable = transactionModel.depositAmountList(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaliOKHttpResult<LaliDepositAmountBean>, LaliOKHttpResult<LaliDepositAmountBean>>() {
                    @Override
                    public LaliOKHttpResult<LaliDepositAmountBean> apply(LaliOKHttpResult<LaliDepositAmountBean> laliTranRestrictionsBeanLaliOKHttpResult) throws Exception {
                        // This runs on the main thread because observeOn precedes map. onNext for
                        // this item runs right after it, so the failure branch below sees this
                        // response's message.
                        resultMessage = laliTranRestrictionsBeanLaliOKHttpResult.getMessage();
                        return laliTranRestrictionsBeanLaliOKHttpResult;
                    }
                })
                .subscribe(new Observer<LaliOKHttpResult<LaliDepositAmountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliDepositAmountBean> laliDepositAmountBeanResult) {
                        LaliDepositAmountBean laliDepositAmountBean = laliDepositAmountBeanResult.getData();
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliDepositAmountBean == null) {
                            laliResultCallback.onDataResultFailure(resultMessage);
                        } else {
                            laliResultCallback.onDataResultSuccess(laliDepositAmountBean);
                        }
                    }
                });
    }

    /**
     * 创建充值订单
     */
    public <T> void depositCreateOrder(T json, LaliResultCallback laliResultCallback) {
        // Creates a deposit order. There are four outcomes: status 0 with a
        // LaliDepositCreateOrderBean is success; status 2 goes to onExceptionInformation; status 3
        // with a LaliDepositCreateOrderBean is a failure carrying the bean itself; every other
        // case fails with the server message.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<? extends LaliOKHttpResult> observable = transactionModel.depositCreateOrder(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult laliOKHttpResult) {
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliOKHttpResult.getStatus() == 0) {
                            // A status-0 reply whose data is not a LaliDepositCreateOrderBean,
                            // null included, produces no callback at all.
                            if (laliOKHttpResult.getData() instanceof LaliDepositCreateOrderBean) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            }
                        } else if (laliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else if (laliOKHttpResult.getStatus() == 3 && laliResultCallback != null
                                && laliOKHttpResult.getData() instanceof LaliDepositCreateOrderBean) {
                            // Passing the bean instead of a message lets the caller read order
                            // details from a refused creation. Example: status 3 with an order
                            // bean gives onDataResultFailure(bean), while status 3 with null data
                            // falls through to the message branch.
                            laliResultCallback.onDataResultFailure(laliOKHttpResult.getData());
                        } else {
                            laliResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 查询充值订单状态
     */
    public <T> void depositCheckOrderStatus(T json, LaliResultCallback laliResultCallback) {
        // Queries a deposit order's status. map reduces the reply to its data list and writes the
        // reply's status into each bean's code and the message into each bean's message, so the
        // order beans carry the outcome without the wrapper.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>> observable = transactionModel.depositCheckOrderStatus(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaliOKHttpResult<List<LaliDepositOrderDetailBean>>, List<LaliDepositOrderDetailBean>>() {
                    @Override
                    public List<LaliDepositOrderDetailBean> apply(LaliOKHttpResult<List<LaliDepositOrderDetailBean>> listLaliOKHttpResult) throws Exception {
                        List<LaliDepositOrderDetailBean> laliDepositOrderDetailBeanList = listLaliOKHttpResult.getData();
                        // Every element gets the same status and message. For a list of two orders
                        // in a reply with status 0 and message "ok", both beans end up with code 0
                        // and message "ok".
                        for (LaliDepositOrderDetailBean result : laliDepositOrderDetailBeanList) {
                            result.setCode(listLaliOKHttpResult.getStatus());
                            result.setMessage(listLaliOKHttpResult.getMessage());
                        }
                        return laliDepositOrderDetailBeanList;
                    }
                })
                .subscribe(new Observer<List<LaliDepositOrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(List<LaliDepositOrderDetailBean> laliDepositOrderDetailBeanList) {
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliDepositOrderDetailBeanList != null) {
                            // Only the first order in the list is reported, and the caller has to
                            // read its code to learn the status. An empty list produces no
                            // callback.
                            if (laliDepositOrderDetailBeanList.size() > 0) {
                                LaliDepositOrderDetailBean bean = laliDepositOrderDetailBeanList.get(0);
                                laliResultCallback.onDataResultSuccess(bean);
                            }
                        } else {
                            laliResultCallback.onDataResultFailure("errorCode:9000");
                        }

                    }
                });
    }

    /**
     * 获取充值通道列表
     */
    public <T> void depositPayChannelList(T json, LaliResultCallback laliResultCallback) {
        // Loads the deposit pay methods. Status 0 passes the list, status 2 goes to
        // onExceptionInformation, and other statuses fail with the server message. The status-2
        // call is made before any callback null check, so onExceptionInformation gets the callback
        // as given, null included.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> observable = transactionModel.depositPayChannelList(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliPayMethodBean>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult<List<LaliPayMethodBean>> listLaliOKHttpResult) {
                        if (listLaliOKHttpResult.getStatus() == 0) {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultSuccess(listLaliOKHttpResult.getData());
                            }
                        } else if (listLaliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultFailure(listLaliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 提交 ovo 订单信息
     */
    public <T> void depositCreateOrderInni(T json, LaliResultCallback laliResultCallback) {
        // Submits an order through LaliOvoImplObj instead of the transaction model. Handling
        // matches depositCreateOrder but without its status-3 case: a non-zero status other than 2
        // always fails with the server message, even when the data is an order bean.
        if (json == null) {
            return;
        }
        LaliOvoImplObj laliOvoImplObj = new LaliOvoImplObj();
        Observable<? extends LaliOKHttpResult> observable = laliOvoImplObj.depositCreateOrderInni(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult laliOKHttpResult) {
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliOKHttpResult.getStatus() == 0) {
                            // Status 0 with data of another type, or no data, sends nothing to the
                            // callback.
                            if (laliOKHttpResult.getData() instanceof LaliDepositCreateOrderBean) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            }
                        } else if (laliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            laliResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取提现银行支行code
     */
    public <T> void requestBankBranchList(T json, LaliResultCallback dataResultCallback) {
        // Loads bank branch codes. On success they are wrapped in a BaseTypeBean with codeType 22
        // and the list in dataList, with no message attached. Status 2 goes to the shared handler,
        // and other failures pass only the message string.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> observable = transactionModel.requestBankBranchList(json);
        // timeout sits before subscribeOn, so it watches the upstream request. If no reply arrives
        // within 15 seconds of subscribing, the stream fails with a TimeoutException, which
        // onError passes to onExceptionInformation. This is the only request in the class with its
        // own time limit.
        observable
                .timeout(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliIFSCCodeBean>>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, dataResultCallback);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliIFSCCodeBean>> laliOKHttpResult) {
                        if (dataResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(22);
                                baseTypeBean.setDataList(laliOKHttpResult.getData());
                                dataResultCallback.onDataResultSuccess(baseTypeBean);
                            } else if (2 == laliOKHttpResult.getStatus()) {
                                onExceptionInformation(null, 2, dataResultCallback);
                            } else {
                                dataResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获取提现银行名称列表
     */
    public <T> void requestBankNameList(T json, LaliResultCallback laliResultCallback) {
        // Loads bank names, wrapped in a BaseTypeBean with codeType 21 on success. Status 2 has no
        // branch of its own, so every non-zero status fails with the server message string.
        // onSubscribe is empty here, so the Disposable is not passed to setdisposable.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliIFSCCodeBean>>> observable = transactionModel.requestBankNameList(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliIFSCCodeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<List<LaliIFSCCodeBean>> laliOKHttpResult) {
                        if (laliResultCallback != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(21);
                                baseTypeBean.setDataList(laliOKHttpResult.getData());
                                laliResultCallback.onDataResultSuccess(baseTypeBean);
                            } else {
                                laliResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 巴西充值检测发送订单接口
     *
     * @param json               入参
     * @param laliResultCallback 回调
     */
    public <T> void brazilDepositCheck(T json, LaliResultCallback laliResultCallback) {
        // Checks a Brazil deposit before its order is sent. On status 0 the
        // LaliDepositCheckOrderBean goes to success; any other status, 2 included, fails with the
        // server message string. Transport errors go through onExceptionInformation, and a null
        // json returns without calling back.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliDepositCheckOrderBean>> observable = transactionModel.brazilDepositCheck(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliDepositCheckOrderBean>>() {
                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<LaliDepositCheckOrderBean> laliOKHttpResult) {
                        if (laliOKHttpResult.getStatus() == 0) {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            }
                        } else {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the PKR deposit pay methods with the same handling as depositPayChannelList: 0 passes
     * the list, 2 goes to onExceptionInformation, and other statuses fail with the message. A null
     * json returns without any callback.
     */
    public <T> void depositPKRPayChannelList(T json, LaliResultCallback laliResultCallback) {
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> observable = transactionModel.depositPKRPayChannelList(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliPayMethodBean>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult<List<LaliPayMethodBean>> listLaliOKHttpResult) {
                        if (listLaliOKHttpResult.getStatus() == 0) {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultSuccess(listLaliOKHttpResult.getData());
                            }
                        } else if (listLaliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultFailure(listLaliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 下发交易id
     */
    public <T> void sendPkrTransactionId(T json, LaliResultCallback dataResultCallback) {
        // Sends a transaction id. The reply's String data is never passed on; success is signalled
        // with a fixed string instead. Transport errors reach the callback as the localized
        // message, and onComplete is empty, so ondisposable is not called here.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<String>> observable = transactionModel.sendTransactionId(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dataResultCallback != null)
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<String> laliOKHttpResult) {
                        // The status is tested before the code, so a status-0 reply with code
                        // "10309" still yields the empty string. With a non-zero status and code
                        // "10309", the code is prefixed to the message and reported as success;
                        // for message "abc" the callback gets "10309abc" and can detect the
                        // prefix. Any other case fails with the message.
                        if (laliOKHttpResult.getStatus() == 0) {
                            dataResultCallback.onDataResultSuccess("");
                        } else if ("10309".equals(laliOKHttpResult.getCode())){
                            dataResultCallback.onDataResultSuccess("10309"+laliOKHttpResult.getMessage());
                        }else {
                            dataResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                        }
                    }
                });
    }

    /**
     * 提交充值信息
     */
    public <T> void submitPKRDepositInfo(T json, LaliResultCallback dataResultCallback) {
        // Submits PKR deposit info and passes the String data of a successful reply on unchanged.
        // Transport errors arrive as the localized message, and onComplete does not call
        // ondisposable.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<String>> observable = transactionModel.submitDepositInfo(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<String>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dataResultCallback != null)
                            dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<String> laliOKHttpResult) {
                        if (dataResultCallback != null) {
                            // Status 0 delivers the data as success; any other status fails with
                            // the server message.
                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                            } else {
                                dataResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 检测首单
     */
    public <T> void checkFirstOrder(T json, LaliResultCallback dataResultCallback) {
        // Asks whether the deposit is the user's first order. Status 0 passes the untyped data,
        // status 2 goes to onExceptionInformation, and other statuses fail with the message
        // string. A null callback causes onNext to return before any branch, status 2 included.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<? extends LaliOKHttpResult> observable = transactionModel.checkFirstOrder(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
                        if (dataResultCallback == null) {
                            return;
                        }
                        if (laliOKHttpResult.getStatus() == 0) {
                            dataResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                        } else if (laliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, dataResultCallback);
                        } else {
                            dataResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, dataResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 校验充值验证码
     */
    public <T> void depositCheckOTP(T json, LaliResultCallback laliResultCallback) {
        // Verifies the deposit OTP. On status 0 the LaliDepositOrderDetailBean goes to the
        // callback. Status 2 is handled before the callback null check, and other statuses fail
        // with the server message string.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> observable = transactionModel.depositCheckOTP(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliDepositOrderDetailBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliDepositOrderDetailBean> laliDepositOrderDetailBeanLaliOKHttpResult) {
                        if (laliDepositOrderDetailBeanLaliOKHttpResult.getStatus() == 0) {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultSuccess(laliDepositOrderDetailBeanLaliOKHttpResult.getData());
                            }
                        } else if (laliDepositOrderDetailBeanLaliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultFailure(laliDepositOrderDetailBeanLaliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 发送充值验证码
     */
    public <T> void depositSendOTP(T json, LaliResultCallback laliResultCallback) {
        // Asks for the deposit OTP to be sent. The reply is a LaliDepositOrderDetailBean and is
        // handled exactly as in depositCheckOTP, including the status-2 call made before the
        // callback null check.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<LaliDepositOrderDetailBean>> observable = transactionModel.depositSendOTP(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliDepositOrderDetailBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliDepositOrderDetailBean> laliDepositOrderDetailBeanLaliOKHttpResult) {
                        if (laliDepositOrderDetailBeanLaliOKHttpResult.getStatus() == 0) {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultSuccess(laliDepositOrderDetailBeanLaliOKHttpResult.getData());
                            }
                        } else if (laliDepositOrderDetailBeanLaliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultFailure(laliDepositOrderDetailBeanLaliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the user's mobile number; json is not null-checked. A server failure and a transport
     * error both produce a BaseTypeBean with codeType 1. Only the transport case sets
     * throwException, which is how the caller can tell them apart. The error text here comes from
     * getMessage rather than getLocalizedMessage.
     */
    public <T> void reqUserMobile(T json, LaliResultCallback dataResultCallback) {
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<UserMobileBean>> observable = transactionModel.reqUserMobile(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<UserMobileBean>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dataResultCallback != null){
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setCodeType(1);
                            baseTypeBean.setThrowException(true);
                            baseTypeBean.setMessage(e.getMessage());
                            dataResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<UserMobileBean> laliOKHttpResult) {
                        if (dataResultCallback == null){
                            return;
                        }
                        if (laliOKHttpResult.getStatus() == 0){
                            dataResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                        } else {
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setCodeType(1);
                            baseTypeBean.setMessage(laliOKHttpResult.getMessage());
                            dataResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }
                });
    }

    /**
     * 补充 BDT 充值订单
     */
    public <T> void suppBdtDepositOrder(T json, LaliResultCallback laliResultCallback) {
        // Submits a supplementary BDT deposit order. The model returns a raw LaliOKHttpResult, so
        // the data is passed on untyped. Status handling matches depositCheckOTP: 0 is success, 2
        // goes to the shared handler, and anything else fails with the server message.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult> observable = transactionModel.suppOrder(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult laliDepositOrderDetailBeanLaliOKHttpResult) {
                        if (laliDepositOrderDetailBeanLaliOKHttpResult.getStatus() == 0) {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultSuccess(laliDepositOrderDetailBeanLaliOKHttpResult.getData());
                            }
                        } else if (laliDepositOrderDetailBeanLaliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultFailure(laliDepositOrderDetailBeanLaliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * 获取 BDT 充值通道
     */
    public <T> void depositBDTPayChannelList(T json, LaliResultCallback laliResultCallback) {
        // Loads the BDT deposit pay methods. Status handling matches depositPayChannelList and
        // depositPKRPayChannelList, and a null json returns without any callback.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult<List<LaliPayMethodBean>>> observable = transactionModel.depositBDTPayChannelList(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<List<LaliPayMethodBean>>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult<List<LaliPayMethodBean>> listLaliOKHttpResult) {
                        if (listLaliOKHttpResult.getStatus() == 0) {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultSuccess(listLaliOKHttpResult.getData());
                            }
                        } else if (listLaliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            if (laliResultCallback != null) {
                                laliResultCallback.onDataResultFailure(listLaliOKHttpResult.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 取消提现
     */
    public <T> void cancelWithdrawal(T json, LaliResultCallback laliResultCallback) {
        // Cancels a withdrawal. Status 0 passes the untyped data, status 2 goes to
        // onExceptionInformation, and other statuses fail with the server message string. A null
        // callback makes onNext return before any branch.
        if (json == null) {
            return;
        }
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<? extends LaliOKHttpResult> observable = transactionModel.cancelWithdraw(json);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliOKHttpResult.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                        } else if (laliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                        } else {
                            laliResultCallback.onDataResultFailure(laliOKHttpResult.getMessage());
                        }
                    }
                });
    }


    /**
     * Queries an order's time status. As in reqTranDetail, a non-zero status goes to the failure
     * callback as the int itself, and 2 has no separate branch. For example, status 4 produces
     * onDataResultFailure(4).
     */
    public <T> void reqOrderTimeStatus(T json, LaliResultCallback laliResultCallback) {
        if (json == null) return;
        TransactionModel transactionModel = new TransactionModelImplObj();
        Observable<LaliOKHttpResult> observable = transactionModel.reqOrderTimeStatus(json);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
                        if (laliResultCallback == null) {
                            return;
                        }
                        if (laliOKHttpResult.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(laliOKHttpResult.getData());
                        } else {
                            laliResultCallback.onDataResultFailure(laliOKHttpResult.getStatus());
                        }
                    }
                });
    }


}
