/*
 * Delivers an unwrapped LaliRiskBean to a LaliResultCallback, with stream errors, the Disposable
 * and completion delegated to the presenter. The presenter and callback must be assigned before
 * subscribing, and a null callback makes onNext do nothing.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliRiskBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class TransactionPresenterRiskObserver
implements Observer<LaliRiskBean> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterRiskObserver() {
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

public void onNext(@NonNull LaliRiskBean lalibean) {
    if (this.laliResultCallback == null) {
        return;
    }
    if (lalibean == null) {
        // For a null bean the callback receives the presenter's resultMessage instead of a bean;
        // that is the text TransactionPresenterRiskMapper stores from the response.
        this.laliResultCallback.onDataResultFailure(this.presenter.resultMessage);
    } else {
        this.laliResultCallback.onDataResultSuccess(lalibean);
    }
}
}
