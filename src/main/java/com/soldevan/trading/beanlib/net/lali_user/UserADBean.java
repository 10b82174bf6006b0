/*
 * Holds account number, user name, head icon URL, gaid and source for one user, each with a plain
 * getter and setter.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

public class UserADBean extends BaseBean {
    private String accountNumber;
    private String userName;
    private String headIconUrl;
    private String gaid;
    /**
     * Starts as "email", so an object built without calling setSource reports that value;
     * setSource replaces it with whatever is passed, null included.
     */
    private String source = "email";

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getGaid() {
        return gaid;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public String getSource() {
        return source;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
