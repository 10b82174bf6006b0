/*
 * Unwraps an account-list reply to its bare list for an RxJava map step, copying the reply's
 * message into the presenter's resultMessage on the way.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_other.AccountNNBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

import java.util.List;

class OtherPresenterAccountListMapper implements Function<LaliOKHttpResult<List<AccountNNBean>>, List<AccountNNBean>> {
    /**
     * Must be set before apply runs, since apply writes through it.
     */
    OtherPresenter presenter;
    
    @Override
    public List<AccountNNBean> apply(LaliOKHttpResult<List<AccountNNBean>> accountBeansResult) throws Exception {
        // A null list here makes RxJava's map signal an error instead of an item.
        List<AccountNNBean> data = accountBeansResult.getData();
        presenter.resultMessage = accountBeansResult.getMessage();
        return data;
    }
}
