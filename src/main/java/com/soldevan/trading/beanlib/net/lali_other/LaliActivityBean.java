/*
 * Holds activity reward settings: an activity value, an activity type, a float ratio and a fixed
 * BigDecimal amount.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import com.soldevan.trading.beanlib.BaseBean;

import java.math.BigDecimal;

// 活动奖励设置
public class LaliActivityBean extends BaseBean {

    /**
     * activity is an Integer, not an int, so it can be null; unboxing a null into an int throws a
     * NullPointerException.
     */
    private Integer activity;
    /**
     * The ratio is a float that defaults to 0.0, while the fixed bonus uses BigDecimal and
     * defaults to null.
     */
    private float bonusRati;
    private String activityType;
    private BigDecimal bonusFixed;

    public Integer getActivity() {
        return activity;
    }

    public String getActivityType() {
        return activityType;
    }

    public BigDecimal getBonusFixed() {
        return bonusFixed;
    }

    public float getBonusRati() {
        return bonusRati;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setBonusFixed(BigDecimal bonusFixed) {
        this.bonusFixed = bonusFixed;
    }

    public void setBonusRati(float bonusRati) {
        this.bonusRati = bonusRati;
    }

    @Override
    public String toString() {
        // The label is ActivityModelBean; null fields print as the word null, for example
        // bonusFixed=null.
        return "ActivityModelBean{" +
                "activity=" + activity +
                ", bonusRati=" + bonusRati +
                ", activityType='" + activityType + '\'' +
                ", bonusFixed=" + bonusFixed +
                '}';
    }
}
