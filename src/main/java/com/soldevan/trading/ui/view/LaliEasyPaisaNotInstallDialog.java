/*
 * Shows an image and a title supplied by the caller through setData, plus a close icon that
 * records a click under easy_paisa_not_install_dialog and then cancels. setData writes to views
 * found in initView, so it must come after that step.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliEasyPaisaNotInstallDialog extends BaseNormalDialog {
    public LaliEasyPaisaNotInstallDialog(Context context) {
        // No cancel flags are set here, so back press and outside-touch behavior come from the
        // base class and the style.
        super(context, R.style.style_dialog);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    private ImageView iv_close;
    private ImageView iv_not_install;
    private TextView tv_title;

    @Override
    public int getLayout() {
        return R.layout.dialog_not_install_easy_paisa;
    }

    @Override
    public void initView() {
        iv_close = findViewById(R.id.iv_close);
        iv_not_install = findViewById(R.id.iv_not_install);
        tv_title = findViewById(R.id.tv_title);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LaliBuriedUtils.getInstance().saveBuried("close", "easy_paisa_not_install_dialog", LaliBuriedUtils.buiriedClick);
                cancel();
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    /**
     * imgId is a drawable resource id, and title is shown as given.
     */
    public void setData(int imgId, String title) {
        iv_not_install.setImageResource(imgId);
        tv_title.setText(title);
    }
}
