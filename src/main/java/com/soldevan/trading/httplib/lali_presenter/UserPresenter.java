/*
 * Connects callers to the user-account network requests. Each public method takes a request bean,
 * builds a fresh UserModelImplObj, runs the request on the RxJava IO scheduler and delivers the
 * outcome on the Android main thread through a LaliResultCallback. In onSubscribe, every
 * subscription is passed to the base class through setdisposable, and most completions call
 * ondisposable. A reply counts as success when its status is 0, except in login and the two
 * mapper-based logins, which go by whether data is present. Failures reach the caller as a message
 * string, as a BaseTypeBean carrying a code, or through the base onExceptionInformation handler.
 * Every method except changeCountry returns at once on a null bean, so no request is sent and no
 * callback fires.
 */
package com.soldevan.trading.httplib.lali_presenter;

import android.text.TextUtils;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.net.lali_transaction.DepositPushUploadBean;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.beanlib.net.lali_user.LVBean;
import com.soldevan.trading.beanlib.net.lali_user.OnlineServiceInfo;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.error.ErrorCode;
import com.soldevan.trading.httplib.lali_model.user.user_impl.UserModelImplObj;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 用户信息 登录 注册 记录用户信息等 相关处理
 *
 * @param <T>
 */
public class UserPresenter<T> extends BasePresenter {

    /**
     * 检查黑名单
     */

    public void callbackCheckBlackList(T clickReqBean, final LaliResultCallback laliResultCallback) {
        // A null request bean ends the call with nothing subscribed, so the caller hears nothing
        // back, not even a failure.
        if (clickReqBean == null) return;
        // The presenter keeps no model between calls; each request gets its own UserModelImplObj.
        UserModelImplObj userModelImpl = new UserModelImplObj();
        // subscribeOn runs the request on an IO thread, and observeOn moves every Observer
        // callback below onto the Android main thread.
        userModelImpl.callbackCheckBlackList(clickReqBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable is handed to the base presenter before any result or
                        // error can arrive.
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult result) {
                        // A null callback lets the request finish, but its result is dropped.
                        if (laliResultCallback == null) return;
                        // The black-list check carries no payload, so success passes null. Any
                        // other status passes the server message string as the failure.
                        if (result.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(null);
                        } else {
                            laliResultCallback.onDataResultFailure(result.getMessage());
                        }
                    }

                    // Errors go to the shared base handler, so on a network failure the caller
                    // still gets a failure.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        // A normal end of the stream releases the subscription through the base
                        // presenter.
                        ondisposable();
                    }
                });

    }

    /**
     * 切换地区
     *
     * @param <T>
     */
    public <T> void changeCountry(T bean, final LaliResultCallback laliResultCallback) {
        // bean goes to countryChange as given, with no null guard. The method-level T hides the
        // class's T, so a bean of any type is accepted.
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.countryChange(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<UserInfoBean> result) {
                        if (laliResultCallback == null) return;
                        // On status 0 the caller receives the updated UserInfoBean from the
                        // reply's data.
                        if (result.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(result.getData());
                        } else {
                            // Failures from this method always arrive as a BaseTypeBean with
                            // codeType 1 and the server message, never as a bare string.
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setCodeType(1);
                            baseTypeBean.setMessage(result.getMessage());
                            laliResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors skip the base handler. They produce the same codeType 1
                        // bean, marked with setThrowException(true) and carrying the exception's
                        // message, so a caller can tell a thrown error from a server refusal.
                        if (laliResultCallback != null) {
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setCodeType(1);
                            baseTypeBean.setThrowException(true);
                            baseTypeBean.setMessage(e.getMessage());
                            laliResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 请求广告投放限制
     *
     * @param <T>
     */
    public void checkAdsNormal(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends nothing and reports nothing.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.checkAdsNormal(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult result) {
                        if (laliResultCallback == null) return;
                        // Status 0 means the ad check passed, and success carries no data.
                        if (result.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(null);
                        } else {
                            BaseTypeBean baseTypeBean = new BaseTypeBean();
                            baseTypeBean.setMessage(result.getMessage());
                            // The reply is tagged codeType 4004 only when status is 1 and the code
                            // is exactly "4004". For example, status 1 with code "4004" gives
                            // codeType 4004. Status 3 with code "4004", or status 1 with an empty
                            // code, leaves codeType as it is and sends only the message.
                            if (result.getStatus() == 1 && !TextUtils.isEmpty(result.getCode()) && result.getCode().equals("4004")) {
                                baseTypeBean.setCodeType(4004);
                            }
                            laliResultCallback.onDataResultFailure(baseTypeBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and parsing errors go to the shared base handler with the
                        // caller's callback.
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * The method-level T hides the class's T, so any bean type is accepted. Only status 0 reaches
     * the callback, carrying the server's String data. Any other status, or a null result,
     * produces no callback.
     */
    public <T> void checkGAID(T bean, final LaliResultCallback resultCallback) {
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.checkGAID(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The Disposable goes to the base presenter before any result arrives.
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<String> result) {
                        if (resultCallback == null) return;
                        if (result != null) {
                            if (result.getStatus() == 0) {
                                resultCallback.onDataResultSuccess(result.getData());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, resultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 用户余额
     */
    public void getBalance(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no balance request and fires no callback.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.getUserBalance(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<BalanceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported through the base handler, not through
                        // onDataResultFailure directly.
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<BalanceBean> result) {
                        if (laliResultCallback == null) return;
                        // On status 0 the reply's BalanceBean is passed on as it is, which may be
                        // null if the server sent no data.
                        if (result.getStatus() == 0) {
                            BalanceBean balanceBean = result.getData();
                            laliResultCallback.onDataResultSuccess(balanceBean);
                        } else {
                            // Status 2 is split out before the generic failure. It goes to
                            // onExceptionInformation with a null throwable and code 2, and the
                            // return stops onDataResultFailure from firing as well. For example,
                            // status 2 reaches only the base handler, while status 1 reaches
                            // onDataResultFailure with the server message.
                            if (2 == result.getStatus()) {
                                onExceptionInformation(null, 2, laliResultCallback);
                                return;
                            }
                            laliResultCallback.onDataResultFailure(result.getMessage());
                        }
                    }
                });
    }

    /**
     * 模拟用户余额
     */
    public void getsimulationBalance(T bean, final LaliResultCallback laliResultCallback) {
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        // This uses the simulated account's balance request, but its status handling is the same
        // as getBalance's.
        userModelImpl.getsimulationBalance(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<BalanceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<BalanceBean> result) {
                        if (laliResultCallback == null) return;
                        if (result.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(result.getData());
                        } else {
                            // As in getBalance, status 2 goes only to the base handler, and every
                            // other non-zero status is reported with the server message.
                            if (2 == result.getStatus()) {
                                onExceptionInformation(null, 2, laliResultCallback);
                                return;
                            }
                            laliResultCallback.onDataResultFailure(result.getMessage());
                        }

                    }
                });
    }

    /**
     * 登录
     *
     * @param <T>
     */
    public <T> void login(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean ends the call before any request is made. The method-level T hides the
        // class's T.
        if (bean == null) return;
        final UserModelImplObj userModelImpl = new UserModelImplObj();
        // flatMap comes after observeOn, so the mapping below runs on the main thread, not on the
        // IO thread.
        userModelImpl.login(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<LaliOKHttpResult<UserInfoBean>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(LaliOKHttpResult<UserInfoBean> result) throws Exception {
                        // Success is decided by whether data is present, not by status: a non-null
                        // UserInfoBean is passed on whatever the status says.
                        if (result.getData() != null) {
                            UserInfoBean userInfoBean = result.getData();
                            "0".equals(userInfoBean.getIsVerifyed());
                            return Observable.just(userInfoBean);
                        } else {
                            String message = result.getMessage();
                            // Three login codes, 10202, 10201 and 10205, become a BaseTypeBean
                            // whose codeType is the numeric form of the code. For example, code
                            // "10201" gives codeType 10201 with the server message. Any other code
                            // falls through to the bare message string.
                            if ("10202".equals(result.getCode())) {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(10202);
                                baseTypeBean.setMessage(message);
                                return Observable.just(baseTypeBean);
                            } else if ("10201".equals(result.getCode())) {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(10201);
                                baseTypeBean.setMessage(message);
                                return Observable.just(baseTypeBean);
                            } else if ("10205".equals(result.getCode())) {
                                BaseTypeBean baseTypeBean = new BaseTypeBean();
                                baseTypeBean.setCodeType(10205);
                                baseTypeBean.setMessage(message);
                                return Observable.just(baseTypeBean);
                            } else {
                                // In RxJava 2, Observable.just rejects null. A reply with neither
                                // data nor message therefore ends in onError, not onNext.
                                return Observable.just(message);
                            }
                        }
                    }
                }).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                setdisposable(d);
            }

            @Override
            public void onNext(@NonNull Object o) {
                if (laliResultCallback == null) return;
                // The type emitted by apply picks the callback. A String or a BaseTypeBean goes to
                // failure, and anything else is cast to UserInfoBean. That cast holds because
                // apply emits only these three types.
                if (o instanceof String) {
                    laliResultCallback.onDataResultFailure((String) o);
                } else if (o instanceof BaseTypeBean) {
                    laliResultCallback.onDataResultFailure(o);
                } else {
                    laliResultCallback.onDataResultSuccess((UserInfoBean) o);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Errors from the request or from the mapping step both land here and go to the
                // base handler.
                onExceptionInformation(e, laliResultCallback);
            }

            @Override
            public void onComplete() {
                ondisposable();
            }
        });
    }

    /**
     * 获取模拟国家信息
     *
     * @param <T>
     */
    public void querySimulationLoginInfo(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends nothing.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.querySimulationCountry(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }


                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<UserInfoBean> result) {
                        if (laliResultCallback == null) return;
                        // A successful reply without data still counts as success and passes an
                        // empty string. Callers must therefore accept either a UserInfoBean or "".
                        if (result.getStatus() == 0) {
                            if (result.getData() != null) {
                                laliResultCallback.onDataResultSuccess(result.getData());
                            } else {
                                laliResultCallback.onDataResultSuccess("");
                            }
                        } else {
                            // Any non-zero status is reported with the server message string.
                            laliResultCallback.onDataResultFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 注册
     *
     * @param <T>
     */
    public <T> void regist(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no registration request.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        // The mapper turns the reply into either its UserInfoBean or its message. Unlike login, no
        // error codes are split out, so every failure arrives as a plain string. Because the
        // mapper comes after observeOn, it also runs on the main thread.
        userModelImpl.regist(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new UserPresenterUserInfoOrMessageMapper())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onNext(@NonNull Object o) {
                        if (laliResultCallback == null) return;
                        if (o instanceof String) {
                            laliResultCallback.onDataResultFailure((String) o);
                        } else {
                            // Anything that is not a String is cast to UserInfoBean, which holds
                            // only while UserPresenterUserInfoOrMessageMapper emits just these two types.
                            laliResultCallback.onDataResultSuccess((UserInfoBean) o);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 获取在线客服信息
     */
    public void reqOnlineServiceInfo(T bean, final LaliResultCallback dataResultCallback) {
        // A null bean sends nothing and fires no callback.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.reqOnLineServiceInfo(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<OnlineServiceInfo>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    // onNext takes the raw LaliOKHttpResult, so getData is cast back to
                    // OnlineServiceInfo before it is delivered.
                    @Override
                    public void onNext(@NonNull LaliOKHttpResult result) {
                        if (dataResultCallback == null) return;
                        if (result.getStatus() == 0) {
                            OnlineServiceInfo data = (OnlineServiceInfo) result.getData();
                            dataResultCallback.onDataResultSuccess(data);
                        } else {
                            // Non-zero statuses pass the server message to the failure callback.
                            dataResultCallback.onDataResultFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, dataResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 获取锁仓金额
     *
     * @param <T>
     */
    public <T> void requestLockAmount(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no request.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.requestLockAmount(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<String> result) {
                        if (laliResultCallback == null) return;
                        if (result.getStatus() == 0) {
                            String lockAmount = result.getData();
                            // A null or empty amount is turned into "", so the success value is
                            // never null. A non-zero status sends no callback at all.
                            if (TextUtils.isEmpty(lockAmount)) lockAmount = "";
                            laliResultCallback.onDataResultSuccess(lockAmount);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors go to the base handler with the caller's callback.
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 配置各个 vip 等级业务信息
     */

    public <T> void requestUserLeverConfig(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no request. The method-level T hides the class's T.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.membershipGrade(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LVBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult<LVBean> result) {
                        if (laliResultCallback == null) return;
                        // Status 2 is checked first and goes to the base handler with code 2. Any
                        // other non-zero status reports the fixed
                        // ErrorCode.LOAD_FAILURE_RESULT_STATE instead of the server message.
                        if (result.getStatus() == 2) {
                            onExceptionInformation(null, 2, laliResultCallback);
                            return;
                        } else if (result.getStatus() == 0) {
                            // On status 0 the caller receives the LVBean level configuration from
                            // data.
                            laliResultCallback.onDataResultSuccess(result.getData());
                        } else {
                            laliResultCallback.onDataResultFailure(ErrorCode.LOAD_FAILURE_RESULT_STATE);
                        }
                    }
                });
    }

    /**
     * 模拟账户资金重置
     *
     * @param <T>
     */
    public <T> void resetBalance(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no reset request.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.resetBalance(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }

                    @Override
                    public void onNext(LaliOKHttpResult result) {
                        if (laliResultCallback == null) return;
                        if (result.getStatus() == 0) {
                            // The success value is the status itself, which in this branch is
                            // always the Integer 0. The caller gets no account data back.
                            laliResultCallback.onDataResultSuccess(result.getStatus());
                        } else {
                            // Any other status passes the server message as the failure.
                            laliResultCallback.onDataResultFailure(result.getMessage());
                        }
                    }
                });

    }

    /**
     * 体验登录
     */
    public void simulationLogin(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no request.
        if (bean == null) return;
        final UserModelImplObj userModelImpl = new UserModelImplObj();
        // This sends the same login request as login() but maps it through
        // UserPresenterUserInfoOrMessageMapper. The 10201, 10202 and 10205 code beans are
        // therefore never produced here, and any failure arrives as the server message string.
        userModelImpl.login(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new UserPresenterUserInfoOrMessageMapper())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        if (laliResultCallback == null) return;
                        // A String is the server's failure message. Anything else is the
                        // UserInfoBean emitted by the mapper.
                        if (o instanceof String) {
                            laliResultCallback.onDataResultFailure((String) o);
                        } else {
                            laliResultCallback.onDataResultSuccess((UserInfoBean) o);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 更新PUSH ID
     */
    public <T> void updateDepositIds(T bean, final LaliResultCallback dataResultCallback) {
        // A null bean sends no upload.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.uploadDepositIds(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<DepositPushUploadBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult<DepositPushUploadBean> result) {
                        if (dataResultCallback == null) return;
                        if (result != null) {
                            if (result.getStatus() == 0) {
                                DepositPushUploadBean data = result.getData();
                                // Ids are passed on only when status is 0 and the reply's update
                                // flag is exactly "1". For example, update "0" with a full id list
                                // still produces no callback.
                                if ("1".equals(data.getUpdate())) {
                                    List<String> ids = data.getIds();
                                    dataResultCallback.onDataResultSuccess(ids);
                                }
                            }
                        }
                    }

                    // Errors stop here: neither the base handler nor the callback is called.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }

    /**
     * 更新google token
     */
    public <T> void updateGoogleToken(Object bean, final LaliResultCallback laliResultCallback) {
        // bean is declared Object, so the method's own T plays no part. A null bean sends nothing.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.googleTokenUpdate(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult result) {
                        if (laliResultCallback == null) return;
                        if (result != null) {
                            // Only status 0 calls back, and it hands over the whole
                            // LaliOKHttpResult, not its data. Other statuses stay silent.
                            if (result.getStatus() == 0) {
                                laliResultCallback.onDataResultSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors still go to the base handler even though non-zero statuses are
                        // not reported.
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });

    }

    /**
     * 切换渠道
     */
    public <T> void updateUserChannel(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no request.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.channelUpdate(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult result) {
                        if (laliResultCallback == null) return;
                        if (result != null) {
                            // As in updateGoogleToken, only status 0 triggers the callback and it
                            // passes the whole result. Non-zero statuses produce no callback.
                            if (result.getStatus() == 0) {
                                laliResultCallback.onDataResultSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        onExceptionInformation(e, laliResultCallback);
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });

    }



    /**
     * 上传 AppId 信息
     */
    public <T> void uploadAppIdInfo(T bean, final LaliResultCallback laliResultCallback) {
        // A null bean sends no upload.
        if (bean == null) return;
        UserModelImplObj userModelImpl = new UserModelImplObj();
        userModelImpl.uploadAppIdInfo(bean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        setdisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull LaliOKHttpResult result) {
                        if (laliResultCallback == null) return;
                        // The whole result is passed on only for status 0. A null result or any
                        // other status is ignored.
                        if (result != null && result.getStatus() == 0) {
                            laliResultCallback.onDataResultSuccess(result);
                        }
                    }

                    // Errors here reach neither the callback nor the base handler.
                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        ondisposable();
                    }
                });
    }


}
