/*
 * Declares an empty public class with no fields or methods.
 */
package com.soldevan.trading.otherlib.facebook;


public class FBEvent {
}
