/*
 * Describes one selectable trade duration for a product: a numeric timeUnit, a string timeUnitType
 * and an integer limitType, plus a local isSelect flag for the UI. It is the element type of
 * LaliProductBean's tradeTimeRespList and does not extend BaseBean.
 */
package com.soldevan.trading.beanlib.net.lali_product;

public class LaliProductTradeTimeBean {

    /**
     * Primitive ints, so timeUnit and limitType read as 0 when no value was supplied.
     */
    private int timeUnit;
    private String timeUnitType;
    private int limitType;

    /**
     * 是否被选择
     */
    private boolean isSelect;

    public int getTimeUnit() {
        return timeUnit;
    }

    public String getTimeUnitType() {
        return timeUnitType;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public void setTimeUnitType(String timeUnitType) {
        this.timeUnitType = timeUnitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // Leaves out isSelect, so log output does not show which option is chosen.
        return "LaliProductTradeTimeBean{" +
                "timeUnit=" + timeUnit +
                ", timeUnitType='" + timeUnitType + '\'' +
                ", limitType=" + limitType +
                '}';
    }
}
