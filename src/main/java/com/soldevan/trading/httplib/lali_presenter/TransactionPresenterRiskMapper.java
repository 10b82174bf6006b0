/*
 * Unwraps the risk bean from its response envelope and saves the response message in the
 * presenter's resultMessage field. It returns the data without checking it;
 * TransactionPresenterRiskObserver reads that field when it receives a null bean.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliRiskBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

class TransactionPresenterRiskMapper
implements Function<LaliOKHttpResult<LaliRiskBean>, LaliRiskBean> {
    TransactionPresenter presenter;

TransactionPresenterRiskMapper() {
}

public LaliRiskBean apply(LaliOKHttpResult<LaliRiskBean> lalibean) throws Exception {
    LaliRiskBean mData = lalibean.getData();
    this.presenter.resultMessage = lalibean.getMessage();
    return mData;
}
}
