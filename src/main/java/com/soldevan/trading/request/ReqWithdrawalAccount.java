/*
 * Request bean whose only field is a withdrawVersion fixed at construction, with no setter.
 */
package com.soldevan.trading.request;

public class ReqWithdrawalAccount extends BReqBean {
    /**
     * withdrawVersion : 2.0
     */

    private String withdrawVersion = "2.0";

}
