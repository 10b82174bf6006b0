package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * Shared result dialog: a title, a content line, a highlighted value whose colour follows the
 * dialog type, an optional description, an ok button and an optional cancel button.
 */
public class LaliDialogCommon extends BaseNormalDialog {

    public enum DialogType {
        NORMAL, NORMAL_GREEN, NORMAL_BLUE, ERROR, ALERT, REFILL, LOGIN
    }

    private TextView tvTitle, tvContent, tvValue, tvDesContent, tvIconClose, tvOk, tvCancel;
    private LinearLayout layoutDes;
    private ProgressBar progressLoading;

    public LaliDialogCommon(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_common;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvValue = (TextView) findViewById(R.id.tv_value);
        tvDesContent = (TextView) findViewById(R.id.tv_des_content);
        tvIconClose = (TextView) findViewById(R.id.tv_icon_close);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        layoutDes = (LinearLayout) findViewById(R.id.layout_des);
        progressLoading = (ProgressBar) findViewById(R.id.progress_loading);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        };
        tvIconClose.setOnClickListener(close);
        tvCancel.setOnClickListener(close);
        tvOk.setOnClickListener(close);
    }

    /**
     * Fills the dialog. A null or empty text hides its line; obj is the description and may be
     * any CharSequence (styled text is kept) or another object shown through toString. The ok
     * button runs okListener, which decides itself whether to close the dialog; a cancel label
     * shows a second button that only closes it.
     */
    public void init(String title, String content, String value, Object obj, String okBtn,
                     String cancelBtn, DialogType dialogType, View.OnClickListener okListener) {
        setText(tvTitle, title);
        setText(tvContent, content);
        setText(tvValue, value);
        setDes(obj);
        if (!TextUtils.isEmpty(okBtn)) {
            tvOk.setText(okBtn);
        }
        setText(tvCancel, cancelBtn);
        if (okListener != null) {
            tvOk.setOnClickListener(okListener);
        }
        applyType(dialogType);
    }

    /**
     * Switches the dialog to a new state (for example a refused refill) keeping its title and
     * content line.
     */
    public void updateView(String des, String value, String okBtn, DialogType dialogType) {
        showLoading(false);
        setText(tvValue, value);
        setDes(des);
        if (!TextUtils.isEmpty(okBtn)) {
            tvOk.setText(okBtn);
        }
        applyType(dialogType);
    }

    /**
     * Like updateView, with a new content line as well; a null content keeps the current one.
     */
    public void updateView2(String content, String value, String des, String okBtn, DialogType dialogType) {
        if (content != null) {
            setText(tvContent, content);
        }
        updateView(des, value, okBtn, dialogType);
    }

    /**
     * Replaces the cancel button's default close action.
     */
    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Replaces the close icon's default close action.
     */
    public void setCloseListener(View.OnClickListener listener) {
        tvIconClose.setOnClickListener(listener);
    }

    public String getButtonContent() {
        return tvOk.getText() == null ? "" : tvOk.getText().toString();
    }

    public void setButtonBg(int resId) {
        tvOk.setBackgroundResource(resId);
    }

    public void setContentColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setValueColor(int color) {
        tvValue.setTextColor(color);
    }

    public void setTvValueColor(int color) {
        setValueColor(color);
    }

    /**
     * While loading, the ok button is disabled so a request cannot be sent twice.
     */
    public void showLoading(boolean show) {
        progressLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        tvOk.setEnabled(!show);
    }

    private void setDes(Object obj) {
        CharSequence des = null;
        if (obj instanceof CharSequence) {
            des = (CharSequence) obj;
        } else if (obj instanceof Throwable) {
            des = ((Throwable) obj).getMessage();
        } else if (obj != null) {
            des = String.valueOf(obj);
        }
        if (TextUtils.isEmpty(des)) {
            layoutDes.setVisibility(View.GONE);
        } else {
            layoutDes.setVisibility(View.VISIBLE);
            tvDesContent.setText(des);
        }
    }

    private static void setText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * The value colour and button background tell the outcome: red for errors, green for real
     * account and success, blue for demo, yellow for alerts.
     */
    private void applyType(DialogType dialogType) {
        int color = R.color.white;
        int button = R.drawable.view_btn_click;
        if (dialogType != null) {
            switch (dialogType) {
                case ERROR:
                    color = R.color.color_text_red;
                    button = R.drawable.view_btn_close;
                    break;
                case NORMAL_GREEN:
                    color = R.color.color_text_green;
                    button = R.drawable.view_btn_green;
                    break;
                case NORMAL_BLUE:
                case REFILL:
                    color = R.color.color_blue;
                    button = R.drawable.view_btn_blue;
                    break;
                case ALERT:
                    color = R.color.color_text_yellow;
                    button = R.drawable.view_btn_close;
                    break;
                default:
                    break;
            }
        }
        tvValue.setTextColor(ContextCompat.getColor(getContext(), color));
        tvOk.setBackgroundResource(button);
    }
}
