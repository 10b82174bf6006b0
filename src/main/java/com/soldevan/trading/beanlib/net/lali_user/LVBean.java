/*
 * Holds a user's membership level data: the current level number, total deposit and upgrade
 * amounts as strings, and a list of per-grade limits. Each MembershipGrade entry describes one
 * grade's input, investment, position and withdrawal limits. The list field is named userRuleList
 * but is read and written through getMembershipGradeList and setMembershipGradeList, so reflection
 * or any name-based mapping sees the field name userRuleList, not membershipGradeList.
 */
package com.soldevan.trading.beanlib.net.lali_user;

import com.soldevan.trading.beanlib.BaseBean;

import java.util.List;

/**
 * 会员等级相关的数据
 */
public class LVBean extends BaseBean {

    /**
     * Kept in the order supplied; nothing in this class sorts it or looks up an entry by level, so
     * matching userLevel to an entry is left to callers.
     */
    private List<MembershipGrade> userRuleList;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int userLevel;
    /**
     * Both amount fields stay as strings with no parsing here and have getters but no setters, so
     * they hold null unless written from outside this class's methods.
     */
    private String totalDepositAmount;
    private String upgradeAmount;

    public List<MembershipGrade> getMembershipGradeList() {
        return userRuleList;
    }

    public String getTotalDepositAmount() {
        return totalDepositAmount;
    }

    public String getUpgradeAmount() {
        return upgradeAmount;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setMembershipGradeList(List<MembershipGrade> userRuleList) {
        this.userRuleList = userRuleList;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Prints only the grade list and userLevel, under the label MembershipGradeDataBean; the two
     * amount fields are left out. For standard List implementations the list part calls
     * MembershipGrade.toString on each entry.
     */
    @Override
    public String toString() {
        return "MembershipGradeDataBean{" +
                "membershipGradeList=" + userRuleList +
                ", userLevel=" + userLevel +
                '}';
    }

    /**
     * Declared non-static, so each instance belongs to an enclosing LVBean instance and cannot be
     * created with a plain new outside one. Every limit except riskLevel is a string; riskLevel is
     * an int that reads 0 when unset.
     */
    public class MembershipGrade extends BaseBean {
        /**
         * 充值最低金额
         */
        private String minInputAmount;
        /**
         * 最大充值
         */
        private String maxInputAmount;
        /**
         * 风险等级
         */
        private int riskLevel;
        /**
         * 最大投资额
         */
        private String maxInvestmentAmount;
        /**
         * 最大开仓数
         */
        private String maxOpenPositions;
        /**
         * 单次最大提现额
         */
        private String maxWithdrawAmount;
        /**
         * 每日限提现次数
         */
        private String maxWithdrawNumber;

        public String getMaxInputAmount() {
            return maxInputAmount;
        }

        public String getMaxInvestmentAmount() {
            return maxInvestmentAmount;
        }

        public String getMaxOpenPositions() {
            return maxOpenPositions;
        }

        public String getMaxWithdrawAmount() {
            return maxWithdrawAmount;
        }

        public String getMaxWithdrawNumber() {
            return maxWithdrawNumber;
        }

        public String getMinInputAmount() {
            return minInputAmount;
        }

        public int getRiskLevel() {
            return riskLevel;
        }

        public void setMaxInputAmount(String maxInputAmount) {
            this.maxInputAmount = maxInputAmount;
        }

        public void setMaxInvestmentAmount(String maxInvestmentAmount) {
            this.maxInvestmentAmount = maxInvestmentAmount;
        }

        public void setMaxOpenPositions(String maxOpenPositions) {
            this.maxOpenPositions = maxOpenPositions;
        }

        public void setMaxWithdrawAmount(String maxWithdrawAmount) {
            this.maxWithdrawAmount = maxWithdrawAmount;
        }

        public void setMaxWithdrawNumber(String maxWithdrawNumber) {
            this.maxWithdrawNumber = maxWithdrawNumber;
        }

        public void setMinInputAmount(String minInputAmount) {
            this.minInputAmount = minInputAmount;
        }

        public void setRiskLevel(int riskLevel) {
            this.riskLevel = riskLevel;
        }

        /**
         * Lists all seven fields, quoting the string ones and leaving riskLevel bare.
         */
        @Override
        public String toString() {
            return "MembershipGrade{" +
                    "minInputAmount='" + minInputAmount + '\'' +
                    ", maxInputAmount='" + maxInputAmount + '\'' +
                    ", riskLevel=" + riskLevel +
                    ", maxInvestmentAmount='" + maxInvestmentAmount + '\'' +
                    ", maxOpenPositions='" + maxOpenPositions + '\'' +
                    ", maxWithdrawAmount='" + maxWithdrawAmount + '\'' +
                    ", maxWithdrawNumber='" + maxWithdrawNumber + '\'' +
                    '}';
        }
    }
}
