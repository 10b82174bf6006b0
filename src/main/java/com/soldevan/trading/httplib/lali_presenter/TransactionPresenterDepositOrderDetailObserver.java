/*
 * Turns a deposit-order-detail response into LaliResultCallback calls with a three-way split on
 * status. Status 2 is checked first and handed to the presenter's onExceptionInformation with code
 * 2. Status 0 sends the typed LaliDepositOrderDetailBean to onDataResultSuccess, and any other
 * status sends a two-element list to onDataResultFailure. Stream errors, the Disposable and
 * completion all go to the presenter.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositOrderDetailBean;
import com.soldevan.trading.httplib.error.ErrorCode;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class TransactionPresenterDepositOrderDetailObserver
implements Observer<LaliOKHttpResult<LaliDepositOrderDetailBean>> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterDepositOrderDetailObserver() {
}

public void onComplete() {
    this.presenter.ondisposable();
}

public void onError(Throwable e) {
    this.presenter.onExceptionInformation(e, this.laliResultCallback);
}

public void onSubscribe(Disposable disposable) {
    this.presenter.setdisposable(disposable);
}

public void onNext(LaliOKHttpResult<LaliDepositOrderDetailBean> lalibean) {
    if (this.laliResultCallback == null) {
        return;
    }
    if (lalibean.getStatus() == 2) {
        this.presenter.onExceptionInformation(null, 2, this.laliResultCallback);
    } else if (lalibean.getStatus() == 0) {
        LaliDepositOrderDetailBean mData = lalibean.getData();
        this.laliResultCallback.onDataResultSuccess(mData);
    } else {
        // The failure list holds ErrorCode.ONCLICK_FAILURE_RESULT_STATE at index 0 and the server
        // message at index 1. For status 5 with message m, the callback receives
        // [ONCLICK_FAILURE_RESULT_STATE, m], so receivers must read it by position.
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(ErrorCode.ONCLICK_FAILURE_RESULT_STATE);
        list.add(lalibean.getMessage());
        this.laliResultCallback.onDataResultFailure(list);
    }
}
}
