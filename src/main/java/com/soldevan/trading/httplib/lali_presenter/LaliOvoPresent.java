/*
 * Runs the two calls of LaliOvoImplObj on the IO scheduler and delivers results on the Android
 * main thread, passing each Disposable to BasePresenter's setdisposable. Neither method checks a
 * status code. Any emitted value counts as success and reaches the listener as its toString()
 * text, while errors go to the listener's failure callback.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_model.transaction.transaction_impl.LaliOvoImplObj;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LaliOvoPresent  extends BasePresenter {

    /**
     * param is cast to a raw Map before the request is built, so a param that isn't a Map throws
     * ClassCastException right here, on the caller's thread.
     */
    public <T>  void reqOvoClick(String api,T param, LaliResultCallback dataResultListener ) {
        new LaliOvoImplObj().reqOvoClick(api,(Map)param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(Object laliOKHttpResult) {
                        // There is no null check on the listener here, unlike in reqNotifyOvo, so
                        // callers must pass one.
                        dataResultListener.onDataResultSuccess(laliOKHttpResult.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dataResultListener.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public  <T>void reqNotifyOvo(String  token,LaliResultCallback dataResultListener ) {

        // Only the token is sent, and the result is again reported as the emitted value's string
        // form.
        new LaliOvoImplObj().reqNotifyOvo(token)  .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(Object laliOKHttpResult) {
                        if (dataResultListener != null) {
                            dataResultListener.onDataResultSuccess(laliOKHttpResult.toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dataResultListener != null) {
                            dataResultListener.onDataResultFailure(e.getLocalizedMessage());
                            dataResultListener.onDataResultFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

}
