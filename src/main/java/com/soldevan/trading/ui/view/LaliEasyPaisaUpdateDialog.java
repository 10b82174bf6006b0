/*
 * Shows a dialog with two choices, update or change payment. Each button first cancels the dialog
 * and then, if a callback was set through the setter, calls the matching callback method, so with
 * no callback the buttons only close the dialog.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliEasyPaisaUpdateDialog extends BaseNormalDialog {
    private TextView tv_update, tv_change_payment;
    private IEasyPaisaUpdateCallback callback;

    public LaliEasyPaisaUpdateDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_easy_paisa_update;
    }

    @Override
    public void initView() {
        tv_update = findViewById(R.id.tv_update);
        tv_change_payment = findViewById(R.id.tv_change_payment);
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (callback != null) {
                    callback.clickUpdate();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
        tv_change_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (callback != null) {
                    callback.clickChangePayment();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    public void setEasyPaisaUpdateCallback(IEasyPaisaUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the caller. clickUpdate and clickChangePayment map one-to-one to the two
     * buttons, and each runs only after the dialog has been cancelled.
     */
    public interface IEasyPaisaUpdateCallback {
        void clickUpdate();

        void clickChangePayment();
    }
}
