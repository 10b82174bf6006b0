/*
 * This screen is the password-recovery step where the user enters the six-digit code sent to their
 * email. initData takes the email from the "emailValue" intent extra and shows it. onClick sends
 * taps to back, resend or confirm. Confirm checks the code length, then calls checkOTP. When the
 * check succeeds, it opens LaliResetActivity with the email and the code. Resend calls resetPwd
 * again for the same email, and each request and response is recorded through LaliBuriedUtils.
 */
package com.soldevan.trading.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutCodeBinding;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.ReqPwd;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.CodeEditTextView;
import com.soldevan.trading.ui.view.LaliToastUtil;

/**
 * Password reset return verification code
 */
public class LaliCodeActivity extends LaliBaseActivity {
    /**
     * Set in initData from baseBinding; the click handlers and network callbacks read it, so it
     * must be assigned before any of them run.
     */
    private LayoutCodeBinding binding;
    /**
     * May stay null if the intent has no "emailValue" extra; it is used as the request email and
     * is forwarded to the reset screen.
     */
    private String emailValue; //email

    /**
     * Confirm button
     */
    private void confirmClick(String data, String stringVerificationCode) {
        // The click is recorded before validation, so rejected codes are logged as clicks too.
        LaliBuriedUtils.getInstance().saveBuried("confirm", "recovery_password", LaliBuriedUtils.buiriedClick);
        // Only the length is checked, not the characters: "12345" (5 chars) or null shows the
        // invalid-OTP toast and sends nothing, while "abcdef" passes.
        if (TextUtils.isEmpty(stringVerificationCode) || stringVerificationCode.length() != 6) {
            LaliToastUtil.getInstance().show(getResources().getString(R.string.tv_otp_invalid));
            return;
        }
        OSUserPresent osUserPresent = new OSUserPresent();
        ReqPwd reqPwd = new ReqPwd();
        reqPwd.setEmail(data);
        reqPwd.setCode(stringVerificationCode);
        // The callback has three outcomes: success, a failure object, or a throwable, and each one
        // dismisses the loading view on the container.
        osUserPresent.checkOTP(reqPwd, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T datas) {
                LaliBuriedUtils.getInstance().saveBuried("confirm", "recovery_password", LaliBuriedUtils.buiriedResponse);
                cancelLoadingWithView(binding.layoutContainer);
                Intent intent = new Intent(LaliCodeActivity.this, LaliResetActivity.class);
                intent.putExtra("emailValue", emailValue);
                // The code is read again from the edit text when the response arrives, not taken
                // from the validated parameter, so an edit made during the request is what gets
                // forwarded.
                intent.putExtra("emailCode", binding.codeEditText.getText().toString());
                startActivity(intent);
            }

            @Override
            public <T> void onDataResultFailure(T errorMsg) {
                cancelLoadingWithView(binding.layoutContainer);
                // Only BaseTypeBean failures produce a toast, an error log and the error state;
                // any other failure type only dismisses loading.
                if (errorMsg instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) errorMsg;
                    String friendErrorMsg;
                    // A thrown exception shows the generic network-error string instead of the
                    // server's message.
                    if (baseTypeBean.isThrowException()) {
                        friendErrorMsg = getResources().getString(R.string.tv_internet_error);
                    } else {
                        friendErrorMsg = ((BaseTypeBean) errorMsg).getMessage();
                    }
                    LaliToastUtil.getInstance().show(friendErrorMsg);
                    LaliBuriedUtils.getInstance().saveBuried("confirm", "recovery_password", LaliBuriedUtils.buiriedResponse, "error:" + friendErrorMsg);
                    // Puts the code input into its error state after a rejected code.
                    binding.codeEditText.setIsError(true);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
                // No toast on this path; the error message is only recorded.
                cancelLoadingWithView(binding.layoutContainer);
                LaliBuriedUtils.getInstance().saveBuried("confirm", "recovery_password", LaliBuriedUtils.buiriedResponse, "error:" + errorMessage);
            }
        });
    }

    /**
     * Resend OTP
     */
    private void sendOTP(String data) {
        // The resend event records the email the code is being sent to.
        LaliBuriedUtils.getInstance().saveBuried("send_otp_again", "recovery_password", LaliBuriedUtils.buiriedClick, "email:" + data);
        OSUserPresent osUserPresent = new OSUserPresent();
        ReqPwd reqPwd = new ReqPwd();
        reqPwd.setEmail(data);
        // This is the same resetPwd request that the email screen uses to send the first code.
        osUserPresent.resetPwd(reqPwd, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T datas) {
                LaliBuriedUtils.getInstance().saveBuried("send_otp_again", "recovery_password", LaliBuriedUtils.buiriedResponse);
                cancelLoadingWithView(binding.layoutContainer);
                Toast.makeText(LaliCodeActivity.this, "Send Success", Toast.LENGTH_SHORT).show();
            }

            @Override
            public <T> void onDataResultFailure(T errorMsg) {
                cancelLoadingWithView(binding.layoutContainer);
                if (errorMsg instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) errorMsg;
                    String friendErrorMsg;
                    if (baseTypeBean.isThrowException()) {
                        friendErrorMsg = getResources().getString(R.string.tv_internet_error);
                    } else {
                        friendErrorMsg = ((BaseTypeBean) errorMsg).getMessage();
                    }
                    LaliToastUtil.getInstance().show(friendErrorMsg);
                    LaliBuriedUtils.getInstance().saveBuried("send_otp_again", "recovery_password", LaliBuriedUtils.buiriedResponse, "error:" + friendErrorMsg);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
                // Dismisses loading only, with no toast and no log entry.
                cancelLoadingWithView(binding.layoutContainer);
            }
        });
    }

    @Override
    public void initListener() {
        binding.tvConfirm.setOnClickListener(this);
        binding.tvSendOtp.setOnClickListener(this);
        // Registered with an empty body, so clearing the warning does nothing here.
        binding.codeEditText.setOnClearWarnInfoListener(new CodeEditTextView.OnClearWarnInfoListener() {
            @Override
            public void clearWarnInfo() {

            }
        });
        LaliBuriedUtils.getInstance().saveBuried("recovery_password_code", "recovery_password", LaliBuriedUtils.buiriedLoadComplete, "email:" + emailValue);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast matches R.layout.layout_code returned by layoutResID.
        binding = (LayoutCodeBinding) baseBinding;
        Intent intent = getIntent();
        if (null != intent) {
            emailValue = intent.getStringExtra("emailValue");
        }
        // Load start is recorded after emailValue is read, so the event carries the email.
        LaliBuriedUtils.getInstance().saveBuried("recovery_password_code", "recovery_password", LaliBuriedUtils.buiriedLoadStart, "email:" + emailValue);

        //Set data to show
        binding.tvEmailValue.setText(emailValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Pass a successful result of request 100 on to the caller and close
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // A click is dropped when ViewClickUtil reports a rapid repeat, which prevents duplicate
        // requests.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        // tv_back gets this listener in setTitle.
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_send_otp) {
            sendOTP(emailValue);
        } else if (id == R.id.tv_confirm) {
            String stringVerificationCode = binding.codeEditText.getText().toString();
            confirmClick(emailValue, stringVerificationCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes directly without the default back handling.
        finish();
    }

    @Override
    public void setTitle() {
        // Any exception is swallowed, so if the title bar views are missing the title stays unset
        // and back is not wired.
        try {
            binding.viewTitleBar.tvBack.setOnClickListener(this);
            binding.viewTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_pwd_recovery));
        } catch (Exception ex) {

        }
    }
}
