/*
 * Passes a whole untyped LaliOKHttpResult to a LaliResultCallback. Status 0 picks success and
 * every other status picks failure, with the result object itself as the argument either way. The
 * Disposable is given to OtherPresenter, and presenter.ondisposable runs on both error and
 * completion.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class OtherPresenterRawResultObserver implements Observer<LaliOKHttpResult>{
    LaliResultCallback laliResultCallback;
    OtherPresenter presenter;

    OtherPresenterRawResultObserver(OtherPresenter presenter, LaliResultCallback laliResultCallback) {
        this.presenter = presenter;
        this.laliResultCallback = laliResultCallback;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.setdisposable(d);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Errors do not go through presenter.onExceptionInformation; the callback gets only
        // e.getMessage(), which may be null.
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
    public void onNext(@NonNull LaliOKHttpResult result) {
        if (result.getStatus() == 0) {
            if (laliResultCallback != null){
                laliResultCallback.onDataResultSuccess(result);
            }
        } else {
            if (laliResultCallback != null){
                laliResultCallback.onDataResultFailure(result);
            }
        }
    }
}
