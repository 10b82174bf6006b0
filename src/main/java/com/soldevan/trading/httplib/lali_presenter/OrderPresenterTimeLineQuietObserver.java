/*
 * Tags a time line bean with the symbol and interval from the request map, then hands it to the
 * listener as success. There is no error reporting. orderPresenter must be assigned before
 * subscribing, since onSubscribe passes the Disposable to it.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Same as OrderPresenterTimeLineObserver, but errors are ignored. The callback gets nothing on failure,
 * and the Disposable is not released through ondisposable.
 */
class OrderPresenterTimeLineQuietObserver implements Observer<LaliOKHttpResult> {

        OrderPresenter orderPresenter;
        LaliResultCallback laliResultCallback;              //监听后台接口
        /**
         * May be null; a missing key leaves the bean's symbol or line type untouched.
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
            // Only data that is a LaliCurrentTimeLineBean reaches the listener, whatever the
            // status; other data is dropped with no callback.
            if (laliOKHttpResult.getData() instanceof LaliCurrentTimeLineBean) {
                LaliCurrentTimeLineBean lali_currentTimeLineBean = (LaliCurrentTimeLineBean) laliOKHttpResult.getData();
                if (param != null && param.containsKey("symbol")) {
                    lali_currentTimeLineBean.setSymbol((String) param.get("symbol"));
                }
                if (param != null && param.containsKey("interval")) {
                    // The interval value must be an Integer and the symbol value a String, or the
                    // cast throws.
                    lali_currentTimeLineBean.setLineType((Integer) param.get("interval"));
                }

                laliResultCallback.onDataResultSuccess(lali_currentTimeLineBean);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
        }

        @Override
        public void onComplete() {
            // onComplete is the only place where ondisposable is called.
            orderPresenter.ondisposable();
        }
    }
