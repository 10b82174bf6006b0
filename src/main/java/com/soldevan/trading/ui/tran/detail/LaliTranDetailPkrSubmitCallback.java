/*
 * Handles the response to a deposit-info submission from LaliTranDetailPkrDepositListener. Every
 * outcome ends the deposit dialog's loading state when that dialog is showing, passing true on
 * success and false otherwise, and logs the result. Success also shows the activity's overlay and
 * re-requests the order detail with the stored order number, type and refund type. The deposit
 * dialog is read from the activity without a null check, so it must still be set there when the
 * response arrives.
 */
package com.soldevan.trading.ui.tran.detail;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.common.LaliBuriedUtils;

class LaliTranDetailPkrSubmitCallback implements LaliResultCallback {
    final LaliTranDetailPkrDepositListener depositListener;

    public LaliTranDetailPkrSubmitCallback(LaliTranDetailPkrDepositListener depositListener) {
        this.depositListener = depositListener;
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        // closeLoading(false) is only applied when the dialog is still showing; a closed dialog is
        // left alone.
        if (LaliTranDetailActivity.getPkrDepositDetailDialog(depositListener.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrDepositDetailDialog(depositListener.span.activity).closeLoading(false);
        }

        // Failures are logged with the fixed tag "error" and no server message.
        LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedResponse, "error");
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        if (LaliTranDetailActivity.getPkrDepositDetailDialog(depositListener.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrDepositDetailDialog(depositListener.span.activity).closeLoading(true);
        }
        // The reload happens whether or not the dialog was still showing.
        depositListener.span.activity.showLoadingWithView(LaliTranDetailActivity.getBinding(depositListener.span.activity).layoutContainer);
        LaliTranDetailActivity.runRequestData(depositListener.span.activity, LaliTranDetailActivity.getCurrentOrderNo(depositListener.span.activity), LaliTranDetailActivity.getCurrentType(depositListener.span.activity), LaliTranDetailActivity.getRefundType(depositListener.span.activity));
        LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedResponse);
    }

    @Override
    public <T> void onDataResultThrowable(T errData, ErrorType type, String errMsg) {
        // The error path behaves like the failure path: stop loading with false, then log "error".
        if (LaliTranDetailActivity.getPkrDepositDetailDialog(depositListener.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrDepositDetailDialog(depositListener.span.activity).closeLoading(false);
        }
        LaliBuriedUtils.getInstance().saveBuried("submit", "pkrPidDialog", LaliBuriedUtils.buiriedResponse, "error");
    }
}
