/*
 * Reports a reply that carries only a message. Status 2 goes to the presenter's status-2 handler
 * and stops there. Status 0 passes the reply message as the success value, and any other status
 * passes it as the failure text.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Same as OrderPresenterMessageObserver, except that onError skips the presenter's handler when no
 * callback is set.
 */
class OrderPresenterQuietMessageObserver implements Observer<LaliOKHttpResult> {

    LaliResultCallback dataResultListener;
    OrderPresenter orderPresenter;


    @Override
    public void onSubscribe(@NonNull Disposable d) {
        orderPresenter.setdisposable(d);
    }

    @Override
    public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
        // The status 2 path runs even with no listener, since the presenter's handler is called
        // before any null check.
        if(laliOKHttpResult.getStatus()== 2){
            orderPresenter.onExceptionInformation(null,2,dataResultListener);
            return;
        }

        // The success value is the message string, not the reply's data, so the listener gets text
        // in both outcomes.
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
        // Without a listener, errors are swallowed here. OrderPresenterMessageObserver forwards them
        // anyway.
        if(dataResultListener!=null){
            orderPresenter.onExceptionInformation(e, dataResultListener);
        }
    }

    @Override
    public void onComplete() {
        // ondisposable runs only on normal completion; after onError it is not called.
        orderPresenter.ondisposable();
    }
}
