/*
 * Click handler for the PIX screen's cancel-confirmation alert. It triggers the order cancel on
 * the activity, closes the alert and reports the click to ThinkingData, in that order.
 */
package com.soldevan.trading.ui.tran.detail;

import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.ui.view.LaliDialogControlAlert;

class LaliTranDetailPIXActivityCancelConfirmClick implements View.OnClickListener {
    /**
     * Neither field is checked for null on click; both must be set before the listener is
     * attached.
     */
    LaliDialogControlAlert dialogControlAlert;
    LaliTranDetailPIXActivity activity;

    @Override
    public void onClick(View v) {
        LaliTranDetailPIXActivity.triggerCancelOrder(activity);
        dialogControlAlert.cancel();
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }
}
