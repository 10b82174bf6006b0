package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_pay.LaliPaytmAccountBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Passes the account result on whole. As a side effect it stores the message on the presenter for
 * the observer's failure path.
 */
class PaytmPresenterAccountMapper implements Function<LaliOKHttpResult<LaliPaytmAccountBean>,LaliOKHttpResult<LaliPaytmAccountBean>>{
    PaytmPresenter presenter;

    PaytmPresenterAccountMapper(PaytmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LaliOKHttpResult<LaliPaytmAccountBean> apply(LaliOKHttpResult<LaliPaytmAccountBean> paytmAccountBeanLaliOKHttpResult) throws Exception {
        // This field is shared and written on every emission, so the latest request on the
        // presenter sets it.
        presenter.resultMessage = paytmAccountBeanLaliOKHttpResult.getMessage();
        return paytmAccountBeanLaliOKHttpResult;
    }
}
