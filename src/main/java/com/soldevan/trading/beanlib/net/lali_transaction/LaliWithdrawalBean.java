/*
 * Holds the amounts for a withdrawal request as strings: the applied amount, the received amount,
 * the fee, a bonus, a maximum, a locked amount and a warning flag. Every value is stored and
 * returned exactly as set, with no parsing and no zero blanking, unlike the fee and bonus getters
 * of LaliWithdrawalBankInfoBean.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

public class LaliWithdrawalBean extends BaseBean{


    /** 申请提现金额 */
    private String applyAmount;
    /** 提现到账金额 */
    private String realAmount;
    /** 提现手续费 */
    private String serviceFee;

    private String bonusAmount;

    private String maxWithdrawAmount;

    private String lockAmount;

    private String warnFlag;

    public String getApplyAmount() {
        return applyAmount;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getLockAmount() {
        return lockAmount;
    }

    public String getMaxWithdrawAmount() {
        return maxWithdrawAmount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getWarnFlag() {
        return warnFlag;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setBonusAmount(String bonusAmount) {
        this.bonusAmount = bonusAmount;
    }

    public void setLockAmount(String lockAmount) {
        this.lockAmount = lockAmount;
    }

    public void setMaxWithdrawAmount(String maxWithdrawAmount) {
        this.maxWithdrawAmount = maxWithdrawAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setWarnFlag(String warnFlag) {
        this.warnFlag = warnFlag;
    }

    /**
     * Shows only realAmount, serviceFee and bonusAmount, under the label WithdrawalDataBean. The
     * applied, maximum and locked amounts and the warning flag do not appear.
     */
    @Override
    public String toString() {
        return "WithdrawalDataBean{" +
                "realAmount='" + realAmount + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", bonusAmount='" + bonusAmount + '\'' +
                '}';
    }
}
