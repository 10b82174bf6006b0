/*
 * Watches a submit call whose reply is passed to no callback. It only registers the subscription
 * with OtherPresenter through setdisposable, and calls presenter.ondisposable when the stream
 * ends, with either an error or completion.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class OtherPresenterExceptionSubmitObserver implements Observer<LaliOKHttpResult>{
    OtherPresenter presenter;

    OtherPresenterExceptionSubmitObserver(OtherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.setdisposable(d);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The error path calls ondisposable as well, since onComplete is not called after onError.
        presenter.ondisposable();
        new StringBuilder().append("exceptionSubmit  error= ").append(e.getMessage());

    }

    @Override
    public void onComplete() {
        presenter.ondisposable();

    }

    @Override
    public void onNext(@NonNull LaliOKHttpResult riskBeanLaliOKHttpResult) {
        new StringBuilder().append("exceptionSubmit  state= ").append(riskBeanLaliOKHttpResult.getStatus());
    }
}
