/*
 * Runnable posted for a PayU error. When run on the main thread, it re-reads the DepositCall's
 * receiver and, only if it is an IDepositLali, calls laliPayUError with the order id, the numeric
 * code and the message.
 */
package com.soldevan.trading.otherlib.pay.call.deposit;

import com.soldevan.trading.otherlib.pay.callback.deposit.IDepositLali;

class DepositCallClosure2x3 implements Runnable {
    DepositCall depositCall;
    int code;
    String errormsg;
    String orderId;

    DepositCallClosure2x3(DepositCall depositCall, String orderId, int code, String errormsg) {
        this.depositCall = depositCall;
        this.orderId = orderId;
        this.code = code;
        this.errormsg = errormsg;
    }

    @Override
    public void run() {
        if (DepositCall.getIDeposit(depositCall) instanceof IDepositLali) {
            ((IDepositLali) DepositCall.getIDeposit(depositCall)).laliPayUError(orderId, code, errormsg);
        }
    }
}
