/*
 * Delivers an unwrapped LaliDepositGradeBean to a LaliResultCallback, forwarding stream errors to
 * the presenter's onExceptionInformation and the Disposable to setdisposable. It keeps no state of
 * its own. Presenter and callback must be assigned before subscription, since onSubscribe uses
 * presenter immediately.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositGradeBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class TransactionPresenterDepositGradeObserver
implements Observer<LaliDepositGradeBean> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterDepositGradeObserver() {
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

public void onNext(@NonNull LaliDepositGradeBean lalibean) {
    if (this.laliResultCallback == null) {
        return;
    }
    if (lalibean == null) {
        // A null bean is reported with the presenter's resultMessage, the field that
        // TransactionPresenterDepositGradeMapper fills from the response message.
        this.laliResultCallback.onDataResultFailure(this.presenter.resultMessage);
    } else {
        this.laliResultCallback.onDataResultSuccess(lalibean);
    }
}
}
