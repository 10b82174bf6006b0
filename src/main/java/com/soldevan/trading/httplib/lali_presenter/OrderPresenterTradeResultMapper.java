/*
 * Turns a trade reply into its LaliTradesBean data for the observer that follows, leaving the
 * reply message in the presenter's resultMessage.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

/**
 * Same as OrderPresenterTradeMapper: it records resultMessage for the observer that follows and
 * signals status 2 without stopping emission.
 */
class OrderPresenterTradeResultMapper implements Function<LaliOKHttpResult<LaliTradesBean>, LaliTradesBean> {
        LaliResultCallback laliResultCallback;
        OrderPresenter orderPresenter;

        @Override
        public LaliTradesBean apply(LaliOKHttpResult<LaliTradesBean> laliOKHttpResult) throws Exception {
            LaliTradesBean tradesBean = laliOKHttpResult.getData();
            // resultMessage is written before any check, so it holds this reply's text whether the
            // item ends in onNext or in the thrown Exception.
            orderPresenter.resultMessage = laliOKHttpResult.getMessage();
            if (laliOKHttpResult.getStatus() == 2) {
                orderPresenter.onExceptionInformation(null, 2, laliResultCallback);
            }
            // A missing data field becomes an Exception with the reply message, which moves the
            // stream to onError. A status 2 reply without data thus triggers both the status-2
            // handler and the error path.
            if (tradesBean == null) {
                throw new Exception(orderPresenter.resultMessage);
            }
            return tradesBean;
        }
    }
