package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;

/**
 * Asks the user to confirm cancelling a withdrawal request. Both buttons close it.
 */
public class LaliDialogCancelWithdraw extends LaliDialogCommon {

    private IDialogCallback callback;

    public LaliDialogCancelWithdraw(Context context) {
        super(context);
        init(context.getString(R.string.txt_et_cancel_withdraw_request), context.getString(R.string.txt_et_sure_cancel_withdraw_request),
                null, null, context.getString(R.string.tv_confirm), context.getString(R.string.tv_cancel), DialogType.NORMAL,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                        if (callback != null) {
                            callback.sureClick(null);
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                if (callback != null) {
                    callback.cancelClick(null);
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    public void setCallback(IDialogCallback callback) {
        this.callback = callback;
    }
}
