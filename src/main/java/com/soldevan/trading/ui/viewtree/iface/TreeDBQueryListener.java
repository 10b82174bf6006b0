/*
 * Declares a public interface with no methods, so any class can implement it without adding code.
 */
package com.soldevan.trading.ui.viewtree.iface;

public interface TreeDBQueryListener {
}
