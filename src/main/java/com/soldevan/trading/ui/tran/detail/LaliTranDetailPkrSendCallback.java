/*
 * Handles the response to a transaction-id submission. Every path first returns if the activity is
 * destroyed. The failure and error paths choose a message (a String payload, otherwise the
 * tv_net_error resource), put each showing dialog (input and confirmation) into the failed state,
 * and log the message. The success path marks both dialogs as succeeded, then checks the payload.
 * A String starting with "10309" reloads the order detail and shows its text as a failure toast.
 * Anything else opens a LaliPkrPayKassSureDialog with the current time, amount and transaction id;
 * its confirm button reloads the order detail.
 */
package com.soldevan.trading.ui.tran.detail;

import android.text.TextUtils;

import com.soldevan.trading.R;
import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.ui.view.LaliPkrPayKassSureDialog;
import com.soldevan.trading.utils.LaliToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LaliTranDetailPkrSendCallback implements LaliResultCallback {
    final String transId;
    /**
     * Holds the realAmount entered in the dialog. Note the constructor takes amount before
     * transId.
     */
    final String amount;
    final LaliTranDetailPkrBankCallback bankCallback;

    public LaliTranDetailPkrSendCallback(LaliTranDetailPkrBankCallback bankCallback, String amount, String transId) {
        this.transId = transId;
        this.amount = amount;
        this.bankCallback = bankCallback;
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        // Skips all dialog and resource access once the activity is destroyed.
        if (bankCallback.span.activity.isDestroyed()) {
            return;
        }

        // The default message is the network-error string. Any String payload replaces it: for
        // example, data "Invalid ID" is shown as is, while a non-String payload keeps the default.
        String errorMessage = bankCallback.span.activity.getResources().getString(R.string.tv_net_error);
        if (data instanceof String) {
            errorMessage = (String) data;
        }

        // Both the null check and the isShowing check are needed. The confirmation dialog stays
        // null until needShowTransIdSureDialog runs, and either dialog may already be closed.
        if (LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity) != null && LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity).updateBankInfoState(false, errorMessage);
        }

        if (LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity) != null && LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity).updateBankInfoState(false);
        }
        LaliBuriedUtils.getInstance().saveBuried("complete", "pkrDialog", LaliBuriedUtils.buiriedResponse, "error:" + errorMessage);
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        if (bankCallback.span.activity.isDestroyed()) {
            return;
        }
        // Both dialogs are marked as succeeded before the payload is inspected, so a "10309" reply
        // also reaches them as success first.
        if (LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity) != null && LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity).updateBankInfoState(true, "");
        }

        if (LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity) != null && LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity).updateBankInfoState(true);
        }

        if (data instanceof String) {
            String error = (String) data;
            // For example, "10309Order expired" reloads the order and toasts "Order expired".
            // replace removes every occurrence of 10309 in the string, not just the prefix.
            if (!TextUtils.isEmpty(error) && error.startsWith("10309")) {
                bankCallback.span.activity.showLoadingWithView(LaliTranDetailActivity.getBinding(bankCallback.span.activity).layoutContainer);
                LaliTranDetailActivity.runRequestData(bankCallback.span.activity, LaliTranDetailActivity.getCurrentOrderNo(bankCallback.span.activity), LaliTranDetailActivity.getCurrentType(bankCallback.span.activity), LaliTranDetailActivity.getRefundType(bankCallback.span.activity));
                LaliToastUtils toastUtils = new LaliToastUtils.Builder().setSuccess(false).setTitle(error.replace("10309", "")).build();
                toastUtils.showToast();

                LaliBuriedUtils.getInstance().saveBuried("complete", "pkrDialog", LaliBuriedUtils.buiriedResponse, "error:" + error);
                // The early return skips the confirmation dialog and the plain success log.
                return;
            }
        }

        LaliPkrPayKassSureDialog kassSureDialog = new LaliPkrPayKassSureDialog(bankCallback.span.activity, bankCallback.span.channelCode);
        // Locale.US keeps the timestamp digits and format independent of the device language; the
        // device's time zone is still used.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        kassSureDialog.setContentValue(currentTime, amount, transId);
        // The sure click listener reaches the activity through this callback's bankCallback and
        // span chain.
        kassSureDialog.setOnKassSureClick(new LaliTranDetailPkrSureClickListener(this));
        kassSureDialog.showDialog();

        LaliBuriedUtils.getInstance().saveBuried("complete", "pkrDialog", LaliBuriedUtils.buiriedResponse);
    }

    @Override
    public <T> void onDataResultThrowable(T errData, ErrorType type, String errMsg) {
        if (bankCallback.span.activity.isDestroyed()) {
            return;
        }
        String errorMessage = bankCallback.span.activity.getResources().getString(R.string.tv_net_error);
        // As in the failure path, the message comes from errData when it is a String; errMsg is
        // not consulted.
        if (errData instanceof String) {
            errorMessage = (String) errData;
        }
        if (LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity) != null && LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrPayKassInputDialog(bankCallback.span.activity).updateBankInfoState(false, errorMessage);
        }

        if (LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity) != null && LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity).isShowing()) {
            LaliTranDetailActivity.getPkrDepositTransIdSureDialog(bankCallback.span.activity).updateBankInfoState(false);
        }

        LaliBuriedUtils.getInstance().saveBuried("complete", "pkrDialog", LaliBuriedUtils.buiriedResponse, "error:" + errorMessage);
    }
}
