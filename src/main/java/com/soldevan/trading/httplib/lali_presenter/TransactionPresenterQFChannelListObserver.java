/*
 * Delivers a list of LaliQFChannelBean from a typed response to a LaliResultCallback. The
 * presenter takes the Disposable, stream errors and completion. onNext counts status 0 as success
 * and passes the list itself; otherwise it passes the server message.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliQFChannelBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class TransactionPresenterQFChannelListObserver
implements Observer<LaliOKHttpResult<List<LaliQFChannelBean>>> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterQFChannelListObserver() {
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

public void onNext(@NonNull LaliOKHttpResult<List<LaliQFChannelBean>> lalioKHttpResult) {
    if (this.laliResultCallback == null) {
        return;
    }
    // A null result is sent to onDataResultFailure as an empty message before the status is read,
    // so getStatus is never called on null.
    if (lalioKHttpResult == null) {
        this.laliResultCallback.onDataResultFailure("");
    } else if (lalioKHttpResult.getStatus() == 0) {
        this.laliResultCallback.onDataResultSuccess(lalioKHttpResult.getData());
    } else {
        this.laliResultCallback.onDataResultFailure(lalioKHttpResult.getMessage());
    }
}
}
