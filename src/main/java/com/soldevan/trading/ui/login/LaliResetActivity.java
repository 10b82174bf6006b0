/*
 * Lets the user set a new password for the email and code read from the launching intent. The
 * screen starts with the password shown in plain text, and the eye icon toggles masking through
 * its view tag. Confirm checks the input locally, then sends email, code and password through
 * OSUserPresent. Only a success callback shows the success layout. Once that layout is visible,
 * back returns the email as an activity result, and the back-to-login button passes it to
 * LaliLoginNActivity. Analytics events are recorded at load, click, request and response.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.BaseTypeBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutResetBinding;
import com.soldevan.trading.pvlib.net.user.OSUserPresent;
import com.soldevan.trading.request.ReqPwd;
import com.soldevan.trading.ui.base.LaliBaseActivity;
import com.soldevan.trading.ui.view.LaliToastUtil;

public class LaliResetActivity extends LaliBaseActivity {

    private LayoutResetBinding binding;
    /**
     * Read from the intent extras "emailValue" and "emailCode". Either is null if the intent lacks
     * it, and both are sent unchanged with the password request.
     */
    private String emailValue;
    private String emailCode;

    @Override
    public int layoutResID() {
        return R.layout.layout_reset;
    }

    @Override
    public void initData(Bundle bundle) {
        binding = (LayoutResetBinding) baseBinding;
        Intent intent = getIntent();
        if (intent != null) {
            emailValue = intent.getStringExtra("emailValue");
            emailCode = intent.getStringExtra("emailCode");
        }
        // Records the load-start event; initListener later records load-complete under the same
        // page name.
        LaliBuriedUtils.getInstance().saveBuried("recovery_password", "recovery_password", LaliBuriedUtils.buiriedLoadStart);
        initEyes();
    }


    @Override
    public void initListener() {
        binding.tvConfirm.setOnClickListener(this);
        binding.linearSuccess.setOnClickListener(this);
        binding.imgEyes.setOnClickListener(this);
        binding.tvBackLogin.setOnClickListener(this);
        LaliBuriedUtils.getInstance().saveBuried("recovery_password", "recovery_password", LaliBuriedUtils.buiriedLoadComplete);

    }

    @Override
    public void setTitle() {
        // Any exception from wiring the title bar or reading the string is swallowed, leaving the
        // title unset.
        try {
            binding.viewTitleBar.tvBack.setOnClickListener(this);
            binding.viewTitleBar.tvTitle.setText(getAppResource().getString(R.string.tv_pwd_recovery));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // After a successful change, back returns RESULT_OK with emailValue under the key
        // "emailValue". Otherwise the screen just closes without setting a result.
        if (binding.linearSuccess.getVisibility() == View.VISIBLE) {
            LaliBuriedUtils.getInstance().saveBuried("toLogin", "recovery_password", LaliBuriedUtils.buiriedClick, "changePwdSuccess");
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("emailValue", emailValue);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks that ViewClickUtil flags as a fast repeat are ignored before dispatching by view
        // id.
        if (ViewClickUtil.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.tv_back) {
            onBackPressed();
        } else if (i == R.id.tv_confirm) {
            confirmClick(emailValue,emailCode);
        } else if (i == R.id.tv_back_login) {
            // Unlike back, this opens LaliLoginNActivity directly with the email in its bundle
            // instead of returning a result.
            LaliBuriedUtils.getInstance().saveBuried("toLogin", "recovery_password", LaliBuriedUtils.buiriedClick, "changePwdSuccess");
            Bundle bundle = new Bundle();
            bundle.putString("emailValue", emailValue);
            startActivity(LaliLoginNActivity.class, bundle);
            finish();
        } else if (i == R.id.img_eyes) {
            eyesClickLogic();
        }
    }

    /**
     * When the tag was never set, this falls back to the open state, so the toggle below then
     * switches to masked. After initEyes the tag is set, so this branch matters only if initEyes
     * did not run.
     */
    private void eyesClickLogic() {
        if (binding.imgEyes.getTag() == null) {
            binding.imgEyes.setImageResource(R.mipmap.ic_eye_open);
            binding.imgEyes.setTag("eyes_open");
        }
        eyesShowLogic();
    }

    /**
     * Needs a non-null tag, which eyesClickLogic and initEyes provide. "eyes_close" means masked,
     * so it switches to plain text with the open icon; any other tag switches to masked with the
     * closed icon. The cursor then moves to the trimmed text length, so "abc  " puts it at 3,
     * before the trailing spaces.
     */
    private void eyesShowLogic() {
        if (binding.imgEyes.getTag().equals("eyes_close")) {
            binding.imgEyes.setImageResource(R.mipmap.ic_eye_open);
            binding.imgEyes.setTag("eyes_open");
            binding.viewPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.imgEyes.setImageResource(R.mipmap.ic_eye);
            binding.imgEyes.setTag("eyes_close");
            binding.viewPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (binding.viewPwdInput.getText().toString().trim().length() > 0) {
            binding.viewPwdInput.setSelection(binding.viewPwdInput.getText().toString().trim().length());
        }
    }

    /**
     * Starts as plain text with the open icon and tag "eyes_open", so the first eye tap masks the
     * password.
     */
    private void initEyes() {
        binding.imgEyes.setImageResource(R.mipmap.ic_eye_open);
        binding.imgEyes.setTag("eyes_open");
        binding.viewPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        if (binding.viewPwdInput.getText().toString().trim().length() > 0) {
            binding.viewPwdInput.setSelection(binding.viewPwdInput.getText().toString().trim().length());
        }
    }


    /**
     * Checks run in this order and only the first failure is shown: empty, shorter than 6,
     * contains a space, longer than 16. For example, "ab cd" fails as too short, and a
     * 20-character input with a space reports the space rather than the length. Accepted lengths
     * are 6 to 16 inclusive.
     */
    private void confirmClick(String email,String code) {
        LaliBuriedUtils.getInstance().saveBuried("change_password", "recovery_password", LaliBuriedUtils.buiriedClick);
        String pwdInput = binding.viewPwdInput.getText().toString();
        if (TextUtils.isEmpty(pwdInput)) {
            binding.tvErrorDes.setText(getResources().getString(R.string.tv_pwd_invalid));
            binding.tvErrorDes.setVisibility(View.VISIBLE);
            binding.viewPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        } else if (pwdInput.length() < 6) {
            binding.tvErrorDes.setText(getResources().getString(R.string.tv_pwd_to_short));
            binding.tvErrorDes.setVisibility(View.VISIBLE);
            binding.viewPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        }else if (pwdInput.contains(" ")) {
            binding.tvErrorDes.setText(getResources().getString(R.string.tv_pwd_contains_space));
            binding.tvErrorDes.setVisibility(View.VISIBLE);
            binding.viewPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        }  else if (pwdInput.length() > 16) {
            binding.tvErrorDes.setText(getResources().getString(R.string.tv_pwd_to_long));
            binding.tvErrorDes.setVisibility(View.VISIBLE);
            binding.viewPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
        } else {
            OSUserPresent userPresent = new OSUserPresent();
            ReqPwd pwd = new ReqPwd();
            pwd.setEmail(email);
            pwd.setCode(code);
            pwd.setPassWord(pwdInput);
            LaliBuriedUtils.getInstance().saveBuried("change_password", "recovery_password", LaliBuriedUtils.buiriedRequest);
            // Every callback removes the loading view on layoutContainer. Only success makes
            // linearSuccess visible, and that visibility decides what back does.
            userPresent.requestChangePassword(pwd, new LaliResultCallback() {
                @Override
                public <T> void onDataResultFailure(T data) {
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.linearSuccess.setVisibility(View.GONE);
                    if (data instanceof BaseTypeBean) {
                        BaseTypeBean tBase = (BaseTypeBean) data;
                        String msg = "";
                        // A thrown exception maps to the generic internet error string; otherwise
                        // the server message is toasted and logged as "error:" plus that message.
                        // Failure data that is not a BaseTypeBean only hides the success layout.
                        if (tBase.isThrowException()) {
                            msg = getResources().getString(R.string.tv_internet_error);
                        } else {
                            msg = tBase.getMessage();
                        }
                        LaliToastUtil.getInstance().show(msg);
                        LaliBuriedUtils.getInstance().saveBuried("change_password", "recovery_password", LaliBuriedUtils.buiriedResponse, "error:"+msg);
                    }
                }

                @Override
                public <T> void onDataResultSuccess(T data) {
                    LaliBuriedUtils.getInstance().saveBuried("change_password", "recovery_password", LaliBuriedUtils.buiriedResponse);
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.linearSuccess.setVisibility(View.VISIBLE);
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType code, String message) {
                    // A throwable error hides the success layout without a toast or analytics
                    // event.
                    cancelLoadingWithView(binding.layoutContainer);
                    binding.linearSuccess.setVisibility(View.GONE);
                }
            });
        }
    }


}
