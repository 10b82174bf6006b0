/*
 * This screen is the first password-recovery step. The user enters an email, and the app requests
 * a code through resetPwd. When the request succeeds, it opens LaliCodeActivity with that email.
 * initData pre-fills the email from an optional intent extra, builds the two-colour "change email"
 * prompt and registers the click listeners. The change-email link opens LaliWebActivity with a URL
 * built from the stored user's country and language. A RESULT_OK for request 100 is passed back
 * and the screen closes.
 */
package com.soldevan.trading.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ScreenUtil;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutForgetPwdBinding;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.ReqPwd;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliToastUtil;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.CountryUtils;

/**
 * Reset password interface
 */
public class LaliForgetPwdActivity extends LaliBaseActivity {
    /**
     * Assigned in initData; the listeners and callbacks depend on it.
     */
    private LayoutForgetPwdBinding binding;
    /**
     * The 20 is replaced in initData by 6dp in pixels, for example 18 px at density 3.
     */
    private int mExtralSpace = 20;


    /**
     * Send the OTP to the given email
     */
    private void sendOTP(String data) {
        OSUserPresent osUserPresent = new OSUserPresent();
        ReqPwd reqPwd = new ReqPwd();
        reqPwd.setEmail(data);
        // Logged as a request event; the click itself is logged in sendOTPClick.
        LaliBuriedUtils.getInstance().saveBuried("send_otp", "recovery_password", LaliBuriedUtils.buiriedRequest);

        osUserPresent.resetPwd(reqPwd, new LaliResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T datas) {
                LaliBuriedUtils.getInstance().saveBuried("send_otp", "recovery_password", LaliBuriedUtils.buiriedResponse);
                // Dismisses the loading view shown in sendOTPClick; each of the three callbacks
                // does this.
                cancelLoadingWithView(binding.layoutContainer);
                //interface jump
                Intent intent = new Intent(LaliForgetPwdActivity.this, LaliCodeActivity.class);
                // The email is re-read from the input when the response arrives, not taken from
                // the data argument.
                intent.putExtra("emailValue", binding.inputEmailView.getEditTextStr());
                startActivity(intent);
            }

            @Override
            public <T> void onDataResultFailure(T errorMsg) {
                cancelLoadingWithView(binding.layoutContainer);
                //Display error information
                String error = getResources().getString(R.string.tv_email_code_error);
                if (errorMsg instanceof BaseTypeBean) {
                    BaseTypeBean baseTypeBean = (BaseTypeBean) errorMsg;
                    if (baseTypeBean.isThrowException()) {
                        error = getResources().getString(R.string.tv_internet_error);
                    } else {
                        // A null or empty server message is skipped by showErrorInfo, so no toast
                        // appears.
                        error = ((BaseTypeBean) errorMsg).getMessage();
                    }
                } else if (errorMsg instanceof Throwable) {
                    error = ((Throwable) errorMsg).getLocalizedMessage();
                }
                showErrorInfo(error);
                LaliBuriedUtils.getInstance().saveBuried("send_otp", "recovery_password", LaliBuriedUtils.buiriedResponse, "error:" + error);

            }

            @Override
            public <T> void onDataResultThrowable(T throwable, ErrorType errorType, String errorMessage) {
                cancelLoadingWithView(binding.layoutContainer);
                LaliBuriedUtils.getInstance().saveBuried("send_otp", "recovery_password", LaliBuriedUtils.buiriedResponse, "error:" + errorMessage);

            }
        });
    }

    /**
     * Send password reset email
     */
    private void sendOTPClick() {
        LaliBuriedUtils.getInstance().saveBuried("send_otp", "recovery_password", LaliBuriedUtils.buiriedClick, "email:" + binding.inputEmailView.getEditTextStr());
        // If isEmailRight is false, no loading is shown and no request is sent.
        if (binding.inputEmailView.isEmailRight()) {
            showLoadingWithView(binding.layoutContainer);
            sendOTP(binding.inputEmailView.getEditTextStr());
        }
    }

    /**
     * Show error information
     */
    private void showErrorInfo(String error) {
        // This guard drops empty or null messages instead of showing a blank toast.
        if (!TextUtils.isEmpty(error)) {
            LaliToastUtil.getInstance().show(error);
        }
    }


    /**
     * Intentionally empty; listeners are registered at the end of initData.
     */
    @Override
    public void initListener() {
    }


    @Override
    public int layoutResID() {
        return R.layout.layout_forget_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("recovery_password_email", "recovery_password", LaliBuriedUtils.buiriedLoadStart);

        binding = (LayoutForgetPwdBinding) baseBinding;
        //Get parameters
        Intent intent = getIntent();
        // getStringExtra can return null; TextUtils.isEmpty covers both null and "".
        String emailValue = "";
        if (null != intent) {
            emailValue = intent.getStringExtra("emailValue");
        }
        if (!TextUtils.isEmpty(emailValue)) {
            binding.inputEmailView.setEmailText(emailValue);

        }

        mExtralSpace = ScreenUtil.dip2px(this, 6.0F);

        // The returned user entity is discarded here.
        UserManager.getInstance().getUserEntity();
        binding.tvChangeEmail.setVisibility(View.VISIBLE);


        String oneStr = getResources().getString(R.string.tv_change_login_email_sub1);
        String twoStr = getResources().getString(R.string.tv_change_login_email_sub2);
        SpannableString mSpannableByColor = new SpannableString(oneStr + twoStr);
        // Only the second string is coloured. For example, with lengths 10 and 5 the span covers
        // 10 to 15. EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
        // edge.
        mSpannableByColor.setSpan(new ForegroundColorSpan(Color.parseColor("#00A3FF")), oneStr.length(), (oneStr + twoStr).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvChangeEmail.setText(mSpannableByColor);

        binding.inputEmailView.setHintText(getResources().getString(R.string.tv_email_hint));
        // Links the email input to the RecyclerView in this layout.
        binding.inputEmailView.setRecyclerView(binding.recycleEmail);

        binding.tvChangeEmail.setOnClickListener(this);
        binding.tvSendOtp.setOnClickListener(this);
        // Load complete is recorded only after the text, hint and listeners are set up.
        LaliBuriedUtils.getInstance().saveBuried("recovery_password_email", "recovery_password", LaliBuriedUtils.buiriedLoadComplete);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, result or a null data intent leaves this screen open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_send_otp) {
            sendOTPClick();
        } else if (id == R.id.tv_change_email) {
            //Interface after redirection
            Intent intent = new Intent(LaliForgetPwdActivity.this, LaliWebActivity.class);
            Bundle bundle = new Bundle();
            UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
            // The template is chosen by country, and String.format fills its placeholders with
            // language first, then country.
            String changeEmailUrl = CountryUtils.getChangeEmailUrl(userInfoBean.getCountry());
            //h5 url 1.Language, 2.Country
            String url = String.format(changeEmailUrl, userInfoBean.getLanguage(), userInfoBean.getCountry());
            bundle.putString("url", url);
            // Tells the web screen not to show its own title.
            bundle.putBoolean("hideTitle", true);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setTitle() {
        try {
            // Any exception is swallowed, leaving the title unset and back unwired.
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
            binding.layoutTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_pwd_recovery));
        } catch (Exception ex) {

        }
    }

}
