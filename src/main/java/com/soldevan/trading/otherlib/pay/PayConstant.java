/*
 * Declares a holder class whose one nested interface has no members.
 */
package com.soldevan.trading.otherlib.pay;

public class PayConstant {
    public interface NetSubHttp {



    }
}
