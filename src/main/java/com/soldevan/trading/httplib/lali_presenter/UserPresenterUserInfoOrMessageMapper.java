/*
 * Maps a user reply, whatever its status, to a one-item Observable of its UserInfoBean when data
 * is present, and otherwise of its message string. regist and simulationLogin use it through
 * flatMap.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class UserPresenterUserInfoOrMessageMapper implements Function<LaliOKHttpResult<UserInfoBean>, ObservableSource<?>> {

    @Override
    public ObservableSource<?> apply(LaliOKHttpResult<UserInfoBean> result) throws Exception {
        if (result.getData() != null) {
            return Observable.just(result.getData());
        } else {
            return Observable.just(result.getMessage());
        }
    }
}
