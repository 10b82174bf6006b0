/*
 * Receives events from the pay-kass input dialog opened by LaliTranDetailActivityPkrPaySpan and
 * reaches the activity through that span. needShowTransIdSureDialog opens a confirmation dialog
 * whose continue button calls back into onTransIdClick through
 * LaliTranDetailPkrTransIdClickListener. onTransIdClick builds a transaction-id request from the
 * entered id and real amount plus the span's order number and pay channel. It then sends the
 * request, and LaliTranDetailPkrSendCallback handles the response.
 */
package com.soldevan.trading.ui.tran.detail;

import com.soldevan.trading.common.LaliBuriedUtils;
import com.soldevan.trading.pvlib.net.transaction.LaliTransactionPresent;
import com.soldevan.trading.request.ReqPKRTransactionId;
import com.soldevan.trading.ui.view.LaliPkrDepositTransIdSureDialog;
import com.soldevan.trading.ui.view.LaliPkrPayKassInputDialog;

class LaliTranDetailPkrBankCallback implements LaliPkrPayKassInputDialog.PkrBankDialogCallBack {
    final LaliTranDetailActivityPkrPaySpan span;

    public LaliTranDetailPkrBankCallback(LaliTranDetailActivityPkrPaySpan span) {
        this.span = span;
    }

    @Override
    public void needShowTransIdSureDialog(String transId, boolean changeAmount, String realAmount) {
        // Unlike the input dialog, the confirmation dialog is rebuilt on every call, replacing any
        // earlier instance stored on the activity.
        LaliTranDetailActivity.setPkrDepositTransIdSureDialog(span.activity, new LaliPkrDepositTransIdSureDialog(span.activity, span.channelCode));
        LaliTranDetailActivity.getPkrDepositTransIdSureDialog(span.activity).setOnDepositTransIdClick(new LaliTranDetailPkrTransIdClickListener(this, transId, changeAmount, realAmount));
        LaliTranDetailActivity.getPkrDepositTransIdSureDialog(span.activity).showDialog();
    }

    @Override
    public void onDialogBack() {
        // No null check is needed here, because this callback is only registered on the input
        // dialog after it has been stored on the activity.
        LaliTranDetailActivity.getPkrPayKassInputDialog(span.activity).cancel();
    }

    @Override
    public void onTransIdClick(String transId, boolean changeAmount, String realAmount) {
        LaliBuriedUtils.getInstance().saveBuried("complete", "pkrDialog", LaliBuriedUtils.buiriedClick, transId);
        // A new presenter is created for each submission; nothing is shared between sends.
        LaliTransactionPresent transactionPresent = new LaliTransactionPresent<>();
        ReqPKRTransactionId reqPKRTransactionId = new ReqPKRTransactionId();
        reqPKRTransactionId.setTransactionId(transId);
        reqPKRTransactionId.setOrderNo(span.orderNo);
        reqPKRTransactionId.setPayChannel(span.payChannel);
        // The amount typed in the dialog is sent, not the span's preset amount.
        reqPKRTransactionId.setRealAmount(realAmount);
        // The submit type is "1", the same value the deposit-info request uses.
        reqPKRTransactionId.setSubmitOrderType("1");

        transactionPresent.sendPkrTransactionId(reqPKRTransactionId, new LaliTranDetailPkrSendCallback(this, realAmount, transId));
    }
}
