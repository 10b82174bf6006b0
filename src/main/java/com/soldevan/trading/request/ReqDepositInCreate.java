/*
 * Extends the deposit creation fields with isSupplementary and userName; isSupplementary is held
 * as a String, not a boolean.
 */
package com.soldevan.trading.request;

public class ReqDepositInCreate extends ReqDepositCreate{

    private String isSupplementary;
    private String userName;

    public void setIsSupplementary(String isSupplementary) {
        this.isSupplementary = isSupplementary;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
