/*
 * Empty interface with no methods, usable only as a marker type.
 */
package com.soldevan.trading.iter;

public interface OnCallBack {
}
