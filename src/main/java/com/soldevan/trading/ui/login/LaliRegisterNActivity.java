/*
 * Runs the email registration screen: it checks the email and password, makes sure the terms box
 * is ticked, and sends the registration request through the inherited submitRequest. initData
 * calls initLogic, which assigns the view binding and builds the tappable "log in", terms and
 * privacy texts, plus the email suggestion list. initListener then wires the click handlers, text
 * watchers and focus listeners. Submitting runs isEmailRight, then isPwdRight, then the terms
 * check, then the request. A dialog passed with the request comes back to requestSuccess or
 * requestFail, which close it or stop its loading. Most steps also record an analytics event
 * through LaliBuriedUtils.
 */
package com.soldevan.trading.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.EVUtils;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutRegisterActivityBinding;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.view.IDialogCallback;
import com.soldevan.trading.ui.view.LaliClearEditText;
import com.soldevan.trading.ui.view.LaliDialogRegisterAccept;
import com.soldevan.trading.ui.view.LaliDialogRegisterCheck;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.EdgeToEdgeUtil;

import java.util.ArrayList;

/**
 * Fields used here but not declared in this class, such as mCurrentType, emailList, emailAdapter,
 * isFirstEmailInput, isFirstPwdInput and backContent, are inherited from LaliLoginBaseActivity, as
 * are helpers like notifyEmailData, submitRequest and doFB.
 */
public class LaliRegisterNActivity extends LaliLoginBaseActivity {

    /**
     * Assigned only in initLogic, by casting baseBinding. Until initData has run it is null, so
     * every method and static accessor that reads it depends on that call having happened first.
     */
    private LayoutRegisterActivityBinding binding;

    private final String M_TAG = ",register";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VANILLA_ICE_CREAM is API level 35. On older versions this activity installs no inset
        // listener of its own.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // 也要适配顶部和导航栏（确保和底部一致）
            setupCustomWindowInsets();
        }
    }


    /**
     * 顶部和导航栏适配
     */
    private void setupCustomWindowInsets() {
        // If the root content view cannot be found, no inset handling is installed.
        View content = findViewById(android.R.id.content);
        if (null == content) {
            return;
        }
        // The listener runs on each inset dispatch, so the bar colours are reapplied each time.
        // The padding is set rather than added, so repeated dispatches do not stack up extra
        // space.
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            // 获取系统栏的安全区域
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // 关鍵点 1: 为 Content View 的背景设置 Insets
            setBarViewBackgroundColor();

            // 关鍵点 2: 为页面内容应用 Padding (确保内容不被覆盖)
            v.setPadding(systemBars.left, systemBars.top,
                            systemBars.right, systemBars.bottom);

            // Returning CONSUMED keeps the insets from reaching child views, so they do not pad a
            // second time for the same system bars.
            return WindowInsetsCompat.CONSUMED;
        });
    }

    // 获取资源文件
    private void setBarViewBackgroundColor() {
        // The status bar gets the dark view background colour and the navigation bar gets the main
        // colour. Both are read through getAppResource with the theme-less
        // Resources.getColor(int).
        int statusBarColor = getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_view_bg_black);
        int navigationBarColor = getAppResource().getColor(com.soldevan.trading.baselib.R.color.color_main);
        // 调用封装好的工具方法，设置顶部和底部的背景色
        EdgeToEdgeUtil.setupBackgroundForPortrait(
                this,
                statusBarColor,
                navigationBarColor
        );

    }

    private void initLogic() {
        // The cast assumes the base class inflated layoutResID's layout into baseBinding, which
        // makes it a LayoutRegisterActivityBinding.
        binding = (LayoutRegisterActivityBinding) baseBinding;
        mCurrentType = 1;
        try {
            // The check matches only the exact release string "10". Upper-casing the brand makes
            // the comparison case-insensitive, so "Xiaomi" or "Redmi" both match. Any exception is
            // swallowed, so setup continues either way.
            if ("10".equals(Build.VERSION.RELEASE)) {
                String brandName = Build.BRAND;
                if (!TextUtils.isEmpty(brandName)) {
                    brandName = brandName.toUpperCase();
                }
                if ("XIAOMI".equals(brandName) || "REDMI".equals(brandName)) {
                    binding.viewEmailInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        } catch (Exception e) {
            // no code
        }

        // The login and terms spans are built before the adapter and listeners. Both methods catch
        // their own failures and report them to Crashlytics.
        initLogin();
        initService();
        // The list starts empty and the adapter keeps this same list instance. The email text
        // watcher later refreshes it through notifyEmailData.
        emailList = new ArrayList<>();
        emailAdapter = new QuickAdapter<String>(emailList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.view_email_list_item;
            }

            @Override
            public void convert(VH vh, String item, int position) {
                if (!TextUtils.isEmpty(item)) {
                    vh.setText(R.id.tv_title, item);
                }
            }

            @Override
            public void itemClick(String item, int position) {
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                // setText fires the email TextWatcher again, which clears any error and refreshes
                // the suggestions for the picked address. The cursor is then moved to the end; for
                // example, a 14-character address gets selection 14.
                binding.viewEmailInput.setText(item);
                String str = binding.viewEmailInput.getText().toString();
                if (str != null && str.length() > 0) {
                    binding.viewEmailInput.setSelection(str.length());
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LaliRegisterNActivity.this);
        binding.recycleEmail.setLayoutManager(linearLayoutManager);
        binding.recycleEmail.setAdapter(emailAdapter);
        // The email field takes focus first. When it later loses focus, its focus listener
        // validates it and hides the suggestion list.
        binding.viewEmailInput.requestFocus();
        LaliBuriedUtils.getInstance().saveBuried("login",
                "login", LaliBuriedUtils.buiriedLoadComplete,
                "register");
    }

    /**
     * 初始化登录
     */
    private void initLogin() {
        try {
            // The text is built as "<already-have-account> <log-in>". Both spans cover only the
            // second part, from F+1 to F+1+L. For example, F=24 and L=6 give the range 25 to 31;
            // the +1 skips the separating space.
            String strFace = getResources().getString(R.string.tv_already_have_account);
            String strFaceLogin = getResources().getString(R.string.tv_log_in);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(strFace);
            builder.append(" ");
            builder.append(strFaceLogin);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Rapid repeat taps are ignored, so the login screen is not opened twice.
                    if (ViewClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    LaliBuriedUtils.getInstance().saveBuried("loginTab",
                            "login", LaliBuriedUtils.buiriedClick,
                            "regis_switch_login");

                    // The extras are forwarded only when they contain DEPOSIT_LOGIN. In that case
                    // the login screen is started for a result with request code 1280. Otherwise
                    // it starts plainly, without the extras.
                    Bundle bundle = null;
                    if (getIntent() != null) {
                        bundle = getIntent().getExtras();
                    }
                    if(bundle!=null && bundle.containsKey("DEPOSIT_LOGIN")){
                        //带参跳转
                        startActivityForResult(LaliLoginNActivity.class, bundle, 1280);
                    }else{
                        startActivity(LaliLoginNActivity.class);
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super is not called, so the default link colour is not applied. The green
                    // comes from the ForegroundColorSpan added below, and only the underline is
                    // set here.
                    ds.setUnderlineText(true);
                }
            };
            // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
            binding.tvToLogIn.setMovementMethod(LinkMovementMethod.getInstance());
            builder.setSpan(clickableSpan, strFace.length() + 1, strFace.length() + strFaceLogin.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_green)), strFace.length() + 1, strFace.length() + strFaceLogin.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvToLogIn.setText(builder);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }


    /**
     * 初始化服务协议和隐私政策
     */
    private void initService() {
        try {
            // The text is built as "<agree> <service> <and> <policy>", with single spaces between
            // parts. The span offsets below depend on this exact order and spacing.
            String strFace = getAppResource().getString(R.string.tv_deal_agree_des);
            String strService = getAppResource().getString(R.string.tv_service_agreement);
            String strAnd = getAppResource().getString(R.string.tv_and);
            String strPolicy = getAppResource().getString(R.string.tv_privacy_policy);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(strFace);
            builder.append(" ");

            builder.append(strService);
            builder.append(" ");
            builder.append(strAnd);
            builder.append(" ");
            builder.append(strPolicy);
            // If there is no user entity, the language stays empty. It is copied into a final
            // local so the anonymous spans can capture it.
            String userLanguage = "";
            UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
            if (userEntity != null) {
                userLanguage = userEntity.getLanguage();
            }
            final String finalUserLanguage = userLanguage;
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (ViewClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("service_agreement",
                            "login", LaliBuriedUtils.buiriedClick);
                    // The agreement URL is chosen by language, then String.format puts "en" into
                    // its first format specifier. A template with no specifier comes back
                    // unchanged.
                    String url = CountryUtils.getUrlAgreementWithLanguage(finalUserLanguage);
                    url = String.format(url, "en");
                    intentToWeb(url, getResources().getString(R.string.tv_service_agreement));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The span draws in white with no underline, so the link looks like the
                    // surrounding text while still reacting to taps.
                    ds.setColor(ContextCompat.getColor(LaliRegisterNActivity.this, R.color.white));
                    ds.setUnderlineText(false);
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (ViewClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    LaliBuriedUtils.getInstance().saveBuried("privacy_policy",
                            "login", LaliBuriedUtils.buiriedClick);
                    // Same flow as the agreement link: the policy URL is chosen by language,
                    // formatted with "en", and opened with the policy title.
                    String url = CountryUtils.getUrlPolicyWithLanguage(finalUserLanguage);
                    url = String.format(url, "en");
                    intentToWeb(url, getResources().getString(R.string.tv_privacy_policy));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(LaliRegisterNActivity.this, R.color.white));
                    ds.setUnderlineText(false);
                }
            };

            // With F=5, S=7, A=3 and P=6: startPlace=13, so the service span is 6 to 13.
            // privateStart=17 is the space before the policy, so the policy span is 18 to 24.
            int startPlace = strFace.length() + strService.length() + 1;
            int privateStart = startPlace + strAnd.length() + 1;
            builder.setSpan(clickableSpan1, strFace.length() + 1, startPlace, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(clickableSpan2, privateStart + 1, privateStart + 1 + strPolicy.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvAgreeContent.setText(builder);
            binding.tvAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    private boolean isEmailRight() {
        // The email is trimmed before checking. A null Editable passes null to checkEmail.
        Editable text = binding.viewEmailInput.getText();
        String strEmail = null;
        if (null != text) {
            strEmail = text.toString().trim();
        }
        // 检查邮箱
        String strError = checkEmail(strEmail);
        // A non-empty error string means the email is invalid. The password background is reset
        // first, so only the email field shows the error outline. The analytics event records the
        // entered address and the message.
        if (!TextUtils.isEmpty(strError)) {
            binding.viewPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewErrorMsg.setVisibility(View.VISIBLE);
            binding.viewErrorMsg.setText(strError);
            binding.viewEmailInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliBuriedUtils.getInstance().saveBuried("open_account",
                    "login", LaliBuriedUtils.buiriedClick,
                    "emailFormat:" + strEmail + ", " + strError);
            return false;
        }
        return true;
    }

    /**
     * 校验密码输入
     */
    private boolean isPwdRight() {
        Editable editable = binding.viewEmailInput.getText();
        String strEmail = null;
        if (null != editable) {
            strEmail = editable.toString().trim();
        }
        Editable text = binding.viewPwdInput.getText();
        String strPwd = null;
        if (null != text) {
            strPwd = text.toString().trim();
        }
        // The trimmed length must be between 6 and 30, inclusive. For example, "abc12" (5) fails
        // as too short, 31 characters fail as too long, and "  abc123 " passes with length 6.
        // Inner spaces count; leading and trailing ones do not.
        if (null == strPwd || "".equals(strPwd)) {
            String pwdErrorMsg = getResources().getString(R.string.tv_pwd_invalid);
            // The email background is reset, so only the password field shows the error outline.
            // The analytics label records just the length, never the password text.
            binding.viewEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewErrorMsg.setVisibility(View.VISIBLE);
            binding.viewErrorMsg.setText(pwdErrorMsg);
            binding.viewPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliBuriedUtils.getInstance().saveBuried("open_account",
                    "login", LaliBuriedUtils.buiriedClick,
                    "emptyPwd:" + pwdErrorMsg);
            return false;
        } else if (strPwd.length() > 30) {
            String pwdErrorMsg = getResources().getString(R.string.tv_pwd_to_long);
            binding.viewEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewErrorMsg.setVisibility(View.VISIBLE);
            binding.viewErrorMsg.setText(pwdErrorMsg);
            binding.viewPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliBuriedUtils.getInstance().saveBuried("open_account",
                    "login", LaliBuriedUtils.buiriedClick,
                    "pwdFormatL:" + strPwd.length() + ", " + pwdErrorMsg);
            return false;
        } else if (strPwd.length() < 6) {
            String pwdErrorMsg = getResources().getString(R.string.tv_pwd_to_short);
            binding.viewEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewErrorMsg.setText(pwdErrorMsg);
            binding.viewErrorMsg.setVisibility(View.VISIBLE);
            binding.viewPwdInput.setBackgroundResource(R.drawable.view_edit_shape_stroke_bg_error);
            LaliBuriedUtils.getInstance().saveBuried("open_account",
                    "login", LaliBuriedUtils.buiriedClick,
                    "pwdFormatS:" + strPwd.length() + ", " + pwdErrorMsg);
            return false;
        }
        return true;
    }

    private void hideErrorView() {
        // This acts only while the message is visible, so each keystroke does not reset the
        // backgrounds again. Both fields go back to the normal selector background.
        if (binding.viewErrorMsg != null && binding.viewErrorMsg.getVisibility() == View.VISIBLE) {
            binding.viewErrorMsg.setVisibility(View.GONE);
            binding.viewEmailInput.setBackgroundResource(R.drawable.selector_edit_bg);
            binding.viewPwdInput.setBackgroundResource(R.drawable.selector_edit_bg);
        }
    }

    @Override
    public void showLoadingView(boolean bShow) {
        if (bShow) {
            // The loading indicator is shown over or removed from layoutContainer. Like the other
            // binding users, it needs initLogic to have run.
            showLoadingWithView(binding.layoutContainer);
        } else {
            cancelLoadingWithView(binding.layoutContainer);
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_register_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Two analytics events are logged first. Then initLogic creates the binding and adapter
        // before super.initData runs, so base-class setup that follows can use them.
        LaliBuriedUtils.getInstance().saveBuried("regisTab", "login",
                LaliBuriedUtils.buiriedClick, "email,register");
        LaliBuriedUtils.getInstance().saveBuried("register", "login",
                LaliBuriedUtils.buiriedLoadStart, "email,register");
        initLogic();
        super.initData(savedInstanceState);
    }

    @Override
    public void setTitle() {
        try {
            // The try block means a failure here, such as a missing binding, is reported to
            // Crashlytics instead of crashing.
            binding.layoutTitleBar.tvBack.setOnClickListener(this::onClick);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void initListener() {
        // The back button, terms checkbox, submit button and eye icon all go to onClick. The eye
        // starts unselected, and initIceLogic(false) applies the hidden-password state without
        // logging an eye event.
        binding.layoutTitleBar.tvBack.setOnClickListener(this::onClick);
        binding.viewCheckImg.setOnClickListener(this::onClick);
        binding.viewSubmit.setOnClickListener(this::onClick);
        binding.imgEyes.setOnClickListener(this::onClick);
        binding.imgEyes.setSelected(false);
        initIceLogic(false);

        binding.viewEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The flag makes the first-input event log once per screen, on the first edit.
                if (isFirstEmailInput) {
                    LaliBuriedUtils.getInstance().saveBuried("emailInput",
                            "login", LaliBuriedUtils.buiriedRequest);
                    isFirstEmailInput = false;
                }
                // Every edit hides the error. The suggestions are refreshed from the raw,
                // untrimmed text.
                dismissErrorView(LaliRegisterNActivity.this);
                String strEmail = s.toString();
                notifyEmailData(strEmail, binding.recycleEmail, emailAdapter);
            }
        });

        binding.viewPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Like the email watcher, this logs the first password edit once, clears the
                // error, and copies the text into tvPwd so the visible copy stays current.
                if (isFirstPwdInput) {
                    LaliBuriedUtils.getInstance().saveBuried("pwdInput",
                            "login", LaliBuriedUtils.buiriedRequest);
                    isFirstPwdInput = false;
                }
                dismissErrorView(LaliRegisterNActivity.this);
                binding.tvPwd.setText(binding.viewPwdInput.getText().toString());
            }

        });

        binding.viewEmailInput.setEditFocusChangeListener(new LaliClearEditText.EditFocusChangeListener() {
            @Override
            public void hasFocus(boolean hasFocus) {
                // Validation runs on blur and shows any error, but it does not stop the focus
                // change. The suggestion list is hidden at the same time.
                if (!hasFocus) {
                    isEmailValid(LaliRegisterNActivity.this);
                    binding.recycleEmail.setVisibility(View.GONE);
                }
            }
        });

        binding.viewPwdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The password is checked only when the field loses focus, with the same rules
                // used at submit.
                if (!hasFocus) {
                    isPwdValid(LaliRegisterNActivity.this);
                }
            }
        });
    }

    /**
     * 切换
     */
    private void iceClickLogic() {
        // Toggles the eye state, reapplies the display mode with logging on, then puts the cursor
        // at the trimmed text length.
        binding.imgEyes.setSelected(!binding.imgEyes.isSelected());
        initIceLogic(true);
        binding.viewPwdInput.setSelection(binding.viewPwdInput.getText().toString().trim().length());
    }


    private void initIceLogic(boolean codeFlag) {
        // tvPwd always mirrors the password as plain visible text. Only its visibility changes
        // between the two modes.
        binding.tvPwd.setText(binding.viewPwdInput.getText().toString());
        binding.tvPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Unselected eye: the copy is hidden and the input masks its text in white. Selected eye:
        // the copy is shown and the input text switches to color_translate.
        if (!binding.imgEyes.isSelected()) {
            binding.tvPwd.setVisibility(View.GONE);
            binding.viewPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.viewPwdInput.setTextColor(getAppResource().getColor(R.color.white));
            if (codeFlag) {
                LaliBuriedUtils.getInstance().saveBuried("eye",
                        "login", LaliBuriedUtils.buiriedClick,
                        "open");
            }
        } else {
            binding.tvPwd.setVisibility(View.VISIBLE);
            binding.viewPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.viewPwdInput.setTextColor(getAppResource().getColor(R.color.color_translate));
            if (codeFlag) {
                LaliBuriedUtils.getInstance().saveBuried("eye",
                        "login", LaliBuriedUtils.buiriedClick,
                        "close");
            }
        }
        // setInputType can replace a TextView's transformation method, so the custom one is set
        // again after both branches.
        binding.viewPwdInput.setTransformationMethod(LaliPwdTransactionMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Every path ends with exactly one trackViewOnClick call: each early return makes its own
        // call, and the rest reach the final line.
        int viewId = v.getId();
        if (viewId == R.id.tv_back) {
            backContent = "app_back";
            onBackPressed();
        } else if (viewId == R.id.view_submit) {
            // The double-click guard is keyed to the submit button's id, so a fast repeat submit
            // is dropped before any validation.
            if (ViewClickUtil.isFastDoubleClick(R.id.view_submit)) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!isEmailRight()) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!isPwdRight()) {
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The values are read again after validation has passed, trimmed the same way as in
            // the checks.
            Editable editable = binding.viewEmailInput.getText();
            String strEmail = null;
            if (null != editable) {
                strEmail = editable.toString().trim();
            }
            Editable text = binding.viewPwdInput.getText();
            String strPwd = null;
            if (null != text) {
                strPwd = text.toString().trim();
            }
            // If the terms are not accepted, nothing is sent here. The accept dialog is shown
            // carrying the credentials, with type 1 and actionType 1, and its OK button submits
            // instead.
            if (!binding.viewCheckImg.isSelected()) {
                String checkErrorMsg = getResources().getString(R.string.tv_accept_terms_conditions);
                showAcceptDialog(1, strEmail, strPwd, 1);
                LaliBuriedUtils.getInstance().saveBuried("open_account",
                        "login", LaliBuriedUtils.buiriedClick,
                        "email:" + strEmail + ",check:" + checkErrorMsg);
                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The direct path passes a null dialog, so requestSuccess and requestFail have no
            // dialog to close or stop.
            EVUtils.getInstance().eventFB(this, "register_click");

            EVUtils.getInstance().eventGP_FB(this,"register_button_click");

            LaliBuriedUtils.getInstance().saveBuried("open_account",
                    "login", LaliBuriedUtils.buiriedClick,
                    "email:" + strEmail + ",register");

            submitEmail(this, strEmail, strPwd, 1, null);
        } else if (viewId == R.id.view_check_img) {
            // The checkbox state lives in the image's selected flag and is logged as "true" or
            // "false".
            binding.viewCheckImg.setSelected(!binding.viewCheckImg.isSelected());
            LaliBuriedUtils.getInstance().saveBuried("check",
                    "login", LaliBuriedUtils.buiriedRequest,
                    "" + binding.viewCheckImg.isSelected());
        } else if (viewId == R.id.img_eyes) {
            iceClickLogic();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 显示协议弹冠
     *
     * @param type 类型
     */
    private void showAcceptDialog(int type, String strEmail, String strPwd, int actionType) {
        // No dialog is shown once the activity is destroyed.
        if (isActivityDestroy()) {
            return;
        }
        LaliDialogRegisterAccept dialogRegisterAccept = new LaliDialogRegisterAccept(this);
        dialogRegisterAccept.init("", getAppResource().getString(R.string.tv_accept_agree), getAppResource().getString(R.string.tv_cancel));
        dialogRegisterAccept.setOkClick(new IDialogCallback() {
            @Override
            public void sureClick(Object o) {
                // The activity is checked again, since the OK tap can come after it has been
                // destroyed.
                if (isActivityDestroy()) {
                    return;
                }
                // Loading is shown on both the dialog and the screen. Type 1 passes the dialog
                // into submitEmail so the request callbacks can close it. Type 2 closes it at once
                // and starts doFB; this class only calls with type 1.
                dialogRegisterAccept.showLoading();
                showLoadingView(true);
                if (type == 1) {
                    EVUtils.getInstance().eventFB(LaliRegisterNActivity.this, "register_click");

                    EVUtils.getInstance().eventGP_FB(LaliRegisterNActivity.this,"register_button_click");

                    LaliBuriedUtils.getInstance().saveBuried("open_account",
                            "login", LaliBuriedUtils.buiriedClick, "email:" + strEmail + ",register");
                    submitEmail(LaliRegisterNActivity.this, strEmail, strPwd, actionType, dialogRegisterAccept);
                } else if (type == 2) {
                    dialogRegisterAccept.cancel();
                    LaliBuriedUtils.getInstance().saveBuried("facebook_register",
                            "login", LaliBuriedUtils.buiriedClick,
                            "i agree,register");
                    LaliBuriedUtils.getInstance().saveBuried("facebook_register",
                            "login", LaliBuriedUtils.buiriedRequest,
                            "i agree,register");
                    doFB();
                }
            }

            @Override
            public void cancelClick(Object o) {

            }
        });
        dialogRegisterAccept.show();
        LaliBuriedUtils.getInstance().saveBuried("show_accept_dialog",
                "login", LaliBuriedUtils.buiriedLoadComplete,
                ",register");
    }

    /**
     * 邮箱注册网络请求
     */
    private void submitEmailRequest(String strEmail, String strPwd, int actionType, BaseNormalDialog di) {
        showLoadingView(true);
        if (strEmail != null) {
            strEmail = strEmail.replace(" ", "");
        }
        EVUtils.getInstance().eventFB(this, "login_click");

        LaliBuriedUtils.getInstance().saveBuried("register",
                "login", LaliBuriedUtils.buiriedRequest, "email:" + strEmail);
        submitRequest(strEmail, strPwd, actionType, "email", null, null, null, di);
    }

    @Override
    public void requestSuccess(BaseNormalDialog dialog) {
        if (isActivityDestroy()) {
            return;
        }
        // A null dialog, or any other dialog type, matches neither branch, so nothing is closed.
        if (dialog instanceof LaliDialogRegisterCheck) {
            LaliDialogRegisterCheck dialogRegisterCheck = (LaliDialogRegisterCheck) dialog;
            dialogRegisterCheck.cancelLoading();
            dialogRegisterCheck.cancel();
        } else if (dialog instanceof LaliDialogRegisterAccept) {
            LaliDialogRegisterAccept dialogRegisterAccept = (LaliDialogRegisterAccept) dialog;
            dialogRegisterAccept.cancelLoading();
            dialogRegisterAccept.cancel();
        }
    }

    @Override
    public void requestPwdMoreFail() {
    }

    @Override
    public void requestEmailUnRegister() {
    }

    @Override
    public void requestFail(String errorMsg, BaseNormalDialog di) {
        // On failure the analytics event records the error text. The dialog's loading stops, but
        // the dialog is not closed here, so the user stays on it. The screen's own loading view is
        // not touched in this method.
        LaliBuriedUtils.getInstance().saveBuried("register",
                "login", LaliBuriedUtils.buiriedResponse, errorMsg);
        try {
            if (di instanceof LaliDialogRegisterAccept) {
                LaliDialogRegisterAccept acceptDialog = (LaliDialogRegisterAccept) di;
                acceptDialog.cancelLoading();
            } else if (di instanceof LaliDialogRegisterCheck) {
                LaliDialogRegisterCheck checkDialog = (LaliDialogRegisterCheck) di;
                checkDialog.cancelLoading();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * 提交邮箱
     *
     * @param emailActivity 继承类
     * @param email         邮箱地址
     * @param pwd           密码
     * @param actionType    类型
     * @param di            弹窗
     */
    public static void submitEmail(LaliRegisterNActivity emailActivity, String email, String pwd,
                                   int actionType, BaseNormalDialog di) {
        // Like the other static helpers below, this takes an instance and calls its private
        // method, so code holding the activity can run the same logic.
        emailActivity.submitEmailRequest(email, pwd, actionType, di);
    }

    /**
     * 隐藏错误提示
     *
     * @param emailActivity 邮箱
     */
    public static void dismissErrorView(LaliRegisterNActivity emailActivity) {
        emailActivity.hideErrorView();
    }

    /**
     * 验证邮箱
     *
     * @param emailActivity 对象
     * @return 是否正确
     */
    public static boolean isEmailValid(LaliRegisterNActivity emailActivity) {
        return emailActivity.isEmailRight();
    }

    /**
     * 验证密码
     *
     * @param emailActivity 对象
     * @return 是否正确
     */
    public static boolean isPwdValid(LaliRegisterNActivity emailActivity) {
        return emailActivity.isPwdRight();
    }

    /**
     * 获取view对象
     *
     * @param emailActivity 邮箱界面
     * @return view对象
     */
    public static LayoutRegisterActivityBinding getBinding(LaliRegisterNActivity emailActivity) {
        // Returns null until initLogic has assigned the binding.
        return emailActivity.binding;
    }

    @Override
    public void facebookCallCancel(String s) {
        LaliBuriedUtils.getInstance().saveBuried("facebook_sdk",
                "login", LaliBuriedUtils.buiriedResponse,
                "canceled:" + s);
    }

    @Override
    public void facebookCallError(String s) {
        LaliBuriedUtils.getInstance().saveBuried("facebook_sdk",
                "login", LaliBuriedUtils.buiriedResponse, s);
    }

    @Override
    public void facebookCallSuccess(String s) {
        LaliBuriedUtils.getInstance().saveBuried("facebook_register_sdk",
                "login", LaliBuriedUtils.buiriedResponse, s);
        // A successful Facebook sign-in hides any email or password error still shown.
        if (binding.viewErrorMsg != null) {
            binding.viewErrorMsg.setVisibility(View.GONE);
        }
    }
}
