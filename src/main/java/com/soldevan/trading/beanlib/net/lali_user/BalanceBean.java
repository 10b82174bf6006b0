/*
 * Carries a user's balance figures as strings (balance, simulation, bonus and totalAmount) keyed
 * by userId. Values can be set one at a time through setters, or all but totalAmount at once
 * through the four-argument constructor. The no-argument constructor leaves every field null.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

/**
 * 余额
 */
public class BalanceBean extends BaseBean {

    private String balance;
    private String simulation;
    private String userId;
    private String bonus;
    private String totalAmount;

    public String getBalance() {
        return balance;
    }

    public String getBonus() {
        return bonus;
    }

    public String getSimulation() {
        return simulation;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getUserId() {
        return userId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setSimulation(String simulation) {
        this.simulation = simulation;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    /**
     * Sets four fields in one call; totalAmount stays null until setTotalAmount is called.
     */
    public BalanceBean(String balance, String simulation, String userId, String bonus) {
        this.balance = balance;
        this.simulation = simulation;
        this.userId = userId;
        this.bonus = bonus;
    }

    public BalanceBean() {
    }

    /**
     * Prints balance, simulation, userId and bonus only, under the label BalanceDataBean;
     * totalAmount does not appear in the output.
     */
    @Override
    public String toString() {
        return "BalanceDataBean{" +
                "balance='" + balance + '\'' +
                ", simulation='" + simulation + '\'' +
                ", userId='" + userId + '\'' +
                ", bonus='" + bonus + '\'' +
                '}';
    }

}
