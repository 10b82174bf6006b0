/*
 * Passes a time line bean to the listener after stamping it with the symbol and interval from the
 * request's param map, which the creator sets along with the other fields. The reply status is not
 * checked: any reply whose data is a LaliCurrentTimeLineBean is treated as success.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;

class OrderPresenterTimeLineObserver implements Observer<LaliOKHttpResult> {

        OrderPresenter orderPresenter;
        LaliResultCallback laliResultCallback;              //监听后台接口
        /**
         * Request parameters; when null, the bean is passed on without a symbol or line type being
         * set.
         */
        Map param;

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            orderPresenter.setdisposable(d);
        }

        @Override
        public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
            if (laliResultCallback == null) {
                return;
            }
            // Data of any other type, or null, leads to no callback at all.
            if (laliOKHttpResult.getData() instanceof LaliCurrentTimeLineBean) {
                LaliCurrentTimeLineBean lali_currentTimeLineBean = (LaliCurrentTimeLineBean) laliOKHttpResult.getData();
                if (param != null && param.containsKey("symbol")) {
                    // The value under symbol must be a String and the one under interval an
                    // Integer, or the casts throw a ClassCastException.
                    lali_currentTimeLineBean.setSymbol((String) param.get("symbol"));
                }
                if (param != null && param.containsKey("interval")) {
                    lali_currentTimeLineBean.setLineType((Integer) param.get("interval"));
                }

                laliResultCallback.onDataResultSuccess(lali_currentTimeLineBean);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Errors are forwarded even when laliResultCallback is null.
            orderPresenter.onExceptionInformation(e, laliResultCallback);
        }

        @Override
        public void onComplete() {
            orderPresenter.ondisposable();
        }
    }
