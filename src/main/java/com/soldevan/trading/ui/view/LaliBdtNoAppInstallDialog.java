/*
 * Dialog telling the user that the bKash or Nagad payment app was not found. initView binds the
 * views and makes the close icon cancel the dialog. setAppType then swaps in the matching image,
 * title and description for that app.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

/**
 * No bkash or nagad app detected
 */
public class LaliBdtNoAppInstallDialog extends BaseNormalDialog {
    /**
     * The icon, description and title are all replaced together by setAppType.
     */
    private ImageView iv_no_app;
    private TextView tv_app_des;
    private ImageView iv_close;
    private TextView tv_title;

    public LaliBdtNoAppInstallDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_lali_bdt_no_app_install_layout;
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        iv_no_app = findViewById(R.id.iv_no_app);
        tv_app_des = findViewById(R.id.tv_app_des);
        tv_title = findViewById(R.id.tv_title);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * Matches on prefix, so "bkash" followed by any suffix selects the bKash content, and other
     * values leave the layout defaults. Must be called after initView, which binds the views
     * written here.
     */
    public void setAppType(String appType) {
        if (TextUtils.isEmpty(appType)) return;
        if (appType.startsWith("bkash")) {
            // bkash
            iv_no_app.setImageResource(R.mipmap.icon_no_bkash_install_app);
            tv_title.setText(getAppResource().getString(R.string.tv_bkash_application_not_detected));
            tv_app_des.setText(getAppResource().getString(R.string.tv_system_has_not_detected_bkash));
        } else if (appType.startsWith("nagad")) {
            // nagad
            iv_no_app.setImageResource(R.mipmap.icon_no_nagad_install_app);
            tv_title.setText(getAppResource().getString(R.string.tv_nagad_application_not_detected));
            tv_app_des.setText(getAppResource().getString(R.string.tv_system_has_not_detected_nagad));
        }
    }


}
