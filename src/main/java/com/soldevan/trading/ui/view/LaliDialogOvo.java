/*
 * Payment countdown dialog. downTime runs a one-second CountDownTimer whose ticks write the
 * remaining minutes and seconds as pairs of single-digit views and whose finish is reported to
 * timeListener. initDesTv and initContentTv fill the instruction texts, one from HTML with an
 * inline icon and one with a tappable phrase. That phrase and both buttons report to
 * ovoDepositClickListener. Every method touching a text view needs initView to have run first.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogOvo extends BaseNormalDialog {
    private OvoTimeListener timeListener;
    private TextView tv_min_left;
    private TextView tv_min_right;
    private TextView tv_second_left;
    private TextView tv_second_right;
    private TextView tv_des;
    private TextView tv_content;
    private TextView tv_complete;
    private  TextView tv_repay;

    private OvoDepositClickListener ovoDepositClickListener;
    private CountDownTimer countDownTimer;

    public LaliDialogOvo(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    /**
     * Spreads a number string across two digit views: "45" shows 4 and 5, and "7" is padded to 0
     * and 7. Longer strings such as "123" show only the first two characters, 1 and 2. A null or
     * empty string leaves both views unchanged.
     */
    private void updateView(TextView left, TextView right, String time) {
        if (!TextUtils.isEmpty(time)) {
            if (time.length() >= 2) {
                left.setText(time.substring(0, 1));
                right.setText(time.substring(1, 2));
            } else {
                left.setText("0");
                right.setText(time);
            }
        }
    }

    private void showUpgradingDialog(String h, String m, String s) {
        updateView(tv_min_left, tv_min_right, m);
        updateView(tv_second_left, tv_second_right, s);
    }

    @Override
    public void cancel() {
        // Stopping the timer on cancel keeps onTick from writing to the views and onFinish from
        // calling timeListener after the dialog is gone.
        super.cancel();
        cancelTimer();
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void downTime(final long duration) {
        // A zero or negative duration returns before cancelTimer, so any countdown already running
        // keeps going.
        if (duration <= 0) {
            return;
        }
        // The previous timer is stopped first so two countdowns never write to the same digit
        // views.
        cancelTimer();
        countDownTimer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 3,725,000 ms left, hours is 1 and the remainder is 125,000, giving
                // minute 2 and second 5, shown as 0 2 and 0 5.
                long hours = millisUntilFinished / 3600000L;
                long minHost = millisUntilFinished % 3600000L;
                long minute = minHost / 60000L;
                long second = minHost % 60000L / 1000L;
                showUpgradingDialog(String.valueOf(hours), String.valueOf(minute), String.valueOf(second));
            }

            @Override
            public void onFinish() {
                if (timeListener != null) {
                    timeListener.onTimeFinish();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_ovo_deposit;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    /**
     * Joins four resource strings with single spaces, then styles the second part as a link and
     * the fourth as bold. The span offsets depend on exactly one space between parts.
     */
    public void initContentTv(){
        String splitOne = context.getResources().getString(R.string.please_click);
        String ovohere = context.getResources().getString(R.string.here);
        String ovoApp = context.getResources().getString(R.string.to_open_your);
        String ovoName = context.getResources().getString(R.string.ovo_application);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(splitOne);
        builder.append(" ");
        builder.append(ovohere);
        builder.append(" ");
        builder.append(ovoApp);
        builder.append(" ");
        builder.append(ovoName);

        // Reports tv_content rather than the tapped widget, so the listener can tell this link
        // from the two buttons by view identity.
        ClickableSpan spanHere = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                if (ovoDepositClickListener != null) {
                    ovoDepositClickListener.onClick(tv_content);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.color_00A0E9));
                ds.setFakeBoldText(true);
                ds.setTextSize(getAppResource().getDimensionPixelSize(com.soldevan.trading.baselib.R.dimen.fontSize_14));
            }
        };
        // The link covers the second part. With a 12-character first part and a 4-character link
        // word, it runs from 13 up to 17.
        builder.setSpan(spanHere, splitOne.length() + 1,
                splitOne.length() + 1 + ovohere.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan fSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00A0E9));
        StyleSpan bSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(fSpan, splitOne.length() + 1, splitOne.length() + 1 + ovohere.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Start of the fourth part is the first three lengths plus the three separating spaces,
        // e.g. 12 + 4 + 10 + 3 = 29.
        int startIndex = (splitOne.length() + ovohere.length() + ovoApp.length() + 1 + 1 + 1);
        builder.setSpan(bSpan, startIndex, startIndex + ovoName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod routes taps to the ClickableSpan. The transparent highlight hides the
        // colour it would otherwise paint while the link is pressed.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT);
        tv_content.setText(builder);
    }

    /**
     * Builds an HTML string rather than spans. The app-name part is wrapped in bold black markup,
     * and an img tag carries the icon's resource id, which the image getter below turns back into
     * a drawable. Resource strings go in without escaping, so any markup they contain is
     * interpreted too.
     */
    public void initDesTv(){
        String splitOne = context.getResources().getString(R.string.please_open_your);
        String apt = context.getResources().getString(R.string.ovo_application_with_dot);
        apt = "<strong><font color='#000000'>" + apt + "</font></strong>";
        String come = context.getResources().getString(R.string.and_click_the);
        String end = context.getResources().getString(R.string.to_process_your_payment);
        String imgTag = "<img src='" + R.mipmap.ic_ovo_message_icon + "'/>";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(splitOne);
        builder.append(" ");
        builder.append(apt);
        // No space is added between the bold name and the next part; any separation has to come
        // from the resource strings.
        builder.append(come);
        builder.append(" ");
        builder.append(imgTag);
        builder.append(" ");
        builder.append(end);
        // the img src holds a drawable resource id
        Spanned span = Html.fromHtml(String.valueOf(builder), source -> {
            Drawable drawable;
            if (!TextUtils.isEmpty(source)) {
                int id = Integer.parseInt(source);
                drawable = context.getResources().getDrawable(id);
                if (drawable != null) {
                    // The drawable needs bounds to take up space in the text; the intrinsic size
                    // draws the icon at its natural size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
            } else {
                drawable = null;
            }
            return drawable;
        }, null);
        tv_des.setText(span);

    }

    @Override
    public void initView() {
        tv_min_left = findViewById(R.id.tv_min_left);
        tv_min_right = findViewById(R.id.tv_min_right);
        tv_second_left = findViewById(R.id.tv_second_left);
        tv_second_right = findViewById(R.id.tv_second_right);
        tv_des = findViewById(R.id.tv_des);
        tv_content = findViewById(R.id.tv_content);
        tv_complete = findViewById(R.id.tv_complete);
        tv_repay = findViewById(R.id.tv_repay);

        // Both buttons forward their own view to ovoDepositClickListener, and neither dismisses
        // the dialog itself, so the listener decides what follows.
        tv_repay.setOnClickListener(view -> {
            //再次支付
            if (ovoDepositClickListener != null) {
                ovoDepositClickListener.onClick(tv_repay);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });

        tv_complete.setOnClickListener(view -> {
            //支付完成
            if (ovoDepositClickListener != null) {
                ovoDepositClickListener.onClick(tv_complete);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setOvoDepositClickListener(OvoDepositClickListener ovoDepositClickListener) {
        this.ovoDepositClickListener = ovoDepositClickListener;
    }

    public void setTimeListener(OvoTimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public interface OvoDepositClickListener {
        void onClick(View view);
    }

    public interface OvoTimeListener {
        void onTimeFinish();
    }
}
