/*
 * Empty interface with no methods, so implementing it adds no behaviour.
 */
package com.soldevan.trading.iter;

public interface INotificationCallBack {
}
