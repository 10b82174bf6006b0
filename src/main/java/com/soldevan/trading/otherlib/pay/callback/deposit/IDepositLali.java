/*
 * Adds four PayU result hooks. Success and fail get the result, pTransId and pOrderId; error gets
 * the result, a code and a message; laliPayUBuried gets only an order id.
 */
package com.soldevan.trading.otherlib.pay.callback.deposit;

public interface IDepositLali extends IDeposit{
    void laliPayUSuccess(String pResult, String pTransId, String pOrderId);
    void laliPayUError(String pResult, int pErrorCode, String errorMessage);
    void laliPayUFail(String pResult, String pTransId, String pOrderId);
    void laliPayUBuried(String pOrderId);
}
