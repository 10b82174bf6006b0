/*
 * Delivers a Paytm account reply to a LaliResultCallback and lets PaytmPresenter track the
 * subscription: setdisposable on subscribe, onExceptionInformation with the callback on error, and
 * ondisposable on completion.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_pay.LaliPaytmAccountBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Receives the whole account reply from a map step that first stores the server message in
 * presenter.resultMessage.
 */
class PaytmPresenterAccountObserver implements Observer<LaliOKHttpResult<LaliPaytmAccountBean>>{
    /**
     * May be null; onNext then does nothing.
     */
    LaliResultCallback laliResultCallback;
    PaytmPresenter presenter;

    PaytmPresenterAccountObserver(PaytmPresenter presenter, LaliResultCallback laliResultCallback) {
        this.presenter = presenter;
        this.laliResultCallback = laliResultCallback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.setdisposable(d);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        presenter.onExceptionInformation(e,laliResultCallback);
    }

    @Override
    public void onComplete() {
        presenter.ondisposable();

    }

    @Override
    public void onNext(@NonNull LaliOKHttpResult<LaliPaytmAccountBean> paytmAccountBeanLaliOKHttpResult) {
        LaliPaytmAccountBean paytmAccountBeans = paytmAccountBeanLaliOKHttpResult.getData();
        // The check comes after the data is read, so a null callback quietly discards the reply.
        if (laliResultCallback == null) return;
        // Success depends only on the data being present, whatever the status. Missing data
        // reports presenter.resultMessage, which PaytmPresenterAccountMapper sets from this same
        // reply when it runs first.
        if (paytmAccountBeans == null) {
            laliResultCallback.onDataResultFailure(presenter.resultMessage);
        } else {
            laliResultCallback.onDataResultSuccess(paytmAccountBeans);
        }
    }
}
