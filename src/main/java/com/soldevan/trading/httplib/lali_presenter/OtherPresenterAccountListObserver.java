/*
 * Receives a bare list of AccountNNBean and reports it through LaliResultCallback, routing its
 * subscription, completion and errors through the presenter's inherited disposable and exception
 * handling.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_other.AccountNNBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class OtherPresenterAccountListObserver implements Observer<List<AccountNNBean>> {
    /**
     * Must be assigned before subscribing, because onSubscribe, onError and onComplete all call
     * through it.
     */
    OtherPresenter presenter;
    LaliResultCallback laliResultCallback;
    
    @Override
    public void onComplete() {
        presenter.ondisposable();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        presenter.ondisposable();
        presenter.onExceptionInformation(e,laliResultCallback);

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.setdisposable(d);
    }

    @Override
    public void onNext(@NonNull List<AccountNNBean> accountBeans) {
        if(null ==laliResultCallback){
            return;
        }
        // The list carries no status, so its arrival alone counts as success.
        laliResultCallback.onDataResultSuccess(accountBeans);
    }
}
