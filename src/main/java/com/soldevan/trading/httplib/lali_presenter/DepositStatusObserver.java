/*
 * Turns an RxJava stream of deposit-status HTTP results into calls on a LaliResultCallback. A
 * status of zero passes the payload to the success path. Any other status, or an error on the
 * stream, is reported as a failure bean carrying a message.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliUserDepositStatus;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DepositStatusObserver implements Observer<LaliOKHttpResult<LaliUserDepositStatus>> {
    /**
     * Set by the caller before subscribing; while it is null, every event is dropped.
     */
    LaliResultCallback laliResultCallback;

    @Override
    public void onError(Throwable e) {
        if (laliResultCallback != null) {
            BaseTypeBean resultBean = new BaseTypeBean();
            // The throw flag is set only on this path, which separates stream errors from the
            // non-zero-status failures in onNext.
            resultBean.setThrowException(true);
            resultBean.setMessage(e.getMessage());
            laliResultCallback.onDataResultFailure(resultBean);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(LaliOKHttpResult<LaliUserDepositStatus> laliOKHttpResult) {
        if (laliResultCallback == null) return;
        // Zero is the only status treated as success; every other value goes to the failure
        // callback with the server's message.
        if (laliOKHttpResult.getStatus() == 0) {
            LaliUserDepositStatus resultBean = laliOKHttpResult.getData();
            laliResultCallback.onDataResultSuccess(resultBean);
        } else {
            BaseTypeBean resultBean = new BaseTypeBean();
            resultBean.setMessage(laliOKHttpResult.getMessage());
            laliResultCallback.onDataResultFailure(resultBean);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
