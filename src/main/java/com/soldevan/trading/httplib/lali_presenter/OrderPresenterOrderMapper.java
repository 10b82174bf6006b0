/*
 * Map step that unwraps an order reply into its LaliOrderBean data. It records the reply message
 * in the presenter's resultMessage for the observer downstream, and it sends status 2 to the
 * presenter's handler without stopping the item.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_order.LaliOrderBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.functions.Function;

 class OrderPresenterOrderMapper implements Function<LaliOKHttpResult<LaliOrderBean>, LaliOrderBean> {
        LaliResultCallback dataResultListener;
        OrderPresenter orderPresenter;

        @Override
        public LaliOrderBean apply(LaliOKHttpResult<LaliOrderBean> realOrderDownBeanLaliOKHttpResul) throws Exception {
            LaliOrderBean laliOrderBean = realOrderDownBeanLaliOKHttpResul.getData();
            orderPresenter.resultMessage = realOrderDownBeanLaliOKHttpResul.getMessage();
            if (realOrderDownBeanLaliOKHttpResul.getStatus() == 2) {
                orderPresenter.onExceptionInformation(null, 2, dataResultListener);
            }
            // The data is returned even when it is null. RxJava 2 does not let a mapper emit null,
            // so that case reaches the observer's onError, not onNext.
            return laliOrderBean;
        }
    }
