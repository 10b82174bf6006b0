/*
 * Passes the response message, not the data, to the callback, but first diverts status 2 to the
 * presenter's onExceptionInformation with code 2 and a null throwable. Status 0 sends the message
 * to onDataResultSuccess, and any other status sends it to onDataResultFailure. The presenter
 * receives the Disposable, stream errors and completion.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class TransactionPresenterMessageResultObserver
implements Observer<LaliOKHttpResult> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterMessageResultObserver() {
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
    } else if (lalibean.getStatus() == 2) {
        this.presenter.onExceptionInformation(null, 2, this.laliResultCallback);
    } else {
        this.laliResultCallback.onDataResultFailure(lalibean.getMessage());
    }
}
}
