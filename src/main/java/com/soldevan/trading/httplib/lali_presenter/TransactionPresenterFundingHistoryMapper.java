/*
 * Extracts the funding history list from its response envelope and, as a side effect, stores the
 * response message in the presenter's shared resultMessage field. It checks neither the status nor
 * the list, so whatever getData returns is passed downstream.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_transaction.LaliFundingHistoryBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

import java.util.List;

class TransactionPresenterFundingHistoryMapper
implements Function<LaliOKHttpResult<List<LaliFundingHistoryBean>>, List<LaliFundingHistoryBean>> {
    TransactionPresenter presenter;

TransactionPresenterFundingHistoryMapper() {
}

public List<LaliFundingHistoryBean> apply(LaliOKHttpResult<List<LaliFundingHistoryBean>> lalibean) throws Exception {
    List<LaliFundingHistoryBean> list = lalibean.getData();
    this.presenter.resultMessage = lalibean.getMessage();
    return list;
}
}
