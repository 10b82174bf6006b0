package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_other.LaliActivityBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Passes an activity result on whole, keeping the server message on the presenter for later
 * null-data handling.
 */
class OtherPresenterActivityMapper implements Function<LaliOKHttpResult<LaliActivityBean>, LaliOKHttpResult<LaliActivityBean>> {
    OtherPresenter presenter;

    @Override
    public LaliOKHttpResult<LaliActivityBean> apply(LaliOKHttpResult<LaliActivityBean> activityBeanResult) throws Exception {
        // Must be set before the returned value reaches the observer, which reads it when data is
        // null.
        presenter.resultMessage =activityBeanResult.getMessage();
        return activityBeanResult;
    }
}
