/*
 * Reports a reply carrying a list of integers to a LaliResultCallback, chosen by status. Status 0
 * sends the list to onDataResultSuccess, and any other status sends the whole LaliOKHttpResult to
 * onDataResultFailure. The subscription is registered with OtherPresenter, and
 * presenter.ondisposable is called on both error and completion.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class OtherPresenterIntegerListObserver implements Observer<LaliOKHttpResult<List<Integer>>>{
    LaliResultCallback laliResultCallback;
    OtherPresenter presenter;

    OtherPresenterIntegerListObserver(OtherPresenter presenter, LaliResultCallback laliResultCallback) {
        this.presenter = presenter;
        this.laliResultCallback = laliResultCallback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.setdisposable(d);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors skip presenter.onExceptionInformation and go straight to the callback as
        // e.getMessage(), which can be null.
        presenter.ondisposable();
        if (laliResultCallback != null){
            laliResultCallback.onDataResultFailure(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        presenter.ondisposable();

    }

    @Override
    public void onNext(@NonNull LaliOKHttpResult<List<Integer>> result) {
        if (result.getStatus() == 0) {
            if (laliResultCallback != null){
                laliResultCallback.onDataResultSuccess(result.getData());
            }
        } else {
            if (laliResultCallback != null){
                // The failure carries the result object itself, while the error path sends a
                // String.
                laliResultCallback.onDataResultFailure(result);
            }
        }
    }
}
