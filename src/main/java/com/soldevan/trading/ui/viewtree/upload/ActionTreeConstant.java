/*
 * Declares a public class with no fields or methods.
 */
package com.soldevan.trading.ui.viewtree.upload;

public class ActionTreeConstant {
}
