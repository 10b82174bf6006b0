/*
 * Closes a LaliDialogCommon on click and reports the click to ThinkingData; dialogCommon must be
 * set before the first click.
 */
package com.soldevan.trading.ui.tran.detail;

import android.view.View;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.soldevan.trading.ui.view.LaliDialogCommon;

class LaliTranDetailPIXActivityDialogCloseClick implements View.OnClickListener {
    LaliDialogCommon dialogCommon;

    @Override
    public void onClick(View view) {
        dialogCommon.cancel();
        ThinkingDataAutoTrackHelper.trackViewOnClick(view, "");
    }
}
