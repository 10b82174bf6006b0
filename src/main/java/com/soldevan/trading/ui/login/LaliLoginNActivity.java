/*
 * Runs the email-and-password login screen. initData records tracking events and calls
 * initViewStep, which binds the layout, sets up the password mask, the register link and the email
 * suggestion list, and prefills the email field from a stored email account or a reset-email
 * extra. Text watchers clear errors and feed the typed email into the suggestions, and losing
 * focus validates each field. Submitting checks that both fields are non-empty and hands off to
 * submitRequest with loginType 0. Overridden callbacks handle the outcome, and an unregistered
 * email leads through a register-check dialog and a terms dialog that resubmit with loginType 1.
 */
package com.soldevan.trading.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.QuickAdapter;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.baselib.views.textview.LaliPwdTransactionMethod;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutLoginActivityBinding;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.LaliClearEditText;
import com.soldevan.trading.ui.view.LaliDialogRegisterAccept;
import com.soldevan.trading.ui.view.LaliDialogRegisterCheck;
import com.soldevan.trading.utils.EdgeToEdgeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LaliLoginNActivity extends LaliLoginBaseActivity {

    /**
     * Assigned in initViewStep by casting baseBinding. Every handler below dereferences it, so it
     * must be set before any listener, span or callback here runs.
     */
    private LayoutLoginActivityBinding binding;

    /**
     * Static accessor that the anonymous watcher, span and adapter classes below use to reach the
     * binding of a given activity.
     */
    public static LayoutLoginActivityBinding getBinding(LaliLoginNActivity activity) {
        return activity.binding;
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_login_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Custom inset handling is installed only on API 35 and above, where apps targeting that
        // level are laid out edge-to-edge, so the content would otherwise draw under the system
        // bars.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            setupCustomWindowInsets();
        }
    }

    /**
     * 这个是用来动态给状态栏和或者虚拟按键栏设置颜色，以及设置界面padding、margin 之类 跟颜色无关的
     */
    private void setupCustomWindowInsets() {
        View decorView = findViewById(android.R.id.content);

        if (decorView != null) {
            // The content view is padded by the system-bar insets on every dispatch, and the bar
            // colours are re-applied each time as well. For example, a 24px status bar and a 48px
            // navigation bar give a top padding of 24 and a bottom padding of 48.
            ViewCompat.setOnApplyWindowInsetsListener(decorView, (v, insets) -> {
                // 获取状态栏的 Insets
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // 设置状态栏的颜色
                setBarViewBackgroundColor();
                // 跟随状态栏更新 padding（防止内容被系统栏遮挡）
                v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
                // Returning CONSUMED stops the same insets from reaching child views, so they are
                // not padded a second time.
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    /**
     * 动态设置颜色
     */
    private void setBarViewBackgroundColor() {
        // Passes two baselib colours, a black view background and the main colour, to
        // EdgeToEdgeUtil for portrait layout.
        EdgeToEdgeUtil.setupBackgroundForPortrait(this,
                getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_view_bg_black),
                getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_main));
    }

    @Override
    public void initListener() {
        // All three views route to onClick, which dispatches by view id.
        binding.viewLoginSubmit.setOnClickListener(this::onClick);
        binding.imgEye.setOnClickListener(this::onClick);
        binding.viewLoginReset.setOnClickListener(this::onClick);
        // An unselected eye means the password is masked, which matches the state that
        // initIceLogic(false) applies during setup.
        binding.imgEye.setSelected(false);

        //埋点
        binding.viewLoginEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //首次输入
                if (isFirstEmailInput) {
                    LaliBuriedUtils.getInstance().saveBuried("emailInput", "login", LaliBuriedUtils.buiriedRequest);
                    isFirstEmailInput = false;
                }

                // Any shown error is cleared first, then the full current text is passed to
                // notifyEmailData with the suggestion list and adapter.
                hideErrorViewOf(LaliLoginNActivity.this);
                notifyEmailData(editable.toString(), getBinding(LaliLoginNActivity.this).recycleEmail, emailAdapter);
            }
        });

        binding.viewLoginPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //首次输入
                if (isFirstPwdInput) {
                    // Mirrors the email watcher: pwdInput is recorded once, and every edit clears
                    // the error state.
                    LaliBuriedUtils.getInstance().saveBuried("pwdInput", "login", LaliBuriedUtils.buiriedRequest);
                    isFirstPwdInput = false;
                }
                hideErrorViewOf(LaliLoginNActivity.this);
            }
        });

        //失去焦点时校验邮箱
        binding.viewLoginEmailInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
            @Override
            public void hasFocus(boolean hasFocus) {
                // Losing focus validates the email for emptiness and hides the suggestion list, so
                // the list does not stay over the password field.
                if (!hasFocus) {
                    checkEmailInput(LaliLoginNActivity.this);
                    getBinding(LaliLoginNActivity.this).recycleEmail.setVisibility(View.GONE);
                }
            }
        });

        //失去焦点时校验密码
        binding.viewLoginPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // May show the empty-password error and red border as soon as the field loses
                    // focus, before any submit.
                    checkPwdInput(LaliLoginNActivity.this);
                }
            }
        });
    }

    /**
     * 回填邮箱并把光标移到末尾
     */
    public void loginChangePwdSuccessCall(Object loadContent) {
        // The value is rendered with String.valueOf, so a null argument would appear as the text
        // null. The cursor goes to the end, capped at 60: a 75-character value puts it at 60 and a
        // 20-character value at 20. setText also fires the email watcher when it is attached.
        if (binding.viewLoginEmailInput != null) {
            binding.viewLoginEmailInput.setText(String.valueOf(loadContent));
            int selection = binding.viewLoginEmailInput.getText().length();
            if (selection > 60) {
                selection = 60;
            }
            if (selection < 0) {
                selection = 0;
            }
            binding.viewLoginEmailInput.setSelection(selection);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("loginTab", "login", LaliBuriedUtils.buiriedClick, "email");
        LaliBuriedUtils.getInstance().saveBuried("login", "login", LaliBuriedUtils.buiriedLoadStart, "email");
        // initViewStep runs before super.initData so that binding is assigned and the stored
        // account is prefilled first. The reset-email extra is applied afterwards, so it
        // overwrites that prefill.
        initViewStep();
        super.initData(savedInstanceState);
        // After a password reset the screen is opened with the reset email, which replaces the
        // stored account filled in above.
        String emailValue = getIntent().getStringExtra("emailValue");
        if (!TextUtils.isEmpty(emailValue)) {
            loginChangePwdSuccessCall(emailValue);
        }
    }

    private void initViewStep() {
        // baseBinding is expected to be the LayoutLoginActivityBinding inflated from layoutResID.
        // The cast fails if any other binding is supplied.
        binding = (LayoutLoginActivityBinding) baseBinding;
        mCurrentType = 0;
        // 初始化登录界面眼睛判断
        initIceLogic(false);

        try {
            // Only on Android 10 and for two device brands, matched after upper-casing
            // Build.BRAND, the email field is switched to the visible-password input variation.
            // Any exception is swallowed so the screen still opens.
            if ("10".equals(Build.VERSION.RELEASE)) {
                String sBrand = Build.BRAND;
                if (!TextUtils.isEmpty(sBrand)) {
                    sBrand = sBrand.toUpperCase();
                }
                if ("XIAOMI".equals(sBrand) || "REDMI".equals(sBrand)) {
                    binding.viewLoginEmailInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        } catch (Exception e) {
        }

        //注册
        initBottomView();

        //邮箱联想
        initRecycleView();

        // A stored account is prefilled only when its source equals email, compared
        // case-insensitively through toLowerCase, and its account number is non-empty.
        UserADBean userADBean = LaliApplication.getLaliInstance().getUserADBean();
        if (userADBean != null && userADBean.getSource() != null && "email".equals(userADBean.getSource().toLowerCase())) {
            String accountNumber_email = userADBean.getAccountNumber();
            if (!TextUtils.isEmpty(accountNumber_email)) {
                //email
                LaliBuriedUtils.getInstance().saveBuried("login", "login", LaliBuriedUtils.buiriedLoadComplete, "email:" + accountNumber_email);
                loginChangePwdSuccessCall(accountNumber_email);
                // Returning early means exactly one load-complete event is recorded per call:
                // either the one carrying the account or the plain email one below.
                return;
            }
        }
        LaliBuriedUtils.getInstance().saveBuried("login", "login", LaliBuriedUtils.buiriedLoadComplete, "email");

    }

    @Override
    public void onClick(View v) {
        // Every path ends in exactly one trackViewOnClick call. The debounced branches call it
        // themselves before returning early.
        if (v.getId() == R.id.tv_back) {
            backContent = "app_back";
            onBackPressed();
        } else if (v.getId() == R.id.view_login_submit) {
            // A repeated tap inside the debounce window is still tracked, but it does not submit a
            // second request.
            if (ViewClickUtil.isFastDoubleClick(R.id.view_login_submit)) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // 登录的提交
            loginSubmit();
        } else if (v.getId() == R.id.img_eye) {
            // 眼睛交互事件
            iceClickLogic();
        } else if (v.getId() == R.id.view_login_reset) {
            //忘记密码
            if (ViewClickUtil.isFastDoubleClick()) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String emailStr = binding.viewLoginEmailInput.getText().toString().replace(" ", "");
            LaliBuriedUtils.getInstance().saveBuried("reset", "login", LaliBuriedUtils.buiriedClick, "email:" + emailStr);

            Intent intent = new Intent(LaliLoginNActivity.this, LaliForgetPwdActivity.class);
            intent.putExtra("emailValue", emailStr.trim());
            startActivity(intent);

        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 清除错误提示
     */
    private void hideErrorView() {
        // Called on every edit of either field. It hides the message and restores both field
        // borders, undoing whichever field isEmailRight or isPwdRight marked red.
        if (binding.viewErrorMsg != null && binding.viewErrorMsg.getVisibility() == View.VISIBLE) {
            binding.viewErrorMsg.setVisibility(View.GONE);

        }
        binding.viewLoginEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
        binding.viewLoginPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
    }

    private void iceClickLogic() {
        //密码
        binding.imgEye.setSelected(!binding.imgEye.isSelected());
        initIceLogic(true);
        // The cursor is placed after the trimmed text, capped at 30. The trimmed length never
        // exceeds the real length, so the index is always valid: "abc  " puts the cursor at 3.
        int selectionPwd = binding.viewLoginPwdInput.getText().toString().trim().length();
        if (selectionPwd > 30) {
            selectionPwd = 30;
        }
        if (selectionPwd < 0) {
            selectionPwd = 0;
        }
        binding.viewLoginPwdInput.setSelection(selectionPwd);
    }

    /**
     * 邮箱为空时提示
     */
    private boolean isEmailRight() {
        // Checks only emptiness after trimming, so "   " counts as empty and any non-blank text
        // passes. The format is not checked here.
        String email_str = null;
        Editable email = binding.viewLoginEmailInput.getText();
        if (email != null)
            email_str = email.toString().trim();
        if (TextUtils.isEmpty(email_str)) {

            // The password border is reset so that only the email field is shown red while this
            // error is visible.
            binding.viewLoginPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewErrorMsg.setVisibility(View.VISIBLE);
            binding.viewErrorMsg.setText(getAppResource().getString(R.string.tv_email_input));
            // 红色错误边框
            binding.viewLoginEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);

            LaliBuriedUtils.getInstance().saveBuried("log_in", "login", LaliBuriedUtils.buiriedClick, "emptyEmail:" + getAppResource().getString(R.string.tv_email_input));

            return false;
        }
        return true;
    }

    /**
     * 密码为空时提示
     */
    private boolean isPwdRight() {
        String pwd = null;
        Editable pwdEdit = binding.viewLoginPwdInput.getText();
        if (pwdEdit != null)
            pwd = pwdEdit.toString().trim();
        // Same rule as isEmailRight but for the password. The email border is reset so that only
        // one field is red at a time.
        if (pwd == null || "".equals(pwd)) {
            // 提示输入密码
            String error_pwd_str = getResources().getString(R.string.tv_pwd_invalid);
            binding.viewLoginEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewErrorMsg.setVisibility(View.VISIBLE);
            binding.viewErrorMsg.setText(error_pwd_str);
            // 红色错误边框
            binding.viewLoginPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);

            LaliBuriedUtils.getInstance().saveBuried("log_in", "login", LaliBuriedUtils.buiriedClick, "emptyPwd:" + error_pwd_str);

            return false;
        }
        return true;
    }

    /**
     * 登录的提交
     */
    private void loginSubmit() {

        // The email is checked first. When both fields are empty, only the email error is shown
        // and recorded.
        if (!isEmailRight()) return;
        if (!isPwdRight()) return;

        String email = null;
        String pwd = null;
        Editable emailText = binding.viewLoginEmailInput.getText();
        if (emailText != null)
            email = emailText.toString().trim();
        Editable pwdText = binding.viewLoginPwdInput.getText();
        if (pwdText != null)
            pwd = pwdText.toString().trim();
        // The loading overlay and the login_click event are also triggered again inside
        // submitEmailRequest.
        showLoadingView(true);
        EVUtils.getInstance().eventFB(this, "login_click");

        LaliBuriedUtils.getInstance().saveBuried("log_in", "login", LaliBuriedUtils.buiriedClick, "email:" + email);

        // Plain login uses loginType 0 and no dialog. The register dialogs call the same path with
        // 1 and themselves as the dialog.
        submitEmailRequest(email, pwd, 0, null);
    }

    @Override
    public void requestPwdMoreFail() {
        // Ignored once the activity is destroyed, since the views it would update are gone.
        if (isActivityDestroy()) return;
        if (binding.viewErrorMsg != null) {
            String moreTryStr = getResources().getString(R.string.tv_pwd_more_try_error);
            String reset_str = getResources().getString(R.string.tv_pwd_reset_now);

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The text is the message, one space, then the reset link. With a 10-character message
            // and a 5-character link the total length is 16.
            ssb.append(moreTryStr).append(" ").append(reset_str);

            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {
                    // The link opens the reset screen with the current trimmed email, and a double
                    // tap is ignored.
                    if (ViewClickUtil.isFastDoubleClick()) return;
                    String email = getBinding(LaliLoginNActivity.this).viewLoginEmailInput.getText().toString().trim();
                    Intent intent = new Intent(LaliLoginNActivity.this, LaliForgetPwdActivity.class);
                    intent.putExtra("emailValue", email.trim());
                    startActivity(intent);

                    LaliBuriedUtils.getInstance().saveBuried("reset", "login", LaliBuriedUtils.buiriedClick, "requestPwdMoreFail");

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(true);  //设置带下划线
                }
            };
            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            binding.viewErrorMsg.setMovementMethod(LinkMovementMethod.getInstance());
            // The span covers only the link text after the space. In the 10-plus-5 example it runs
            // from index 11 to 16. SPAN_EXCLUSIVE_INCLUSIVE lets it grow over text inserted at its
            // end.
            ssb.setSpan(clickableSpan, moreTryStr.length() + 1, moreTryStr.length() + reset_str.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_00FF93)), moreTryStr.length() + 1,
                    moreTryStr.length() + reset_str.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            binding.viewErrorMsg.setText(ssb);
            binding.viewErrorMsg.setVisibility(View.VISIBLE);
            //埋点
            String emailStr = binding.viewLoginEmailInput.getText().toString().trim();
            LaliBuriedUtils.getInstance().saveBuried("Pwd_3_fail", "login", LaliBuriedUtils.buiriedResponse, "email:" + emailStr);
        }
    }

    @Override
    public void requestFail(String msg, BaseNormalDialog baseDialog) {
        // The failure message is recorded, and any register dialog only has its loading indicator
        // stopped. The dialog is not dismissed here, so its contents stay on screen.
        LaliBuriedUtils.getInstance().saveBuried("log_in", "login", LaliBuriedUtils.buiriedResponse, msg);
        try {
            if (baseDialog instanceof LaliDialogRegisterAccept) {
                ((LaliDialogRegisterAccept) baseDialog).cancelLoading();
            } else if (baseDialog instanceof LaliDialogRegisterCheck) {
                ((LaliDialogRegisterCheck) baseDialog).cancelLoading();
            }
        } catch (Exception e) {
            // An exception from cancelling the loading is recorded in Crashlytics instead of being
            // thrown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void requestSuccess(BaseNormalDialog baseDialog) {
        if (isActivityDestroy()) return;

        // On success the dialog's loading indicator is stopped and the dialog is dismissed. A null
        // or other dialog type is left untouched.
        if (baseDialog instanceof LaliDialogRegisterCheck) {
            ((LaliDialogRegisterCheck) baseDialog).cancelLoading();
            ((LaliDialogRegisterCheck) baseDialog).cancel();
        } else if (baseDialog instanceof LaliDialogRegisterAccept) {
            ((LaliDialogRegisterAccept) baseDialog).cancelLoading();
            ((LaliDialogRegisterAccept) baseDialog).cancel();
        }
    }

    @Override
    public void showLoadingView(boolean isShow) {
        // The loading overlay is shown or removed on layoutContainer rather than on the whole
        // window.
        if (isShow)
            showLoadingWithView(binding.layoutContainer);
        else
            cancelLoadingWithView(binding.layoutContainer);
    }

    @Override
    public void setTitle() {
        // 标题栏返回按钮
        try {
            // A missing title bar or back view is recorded in Crashlytics, and the screen opens
            // without the back handler.
            binding.viewTitleBar.tvBack.setOnClickListener(this::onClick);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public List<String> search(String str) {
        List<String> results = new ArrayList<>();
        // Pattern.quote makes the input match literally, so "a.c" does not match "abc". The search
        // is case-insensitive, and each emailEnd entry that contains the input anywhere is kept in
        // array order. An empty input matches every entry.
        Pattern p = Pattern.compile(Pattern.quote(str), Pattern.CASE_INSENSITIVE);
        for (int i = 0; i < emailEnd.length; i++) {
            Matcher m = p.matcher(emailEnd[i]);
            if (m.find()) {
                results.add(emailEnd[i]);
            }
        }
        return results;
    }

    /**
     * 初始化登录界面 密码眼睛的逻辑
     */
    private void initIceLogic(boolean isShowBuried) {
        // Unselected masks the text with LaliPwdTransactionMethod, and selected shows it with
        // HideReturnsTransformationMethod. The eye event is recorded only when isShowBuried is
        // true, that is, on user taps.
        if (!binding.imgEye.isSelected()) { // 密文
            // 密码 ： 文本类型 | 密码类型
            binding.viewLoginPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.viewLoginPwdInput.setTransformationMethod(LaliPwdTransactionMethod.getInstance());
            if (isShowBuried)
                LaliBuriedUtils.getInstance().saveBuried("eye", "login", LaliBuriedUtils.buiriedClick, "open");

        } else {   // 明文
            // 密码 ： 文本类型 | 显示密码
            binding.viewLoginPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.viewLoginPwdInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            if (isShowBuried)
                LaliBuriedUtils.getInstance().saveBuried("eye", "login", LaliBuriedUtils.buiriedClick, "close");
        }
    }

    /**
     * 初始化注册
     */
    private void initBottomView() {

        // Builds the text as the no-account message, one space, then the register link. The span
        // offsets below start right after that space.
        String noAccount = getResources().getString(R.string.tv_have_no_account);
        String registerStr = getResources().getString(R.string.tv_to_register);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(noAccount).append(" ").append(registerStr);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                if (ViewClickUtil.isFastDoubleClick()) return;
                LaliBuriedUtils.getInstance().saveBuried("regisTab", "login", LaliBuriedUtils.buiriedClick, "login_switch_regis");

                if (getIntent() != null) {
                    Bundle bundle = getIntent().getExtras();
                    // When the DEPOSIT_LOGIN extra is present, the whole intent bundle is
                    // forwarded and the register screen is started for a result with request code
                    // 1280. Otherwise it is started plainly.
                    if (bundle != null && bundle.containsKey("DEPOSIT_LOGIN")) {
                        startActivityForResult(LaliRegisterNActivity.class, bundle, 1280);
                        return;
                    }
                }
                startActivity(LaliRegisterNActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);  //设置带下划线
            }
        };
        // LinkMovementMethod is required for taps to reach the ClickableSpan.
        binding.tvToRegister.setMovementMethod(LinkMovementMethod.getInstance());
        ssb.setSpan(clickableSpan, noAccount.length() + 1, noAccount.length() + registerStr.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_green)), noAccount.length() + 1,
                noAccount.length() + registerStr.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.tvToRegister.setText(ssb);

    }

    @Override
    public void facebookCallError(String errorMess) {
        // Social-login SDK callbacks only record tracking events. Success also hides any error
        // message left from an earlier email attempt.
        LaliBuriedUtils.getInstance().saveBuried("facebook_sdk", "login", LaliBuriedUtils.buiriedResponse, errorMess);
    }

    @Override
    public void facebookCallCancel(String errorMess) {
        LaliBuriedUtils.getInstance().saveBuried("facebook_sdk", "login", LaliBuriedUtils.buiriedResponse, "canceled:" + errorMess);
    }

    @Override
    public void facebookCallSuccess(String errorMess) {
        LaliBuriedUtils.getInstance().saveBuried("facebook_login_sdk", "login", LaliBuriedUtils.buiriedResponse, errorMess);

        if (binding.viewErrorMsg != null) {
            binding.viewErrorMsg.setVisibility(View.GONE);
        }
    }

    private void initRecycleView() {
        // emailList and emailAdapter are the fields that notifyEmailData later receives from the
        // email watcher, so they must exist before the first edit.
        emailList = new ArrayList<>();
        emailAdapter = new QuickAdapter<String>(emailList) {
            @Override
            public int getLayoutId(int position) {
                return R.layout.view_email_list_item;
            }

            @Override
            public void convert(VH holder, String o, int position) {
                String model = o;
                // Empty entries are not written to the row, so a recycled row keeps whatever text
                // it already had.
                if (!TextUtils.isEmpty(model)) {
                    holder.setText(R.id.tv_title, model);
                }
            }

            @Override
            public void itemClick(String email, int position) {
                if (!TextUtils.isEmpty(email)) {

                    // Setting the chosen suggestion fires the email watcher again, which clears
                    // errors and refreshes the list for the full address. The cursor then moves to
                    // the end.
                    getBinding(LaliLoginNActivity.this).viewLoginEmailInput.setText(email);
                    String content = getBinding(LaliLoginNActivity.this).viewLoginEmailInput.getText().toString();
                    if (content != null && content.length() > 0) {
                        getBinding(LaliLoginNActivity.this).viewLoginEmailInput.setSelection(content.length());
                    }

                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(LaliLoginNActivity.this);
        binding.recycleEmail.setLayoutManager(layoutManager);
        binding.recycleEmail.setAdapter(emailAdapter);
    }

    /**
     * 打开条款弹窗
     */
    private void showAcceptDialog(String email, String pwd, int loginType) {
        // Terms dialog shown when the check dialog's option is not selected. Confirming submits
        // the login. Cancelling reopens the check dialog through requestEmailUnRegister, which
        // re-reads both fields.
        LaliDialogRegisterAccept registAcceptDialog = new LaliDialogRegisterAccept(LaliLoginNActivity.this);
        registAcceptDialog.init("", getAppResource().getString(R.string.tv_accept_agree), getAppResource().getString(R.string.tv_cancel));
        registAcceptDialog.setOkClick(new IDialogCallback() {
            @Override
            public void sureClick(Object args) {
                if (isActivityDestroy()) return;
                registAcceptDialog.showLoading();
                showLoadingView(true);
                EVUtils.getInstance().eventFB(LaliLoginNActivity.this, "register_click");
                EVUtils.getInstance().eventGP_FB(LaliLoginNActivity.this, "register_button_click");

                LaliBuriedUtils.getInstance().saveBuried("i_agree", "login", LaliBuriedUtils.buiriedClick);

                // The dialog is passed along so that requestSuccess or requestFail can stop its
                // loading, and on success dismiss it.
                submitEmailLogin(LaliLoginNActivity.this, email, pwd, loginType, registAcceptDialog);
            }

            @Override
            public void cancelClick(Object args) {
                requestEmailUnRegister();
            }
        });
        registAcceptDialog.show();

        LaliBuriedUtils.getInstance().saveBuried("show_accept_dialog", "login", LaliBuriedUtils.buiriedLoadComplete);

    }

    @Override
    public void requestEmailUnRegister() {
        if (isActivityDestroy()) return;
        // Both fields are read once, when the dialog opens. Edits made while it is shown are not
        // seen, because sureClick uses the captured email and finalPwd.
        String emailStr = "";
        Editable emailText = binding.viewLoginEmailInput.getText();
        if (emailText != null)
            emailStr = emailText.toString().trim();
        String pwd = "";
        Editable pwdText = binding.viewLoginPwdInput.getText();
        if (pwdText != null)
            pwd = pwdText.toString().trim();
        String email = emailStr.replace(" ", "");
        LaliDialogRegisterCheck registerAlertDialog = new LaliDialogRegisterCheck(LaliLoginNActivity.this);
        registerAlertDialog.init(email);
        String finalPwd = pwd;
        registerAlertDialog.setOkClick(new IDialogCallback() {

            @Override
            public void sureClick(Object args) {
                if (isActivityDestroy()) return;
                // 邮箱异常
                String errorMess = checkEmail(email);
                if (!TextUtils.isEmpty(errorMess)) {
                    registerAlertDialog.showError(errorMess);
                    registerAlertDialog.init(email, true);
                    LaliBuriedUtils.getInstance().saveBuried("register_new_account", "login", LaliBuriedUtils.buiriedClick, email + ":" + errorMess);
                    return;
                }
                //密码错误
                if (finalPwd == null || "".equals(finalPwd)) {
                    String error_pwd = getResources().getString(R.string.tv_pwd_invalid);
                    registerAlertDialog.showError(error_pwd);
                    registerAlertDialog.init(email, true);
                    LaliBuriedUtils.getInstance().saveBuried("register_new_account", "login", LaliBuriedUtils.buiriedClick, email + ":" + error_pwd);
                    return;
                } else {//检查密码
                    // The password must be 6 to 30 characters after trimming. "abc12" (5
                    // characters) fails as too short, "abc123" passes, and 31 characters fail as
                    // too long.
                    if (finalPwd.length() > 30) {
                        String error_pwd = getResources().getString(R.string.tv_pwd_to_long);
                        registerAlertDialog.showError(error_pwd);
                        registerAlertDialog.init(email, true);
                        LaliBuriedUtils.getInstance().saveBuried("register_new_account", "login", LaliBuriedUtils.buiriedClick, email + ":" + error_pwd);
                        return;
                    }
                    if (finalPwd.length() < 6) {
                        String error_pwd = getResources().getString(R.string.tv_pwd_to_short);
                        registerAlertDialog.showError(error_pwd);
                        registerAlertDialog.init(email, true);
                        LaliBuriedUtils.getInstance().saveBuried("register_new_account", "login", LaliBuriedUtils.buiriedClick, email + ":" + error_pwd);
                        return;
                    }
                }
                // When the dialog's option is selected, the login is resubmitted directly with
                // loginType 1. Otherwise this dialog closes and the terms dialog takes over with
                // the same email, password and type.
                if (registerAlertDialog.isSelect()) {
                    registerAlertDialog.showLoading();
                    LaliBuriedUtils.getInstance().saveBuried("register_new_account", "login", LaliBuriedUtils.buiriedClick);
                    // 重新提交请求
                    submitEmailLogin(LaliLoginNActivity.this, email, finalPwd, 1, registerAlertDialog);
                } else {

                    registerAlertDialog.cancel();
                    openAcceptDialog(LaliLoginNActivity.this, email, finalPwd, 1);

                }
            }

            @Override
            public void cancelClick(Object args) {

            }
        });
        registerAlertDialog.show();

        LaliBuriedUtils.getInstance().saveBuried("register_dialog", "login", LaliBuriedUtils.buiriedLoadComplete, "Email is not Register");
    }

    /**
     * Static wrappers that expose private validation, error clearing, dialog and submit methods to
     * the anonymous classes above through an explicit activity reference.
     */
    public static boolean checkEmailInput(LaliLoginNActivity activity) {
        return activity.isEmailRight();
    }

    public static boolean checkPwdInput(LaliLoginNActivity activity) {
        return activity.isPwdRight();
    }

    public static void hideErrorViewOf(LaliLoginNActivity activity) {
        activity.hideErrorView();
    }

    public static void openAcceptDialog(LaliLoginNActivity activity, String email, String pwd, int loginType) {
        activity.showAcceptDialog(email, pwd, loginType);
    }

    private void submitEmailRequest(String email, String pwd, int loginType, BaseNormalDialog baseDialog) {
        showLoadingView(true);
        // All spaces are removed from the email, not only the outer ones, before it is tracked and
        // submitted. A null email is passed through unchanged.
        if (email != null)
            email = email.replace(" ", "");

        EVUtils.getInstance().eventFB(this, "login_click");

        // The request event is recorded before submitRequest is called with the email source,
        // three null arguments and the optional dialog.
        LaliBuriedUtils.getInstance().saveBuried("log_in", "login", LaliBuriedUtils.buiriedRequest, "email:" + email);

        // 向服务器提交登录账号密码
        submitRequest(email, pwd, loginType, "email", null, null, null, baseDialog);
    }

    public static void submitEmailLogin(LaliLoginNActivity activity, String emailFinal, String pwdFinal, int loginType, BaseNormalDialog baseDialog) {
        activity.submitEmailRequest(emailFinal, pwdFinal, loginType, baseDialog);
    }

}
