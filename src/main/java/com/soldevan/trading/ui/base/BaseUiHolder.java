/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.soldevan.trading.ui.base;

public abstract class BaseUiHolder {
}
