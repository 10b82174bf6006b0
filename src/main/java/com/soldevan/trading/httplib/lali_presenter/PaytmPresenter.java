/*
 * An empty BasePresenter subclass held as the presenter by the Paytm account mapper and observers.
 */
package com.soldevan.trading.httplib.lali_presenter;

import com.soldevan.trading.httplib.base.BasePresenter;

public class PaytmPresenter extends BasePresenter {
}
