/*
 * Holds the values passed to needShowTransIdSureDialog. When the user presses continue, it replays
 * them unchanged into bankCallback.onTransIdClick, so confirming submits the same transaction id
 * and real amount that were entered.
 */
package com.soldevan.trading.ui.tran.detail;

import com.soldevan.trading.ui.view.LaliPkrDepositTransIdSureDialog;

class LaliTranDetailPkrTransIdClickListener implements LaliPkrDepositTransIdSureDialog.OnDepositTransIdClick {
    final String amount;
    final boolean isChangeAmount;
    final String transactionId;
    final LaliTranDetailPkrBankCallback bankCallback;

    /**
     * Parameters arrive in the order transactionId, isChangeAmount, amount, which matches
     * onTransIdClick's order.
     */
    public LaliTranDetailPkrTransIdClickListener(LaliTranDetailPkrBankCallback bankCallback, String transactionId, boolean isChangeAmount, String amount) {
        this.transactionId = transactionId;
        this.isChangeAmount = isChangeAmount;
        this.amount = amount;
        this.bankCallback = bankCallback;
    }

    @Override
    public void onContinueClick() {
        bankCallback.onTransIdClick(transactionId, isChangeAmount, amount);
    }
}
