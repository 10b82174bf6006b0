// Stand-in for the Paytm payment SDK, which no registry serves: a billing stand-in that takes no payment and answers unpaid.
package com.paytm.pgsdk;

/**
 * One order to pay: its id, the merchant id, the transaction token, the amount and the callback
 * address.
 */
public class PaytmOrder {
    final String orderId;
    final String mid;
    final String txnToken;
    final String amount;
    final String callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
