/*
 * Empty class with no fields or methods, so it holds no configuration.
 */
package com.soldevan.trading.otherlib.af;

public class AFConfig {
}
