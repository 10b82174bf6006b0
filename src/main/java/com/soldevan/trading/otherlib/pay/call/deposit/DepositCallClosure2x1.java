/*
 * Carries a PayU success from the listener to the main thread. run reads the DepositCall's
 * receiver at run time and, if it is an IDepositLali, calls laliPayUSuccess with the order id, the
 * result and the merchant response.
 */
package com.soldevan.trading.otherlib.pay.call.deposit;

import com.soldevan.trading.otherlib.pay.callback.deposit.IDepositLali;

class DepositCallClosure2x1 implements Runnable {
    DepositCall depositCall;
    String merchantResponse;
    String orderId;
    String result;

    DepositCallClosure2x1(DepositCall depositCall, String orderId, String result, String merchantResponse) {
        this.depositCall = depositCall;
        this.orderId = orderId;
        this.result = result;
        this.merchantResponse = merchantResponse;
    }

    @Override
    public void run() {
        if (DepositCall.getIDeposit(depositCall) instanceof IDepositLali) {
            ((IDepositLali) DepositCall.getIDeposit(depositCall)).laliPayUSuccess(orderId, result, merchantResponse);
        }
    }
}
