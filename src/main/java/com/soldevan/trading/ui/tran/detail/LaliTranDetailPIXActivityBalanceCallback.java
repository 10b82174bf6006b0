/*
 * Handles the result of a balance request for LaliTranDetailPIXActivity, with the same flow as the
 * non-PIX variant. Every outcome clears the loading overlay on layoutContainer and then shows a
 * dialog. A BalanceBean is logged, stored in DataHolder and shown with the formatted refund amount
 * in the withdraw-success dialog. All other outcomes show the plain dialog through
 * triggerSuccessDialog. Errors also call tokenInvalid on a token error and always end with
 * initServiceUpgrade.
 */
package com.soldevan.trading.ui.tran.detail;

import android.text.TextUtils;

import com.soldevan.trading.baselib.inter.LaliResultCallback;
import com.soldevan.trading.baselib.utils.ErrorType;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.net.lali_user.BalanceBean;
import com.soldevan.trading.common.DataHolder;
import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.common.SystemWaitUtils;

class LaliTranDetailPIXActivityBalanceCallback implements LaliResultCallback {
    /**
     * Must be assigned before any result arrives; each callback dereferences it without a null
     * check.
     */
    LaliTranDetailPIXActivity activity;

    @Override
    public <T> void onDataResultFailure(T data) {
        activity.cancelLoadingWithView(LaliTranDetailPIXActivity.getBinding(activity).layoutContainer);
        LaliTranDetailPIXActivity.triggerSuccessDialog(activity);
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        // A non-BalanceBean payload clears the loading overlay and falls back to the plain success
        // dialog.
        if (data instanceof BalanceBean) {
            BalanceBean balanceBean = (BalanceBean) data;

            // The analytics entry carries the balance before formatting.
            LaliBuriedUtils.getInstance().saveBuried("real_account_balance", "transaction_detail", LaliBuriedUtils.buiriedResponse, "real account balance:" + balanceBean.getBalance());

            // The balance is cached before the overlay is cleared, whichever dialog is shown
            // afterwards.
            DataHolder.getInstance().setBalanceBean(balanceBean);

            String newBalance = StringUtil.decimalFormat(balanceBean.getBalance()).toString();

            activity.cancelLoadingWithView(LaliTranDetailPIXActivity.getBinding(activity).layoutContainer);
            // An empty formatted balance falls back to the plain success dialog instead of the
            // withdraw dialog.
            if (!TextUtils.isEmpty(newBalance)) {
                // The refund amount uses the same decimalFormat as the balance, so the two figures
                // match in format.
                activity.showNewWithdrawSuccessDialog(StringUtil.decimalFormat(LaliTranDetailPIXActivity.getRefundAmount(activity)).toString(), newBalance);
            } else {
                LaliTranDetailPIXActivity.triggerSuccessDialog(activity);
            }
        } else {
            activity.cancelLoadingWithView(LaliTranDetailPIXActivity.getBinding(activity).layoutContainer);
            LaliTranDetailPIXActivity.triggerSuccessDialog(activity);
        }
    }

    @Override
    public <T> void onDataResultThrowable(T errData, ErrorType type, String errMsg) {
        // No early return: after tokenInvalid, the overlay is still cleared and the success dialog
        // still shown.
        if (type == ErrorType.USER_TOKEN_ERROR) {
            activity.tokenInvalid();
        }
        activity.cancelLoadingWithView(LaliTranDetailPIXActivity.getBinding(activity).layoutContainer);
        LaliTranDetailPIXActivity.triggerSuccessDialog(activity);
        // Called only after the dialog has been triggered.
        SystemWaitUtils.getInstance(activity).initServiceUpgrade();
    }
}
