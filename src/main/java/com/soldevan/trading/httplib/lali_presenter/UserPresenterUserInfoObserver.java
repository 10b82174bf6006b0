/*
 * Reports each emitted value to a callback: a UserInfoBean as success and a message string as
 * failure. Subscription, errors and completion are routed through the presenter it holds.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class UserPresenterUserInfoObserver implements Observer<Object> {

    /**
     * Both fields must be set before subscribing, because onSubscribe, onError and onComplete call
     * straight into presenter.
     */
    UserPresenter presenter;
    LaliResultCallback laliResultCallback;

    @Override
    public void onError(@NonNull Throwable e) {
        presenter.onExceptionInformation(e, laliResultCallback);
    }

    @Override
    public void onNext(@NonNull Object o) {
        if (laliResultCallback == null) return;
        // A UserInfoBean is reported as success and a message string as failure; other values are
        // dropped with no callback.
        if (o != null && o instanceof UserInfoBean) {
            laliResultCallback.onDataResultSuccess(o);
        } else if (o instanceof String) {
            laliResultCallback.onDataResultFailure((String) o);
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        presenter.setdisposable(d);
    }

    @Override
    public void onComplete() {
        presenter.ondisposable();
    }

}
