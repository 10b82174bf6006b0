/*
 * Reports a safe-info reply to a LaliResultCallback without any presenter. Status 0 sends the
 * data, any other status sends the server message, and a stream error sends
 * e.getLocalizedMessage(). onSubscribe and onComplete do nothing, so this class keeps no
 * Disposable.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.net.lali_other.LaliSafeInfoBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class OtherPresenterSafeInfoObserver implements Observer<LaliOKHttpResult<LaliSafeInfoBean>>{
    LaliResultCallback laliResultCallback;

    OtherPresenterSafeInfoObserver(LaliResultCallback laliResultCallback) {
        this.laliResultCallback = laliResultCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(LaliOKHttpResult<LaliSafeInfoBean> safememberLaliOKHttpResult) {
        // Every branch is skipped when the callback is null, so a null callback makes the reply
        // vanish.
        if (laliResultCallback != null){
            if (safememberLaliOKHttpResult.getStatus() == 0){
                laliResultCallback.onDataResultSuccess(safememberLaliOKHttpResult.getData());
            }else {
                laliResultCallback.onDataResultFailure(safememberLaliOKHttpResult.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (laliResultCallback != null){
            laliResultCallback.onDataResultFailure(e.getLocalizedMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
