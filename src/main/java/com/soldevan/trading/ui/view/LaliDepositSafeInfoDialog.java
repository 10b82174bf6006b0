package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.LaliSPUtils;
import com.soldevan.trading.ui.base.BaseLevelDialog;

/**
 * Deposit safety notice shown from the main screen. It has the layout of SafeInfoDialog, its own
 * queue level, and records its last close under "user_show_deposit_risk", the key the main
 * screen reads to space out the notices.
 */
public class LaliDepositSafeInfoDialog extends BaseLevelDialog {

    private TextView viewTitle, viewTitle2, viewBodyContent, viewBodyButton;

    public LaliDepositSafeInfoDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LaliSPUtils.putLong("user_show_deposit_risk", System.currentTimeMillis());
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_safe_info_layout;
    }

    @Override
    public String getDialogLevelName() {
        return "LaliDepositSafeInfoDialog";
    }

    /**
     * Empty texts keep the layout's own text; buttonResId is not used.
     */
    public void initData(String title, String title2, String warnInfo, String buttonName, int buttonResId) {
        if (!TextUtils.isEmpty(title)) {
            viewTitle.setText(title);
        }
        if (!TextUtils.isEmpty(title2)) {
            viewTitle2.setText(title2);
        }
        if (!TextUtils.isEmpty(warnInfo)) {
            viewBodyContent.setText(warnInfo);
        }
        if (!TextUtils.isEmpty(buttonName)) {
            viewBodyButton.setText(buttonName);
        }
    }

    @Override
    public void initView() {
        viewTitle = (TextView) findViewById(R.id.view_title);
        viewTitle2 = (TextView) findViewById(R.id.view_title_2);
        viewBodyContent = (TextView) findViewById(R.id.view_body_content);
        viewBodyButton = (TextView) findViewById(R.id.view_body_button);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        };
        findViewById(R.id.view_close_windows_icon).setOnClickListener(close);
        findViewById(R.id.layout_button).setOnClickListener(close);
    }
}
