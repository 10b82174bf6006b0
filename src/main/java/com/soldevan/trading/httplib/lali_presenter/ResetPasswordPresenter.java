/*
 * Runs the password-recovery requests through one RecoveryPasswordModel and turns each server
 * reply into LaliResultCallback calls. Each public method passes its opaque request object to the
 * model, runs the returned stream on the RxJava io scheduler and delivers results on the Android
 * main thread. Every subscription hands its Disposable to the base presenter through setdisposable
 * and calls ondisposable when the stream completes. A status of 0 counts as success. Any other
 * status, or a thrown error, becomes a BaseTypeBean sent to onDataResultFailure, and
 * throwException is set only for thrown errors.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.httplib.base.BasePresenter;
import com.soldevan.trading.httplib.lali_model.user.RecoveryPasswordModel;
import com.soldevan.trading.httplib.lali_model.user.user_impl.RecoveryPasswordImpl;
import com.soldevan.trading.httplib.okhttp.LaliOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 忘记密码
 */
public class ResetPasswordPresenter extends BasePresenter {

    /**
     * Created once in the constructor and shared by all three request methods; nothing reassigns
     * it.
     */
    private RecoveryPasswordModel recoveryPasswordModel;

    public ResetPasswordPresenter(){
        recoveryPasswordModel = new RecoveryPasswordImpl();
    }

    /**
     * 修改密码
     * @param obj
     * @param laliResultCallback
     * @param <T>
     */
    public <T> void changePassword(T obj, final LaliResultCallback laliResultCallback) {
        // The request runs on the io scheduler while every callback below runs on the main thread,
        // so the caller's callback may update views directly.
        recoveryPasswordModel.recoveryPassword(obj).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                . subscribe(new Observer<LaliOKHttpResult>() {
            @Override
            public void onComplete() {
                ondisposable();
            }

            @Override
            public void onError(Throwable e) {
                // A null callback is allowed: the error is simply dropped.
                if(laliResultCallback==null){
                    return;
                }
                BaseTypeBean baseTypeBean = new BaseTypeBean();
                baseTypeBean.setMessage(e.getLocalizedMessage());
                // throwException marks a thrown error, unlike the non-zero-status path in onNext,
                // which leaves it unset, so the callback can tell the two kinds of failure apart.
                baseTypeBean.setThrowException(true);
                laliResultCallback.onDataResultFailure(baseTypeBean);
            }

            @Override
            public void onSubscribe(Disposable d) {
                setdisposable(d);
            }

            @Override
            public void onNext(LaliOKHttpResult lalioKHttpResult) {
                if(laliResultCallback==null){
                    return;
                }
                if(lalioKHttpResult.getStatus()==0){
                    // Success carries no payload; the callback only learns that the status was 0.
                    laliResultCallback.onDataResultSuccess(null);
                } else {
                    BaseTypeBean baseTypeBean = new BaseTypeBean();
                    // The server's message goes to the caller as is, and no code type is set,
                    // unlike the two email methods.
                    baseTypeBean.setMessage(lalioKHttpResult.getMessage());
                    laliResultCallback.onDataResultFailure(baseTypeBean);
                }
            }
        });
    }


    /**
     * 发送邮箱验证码
     * @param t
     * @param laliResultCallback
     */
    public <T> void sendEmailRequest(T t,
                               final LaliResultCallback laliResultCallback){
        recoveryPasswordModel.requestEmailCode(t).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                . subscribe(new Observer<LaliOKHttpResult>() {
            @Override
            public void onComplete() {
                ondisposable();
            }

            @Override
            public void onError(Throwable e) {
                if(laliResultCallback==null){
                    return;
                }
                BaseTypeBean baseTypeBean = new BaseTypeBean();
                // Code type 1001 tags every failure of this request and matches the value passed
                // on success, while confirmEmailCode uses 1000, so one callback shared by both
                // calls can tell which request answered.
                baseTypeBean.setCodeType(1001);
                baseTypeBean.setMessage(e.getLocalizedMessage());
                baseTypeBean.setThrowException(true);
                laliResultCallback.onDataResultFailure(baseTypeBean);
            }

            @Override
            public void onSubscribe(Disposable d) {
                setdisposable(d);
            }

            @Override
            public void onNext(LaliOKHttpResult lalioKHttpResult) {
                if(laliResultCallback==null){
                    return;
                }
                if(lalioKHttpResult.getStatus()==0){
                    // Success hands over the number 1001 itself rather than any response data.
                    laliResultCallback.onDataResultSuccess(1001);
                } else {
                    BaseTypeBean baseTypeBean = new BaseTypeBean();
                    baseTypeBean.setCodeType(1001);
                    baseTypeBean.setMessage(lalioKHttpResult.getMessage());
                    laliResultCallback.onDataResultFailure(baseTypeBean);
                }
            }
        });
    }

    /**
     * 检验邮箱验证码是否正确
     * @param t
     * @param laliResultCallback
     */
    public <T> void confirmEmailCode(T t,
                               final LaliResultCallback laliResultCallback){
        recoveryPasswordModel.checkEmailCode(t).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                . subscribe(new Observer<LaliOKHttpResult>() {
            @Override
            public void onComplete() {
                ondisposable();
            }

            @Override
            public void onError(Throwable e) {
                if(laliResultCallback==null){
                    return;
                }
                BaseTypeBean baseTypeBean = new BaseTypeBean();
                // 1000 identifies this request in both failure paths and on success, mirroring the
                // 1001 used by sendEmailRequest.
                baseTypeBean.setCodeType(1000);
                baseTypeBean.setMessage(e.getLocalizedMessage());
                baseTypeBean.setThrowException(true);
                laliResultCallback.onDataResultFailure(baseTypeBean);
            }

            @Override
            public void onSubscribe(Disposable d) {
                setdisposable(d);
            }

            @Override
            public void onNext(LaliOKHttpResult lalioKHttpResult) {
                if(laliResultCallback==null){
                    return;
                }
                // Only status 0 counts as a correct code; any other status goes to
                // onDataResultFailure with the server's message and code type 1000.
                if(lalioKHttpResult.getStatus()==0){
                    laliResultCallback.onDataResultSuccess(1000);
                } else {
                    BaseTypeBean baseTypeBean = new BaseTypeBean();
                    baseTypeBean.setCodeType(1000);
                    baseTypeBean.setMessage(lalioKHttpResult.getMessage());
                    laliResultCallback.onDataResultFailure(baseTypeBean);
                }
            }
        });
    }
}
