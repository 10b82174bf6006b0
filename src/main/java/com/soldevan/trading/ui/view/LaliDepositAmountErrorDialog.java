package com.soldevan.trading.ui.view;

import android.content.Context;
import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.R;

/**
 * Tells that the deposit amount is outside the channel's limits; the content names the limits.
 */
public class LaliDepositAmountErrorDialog extends LaliDialogCommon {

    public interface OnDepositLimitCallBack {
        void closeDialogClick();

        void onKnowClick();
    }

    private OnDepositLimitCallBack onDepositLimitCallBack;

    public LaliDepositAmountErrorDialog(Context context) {
        super(context);
        init(context.getString(R.string.tv_deposit_amount_limit_title), null, null, null,
                context.getString(R.string.tv_i_know), null, DialogType.NORMAL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDepositLimitCallBack != null) {
                            onDepositLimitCallBack.onKnowClick();
                        } else {
                            cancel();
                        }
                        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
                    }
                });
        setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDepositLimitCallBack != null) {
                    onDepositLimitCallBack.closeDialogClick();
                } else {
                    cancel();
                }
                ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    public void setContent(String content) {
        updateView2(content, null, null, null, DialogType.NORMAL);
    }

    public void setOnDepositLimitCallBack(OnDepositLimitCallBack onDepositLimitCallBack) {
        this.onDepositLimitCallBack = onDepositLimitCallBack;
    }
}
