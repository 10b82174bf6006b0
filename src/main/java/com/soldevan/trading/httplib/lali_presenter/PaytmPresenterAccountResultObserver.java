/*
 * Turns a Paytm account reply into a LaliResultCallback call and shares the subscription with
 * PaytmPresenter. Status 2 hands control to the presenter's onExceptionInformation with no
 * Throwable. Status 0 sends the bean only when it is really a LaliPaytmAccountBean, and every
 * other outcome reports ErrorCode.ONCLICK_FAILURE_RESULT_STATE.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_pay.LaliPaytmAccountBean;
import com.soldevan.trading.httplib.error.ErrorCode;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Branches on explicit status codes 2, 0 and 3. Any other status reports the failure code.
 */
class PaytmPresenterAccountResultObserver implements Observer<LaliOKHttpResult<LaliPaytmAccountBean>> {
    LaliResultCallback laliResultCallback;
    PaytmPresenter presenter;

    PaytmPresenterAccountResultObserver(PaytmPresenter presenter, LaliResultCallback laliResultCallback) {
        this.presenter = presenter;
        this.laliResultCallback = laliResultCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.setdisposable(d);
    }

    @Override
    public void onNext(LaliOKHttpResult<LaliPaytmAccountBean> state) {
        if (laliResultCallback == null) return;
        if (state.getStatus() == 2) {
            presenter.onExceptionInformation(null, 2, laliResultCallback);
        } else if (state.getStatus() == 0) {
            // The instanceof test is also false for null data, so a status 0 reply without data
            // reports the failure code instead of passing null as success.
            if (state.getData() instanceof LaliPaytmAccountBean) {
                LaliPaytmAccountBean baBean = state.getData();
                laliResultCallback.onDataResultSuccess(baBean);
            } else {
                laliResultCallback.onDataResultFailure(ErrorCode.ONCLICK_FAILURE_RESULT_STATE);
            }
        } else if (state.getStatus() == 3) {
            // Status 3 makes two failure calls in a row, first the failure code and then the
            // string "3", so the callback receives both.
            laliResultCallback.onDataResultFailure(ErrorCode.ONCLICK_FAILURE_RESULT_STATE);
            laliResultCallback.onDataResultFailure("3");
        } else {
            laliResultCallback.onDataResultFailure(ErrorCode.ONCLICK_FAILURE_RESULT_STATE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Here the error path calls ondisposable before onExceptionInformation, since onComplete
        // will not follow an error.
        presenter.ondisposable();
        presenter.onExceptionInformation(e, laliResultCallback);
    }

    @Override
    public void onComplete() {
        presenter.ondisposable();
    }
}
