/*
 * Maps a raw LaliOKHttpResult to a LaliResultCallback using only its message: status 0 calls
 * onDataResultSuccess and any other status calls onDataResultFailure, each with getMessage. The
 * presenter field must be set before subscription, since onSubscribe, onError and onComplete all
 * delegate to it.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class TransactionPresenterPlainMessageObserver
implements Observer<LaliOKHttpResult> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterPlainMessageObserver() {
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
