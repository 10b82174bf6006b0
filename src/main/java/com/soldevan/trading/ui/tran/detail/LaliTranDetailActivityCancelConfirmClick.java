/*
 * Click handler for a cancel-confirmation alert. It runs the activity's cancel action, closes the
 * alert and reports the click to ThinkingData, in that order.
 */
package com.soldevan.trading.ui.tran.detail;

import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.ui.view.LaliDialogControlAlert;

class LaliTranDetailActivityCancelConfirmClick implements View.OnClickListener {
    /**
     * Both fields are dereferenced on click without checks, so they must be set before the
     * listener is attached.
     */
    LaliDialogControlAlert dialogControlAlert;
    LaliTranDetailActivity activity;

    @Override
    public void onClick(View v) {
        LaliTranDetailActivity.runDoCancel(activity);
        dialogControlAlert.cancel();
        ThinkingDataAutoTrackHelper.trackViewOnClick(v, "");
    }
}
