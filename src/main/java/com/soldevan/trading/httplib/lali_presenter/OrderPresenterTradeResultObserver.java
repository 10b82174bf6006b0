/*
 * Delivers a trade bean to the listener with the reply text attached, or reports an error through
 * the presenter. Both fields must be assigned before the chain is subscribed.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Same contract as OrderPresenterTradeObserver. It depends on resultMessage having been written by the
 * preceding map step in the same chain.
 */
class OrderPresenterTradeResultObserver implements Observer<LaliTradesBean> {
        LaliResultCallback laliResultCallback;
        OrderPresenter orderPresenter;

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            orderPresenter.setdisposable(d);
        }

        @Override
        public void onNext(@NonNull LaliTradesBean tradesBean) {
            // With no listener, the bean is dropped and nothing else changes.
            if (laliResultCallback == null) {
                return;
            }
            if (tradesBean == null) {
                laliResultCallback.onDataResultFailure(orderPresenter.resultMessage);                  //抛出后台返回的异常信息给界面
            } else {
                // The presenter's stored text is copied into the bean before the success call.
                tradesBean.setResultMessage(orderPresenter.resultMessage);
                laliResultCallback.onDataResultSuccess(tradesBean);                 //获取到数据后回调
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // onError forwards the listener to the presenter even when it is null.
            orderPresenter.onExceptionInformation(e, laliResultCallback);                       //网络异常
        }

        @Override
        public void onComplete() {
            // ondisposable runs only on completion, not after an error.
            orderPresenter.ondisposable();
        }
    }
