/*
 * Runnable posted for a PayU failure. At run time it fetches the DepositCall's receiver and, if it
 * implements IDepositLali, passes the order id, the PayU result and the merchant response to
 * laliPayUFail.
 */
package com.soldevan.trading.otherlib.pay.call.deposit;

import com.soldevan.trading.otherlib.pay.callback.deposit.IDepositLali;

class DepositCallClosure2x2 implements Runnable {
    DepositCall depositCall;
    String merchantResponse;
    String orderId;
    String payuResult;

    DepositCallClosure2x2(DepositCall depositCall, String orderId, String payuResult, String merchantResponse) {
        this.depositCall = depositCall;
        this.orderId = orderId;
        this.payuResult = payuResult;
        this.merchantResponse = merchantResponse;
    }

    @Override
    public void run() {
        if (DepositCall.getIDeposit(depositCall) instanceof IDepositLali) {
            ((IDepositLali) DepositCall.getIDeposit(depositCall))
                    .laliPayUFail(orderId, payuResult, merchantResponse);
        }
    }
}
