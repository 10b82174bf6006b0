/*
 * Dialog asking the user to accept the service agreement and privacy policy. initView builds the
 * content line with two tappable links; each records an analytics event and opens the matching
 * language-specific URL in LaliWebActivity. setOkClick stores an IDialogCallback that hears both
 * OK and cancel taps. showLoading and cancelLoading toggle a Lottie overlay while the caller
 * works.
 */
package com.soldevan.trading.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.ViewClickUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.view.web.LaliWebActivity;
import com.soldevan.trading.utils.CountryUtils;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogRegisterAccept extends BaseNormalDialog {

    private TextView viewContent;
    private TextView viewOk;
    private TextView viewCancel;
    private TextView viewTitle;
    private IDialogCallback dialogCallback;
    private RelativeLayout layoutLoading;
    private LottieAnimationView loadingView;

    public LaliDialogRegisterAccept(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_register_accept_layout;
    }

    @Override
    public int getNavigationBarColor() {

       return ThemeManager.getNavigationBarColor();
    }

    /**
     * 初始化内容界面
     *
     * @param content 协议内容
     * @param okStr   确认文字
     */
    public void init(String content, String okStr, String cancelStr) {
        if (!TextUtils.isEmpty(content)) {
            viewContent.setText(content);
        }
        if (!TextUtils.isEmpty(okStr)) {
            viewOk.setText(okStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            viewCancel.setText(cancelStr);
        }
    }

    @Override
    public void initView() {
        viewContent = (TextView) findViewById(R.id.tv_content);
        viewOk = (TextView) findViewById(R.id.tv_ok);
        viewCancel = (TextView) findViewById(R.id.tv_cancel);
        viewTitle = (TextView) findViewById(R.id.view_title);
        layoutLoading = (RelativeLayout) findViewById(R.id.layout_loading);
        loadingView = (LottieAnimationView) findViewById(R.id.view_lottie_loading);
        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback from setOkClick hears about the cancel before the dialog closes;
                // without one, the dialog just closes.
                if (dialogCallback != null) {
                    dialogCallback.cancelClick("");
                }
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

        // With no context, the link sentence is not built and viewContent keeps the layout text;
        // the cancel listener is already attached by this point.
        if (context == null) {
            return;
        }
        String tv_acept1 = context.getResources().getString(R.string.tv_accept_1);
        String tv_service_agreement = context.getResources().getString(R.string.tv_service_agreement);
        String tv_and = context.getResources().getString(R.string.tv_and);
        String tv_privacy_policy = context.getResources().getString(R.string.tv_privacy_policy);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tv_acept1);
        builder.append(" ");
        builder.append(tv_service_agreement);
        builder.append(" ");
        builder.append(tv_and);
        builder.append(" ");
        builder.append(tv_privacy_policy);
        UserInfoBean bean = UserManager.getInstance().getUserEntity();
        // Stays empty when UserManager has no user entity. The final copy captured below is what
        // both links use when tapped.
        String temp_language = "";
        if (bean != null) {
            temp_language = bean.getLanguage();
        }

        final String finalLanguage = temp_language;
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Drops rapid repeat taps so a double tap does not open the page twice.
                if (ViewClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (context == null) {
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("service_agreement", "login", LaliBuriedUtils.buiriedClick, "accept dialog");
                String url = CountryUtils.getUrlAgreementWithLanguage(finalLanguage);
                // String.format fills a %s in the URL template with "en"; a URL with no format
                // specifier comes back unchanged.
                url = String.format(url, "en");
                intentToWeb(url, context.getResources().getString(R.string.tv_service_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so only the colour and underline set here apply.
                ds.setColor(ContextCompat.getColor(context, R.color.color_text_green));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ViewClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (context == null) {
                    return;
                }
                LaliBuriedUtils.getInstance().saveBuried("privacy_policy", "login", LaliBuriedUtils.buiriedClick, "accept dialog");
                String url = CountryUtils.getUrlPolicyWithLanguage(finalLanguage);
                url = String.format(url, "en");
                intentToWeb(url, context.getResources().getString(R.string.tv_privacy_policy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.color_text_green));
                ds.setUnderlineText(true);
            }
        };

        // Offsets follow the single spaces added above. With part lengths 10, 17, 3 and 14, the
        // agreement link covers 11 to 28 and the policy link 33 to 47, the end of the text.
        builder.setSpan(span1, tv_acept1.length() + 1, tv_acept1.length() + 1 + tv_service_agreement.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span2, tv_acept1.length() + 1 + tv_service_agreement.length() + 1 +
                tv_and.length() + 1, tv_acept1.length() + 1 + tv_service_agreement.length()
                + 1 + tv_and.length() + 1 + tv_privacy_policy.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        viewContent.setText(builder);
        // Without LinkMovementMethod, the ClickableSpans would never receive taps.
        viewContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Needs viewOk from initView. The same callback also gets cancel taps. The OK tap does not
     * close the dialog, so the callback decides when to cancel or show loading.
     */
    public void setOkClick(IDialogCallback callback) {
        this.dialogCallback = callback;
        this.viewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.sureClick("");
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
    }

    /**
     * Both views are null-checked, so a call before initView does nothing.
     */
    public void showLoading() {
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.VISIBLE);
            if (loadingView != null) {
                loadingView.playAnimation();
            }
        }
    }

    public void cancelLoading() {
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.GONE);
            if (loadingView != null) {
                loadingView.cancelAnimation();
                loadingView.clearAnimation();
            }
        }
    }

    /**
     * Opens the page only when context is an Activity. With any other context the tap does
     * nothing, so no new-task flag is needed.
     */
    private void intentToWeb(String url, String title) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            Intent intent = new Intent(context, LaliWebActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
