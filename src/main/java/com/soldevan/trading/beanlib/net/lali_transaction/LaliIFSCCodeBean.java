package com.soldevan.trading.beanlib.net.lali_transaction;

/**
 * One row of the bank lists: a bank (name and code), and for the IFSC and Brazil branch searches
 * its state, city, branch with the branch's IFSC code or branch number.
 */
public class LaliIFSCCodeBean {
    private String bank;
    private String state;
    private String city;
    private String branch;
    private String ifsc;
    private String bankName;
    private String bankCode;
    private String branchNumber;

    public String getBank() {
        return bank;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getBranch() {
        return branch;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBranchNumber() {
        return branchNumber;
    }
}
