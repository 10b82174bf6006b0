/*
 * Shows a KYC reminder dialog whose close, remind-later and complete-now views all share one click
 * handler. initView binds the three views and registers the dialog as their listener. Complete-now
 * opens LaliKYCVerifyActivity with verification_type "1" and dismisses, unless the hosting
 * Activity was started for a result from another package; close and remind-later only dismiss.
 * Each click is reported to ThinkingData.
 */
package com.soldevan.trading.ui.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;
import com.soldevan.trading.ui.base.BaseNormalDialog;
import com.soldevan.trading.ui.login.LaliKYCVerifyActivity;
import com.soldevan.trading.utils.ThemeManager;

public class LaliDialogKYC extends BaseNormalDialog implements View.OnClickListener {
    private TextView tvRemindLater;
    private TextView tvComplete;


    private ImageView ivClose;

    public LaliDialogKYC(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getNavigationBarColor() {
        return ThemeManager.getNavigationBarColor();
    }

    @Override
    public int getLayout() {
        return    R.layout.dialog_kyc;
    }

    @Override
    public void initView() {
        tvRemindLater = findViewById(R.id.tv_remind_later);
        tvComplete = findViewById(R.id.tv_complete_now);
        ivClose = findViewById(R.id.view_close_windows_icon);

        ivClose.setOnClickListener(this);
        tvRemindLater.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_complete_now) {
            try {
                Activity a = null;
                // Only an Activity context can report a calling activity; any other context skips
                // the check.
                if (getContext() instanceof Activity) {
                    a = (Activity) getContext();
                    ComponentName callingActivity = a.getCallingActivity();
                    // getCallingActivity is non-null only for a start-for-result; a caller from a
                    // different package gets the click tracked and nothing opened or dismissed.
                    if (null != callingActivity && !callingActivity.getPackageName().equals(a.getPackageName())) {
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                        return;
                    }
                }
            } catch (Exception e) {
                // on failure, open the verification screen anyway
            }
            Intent intent = new Intent(getContext(), LaliKYCVerifyActivity.class);
            intent.putExtra("verification_type","1");
            getContext().startActivity(intent);
            dismiss();
        } else if (v.getId() == R.id.view_close_windows_icon || v.getId() == R.id.tv_remind_later) {
            dismiss();
        }
        // Reached by every branch except the cross-package return, which tracks the click itself.
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }
}
