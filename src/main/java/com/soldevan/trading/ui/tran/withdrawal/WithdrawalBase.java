/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.soldevan.trading.ui.tran.withdrawal;

public abstract class WithdrawalBase {

}
