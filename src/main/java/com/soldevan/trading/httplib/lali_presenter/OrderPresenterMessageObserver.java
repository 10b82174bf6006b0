/*
 * Observer for replies whose only useful content is the message text. Status 2 goes to the
 * presenter's status-2 handler, status 0 sends the message to onDataResultSuccess, and any other
 * status sends it to onDataResultFailure. orderPresenter must be set before subscribing, since
 * onSubscribe already calls it.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class OrderPresenterMessageObserver implements Observer<LaliOKHttpResult> {

    LaliResultCallback dataResultListener;
    OrderPresenter orderPresenter;


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        orderPresenter.setdisposable(d);
    }

    @Override
    public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
        // Status 2 is handled even when no listener is set.
        if(laliOKHttpResult.getStatus()== 2){
            orderPresenter.onExceptionInformation(null,2,dataResultListener);
            return;
        }

        if(laliOKHttpResult.getStatus()== 0){
            if(dataResultListener!=null) {
                dataResultListener.onDataResultSuccess(laliOKHttpResult.getMessage());
            }
        }else{
            if(dataResultListener!=null) {
                dataResultListener.onDataResultFailure(laliOKHttpResult.getMessage());
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The error is forwarded even when the listener is null.
        orderPresenter.onExceptionInformation(e, dataResultListener);
    }

    @Override
    public void onComplete() {
        orderPresenter.ondisposable();
    }
}
