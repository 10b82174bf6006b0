/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.soldevan.trading.ui.other;

public abstract class LaliAbstractBase {
}
