/*
 * Describes deposit grades: a list of GradeBean tiers plus the user's level as an Integer. Each
 * tier holds amount limits as BigDecimal and counts as Integer. Nothing here links userLevel to a
 * tier or checks the limits; both classes only store and return values, and their wrapper types
 * stay null when unset. The outer toString prints the list, which calls each GradeBean's toString
 * in turn.
 */
package com.soldevan.trading.beanlib.net.lali_transaction;

import com.soldevan.trading.beanlib.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class LaliDepositGradeBean extends BaseBean {

    /**
     * List of tiers with no default, so getGradeModelBeans returns null until it is set.
     */
    private List<GradeBean> gradeModelBeans;
    private Integer userLevel;

    public List<GradeBean> getGradeModelBeans() {
        return gradeModelBeans;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setGradeModelBeans(List<GradeBean> gradeModelBeans) {
        this.gradeModelBeans = gradeModelBeans;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    @Override
    public String toString() {
        // Prints under the label RechargeGradeModelBean rather than the class name.
        return "RechargeGradeModelBean{" +
                "gradeModelBeans=" + gradeModelBeans +
                ", userLevel=" + userLevel +
                '}';
    }

    /**
     * Non-static inner class, so code outside this class can create one only through an enclosing
     * LaliDepositGradeBean instance, written as outer.new GradeBean().
     */
    public class GradeBean extends BaseBean {
        /**
         * Amount limits are BigDecimal, so compare them with compareTo rather than equals. equals
         * also compares scale, so 1.0 and 1.00 are not equal under it.
         */
        private BigDecimal minInputAmount;
        private BigDecimal maxInputAmount;
        /**
         * Levels and counts use Integer, so each may be null and must be checked before unboxing
         * to int.
         */
        private Integer riskLevel;
        private BigDecimal maxInvestmentAmount;
        private Integer maxOpenPositions;
        private BigDecimal maxWithdrawAmount;
        private Integer maxWithdrawNumber;

        public BigDecimal getMaxInputAmount() {
            return maxInputAmount;
        }

        public BigDecimal getMaxInvestmentAmount() {
            return maxInvestmentAmount;
        }

        public Integer getMaxOpenPositions() {
            return maxOpenPositions;
        }

        public BigDecimal getMaxWithdrawAmount() {
            return maxWithdrawAmount;
        }

        public Integer getMaxWithdrawNumber() {
            return maxWithdrawNumber;
        }

        public BigDecimal getMinInputAmount() {
            return minInputAmount;
        }

        public Integer getRiskLevel() {
            return riskLevel;
        }

        public void setMaxInputAmount(BigDecimal maxInputAmount) {
            this.maxInputAmount = maxInputAmount;
        }

        public void setMaxInvestmentAmount(BigDecimal maxInvestmentAmount) {
            this.maxInvestmentAmount = maxInvestmentAmount;
        }

        public void setMaxOpenPositions(Integer maxOpenPositions) {
            this.maxOpenPositions = maxOpenPositions;
        }

        public void setMaxWithdrawAmount(BigDecimal maxWithdrawAmount) {
            this.maxWithdrawAmount = maxWithdrawAmount;
        }

        public void setMaxWithdrawNumber(Integer maxWithdrawNumber) {
            this.maxWithdrawNumber = maxWithdrawNumber;
        }

        public void setMinInputAmount(BigDecimal minInputAmount) {
            this.minInputAmount = minInputAmount;
        }

        public void setRiskLevel(Integer riskLevel) {
            this.riskLevel = riskLevel;
        }

        @Override
        public String toString() {
            // Printed under the label GradeModelBean; null fields show as the text null.
            return "GradeModelBean{" +
                    "minInputAmount=" + minInputAmount +
                    ", maxInputAmount=" + maxInputAmount +
                    ", riskLevel=" + riskLevel +
                    ", maxInvestmentAmount=" + maxInvestmentAmount +
                    ", maxOpenPositions=" + maxOpenPositions +
                    ", maxWithdrawAmount=" + maxWithdrawAmount +
                    ", maxWithdrawNumber=" + maxWithdrawNumber +
                    '}';
        }
    }
}
