/*
 * Unwraps the deposit grade bean from its response envelope and stores the server message in the
 * presenter's resultMessage field before checking the data, so the message is saved even on
 * failure. A null data payload is thrown as an Exception carrying that message, which RxJava
 * delivers to the downstream observer's onError instead of onNext.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositGradeBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

class TransactionPresenterDepositGradeMapper
implements Function<LaliOKHttpResult<LaliDepositGradeBean>, LaliDepositGradeBean> {
    TransactionPresenter presenter;

TransactionPresenterDepositGradeMapper() {
}

public LaliDepositGradeBean apply(LaliOKHttpResult<LaliDepositGradeBean> lalibean) throws Exception {
    LaliDepositGradeBean mData = lalibean.getData();
    this.presenter.resultMessage = lalibean.getMessage();
    if (mData == null) {
        throw new Exception(lalibean.getMessage());
    }
    return mData;
}
}
