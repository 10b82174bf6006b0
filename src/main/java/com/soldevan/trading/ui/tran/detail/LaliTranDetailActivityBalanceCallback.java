/*
 * Handles the result of a balance request made from LaliTranDetailActivity. Every outcome hides
 * the loading overlay on the activity's layoutContainer and then shows a dialog. A BalanceBean
 * result is logged, cached in the DataHolder singleton and shown with the formatted refund amount
 * in the withdraw-success dialog. Any other outcome shows the plain success dialog through
 * runShowSuccessDialog. The error path also calls tokenInvalid on a token error, and it always
 * ends with SystemWaitUtils.initServiceUpgrade.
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

class LaliTranDetailActivityBalanceCallback implements LaliResultCallback {
    /**
     * Nothing sets this in the class itself, so it must be assigned before any result arrives;
     * every callback dereferences it without a null check.
     */
    LaliTranDetailActivity activity;

    @Override
    public <T> void onDataResultFailure(T data) {
        activity.cancelLoadingWithView(LaliTranDetailActivity.getBinding(activity).layoutContainer);
        LaliTranDetailActivity.runShowSuccessDialog(activity);
    }

    @Override
    public <T> void onDataResultSuccess(T data) {
        // A non-BalanceBean payload clears the loading overlay and falls back to the plain success
        // dialog.
        if (data instanceof BalanceBean) {
            BalanceBean balanceBean = (BalanceBean) data;

            // The analytics entry records the raw, unformatted balance value.
            LaliBuriedUtils.getInstance().saveBuried("real_account_balance", "transaction_detail", LaliBuriedUtils.buiriedResponse, "real account balance:" + balanceBean.getBalance());

            // The bean is cached before any UI work, so the stored balance is updated even when
            // the plain dialog ends up being shown.
            DataHolder.getInstance().setBalanceBean(balanceBean);

            // The newBalance string decides which dialog appears: a non-empty formatted balance
            // leads to the withdraw dialog, and an empty one leads to the plain success dialog.
            String newBalance = StringUtil.decimalFormat(balanceBean.getBalance()).toString();

            activity.cancelLoadingWithView(LaliTranDetailActivity.getBinding(activity).layoutContainer);
            if (!TextUtils.isEmpty(newBalance)) {
                // The refund amount goes through the same decimalFormat as the balance, so both
                // figures in the dialog share one format.
                activity.showNewWithdrawSuccessDialog(StringUtil.decimalFormat(LaliTranDetailActivity.getRefundAmount(activity)).toString(), newBalance);
            } else {
                LaliTranDetailActivity.runShowSuccessDialog(activity);
            }
        } else {
            activity.cancelLoadingWithView(LaliTranDetailActivity.getBinding(activity).layoutContainer);
            LaliTranDetailActivity.runShowSuccessDialog(activity);
        }
    }

    @Override
    public <T> void onDataResultThrowable(T errData, ErrorType type, String errMsg) {
        // A token error does not return early: the overlay is still cleared and the success dialog
        // still shown after tokenInvalid.
        if (type == ErrorType.USER_TOKEN_ERROR) {
            activity.tokenInvalid();
        }
        activity.cancelLoadingWithView(LaliTranDetailActivity.getBinding(activity).layoutContainer);
        LaliTranDetailActivity.runShowSuccessDialog(activity);
        // This runs only after the dialog has been requested, so it comes after the user-facing
        // feedback.
        SystemWaitUtils.getInstance(activity).initServiceUpgrade();
    }
}
