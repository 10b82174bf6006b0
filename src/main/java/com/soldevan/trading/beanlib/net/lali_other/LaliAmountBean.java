/*
 * One buy-amount option: the amount and a default-choice marker as Strings, plus a selected flag
 * and a flag that dims the option and makes it unclickable.
 */
package com.soldevan.trading.beanlib.net.lali_other;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliAmountBean extends BaseBean {
    private String amount;
    /**
     * defaultChoose is kept as text and is not interpreted by this class; isSelect does not change
     * when it is set.
     */
    private String defaultChoose;
    private boolean isSelect;
    /**
     * This field is public and also has accessors, so it can be changed directly without going
     * through setUnClick.
     */
    public boolean isUnClick;         // 标志当前的可选买入金额是否暗色显示, 不能点击选择, true为暗色

    public String getAmount() {
        return amount;
    }

    public String getDefaultChoose() {
        return defaultChoose;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isUnClick() {
        return isUnClick;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDefaultChoose(String defaultChoose) {
        this.defaultChoose = defaultChoose;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUnClick(boolean unClick) {
        isUnClick = unClick;
    }

    @Override
    public String toString() {
        // Only amount is printed; the selection and click flags are left out, for example
        // LaliAmountBean{amount='100'}.
        return "LaliAmountBean{" +
                "amount='" + amount + '\'' +
                '}';
    }
}
