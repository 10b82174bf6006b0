/*
 * Passes an unwrapped funding history list to onDataResultSuccess. onNext has no failure branch,
 * so only stream errors reach the presenter's onExceptionInformation. As with the sibling
 * observers, the presenter and callback fields must be set before subscription, and a null
 * callback makes onNext do nothing.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliFundingHistoryBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class TransactionPresenterFundingHistoryObserver
implements Observer<List<LaliFundingHistoryBean>> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterFundingHistoryObserver() {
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

public void onNext(@NonNull List<LaliFundingHistoryBean> list) {
    if (this.laliResultCallback == null) {
        return;
    }
    this.laliResultCallback.onDataResultSuccess(list);
}
}
