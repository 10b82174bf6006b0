/*
 * Unwraps an IP risk reply to its data, saving the server message in presenter.resultMessage first
 * so it is kept even when data is missing. A reply without data throws an Exception carrying that
 * message, which turns the item into an onError signal downstream.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_other.LaliIpRiskBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

class OtherPresenterIpRiskMapper implements Function<LaliOKHttpResult<LaliIpRiskBean>,LaliIpRiskBean> {
    OtherPresenter presenter;

    OtherPresenterIpRiskMapper(OtherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public LaliIpRiskBean apply(LaliOKHttpResult<LaliIpRiskBean> ipRiskBeanLaliOKHttpResult) throws Exception {
        LaliIpRiskBean ipRiskBeans = ipRiskBeanLaliOKHttpResult.getData();
        presenter.resultMessage = ipRiskBeanLaliOKHttpResult.getMessage();
        if (ipRiskBeans == null) {
            throw new Exception(presenter.resultMessage);
        }
        return ipRiskBeans;
    }
}
