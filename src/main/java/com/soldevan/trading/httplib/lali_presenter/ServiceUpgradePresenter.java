package com.soldevan.trading.httplib.lali_presenter;

import android.text.TextUtils;

import com.soldevan.trading.baselib.inter.OnServiceUpgradeCallBack;
import com.soldevan.trading.beanlib.net.lali_user.SystemTipBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_api.LaliOtherApi;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpManage;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;
import com.soldevan.trading.request.BReqBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for a planned maintenance and tells the callback where the app stands: before
 * the window a notice is shown (showTipsDialog), inside it the app waits (startServiceUpgrading),
 * with none or after it the wait is over (serviceUpgradingIsEnd).
 */
public class ServiceUpgradePresenter extends BasePresenter {

    private final OnServiceUpgradeCallBack callBack;

    public ServiceUpgradePresenter(OnServiceUpgradeCallBack callBack) {
        this.callBack = callBack;
    }

    public void requestServiceUpgradeInfo() {
        LaliOKHttpManage.getInstance().create(LaliOtherApi.class).requestSystemTip(new BReqBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<SystemTipBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<SystemTipBean> result) {
                        if (callBack == null || result.getStatus() != 0) {
                            return;
                        }
                        SystemTipBean bean = result.getData();
                        long now = System.currentTimeMillis() / 1000;
                        if (bean == null || TextUtils.isEmpty(bean.getEnd()) || Long.parseLong(bean.getEnd()) <= now) {
                            callBack.serviceUpgradingIsEnd();
                        } else if (!TextUtils.isEmpty(bean.getStart()) && Long.parseLong(bean.getStart()) > now) {
                            callBack.showTipsDialog(bean);
                        } else {
                            callBack.startServiceUpgrading(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ondisposable();
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }
}
