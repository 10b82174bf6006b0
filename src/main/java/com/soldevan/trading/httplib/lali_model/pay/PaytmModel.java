/*
 * Declares an empty payment model, so implementers supply no methods.
 */
package com.soldevan.trading.httplib.lali_model.pay;

public interface PaytmModel {

}
