/*
 * Shows a dialog where the user enters a six-digit one-time code for a deposit order.
 * setMobilePhone stores the order number and expiry seconds, shows the phone number and starts a
 * per-second countdown, and that countdown drives the hint text and the resend link. Typing the
 * sixth digit sends the code for checking behind a loading animation. Success closes the dialog
 * and calls the listener, a rejected code clears the input and shows the error state, and resend
 * restarts the countdown and requests a new code. Resend, cancel and a successful check all stop
 * the shared countdown subscription, and each step is logged through saveBuried.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.net.lali_transaction.LaliDepositCreateOrderBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqDepositOTP;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LaliEasyPaisaSendOtpDialog extends BaseNormalDialog {
    private OtpCodeEditView et_otp_code;
    private TextView tv_mobile_phone;
    private TextView tv_error, tv_desc, tv_resend;
    private ImageView iv_close;
    private LinearLayout ll_desc;
    /**
     * Countdown length in seconds; it stays 60 unless setMobilePhone parses an expiry value from
     * the order bean.
     */
    private int delayTime = 60; //单位s
    /**
     * Sent with every resend and check request; it stays null until setMobilePhone runs with a
     * non-null bean.
     */
    private String orderNo; //订单号
    private LottieAnimationView view_lottie_loading;
    private IEasyPaisaListener listener;
    /**
     * Current countdown subscription; it is replaced on each start and disposed by
     * stopCountDownTime.
     */
    private Disposable countdownDisposable;

    public LaliEasyPaisaSendOtpDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_easy_paisa_send_otp;
    }

    @Override
    public void initView() {
        et_otp_code = findViewById(R.id.et_otp_code);
        tv_mobile_phone = findViewById(R.id.tv_mobile_phone);
        tv_error = findViewById(R.id.tv_error);
        tv_desc = findViewById(R.id.tv_desc);
        tv_resend = findViewById(R.id.tv_resend);
        iv_close = findViewById(R.id.iv_close);
        ll_desc = findViewById(R.id.ll_desc);
        view_lottie_loading = findViewById(R.id.view_lottie_loading);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("close", "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedClick);
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("resend", "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedClick);
                resendOTP();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        et_otp_code.setOnClearWarnInfoListener(new OtpCodeEditView.OnClearWarnInfoListener() {
            @Override
            public void clearWarnInfo() {
                tv_error.setVisibility(View.INVISIBLE);
            }
        });
        et_otp_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String code = s.toString();
                // A check is sent only when the input reaches exactly six characters, so deleting
                // a digit and retyping it sends another check.
                if (code.length() == 6) {
                    checkOTP(code);
                    hideKeyboard(et_otp_code);
                }
                // This runs on every change, including the setText("") calls in resendOTP and
                // showOTPErrorView, so any edit hides the previous error.
                et_otp_code.showError(false);
                tv_error.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Called only after the code check succeeds and the dialog has been cancelled.
     */
    public interface IEasyPaisaListener {
        void openEasyPaisa();
    }

    public void setEasyPaisaListener(IEasyPaisaListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after initView because it writes to tv_mobile_phone. A non-numeric expiry throws
     * inside the try and is printed, so the phone stays unset and no countdown starts. An empty
     * mobile also returns before the countdown, though orderNo and delayTime are already stored.
     */
    public void setMobilePhone(LaliDepositCreateOrderBean bean) {
        if (bean == null) return;
        try {
            orderNo = bean.getOrderNo();
            String expireTime = bean.getExpireTime();
            if (!TextUtils.isEmpty(expireTime)) {
                delayTime = Integer.parseInt(expireTime);
            }
            String mobile = bean.getMobile();
            if (TextUtils.isEmpty(mobile)) return;
            tv_mobile_phone.setText(mobile);
            startCountDownTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startCountDownTime() {
        // interval emits 0, 1, 2 and so on, starting at once. take keeps delayTime + 1 values, and
        // map turns them into remaining seconds: with 60 this yields 60, 59 … 0 over 60 seconds.
        // The last value is 0, so updateUI ends by showing the resend link. Values are delivered
        // on the main thread.
        countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(delayTime + 1)
                .map(aLong -> delayTime - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateUI(aLong), Throwable::printStackTrace,
                        () -> {

                        });
    }

    private void updateUI(long time) {
        // Posting to tv_desc queues the text change on that view even though the subscriber
        // already runs on the main thread.
        tv_desc.post(new Runnable() {
            @Override
            public void run() {
                String strTime = time + "s";
                // At zero only the failure hint and the resend link show. Otherwise the hint is
                // followed by the formatted resend text, the remaining time such as "45s" is
                // highlighted in white, and the link stays hidden.
                if (time == 0) {
                    tv_desc.setText(getAppResource().getString(R.string.txt_easy_paisa_failed_receive_otp_code));
                    tv_resend.setVisibility(View.VISIBLE);
                } else {
                    String str_first = getAppResource().getString(R.string.txt_easy_paisa_failed_receive_otp_code);
                    String str_second = String.format(getAppResource().getString(R.string.txt_easy_paisa_resend_otp_code), strTime);
                    int color = getAppResource().getColor(R.color.white);
                    tv_desc.setText(StringUtil.highlight(str_first + " " + str_second, strTime, color));
                    tv_resend.setVisibility(View.GONE);
                }
            }
        });
    }

    private void stopCountDownTime() {
        // The guard makes repeated calls from resend and cancel, or a call before any countdown
        // has started, do nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * 重新获取验证码
     */
    private void resendOTP() {
        // The countdown restarts from delayTime before the request returns and whatever its
        // outcome; the callbacks below only log.
        stopCountDownTime();
        startCountDownTime();
        // Clearing the text fires the watcher, which at length 0 hides the error without sending a
        // check.
        et_otp_code.setText("");
        et_otp_code.showError(false);
        tv_error.setVisibility(View.INVISIBLE);
        ReqDepositOTP reqDepositOTP = new ReqDepositOTP();
        reqDepositOTP.setOrderNo(orderNo);
        LaliBuriedUtils.getInstance().saveBuried("send_otp",
                "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedRequest,
                "orderNo:" + orderNo);
        // The resend request carries only the order number; no code is set on it.
        new LaliTransactionPresent<>().depositSendOTP(reqDepositOTP,
                new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        LaliBuriedUtils.getInstance().saveBuried("send_otp",
                                "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedResponse,
                                "orderNo:" + orderNo);
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        LaliBuriedUtils.getInstance().saveBuried("send_otp",
                                "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedResponse,
                                "error:" + data.toString());
                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                        LaliBuriedUtils.getInstance().saveBuried("send_otp",
                                "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedResponse,
                                "failed:" + data.toString());
                    }
                });
    }

    /**
     * 检测OTP
     *
     * @param code
     */
    private void checkOTP(String code) {
        // Swaps the hint area for the loading animation; every result branch below calls
        // stopLoadingView to restore it.
        ll_desc.setVisibility(View.INVISIBLE);
        view_lottie_loading.setVisibility(View.VISIBLE);
        view_lottie_loading.playAnimation();

        LaliBuriedUtils.getInstance().saveBuried("check_otp", "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedClick,
                "orderNo:" + orderNo);

        ReqDepositOTP reqDepositOTP = new ReqDepositOTP();
        reqDepositOTP.setOrderNo(orderNo);
        // Unlike resend, the check request sends the typed code together with the order number.
        reqDepositOTP.setOtp(code);
        LaliBuriedUtils.getInstance().saveBuried("check_otp", "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedRequest,
                "orderNo:" + orderNo);
        new LaliTransactionPresent<>().depositCheckOTP(reqDepositOTP,
                new LaliResultCallback() {
                    @Override
                    public <T> void onDataResultSuccess(T data) {
                        LaliBuriedUtils.getInstance().saveBuried("check_otp", "easy_paisa_otp_dialog",
                                LaliBuriedUtils.buiriedResponse,
                                "orderNo:" + orderNo);
                        stopLoadingView();
                        // cancel also disposes the countdown before the listener is called.
                        cancel();
                        if (listener != null) {
                            listener.openEasyPaisa();
                        }
                    }

                    @Override
                    public <T> void onDataResultFailure(T data) {
                        if (data != null) {
                            LaliBuriedUtils.getInstance().saveBuried("check_otp", "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedResponse,
                                    "error:" + data.toString());
                        }
                        stopLoadingView();
                        // A rejected code clears the input and switches the field to its error
                        // state.
                        showOTPErrorView();

                    }

                    @Override
                    public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                        if (data != null) {
                            LaliBuriedUtils.getInstance().saveBuried("check_otp", "easy_paisa_otp_dialog", LaliBuriedUtils.buiriedResponse,
                                    "failed:" + data.toString());
                        }
                        // On a thrown error only the loading is removed. The six digits stay in
                        // the field with no error shown, so the user must edit them to trigger
                        // another check.
                        stopLoadingView();
                    }
                });
    }

    private void hideKeyboard(View view) {
        // Closes the keyboard for the field's window once a full code has been entered.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showSoftKeyboard(Context context, View et) {
        if (context == null || et == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Focus is requested first so the keyboard opens on the code field; a null context, view
        // or service makes this return without doing anything.
        et.requestFocus();
        imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 显示OTP 错误视图
     */
    private void showOTPErrorView() {
        // Order matters here: setText("") fires the watcher, which hides the error, so the error
        // state is set only after the text is cleared.
        et_otp_code.setText("");
        et_otp_code.showError(true);
        tv_error.setVisibility(View.VISIBLE);
        showSoftKeyboard(getContext(), et_otp_code);
    }


    private void stopLoadingView() {
        ll_desc.setVisibility(View.VISIBLE);
        view_lottie_loading.setVisibility(View.GONE);
        view_lottie_loading.clearAnimation();
    }

    @Override
    public void cancel() {
        // Besides the base cancel, this stops the countdown and the animation. The null check
        // keeps it working if cancel runs before initView has bound the view.
        super.cancel();
        stopCountDownTime();
        if (view_lottie_loading != null) {
            view_lottie_loading.clearAnimation();
            view_lottie_loading.setVisibility(View.GONE);
        }
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }
}
