/*
 * Confirm handler for the dialog shown after a successful transaction-id send. It reaches the
 * activity through sendCallback, bankCallback and span, shows the loading overlay on
 * layoutContainer, and re-requests the order detail using the activity's current order number,
 * type and refund type.
 */
package com.soldevan.trading.ui.tran.detail;

import com.soldevan.trading.ui.view.LaliPkrPayKassSureDialog;

class LaliTranDetailPkrSureClickListener implements LaliPkrPayKassSureDialog.OnKassSureClick {
    final LaliTranDetailPkrSendCallback sendCallback;

    public LaliTranDetailPkrSureClickListener(LaliTranDetailPkrSendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    @Override
    public void onSureClick() {
        // The overlay goes up before the request call, as in the other reload paths of this flow.
        sendCallback.bankCallback.span.activity.showLoadingWithView(LaliTranDetailActivity.getBinding(sendCallback.bankCallback.span.activity).layoutContainer);
        LaliTranDetailActivity.runRequestData(sendCallback.bankCallback.span.activity, LaliTranDetailActivity.getCurrentOrderNo(sendCallback.bankCallback.span.activity), LaliTranDetailActivity.getCurrentType(sendCallback.bankCallback.span.activity), LaliTranDetailActivity.getRefundType(sendCallback.bankCallback.span.activity));
    }
}
