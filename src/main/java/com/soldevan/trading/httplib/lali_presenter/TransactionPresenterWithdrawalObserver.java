/*
 * Turns a withdrawal response into LaliResultCallback calls, checking status 2 before status 0.
 * Status 2 goes to the presenter's onExceptionInformation with code 2 and no throwable. Status 0
 * sends the LaliWithdrawalBean to onDataResultSuccess, and other statuses produce a positional
 * failure list. Errors, the Disposable and completion are delegated to the presenter.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliWithdrawalBean;
import com.soldevan.trading.httplib.error.ErrorCode;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class TransactionPresenterWithdrawalObserver
implements Observer<LaliOKHttpResult<LaliWithdrawalBean>> {
    TransactionPresenter presenter;
    LaliResultCallback laliResultCallback;

TransactionPresenterWithdrawalObserver() {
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

public void onNext(LaliOKHttpResult<LaliWithdrawalBean> lalibean) {
    if (this.laliResultCallback == null) {
        return;
    }
    if (lalibean.getStatus() == 2) {
        this.presenter.onExceptionInformation(null, 2, this.laliResultCallback);
    } else if (lalibean.getStatus() == 0) {
        LaliWithdrawalBean mData = lalibean.getData();
        this.laliResultCallback.onDataResultSuccess(mData);
    } else {
        // Index 0 always holds ErrorCode.ONCLICK_FAILURE_RESULT_STATE and index 1 the server
        // message, so status 3 with message m yields [ONCLICK_FAILURE_RESULT_STATE, m].
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(ErrorCode.ONCLICK_FAILURE_RESULT_STATE);
        list.add(lalibean.getMessage());
        this.laliResultCallback.onDataResultFailure(list);
    }
}
}
