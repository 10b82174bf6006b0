/*
 * Hands an unwrapped trade bean to the listener, first copying the presenter's resultMessage into
 * it, so the preceding map step must have run on the same presenter. orderPresenter must be set
 * before subscribing.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class OrderPresenterTradeObserver implements Observer<LaliTradesBean> {
        LaliResultCallback laliResultCallback;
        OrderPresenter orderPresenter;

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            orderPresenter.setdisposable(d);
        }

        @Override
        public void onNext(@NonNull LaliTradesBean tradesBean) {
            if (laliResultCallback == null) {
                return;
            }
            if (tradesBean == null) {
                laliResultCallback.onDataResultFailure(orderPresenter.resultMessage);                  //抛出后台返回的异常信息给界面
            } else {
                // The reply message travels with the bean, so the listener sees the text on
                // success too.
                tradesBean.setResultMessage(orderPresenter.resultMessage);
                laliResultCallback.onDataResultSuccess(tradesBean);                 //获取到数据后回调
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Errors thrown upstream, such as the Exception a trade mapper throws for missing
            // data, go to onExceptionInformation even without a listener.
            orderPresenter.onExceptionInformation(e, laliResultCallback);                       //网络异常
        }

        @Override
        public void onComplete() {
            orderPresenter.ondisposable();
        }
    }
