/*
 * Sends order and latest-price requests for real and simulated accounts, and turns each reply into
 * a call on a LaliResultCallback. Every public method takes the same path: it returns with no
 * callback when param is null, and otherwise builds the request Observable from a new
 * OrderModelImplObj. The request runs on the io scheduler and is delivered on the Android main
 * thread. The Disposable goes to setdisposable in onSubscribe, and ondisposable is called in
 * onComplete. Network errors go to onExceptionInformation. The history methods and realOrderDown
 * send status 2 replies to its three-argument form. The history methods also keep the reply
 * message in the inherited resultMessage field so that onNext can report it.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseFailureBean;
import com.soldevan.trading.beanlib.net.lali_order.LaliCurrentTimeLineBean;
import com.soldevan.trading.beanlib.net.lali_product.LaliTradesBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_model.order.order_impl.OrderModelImplObj;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderPresenter extends BasePresenter {

    //模拟账户获取最新成交价
    public <T> void getResultSimulateTimeLine(T param, final LaliResultCallback dataResultListener) {

        // A null param ends the call with no request and no callback, so the caller gets no signal
        // at all.
        if (param == null) {
            return;
        }
        // A new model object is made on every call, and the wildcard result type lets the observer
        // read status and data without knowing the payload type.
        Observable<? extends LaliOKHttpResult> timeLine = new OrderModelImplObj().getResultSimulateTimeLine(param);
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread)
        // makes every Observer method below, and so every listener call, run on the Android main
        // thread.
        timeLine.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The presenter receives the Disposable before any onNext, and onComplete
                        // later calls ondisposable for the same stream.
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
                        if (dataResultListener == null) {
                            return;
                        }

                        // Only status 0 leads to a callback; any other status, 2 included, ends
                        // with no call to the listener.
                        if (laliOKHttpResult.getStatus() == 0) {
                            LaliCurrentTimeLineBean lali_currentTimeLineBean = null;
                            // If the data is not a LaliCurrentTimeLineBean, the success callback
                            // still fires but with null, so the listener must accept a null bean.
                            if (laliOKHttpResult.getData() instanceof LaliCurrentTimeLineBean) {
                                lali_currentTimeLineBean = (LaliCurrentTimeLineBean) laliOKHttpResult.getData();
                                // setResult(true) marks the bean as taken from a status 0 reply
                                // before it is passed on.
                                lali_currentTimeLineBean.setResult(true);
                            }
                            dataResultListener.onDataResultSuccess(lali_currentTimeLineBean);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // No null check on the listener here: whatever dataResultListener holds,
                        // null included, is passed to onExceptionInformation.
                        onExceptionInformation(e, dataResultListener);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    //实盘账户获取最新成交价
    public <T> void getResultTimeLine(T param, final LaliResultCallback dataResultListener) {

        if (param == null) {
            return;
        }
        // Same handling as getResultSimulateTimeLine; only the model call differs.
        Observable<? extends LaliOKHttpResult> timeLine = new OrderModelImplObj().getResultTimeLine(param);
        timeLine.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult laliOKHttpResult) {
                        if (dataResultListener == null) {
                            return;
                        }

                        if (laliOKHttpResult.getStatus() == 0) {
                            LaliCurrentTimeLineBean lali_currentTimeLineBean = null;
                            if (laliOKHttpResult.getData() instanceof LaliCurrentTimeLineBean) {
                                lali_currentTimeLineBean = (LaliCurrentTimeLineBean) laliOKHttpResult.getData();
                                lali_currentTimeLineBean.setResult(true);
                            }
                            dataResultListener.onDataResultSuccess(lali_currentTimeLineBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                       onExceptionInformation(e, dataResultListener);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }


    /***************************************************************************
     *                                 实盘
     * **************************************************************************/

    //历史订单
    public <T> void orderHistory(T param, final LaliResultCallback dataResultListener) {

        if (param == null) {
            return;
        }

        // The data is a list of trades, which onNext passes to the listener as it is.
        Observable<LaliOKHttpResult<List<LaliTradesBean>>> query = new OrderModelImplObj().orderHistory(param);
        // map comes after observeOn, so apply also runs on the main thread, just before onNext for
        // the same reply.
        query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaliOKHttpResult<List<LaliTradesBean>>, LaliOKHttpResult<List<LaliTradesBean>>>() {
                    @Override
                    public LaliOKHttpResult<List<LaliTradesBean>> apply(LaliOKHttpResult<List<LaliTradesBean>> laliOKHttpResult) throws Exception {
                        // The message is stored before the status check so that onNext can use it
                        // as the failure text when the data is null.
                        resultMessage = laliOKHttpResult.getMessage();
                        if (laliOKHttpResult.getStatus()== 2) {
                            // The status-2 handler fires here, but the reply still flows on to
                            // onNext, so a status 2 reply with null data also gets
                            // onDataResultFailure.
                            onExceptionInformation(null, 2,dataResultListener);
                        }
                        // The whole reply is passed on: an RxJava 2 map can't return a null data
                        // field, and onNext tells a reply without data by it.
                        return laliOKHttpResult;
                    }
                })
                .subscribe(new Observer<LaliOKHttpResult<List<LaliTradesBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<List<LaliTradesBean>> laliOKHttpResult) {
                        if (dataResultListener == null) {
                            return;
                        }
                        List<LaliTradesBean> laliTradesBean = laliOKHttpResult.getData();
                        // A null list becomes a failure carrying the stored message, whatever the
                        // status; an empty list is not null and counts as success.
                        if (laliTradesBean == null) {
                            dataResultListener.onDataResultFailure(resultMessage);                  //抛出后台返回的异常信息给界面
                        } else {
                            dataResultListener.onDataResultSuccess(laliTradesBean);                 //获取到数据后回调
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, dataResultListener);                       //网络异常
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    //实盘下单
    public <T> void realOrderDown(T param, final LaliResultCallback dataResultListener) {
        if (param == null) {
            return;
        }

        // Unlike the history methods, there is no map step: status and codes are all read in
        // onNext.
        Observable<LaliOKHttpResult<LaliTradesBean>> query = new OrderModelImplObj().realOrderDown(param);
        query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliTradesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliTradesBean> laliOKHttpResult) {
                        // Status 2 is checked before the listener null test, so the status-2
                        // handler runs even when dataResultListener is null, and nothing else
                        // follows.
                        if (laliOKHttpResult.getStatus() == 2) {
                            onExceptionInformation(null, 2,dataResultListener);
                            return;
                        }

                        if (dataResultListener == null) {
                            return;
                        }
                        // On status 0 the data bean is flagged with setOrderDown(true) and passed
                        // on; the code expects a non-null data bean here, as it uses it without a
                        // check.
                        if (laliOKHttpResult.getStatus() == 0) {
                            LaliTradesBean orderBean = laliOKHttpResult.getData();
                            orderBean.setOrderDown(true);
                            dataResultListener.onDataResultSuccess(orderBean);
                        } else if ("10315".equals(laliOKHttpResult.getCode())) {
                            dataResultListener.onDataResultFailure("10315" + laliOKHttpResult.getMessage());
                        } else if ("10319".equals(laliOKHttpResult.getCode())) {
                            // Codes 10319 and 10320 send a BaseFailureBean instead of a string,
                            // holding the numeric code, the message and the reply data, so the
                            // listener can tell them apart by codeType.
                            BaseFailureBean failureBean = new BaseFailureBean();
                            failureBean.setCodeType(10319);
                            failureBean.setMessage(laliOKHttpResult.getMessage());
                            failureBean.setData(laliOKHttpResult.getData());
                            dataResultListener.onDataResultFailure(failureBean);
                        } else if ("10320".equals(laliOKHttpResult.getCode())) {
                            BaseFailureBean failureBean = new BaseFailureBean();
                            failureBean.setCodeType(10320);
                            failureBean.setMessage(laliOKHttpResult.getMessage());
                            failureBean.setData(laliOKHttpResult.getData());
                            dataResultListener.onDataResultFailure(failureBean);
                        } else {

                            // Any other code falls back to the plain message string.
                            dataResultListener.onDataResultFailure(laliOKHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the history methods, a missing listener here skips
                        // onExceptionInformation entirely.
                        if (dataResultListener == null) {
                            return;
                        }
                        onExceptionInformation(e, dataResultListener);                     //异常信息处理
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /***************************************************************************
     *                                 模拟
     * **************************************************************************/

    //模拟账户历史订单
    public <T> void simulationOrderHistory(T param, final LaliResultCallback dataResultListener) {
        if (param == null) {
            return;
        }

        // Same flow as orderHistory, with the simulated-account model call and an extra status 2
        // guard in onNext.
        Observable<LaliOKHttpResult<List<LaliTradesBean>>> query = new OrderModelImplObj().simulationOrderHistory(param);
        query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LaliOKHttpResult<List<LaliTradesBean>>, LaliOKHttpResult<List<LaliTradesBean>>>() {
                    @Override
                    public LaliOKHttpResult<List<LaliTradesBean>> apply(LaliOKHttpResult<List<LaliTradesBean>> laliOKHttpResult) throws Exception {
                        resultMessage = laliOKHttpResult.getMessage();
                        // On status 2 the status-2 callback fires and no further callback follows.
                        if (laliOKHttpResult.getStatus()== 2) {
                            onExceptionInformation(null, 2,dataResultListener);
                        }
                        return laliOKHttpResult;
                    }
                })
                .subscribe(new Observer<LaliOKHttpResult<List<LaliTradesBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<List<LaliTradesBean>> laliOKHttpResult) {
                        if (dataResultListener == null) {
                            return;
                        }

                        // This guard is what sets it apart from orderHistory, where a status 2
                        // reply with null data also reaches onDataResultFailure.
                        if (laliOKHttpResult.getStatus() == 2) {
                            return;
                        }
                        List<LaliTradesBean> laliTradesBean = laliOKHttpResult.getData();
                        // A null list becomes a failure with the message stored by map; an empty
                        // list is passed on as success.
                        if (laliTradesBean == null) {
                            dataResultListener.onDataResultFailure(resultMessage);                  //抛出后台返回的异常信息给界面
                        } else {
                            dataResultListener.onDataResultSuccess(laliTradesBean);                 //获取到数据后回调
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, dataResultListener);                       //网络异常
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    //模拟账户下单
    public <T> void simulationOrderDown(T param, final LaliResultCallback dataResultListener) {
        if (param == null) {
            return;
        }
        // Like realOrderDown, but with no status 2 branch.
        Observable<LaliOKHttpResult<LaliTradesBean>> query = new OrderModelImplObj().simulationOrderDown(param);
        query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliTradesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LaliTradesBean> laliOKHttpResult) {
                        if (dataResultListener == null) {
                            return;
                        }
                        // A status 2 reply falls through to the code checks and, unless its code
                        // matches one of them, ends as a plain message failure.
                        if (laliOKHttpResult.getStatus() == 0) {
                            LaliTradesBean orderBean = laliOKHttpResult.getData();
                            orderBean.setOrderDown(true);
                            dataResultListener.onDataResultSuccess(orderBean);
                        } else if ("10315".equals(laliOKHttpResult.getCode())) {
                            dataResultListener.onDataResultFailure("10315" + laliOKHttpResult.getMessage());
                        } else if ("10319".equals(laliOKHttpResult.getCode())) {
                            BaseFailureBean failureBean = new BaseFailureBean();
                            failureBean.setCodeType(10319);
                            failureBean.setMessage(laliOKHttpResult.getMessage());
                            failureBean.setData(laliOKHttpResult.getData());
                            dataResultListener.onDataResultFailure(failureBean);
                        } else if ("10320".equals(laliOKHttpResult.getCode())) {
                            BaseFailureBean failureBean = new BaseFailureBean();
                            failureBean.setCodeType(10320);
                            failureBean.setMessage(laliOKHttpResult.getMessage());
                            failureBean.setData(laliOKHttpResult.getData());
                            dataResultListener.onDataResultFailure(failureBean);
                        } else {
                            dataResultListener.onDataResultFailure(laliOKHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no listener, the error is dropped without reaching
                        // onExceptionInformation.
                        if (dataResultListener == null) {
                            return;
                        }
                        onExceptionInformation(e, dataResultListener);                     //异常信息处理
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }
}
