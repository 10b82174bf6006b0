/*
 * Holds a begin amount, an end amount and a differential as doubles. The differential is stored as
 * given and is not computed from the other two, so nothing here keeps the three in step. For
 * example, begin 5 and end 8 can sit beside any differential the caller sets.
 */
package com.soldevan.trading.beanlib.net.lali_other;

public class DiffAmountBean {

    private double beginAmount;
    private double differential;
    private double endAmount;

    public double getBeginAmount() {
        return beginAmount;
    }

    public double getDifferential() {
        return differential;
    }

    public double getEndAmount() {
        return endAmount;
    }

    public void setBeginAmount(double beginAmount) {
        this.beginAmount = beginAmount;
    }

    public void setDifferential(double differential) {
        this.differential = differential;
    }

    public void setEndAmount(double endAmount) {
        this.endAmount = endAmount;
    }
}
