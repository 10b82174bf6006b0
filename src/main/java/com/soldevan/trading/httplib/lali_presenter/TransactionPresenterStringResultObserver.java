/*
 * Handles a response whose data is a String. Status 0 passes that string to onDataResultSuccess;
 * other statuses send a BaseTypeBean with code type 18 and the server message to
 * onDataResultFailure. It reports errors itself and calls neither the presenter's ondisposable nor
 * onExceptionInformation; only the Disposable goes to the presenter.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class TransactionPresenterStringResultObserver
implements Observer<LaliOKHttpResult<String>> {
    TransactionPresenter presenter;
    LaliResultCallback dataResultCallback;

TransactionPresenterStringResultObserver() {
}

public void onError(Throwable e) {
    if (this.dataResultCallback != null) {
        // The failure callback gets the bare localized message string here, not a BaseTypeBean as
        // in onNext, so receivers must handle both types.
        this.dataResultCallback.onDataResultFailure(e.getLocalizedMessage());
    }
}

public void onComplete() {
}

public void onSubscribe(Disposable disposable) {
    this.presenter.setdisposable(disposable);
}

public void onNext(LaliOKHttpResult<String> result) {
    if (this.dataResultCallback != null) {
        if (result.getStatus() == 0) {
            this.dataResultCallback.onDataResultSuccess(result.getData());
        } else {
            BaseTypeBean baseTypeBean = new BaseTypeBean();
            baseTypeBean.setCodeType(18);
            baseTypeBean.setMessage(result.getMessage());
            this.dataResultCallback.onDataResultFailure(baseTypeBean);
        }
    }
}
}
