/*
 * Carries an activity number, a list of LaliAmountBean entries and a country string. Each getter
 * and setter stores or returns the value as given, with no null default.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;
import com.soldevan.trading.beanlib.net.lali_other.LaliAmountBean;

import java.util.List;

public class LaliDepositAmountBean extends BaseBean {

    private Integer activity;
    private List<LaliAmountBean> amountList;
    private String country;

    public Integer getActivity() {
        return activity;
    }

    public List<LaliAmountBean> getAmountList() {
        return amountList;
    }

    public String getCountry() {
        return country;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setAmountList(List<LaliAmountBean> amountList) {
        this.amountList = amountList;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public String toString() {
        // Prints amountList before activity, the reverse of the field order; a null list or
        // country appears as the text null.
        return "LaliDepositAmountBean{" +
                "amountList=" + amountList +
                ", activity=" + activity +
                ", country='" + country + '\'' +
                '}';
    }
}
