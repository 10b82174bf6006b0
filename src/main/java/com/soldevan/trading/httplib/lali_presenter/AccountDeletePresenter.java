/*
 * Runs the account-deletion, deletion-cancel and image-upload requests built by
 * AccountDeleteImplObj and turns each server reply into a call on a LaliResultCallback. Every
 * method creates a fresh AccountDeleteImplObj, subscribes on the IO scheduler and delivers results
 * on the Android main thread. A reply's status is read the same way throughout: 0 is success, 2 is
 * passed to BasePresenter's onExceptionInformation, and anything else is a failure. What reaches
 * the callback differs by method (a String, a Throwable, a data bean or a BaseFailureBean), so
 * each caller must expect the shape its method produces.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseFailureBean;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositPkrResponse;
import com.soldevan.trading.beanlib.net.lali_user.AccountDeleteBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_model.user.user_impl.AccountDeleteImplObj;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * T is the request-params type. It is fixed per presenter instance and passed straight to the
 * model, whose methods take Object.
 */
public class AccountDeletePresenter <T> extends BasePresenter {



    /**
     * Requests deletion. Success carries an empty string, a status other than 0 or 2 carries the
     * server message as a plain String, and an error from the Observable carries the raw
     * Throwable.
     */
    public void deleteAccountRequest(T t, LaliResultCallback dataResultListener ){
        Observable<LaliOKHttpResult> observable = new AccountDeleteImplObj().deleteAccountInfo(t);
        // subscribeOn(Schedulers.io()) puts the network work on RxJava's IO pool. observeOn moves
        // onNext and onError to the main thread, so the listener runs there.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult laliOKHttpResult) {
                        // With a null listener the reply is received and dropped, but the request
                        // itself still runs.
                        if (dataResultListener != null) {
                            // Example: status 0 yields onDataResultSuccess(""), status 2 goes to
                            // onExceptionInformation, and status 1 or -1 yields
                            // onDataResultFailure with the message.
                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultListener.onDataResultSuccess("");
                            } else if (laliOKHttpResult.getStatus() == 2) {
                                // Status 2 is not reported as a failure here. The listener is
                                // handed to onExceptionInformation with a null first argument, and
                                // this method makes no other callback.
                                onExceptionInformation(null, laliOKHttpResult.getStatus(), dataResultListener);
                            } else {
                                dataResultListener.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        if (dataResultListener != null) {
                            dataResultListener.onDataResultFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Queries the deletion process. Unlike deleteAccountRequest, success passes the
     * AccountDeleteBean from the reply's data, and every failure is wrapped in a BaseFailureBean.
     */
    public void requestDeleteProcess( T t, LaliResultCallback dataResultListener ){
        Observable<LaliOKHttpResult<AccountDeleteBean>> observable = new AccountDeleteImplObj()
                .requestAccountDeleteProcess(t);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<AccountDeleteBean>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult<AccountDeleteBean> laliOKHttpResult) {
                        if (dataResultListener != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                // getData() is passed on as it is, so the listener gets whatever
                                // bean the reply held.
                                dataResultListener.onDataResultSuccess(laliOKHttpResult.getData());
                            } else if (laliOKHttpResult.getStatus() == 2) {
                                onExceptionInformation(null, laliOKHttpResult.getStatus(), dataResultListener);
                            } else {
                                // This bean carries only the server message; throwException is not
                                // set on this path.
                                BaseFailureBean dataFailureBean = new BaseFailureBean();
                                dataFailureBean.setMessage(laliOKHttpResult.getMessage());
                                dataResultListener.onDataResultFailure(dataFailureBean);
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        if (dataResultListener != null) {
                            // Errors set throwException but no message, so a listener has to tell
                            // errors apart from server refusals by that flag, not by the text.
                            BaseFailureBean failureBean = new BaseFailureBean();
                            failureBean.setThrowException(true);
                            dataResultListener.onDataResultFailure(failureBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    /**
     * Cancels a pending deletion. Both outcomes carry the number 4, as the success value and as
     * the failure bean's codeType; the other status handling matches requestDeleteProcess.
     */
    public void cancelAccountDelete(T param, LaliResultCallback dataResultListener ){
        new AccountDeleteImplObj().cancelDeleteAccountInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult laliOKHttpResult) {
                        if (dataResultListener != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                // The integer 4 itself is passed as the success value, boxed to an
                                // Integer.
                                dataResultListener.onDataResultSuccess(4);
                            } else if (laliOKHttpResult.getStatus() == 2) {
                                onExceptionInformation(null, laliOKHttpResult.getStatus(), dataResultListener);
                            } else {
                                BaseFailureBean failureBean = new BaseFailureBean();
                                failureBean.setMessage(laliOKHttpResult.getMessage());
                                failureBean.setCodeType(4);
                                dataResultListener.onDataResultFailure(failureBean);
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        if (dataResultListener != null) {
                            BaseFailureBean failureBean = new BaseFailureBean();
                            failureBean.setThrowException(true);
                            // The error path sets the same codeType 4 along with throwException,
                            // so both kinds of failure carry it.
                            failureBean.setCodeType(4);
                            dataResultListener.onDataResultFailure(failureBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    /**
     * 上传提现图片
     */
    public void uploadPic(final byte[] fileImg, String userId,
                          String email, String password, String accountNumber, String accountType,
                          String country, final LaliResultCallback dataResultListener) {
        // The image bytes become a form part named payFile, with file name withdraw.jpeg and type
        // image/jpeg. The file name stays fixed whatever the bytes hold.
        MultipartBody.Part file = MultipartBody.Part.createFormData("payFile", "withdraw.jpeg",RequestBody.create(fileImg, MediaType.parse("image/jpeg")));

        // Each text field is a separate part with media type multipart/form-data. Because no
        // charset is given, OkHttp encodes the string as UTF-8.
        RequestBody emailPart = RequestBody.create(email, MediaType.parse("multipart/form-data"));
        RequestBody userIdPart = RequestBody.create(userId, MediaType.parse("multipart/form-data"));
        RequestBody countryPart = RequestBody.create(country, MediaType.parse("multipart/form-data"));
        RequestBody passwordPart = RequestBody.create(password, MediaType.parse("multipart/form-data"));
        RequestBody accountNumberPart = RequestBody.create(accountNumber, MediaType.parse("multipart/form-data"));
        RequestBody accountTypePart = RequestBody.create(accountType, MediaType.parse("multipart/form-data"));
        // These are matched to the API by position: email, userId, password, accountNumber,
        // accountType and country.
        new AccountDeleteImplObj().uploadWithDrawPic(file, emailPart, userIdPart, passwordPart, accountNumberPart, accountTypePart, countryPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult laliOKHttpResult) {
                        // Replies are handled as in deleteAccountRequest: an empty string on
                        // success, the message String on other failures and the Throwable on
                        // error.
                        if (dataResultListener != null) {

                            if (laliOKHttpResult.getStatus() == 0) {
                                dataResultListener.onDataResultSuccess("");
                            } else if (laliOKHttpResult.getStatus() == 2) {
                                onExceptionInformation(null, laliOKHttpResult.getStatus(), dataResultListener);
                            } else {
                                dataResultListener.onDataResultFailure(laliOKHttpResult.getMessage());

                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        if (dataResultListener != null) {
                            dataResultListener.onDataResultFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 上传 Pkr 图片
     */
    public void uploadPkrPic(final byte[] fileImg, String userId,
                             String orderNo, final LaliResultCallback dataResultListener) {
        // Uses the same payFile field and withdraw.jpeg file name as uploadPic, so the server gets
        // the same file part with only userId and orderNo alongside it.
        MultipartBody.Part file = MultipartBody.Part.createFormData("payFile", "withdraw.jpeg",RequestBody.create(fileImg, MediaType.parse("image/jpeg")));

        RequestBody userIdPart = RequestBody.create(userId, MediaType.parse("multipart/form-data"));
        RequestBody orderNoPart = RequestBody.create(orderNo, MediaType.parse("multipart/form-data"));
        new AccountDeleteImplObj().uploadPkrPic(file, userIdPart, orderNoPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LaliOKHttpResult<LaliDepositPkrResponse>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull LaliOKHttpResult<LaliDepositPkrResponse> laliOKHttpResult) {
                        if (dataResultListener != null) {
                            if (laliOKHttpResult.getStatus() == 0) {
                                // On success the listener gets the LaliDepositPkrResponse from the
                                // reply's data; other statuses are reported as in uploadPic.
                                dataResultListener.onDataResultSuccess( laliOKHttpResult.getData());
                            } else if (laliOKHttpResult.getStatus() == 2) {
                                onExceptionInformation(null, laliOKHttpResult.getStatus(), dataResultListener);
                            } else {
                                dataResultListener.onDataResultFailure(laliOKHttpResult.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        if (dataResultListener != null) {
                            // Errors pass on the raw Throwable, not a BaseFailureBean.
                            dataResultListener.onDataResultFailure(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
