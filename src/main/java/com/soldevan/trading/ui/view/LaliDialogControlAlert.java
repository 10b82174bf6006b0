/*
 * Shows an alert with a title, main text, an optional description block and two buttons; back
 * presses and outside taps cannot close it. initView binds the views and makes both close controls
 * cancel the dialog. initData then fills in whichever texts are non-empty and can swap in caller
 * listeners, so empty strings keep the layout's own text.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogControlAlert extends BaseNormalDialog {
    private TextView tvTitle, tvContent, tvDesContent, tvClose, tvOk;
    private LinearLayout layoutDes;
    private TextView tvIconClose;
    private Context mContext;

    public LaliDialogControlAlert(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mContext = context;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_alert_multi_button;
    }


    /**
     * Needs initView to have run, since every view it writes is bound there. Each text is applied
     * only when non-empty, so null or "" keeps the layout default. For example, a null des leaves
     * layoutDes at whatever visibility the layout gives it.
     */
    public void initData(String title, String betContent, String des, String tvCancel,
                         String tvSubmit, View.OnClickListener submitListener,
                         View.OnClickListener closeListener) {
        if (!TextUtils.isEmpty(title)) {
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
        }
        if (!TextUtils.isEmpty(betContent)) {
            if (tvContent != null) {
                tvContent.setText(betContent);
            }
        }
        if (!TextUtils.isEmpty(des)) {
            if (layoutDes != null) {
                layoutDes.setVisibility(View.VISIBLE);
            }
            if (tvDesContent != null) {
                tvDesContent.setText(des);
            }
        }

        if (!TextUtils.isEmpty(tvCancel)) {
            if (tvClose != null) {
                tvClose.setText(tvCancel);
            }
        }

        // The submit listener is attached only when submit text is also given, so a listener
        // passed with an empty tvSubmit is dropped.
        if (!TextUtils.isEmpty(tvSubmit)) {
            if (tvOk != null) {
                tvOk.setText(tvSubmit);
                if (submitListener != null) {
                    tvOk.setOnClickListener(submitListener);
                }
            }
        }

        // A close listener replaces the cancel handlers set in initView on both close views. The
        // dialog then stays open on those taps unless the listener dismisses it.
        if (closeListener != null) {
            tvIconClose.setOnClickListener(closeListener);
            tvClose.setOnClickListener(closeListener);
        }
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvDesContent = findViewById(R.id.tv_des_content);
        tvIconClose = findViewById(R.id.tv_icon_close);
        tvClose = findViewById(R.id.tv_close);
        tvOk = findViewById(R.id.tv_ok);
        layoutDes = findViewById(R.id.layout_des);

        // By default both the text close button and the close icon cancel the dialog, then report
        // the click to the analytics helper.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });
        tvIconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
            }
        });

    }

}
