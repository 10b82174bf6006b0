package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_other.LaliAlertBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Passes a result on whole. As a side effect it stores the message on the presenter for the
 * observer's failure path.
 */
class OtherPresenterAlertMapper implements Function<LaliOKHttpResult<LaliAlertBean>,LaliOKHttpResult<LaliAlertBean>>{
    OtherPresenter presenter;

    OtherPresenterAlertMapper(OtherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LaliOKHttpResult<LaliAlertBean> apply(LaliOKHttpResult<LaliAlertBean> alertBeanLaliOKHttpResult) throws Exception {
        // This field is shared and written on every emission, so the latest request on the
        // presenter sets it.
        presenter.resultMessage = alertBeanLaliOKHttpResult.getMessage();
        return alertBeanLaliOKHttpResult;
    }
}
