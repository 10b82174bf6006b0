/*
 * Declares an empty class with no fields or methods.
 */
package com.soldevan.trading.otherlib.pay.call.payU;

public class LaliPayUWVClient {
}
