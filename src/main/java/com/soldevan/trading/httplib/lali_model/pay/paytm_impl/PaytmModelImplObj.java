/*
 * Implements the empty payment model; it holds no state and adds nothing.
 */
package com.soldevan.trading.httplib.lali_model.pay.paytm_impl;

import com.soldevan.trading.httplib.lali_model.pay.PaytmModel;

public class PaytmModelImplObj implements PaytmModel {

}
