/*
 * Facebook-login screen built on the shared login base activity. initData logs analytics, then
 * sets up the views: a tappable register link, the Facebook profile picture and the stored user
 * name. It also sets mCurrentType to 0, and only after that calls the base initData. Tapping the
 * attach layout shows a loading overlay and starts doFB from the base class. The Facebook SDK
 * outcomes and request failures come back through the callbacks here, which only record analytics
 * events.
 */
package com.soldevan.trading.ui.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.GDTool;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.net.lali_user.UserADBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.databinding.LayoutFbLoginActivityBinding;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.base.LaliApplication;

public class LaliLoginFBActivity extends LaliLoginBaseActivity {
    private LayoutFbLoginActivityBinding binding;


    /**
     * Builds "notAccount toRegister" and spans only the second part; for a 10-character notAccount
     * the span runs from index 11 to 11 plus the register text's length, skipping the space at
     * index 10.
     */
    private void initBottomView() {
        String notAccount = getResources().getString(R.string.tv_have_no_account);
        String toRegister = getResources().getString(R.string.tv_to_register);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(notAccount).append(" ").append(toRegister);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //防止快速点击
                if (ViewClickUtil.isFastDoubleClick()) {
                    return;
                }
                LaliBuriedUtils.getInstance().
                        saveBuried("fbLoginTab", "login", LaliBuriedUtils.buiriedClick, "login_switch_regis");

                // Register link taps are guarded by the shared double-click check before logging
                // and navigating.
                startActivity(LaliRegisterNActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the default link color is not applied; the text color
                // comes from the ForegroundColorSpan added below.
                ds.setUnderlineText(true);
            }
        };
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvToRegister.setMovementMethod(LinkMovementMethod.getInstance());
        // SPAN_EXCLUSIVE_INCLUSIVE lets the span grow if text is appended at its end.
        builder.setSpan(clickableSpan, notAccount.length() + 1, notAccount.length() + toRegister.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_green));
        builder.setSpan(foregroundColorSpan, notAccount.length() + 1, notAccount.length() + toRegister.length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        binding.tvToRegister.setText(builder);
    }


    private void loadImg(){
        // The picture URL is built only from a non-empty account number; otherwise nothing is
        // loaded and the view keeps its layout image.
        String attachUrl = null;
        UserADBean userADBean = LaliApplication.getLaliInstance().getUserADBean();
        if(userADBean != null){
            String _id = userADBean.getAccountNumber();
            if(!TextUtils.isEmpty(_id)){
                attachUrl = "https://graph.facebook.com/"+_id+"/picture?type=large";
            }
        }
        if(!TextUtils.isEmpty(attachUrl)){
            GDTool.getInstance().loadImage(this, attachUrl,
                    R.mipmap.ic_login_default, binding.imgAttach);
        }
    }


    private void initViewLogic() {
        binding = (LayoutFbLoginActivityBinding) baseBinding;

        // Set before the base initData runs, because initData calls this method first.
        this.mCurrentType = 0;

        initBottomView();

        loadImg();

        // With a non-empty name, the load-complete event includes it and the name is shown, then
        // the method returns early; otherwise a plain facebook event is logged, so only one
        // load-complete event is sent.
        UserADBean userADBean = LaliApplication.getLaliInstance().getUserADBean();
        if(userADBean != null){
            String name = userADBean.getUserName();
            if(!TextUtils.isEmpty(name)){
                LaliBuriedUtils.getInstance().saveBuried("login","login",LaliBuriedUtils.buiriedLoadComplete
                        ,"facebook email:"+name);
                binding.tvName.setText(name);
                return;
            }
        }
        LaliBuriedUtils.getInstance().saveBuried("login","login",LaliBuriedUtils.buiriedLoadComplete,"facebook");
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LaliBuriedUtils.getInstance().saveBuried("loginTab","login",LaliBuriedUtils.buiriedClick, "facebook");
        LaliBuriedUtils.getInstance().saveBuried("login","login",LaliBuriedUtils.buiriedLoadStart, "facebook");

        // Runs before super.initData, so the binding and mCurrentType are already set when the
        // base initialization runs.
        initViewLogic();
        super.initData(savedInstanceState);
    }

    @Override
    public void initListener() {
        binding.tvToLogIn.setOnClickListener(this);
        binding.layoutAttach.setOnClickListener(this);
    }

    @Override
    public int layoutResID() {
        return R.layout.layout_fb_login_activity;
    }

    @Override
    public void setTitle() {
        try {
            binding.layoutTitleBar.tvBack.setOnClickListener(this);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void showLoadingView(boolean isTrue) {
        if(isTrue){
            // The loading overlay covers layoutContainer and is removed from the same container.
            showLoadingWithView(binding.layoutContainer);
        }else{
            cancelLoadingWithView(binding.layoutContainer);
        }
    }

    @Override
    public void requestEmailUnRegister() {

    }

    @Override
    public void requestPwdMoreFail() {

    }

    @Override
    public void requestFail(String msg, BaseNormalDialog dialog) {
        // Logs the displayed name together with the failure message; the dialog argument is not
        // used.
        String name = binding.tvName.getText().toString();
        LaliBuriedUtils.getInstance().
                saveBuried("fb_login","login", LaliBuriedUtils.buiriedResponse,name+":"+msg);
    }

    @Override
    public void requestSuccess(BaseNormalDialog dialog) {

    }

    @Override
    public void facebookCallCancel(String msg) {
        // Cancellation is logged under the facebook_sdk event with a canceled: prefix, which
        // separates it from errors under the same name.
        LaliBuriedUtils.getInstance()
                .saveBuried("facebook_sdk","login",LaliBuriedUtils.buiriedResponse,"canceled:"+msg);
    }

    @Override
    public void facebookCallError(String msg) {
        LaliBuriedUtils.getInstance()
                .saveBuried("facebook_sdk","login",LaliBuriedUtils.buiriedResponse,msg);
    }

    @Override
    public void facebookCallSuccess(String msg) {
        // Success is logged under a separate event name from cancel and error.
        LaliBuriedUtils.getInstance()
                .saveBuried("facebook_login_sdk","login",LaliBuriedUtils.buiriedResponse,msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                // Set before onBackPressed, so it already holds app_back when back handling runs.
                backContent = "app_back";
                onBackPressed();
                break;
            case R.id.tv_to_log_in:
                // The double-click guard is keyed by this view's id.
                if (ViewClickUtil.isFastDoubleClick(R.id.tv_to_log_in)) {
                    return;
                }
                LaliBuriedUtils.getInstance().
                        saveBuried("fbLoginTab","login",LaliBuriedUtils.buiriedClick,"fblogin_switch_login");
                startActivity(LaliLoginNActivity.class);
                break;
            case R.id.layout_attach:
                // Loading is shown before doFB starts the Facebook login.
                showLoadingView(true);
                doFB();
                break;
        }
    }
}
