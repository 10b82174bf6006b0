/*
 * Declares an empty interface with no constants or methods.
 */
package com.soldevan.trading.ui.base;

public interface DialogLevelSampleName {
}
