/*
 * Shows a withdrawal warning dialog for Brazilian users with continue, cancel and close controls.
 * Continue calls the registered callback and then cancels the dialog. Cancel and the close icon
 * record a tracking event, tagged "cancel" or "close", and then cancel it. Every click is also
 * sent to the click tracker.
 */
package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogWithdrawAlertBrz extends BaseNormalDialog implements View.OnClickListener {
    private TextView tv_cancel;
    private TextView tv_continue;
    private OnWarnDialogCallBack onWarnDialogCallBack;


    @Override
    public int getLayout() {
        return R.layout.withdraw_alert_dialog_brz_layout;
    }

    public LaliDialogWithdrawAlertBrz(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public void initView() {
        tv_continue = findViewById(R.id.tv_continue);
        tv_cancel = findViewById(R.id.tv_cancel);
        findViewById(R.id.view_close_windows_icon).setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        tv_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_continue) {
            if (onWarnDialogCallBack != null) {
                onWarnDialogCallBack.onContinueClick();
            }
            // The callback runs before the dialog is cancelled, so it can start the next step
            // while this dialog is still attached.
            cancel();
        } else if (id == R.id.tv_cancel || id == R.id.view_close_windows_icon) {
            // The tag tells the two dismissal paths apart in the recorded event.
            String buriedType = "";
            if (id == R.id.tv_cancel) {
                buriedType = "cancel";
            } else if (id == R.id.view_close_windows_icon) {
                buriedType = "close";
            }
            LaliBuriedUtils.getInstance().saveBuried(buriedType, "warning_dialog", LaliBuriedUtils.buiriedClick, "dialog dismiss");
            cancel();
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }

    /**
     * Optional: with no callback set, continue just closes the dialog.
     */
    public void setOnWarnDialogCallBack(OnWarnDialogCallBack onWarnDialogCallBack) {
        this.onWarnDialogCallBack = onWarnDialogCallBack;
    }


    public interface OnWarnDialogCallBack {
        void onContinueClick();
    }

}
