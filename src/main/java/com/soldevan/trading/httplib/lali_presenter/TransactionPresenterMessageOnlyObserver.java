/*
 * Reports the outcome of a request whose only content used is the message. Status 0 sends
 * getMessage to onDataResultSuccess, and every other status, including 2, sends it to
 * onDataResultFailure. Errors go to the presenter's onExceptionInformation, the Disposable to
 * setdisposable and completion to ondisposable, and a null callback silences onNext.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class TransactionPresenterMessageOnlyObserver
implements Observer<LaliOKHttpResult> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterMessageOnlyObserver() {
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
