/*
 * Delivers an unwrapped order bean to the listener and reports stream errors through the
 * presenter. onSubscribe hands the Disposable to the presenter and onComplete calls ondisposable,
 * so orderPresenter must be set before the chain is subscribed.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_order.LaliOrderBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Observer for an order bean. It takes the failure text from the resultMessage written by
 * OrderPresenterOrderMapper, so that map must come before it in the chain.
 */
class OrderPresenterOrderObserver implements Observer<LaliOrderBean> {

        LaliResultCallback dataResultListener;
        OrderPresenter orderPresenter;

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            orderPresenter.setdisposable(d);
        }

        @Override
        public void onNext(@NonNull LaliOrderBean simulation_orderDownBean) {
            // With no listener set, the bean is dropped without any callback.
            if (dataResultListener == null) {
                return;
            }

            // A null bean is reported as a failure with the presenter's stored resultMessage as
            // its text.
            if (simulation_orderDownBean == null) {
                dataResultListener.onDataResultFailure(orderPresenter.resultMessage);                    //抛出后台返回的异常信息给界面
            } else {
                dataResultListener.onDataResultSuccess(simulation_orderDownBean);                 //获取到数据后回调
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Errors are also dropped when no listener is set.
            if (dataResultListener == null) {
                return;
            }
            orderPresenter.onExceptionInformation(e, dataResultListener);                       //网络异常
        }

        @Override
        public void onComplete() {
            orderPresenter.ondisposable();
        }
    }
