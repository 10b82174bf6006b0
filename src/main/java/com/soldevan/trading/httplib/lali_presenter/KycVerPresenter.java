/*
 * Submits KYC information through TransactionModel and reports the outcome on a
 * LaliResultCallback, with the request on the IO scheduler and callbacks on the Android main
 * thread. Unlike AccountDeletePresenter, it hands the subscription's Disposable to BasePresenter
 * and treats every non-zero status alike, with no special case for status 2.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseFailureBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_model.transaction.TransactionModel;
import com.soldevan.trading.httplib.lali_model.transaction.transaction_impl.TransactionModelImplObj;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class KycVerPresenter extends BasePresenter {

    /**
     * Set once in the constructor to a TransactionModelImplObj and reused for every submission.
     */
    private TransactionModel  transactionDataModel;

    public KycVerPresenter(){
        transactionDataModel = new TransactionModelImplObj();
    }
    /**
     * T is chosen per call, and type is passed to the model unchanged alongside it.
     */
    public <T>void submitKycInfo(   T t , String type,LaliResultCallback dataResultListener ) {

        Observable<LaliOKHttpResult> observable = transactionDataModel.submitKycInfo(t, type);
        // If the model returns no Observable, the method returns at once and the listener gets
        // neither success nor failure.
        if(observable ==null) return;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to BasePresenter through setdisposable.
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult laliOKHttpResult) {
                        if (dataResultListener != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultListener.onDataResultSuccess("");
                            } else {
                                BaseFailureBean dataFailureBean = new BaseFailureBean();
                                dataFailureBean.setMessage(laliOKHttpResult.getMessage());
                                dataResultListener.onDataResultFailure(dataFailureBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dataResultListener != null) {
                            // Errors become a BaseFailureBean with throwException set and the
                            // error's localized message, which is null for a Throwable created
                            // without a message.
                            BaseFailureBean failureBean = new BaseFailureBean();
                            failureBean.setThrowException(true);
                            failureBean.setMessage(e.getLocalizedMessage());
                            dataResultListener.onDataResultFailure(failureBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
