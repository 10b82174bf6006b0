/*
 * Listens to the deposit-detail dialog. A send builds a ReqPKRDepositInfo for the span's order and
 * submits it, with LaliTranDetailPkrSubmitCallback handling the response. A picture-upload request
 * is passed to the activity's photo chooser.
 */
package com.soldevan.trading.ui.tran.detail;

import android.text.TextUtils;

import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqPKRDepositInfo;
import com.soldevan.trading.ui.view.LaliPkrDepositDetailDialog;

class LaliTranDetailPkrDepositListener implements LaliPkrDepositDetailDialog.OnPkrDepositListener {
    final LaliTranDetailActivityPkrPaySpan span;

    public LaliTranDetailPkrDepositListener(LaliTranDetailActivityPkrPaySpan span) {
        this.span = span;
    }

    @Override
    public void onSendDepositPkrInfo(boolean isBank, String name, String phone, String account, String uri) {
        ReqPKRDepositInfo depositReq = new ReqPKRDepositInfo();
        // Only one contact field is filled: the bank account when isBank is true, otherwise the
        // mobile number.
        if (isBank) {
            depositReq.setUserBankAccount(account);
        } else {
            depositReq.setUserMobile(phone);
        }
        // The file URL is attached only when non-empty, so a null or "" uri leaves it unset.
        if (!TextUtils.isEmpty(uri)) {
            depositReq.setFileUrl(uri);
        }
        depositReq.setOrderNo(span.orderNo);
        depositReq.setSubmitOrderType("1");

        LaliTransactionPresent transactionPresent = new LaliTransactionPresent<>();
        transactionPresent.submitPKRDepositInfo(depositReq, new LaliTranDetailPkrSubmitCallback(this));
    }

    @Override
    public void uploadPayMethodPic() {
        LaliTranDetailActivity.runChoosePhoto(span.activity);
    }
}
