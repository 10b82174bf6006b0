/*
 * Map step that unwraps a trade reply into its LaliTradesBean. It saves the reply message in the
 * presenter's resultMessage for the observer that follows, and it calls the status-2 handler on
 * status 2.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

class OrderPresenterTradeMapper implements Function<LaliOKHttpResult<LaliTradesBean>, LaliTradesBean> {
        LaliResultCallback laliResultCallback;
        OrderPresenter orderPresenter;

        @Override
        public LaliTradesBean apply(LaliOKHttpResult<LaliTradesBean> laliOKHttpResult) throws Exception {
            LaliTradesBean tradesBean = laliOKHttpResult.getData();
            orderPresenter.resultMessage = laliOKHttpResult.getMessage();
            if (laliOKHttpResult.getStatus() == 2) {
                orderPresenter.onExceptionInformation(null, 2, laliResultCallback);
            }
            // A null data field is turned into an Exception carrying the reply message, so the
            // observer's onError handles it, not onNext. A status 2 reply with no data therefore
            // triggers both calls.
            if (tradesBean == null) {
                throw new Exception(orderPresenter.resultMessage);
            }
            return tradesBean;
        }
    }
