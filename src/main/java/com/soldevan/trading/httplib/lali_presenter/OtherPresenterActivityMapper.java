package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_other.LaliActivityBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Unwraps an activity result, keeping the server message on the presenter for later null-data
 * handling.
 */
class OtherPresenterActivityMapper implements Function<LaliOKHttpResult<LaliActivityBean>, LaliActivityBean> {
    OtherPresenter presenter;

    @Override
    public LaliActivityBean apply(LaliOKHttpResult<LaliActivityBean> activityBeanResult) throws Exception {
        LaliActivityBean data = activityBeanResult.getData();
        // Must be set before the returned value reaches the observer, which reads it when data is
        // null.
        presenter.resultMessage =activityBeanResult.getMessage();
        return data;
    }
}
