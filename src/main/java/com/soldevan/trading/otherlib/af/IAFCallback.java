package com.soldevan.trading.otherlib.af;

/**
 * Declares no methods, so any class can implement it as is.
 */
public interface IAFCallback {
}
