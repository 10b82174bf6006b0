/*
 * Declares an empty class with no fields or methods.
 */
package com.soldevan.trading.baselib.utils;

public class DUtil {
}
