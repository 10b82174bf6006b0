/*
 * Bridges a raw LaliOKHttpResult stream to a LaliResultCallback without exposing the data payload.
 * It relies on presenter and laliResultCallback being assigned before subscription, because
 * onSubscribe passes the Disposable to presenter.setdisposable at once. Stream errors and
 * completion are likewise delegated to the presenter.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Same outcome mapping as TransactionPresenterPlainMessageObserver: the message is sent in both cases, decided by
 * status 0.
 */
class TransactionPresenterMessageOutcomeObserver
implements Observer<LaliOKHttpResult> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterMessageOutcomeObserver() {
}

public void onComplete() {
    this.presenter.ondisposable();
}

public void onError(@NonNull Throwable e) {
    this.presenter.onExceptionInformation(e, this.laliResultCallback);
}

public void onSubscribe(@NonNull Disposable disposable) {
    this.presenter.setdisposable(disposable);
}

public void onNext(@NonNull LaliOKHttpResult lalibean) {
    // With a null callback the reply is discarded unread; status 2 gets no special handling here
    // and counts as a failure.
    if (this.laliResultCallback == null) {
        return;
    }
    if (lalibean.getStatus() == 0) {
        this.laliResultCallback.onDataResultSuccess(lalibean.getMessage());
    } else {
        this.laliResultCallback.onDataResultFailure(lalibean.getMessage());
    }
}
}
