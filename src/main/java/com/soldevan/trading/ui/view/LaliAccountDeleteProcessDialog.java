/*
 * Shows a non-cancelable progress dialog for an account deletion request, with a message built
 * from four string resources and an optional loading animation. Callers set the listener and,
 * optionally, a timestamp before calling showDialog, which formats the timestamp into the first
 * message segment, colors the second segment and bolds the last. The loading overlay and its
 * Lottie animation are toggled together by showLoading and cancelLoading. Both showDialog and
 * dismiss hide them, so the overlay appears only after an explicit showLoading. The cancel text
 * and the back key both report to the same OnDialogClick listener.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.TimeUtil;
import com.soldevan.trading.ui.base.BaseLevelDialog;

public class LaliAccountDeleteProcessDialog extends BaseLevelDialog {
    private TextView tv_cancel;
    private OnDialogClick onDialogClick;
    private LottieAnimationView lottieAnimationView;
    private RelativeLayout relativeLoading;
    /**
     * Epoch value passed to TimeUtil.getDDMMYY2; 0 means no date is shown.
     */
    private long time;
    private TextView view_body_title;

    public LaliAccountDeleteProcessDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public String getDialogLevelName() {
        return "LaliAccountDeleteProcessDialog";
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_acccount_dele_process_layout;
    }

    @Override
    public void initView() {
        tv_cancel = findViewById(R.id.tv_cancel);
        view_body_title = findViewById(R.id.view_body_title);
        relativeLoading = findViewById(R.id.relative_loading);
        lottieAnimationView = findViewById(R.id.view_lottie_loading);
        // Despite the view's id, a tap here reports onSureClick; there is no separate cancel
        // callback.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onDialogClick) {
                    onDialogClick.onSureClick();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * Hides the overlay, and stops the animation only if it is running, so repeated calls do no
     * harm.
     */
    public void cancelLoading() {
        relativeLoading.setVisibility(View.GONE);
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }

    public void showLoading() {
        relativeLoading.setVisibility(View.VISIBLE);
        if (!lottieAnimationView.isAnimating()) {
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Hides the overlay and stops the animation on every dismissal, not only on explicit
        // cancelLoading calls.
        cancelLoading();
    }

    @Override
    public void onBackPressed() {
        // The listener is told only after the base class has handled the back key.
        super.onBackPressed();
        if (null != onDialogClick) {
            onDialogClick.onDialogBackPress();
        }
    }

    //点击事件
    public interface OnDialogClick {
        void onSureClick();

        void onDialogBackPress();
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void showDialog() {
        super.showDialog();
        cancelLoading();
        // A time of 0 skips formatting, so the first segment's placeholder gets no date.
        String mTime = "";
        if(time != 0){
            mTime = TimeUtil.getDDMMYY2(time);
        }
        StringBuilder builder = new StringBuilder();
        String account_process_sub1 = String.format(getContext().getString(R.string.tv_account_process_sub1),mTime);
        String account_process_sub2 = getContext().getResources().getString(R.string.tv_account_precess_sub2);
        String account_process_sub3 = getContext().getResources().getString(R.string.tv_account_precess_sub3);
        final String account_process_sub4 = getContext().getResources().getString(R.string.tv_account_precess_sub4);
        // The order is sub1, sub2, sub4, sub3, and the span offsets below depend on it; reordering
        // the appends changes which text gets styled.
        builder.append(account_process_sub1)
                .append(account_process_sub2)
                .append(account_process_sub4)
                .append(account_process_sub3);
        SpannableString spannableString = new SpannableString(builder.toString());
        // Colors exactly the sub2 segment. If sub1 has 20 characters and sub2 has 8, the span
        // covers indices 20 to 28.
        spannableString.setSpan(
                new ForegroundColorSpan(Color.parseColor("#009AFA")),
                account_process_sub1.length(),
                account_process_sub1.length() + account_process_sub2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold covers the final sub3 segment, measured back from the end of the builder, so the
        // length of sub4 does not affect it.
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                builder.length() - account_process_sub3.length(),
                builder.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view_body_title.setText(spannableString);
    }


}
