/*
 * Keeps the app-wide currency prefix, country display name, language and a translate-amount flag,
 * all set together by setCurrency. getDefaultDemoAmount uses the country to pick a CountryTool
 * multiplier for a 10000 base and prefixes the currency. The single instance comes from a holder
 * class that is loaded on first use.
 */
package com.soldevan.trading.baselib.utils;

import android.text.TextUtils;

public class CurrencyManage {
    private boolean isNeedTranslateAmount = false;
    private String currentCountry;
    private String currency;
    private String currentLanguage;

    private CurrencyManage() {
    }

    public static CurrencyManage getInstance() {
        return CurrencyManageHolder.getInstance();
    }

    public String getCurrency() {
        return TextUtils.isEmpty(currency) ? "" : currency;
    }

    public String getCurrentCountry() {
        return currentCountry;
    }

    public String getCurrentLanguage() {
        // Returns INDIA's language when currency, not the language, is empty; otherwise it returns
        // currentLanguage, which stays null until setCurrency runs.
        return TextUtils.isEmpty(currency) ? CountryTool.INDIA.getLanguage() : currentLanguage;
    }


    public String getDefaultDemoAmount() {
        double demoAmount = 10000;
        // Unknown, empty, INDIA and BRAZIL countries keep 10000. For example, INDONESIA gives
        // 10000 × 200 = 2000000.0 before formatting.
        if (!TextUtils.isEmpty(currentCountry)) {
            if (CountryTool.INDONESIA.getCountry().equals(currentCountry)) {
                demoAmount = 10000 * CountryTool.INDONESIA.getDemoAmountRate();
            } else if (CountryTool.BRAZIL.getCountry().equals(currentCountry)) {
                // 巴西使用默认金额
                demoAmount = 10000;
            } else if (CountryTool.PAKISTAN.getCountry().equals(currentCountry)) {
                demoAmount = 10000 * CountryTool.PAKISTAN.getDemoAmountRate();
            } else if (CountryTool.BANGLADESH.getCountry().equals(currentCountry)) {
                demoAmount = 10000 * CountryTool.BANGLADESH.getDemoAmountRate();
            }
        }
        // Before setCurrency is called, currency is null, and the concatenation writes the text
        // null in front of the amount.
        return currency + StringUtil.decimalFormat(String.valueOf(demoAmount)).toString();
    }

    public boolean isNeedTranslateAmount() {
        return isNeedTranslateAmount;
    }

    public void setCurrency(String currency, String currentCountry, boolean isNeedTranslateAmount, String currentLanguage) {
        this.currency = currency;
        this.currentCountry = currentCountry;
        this.isNeedTranslateAmount = isNeedTranslateAmount;
        this.currentLanguage = currentLanguage;
    }

    /**
     * Holder idiom: the JVM creates instance once, when this class is first loaded through
     * getInstance.
     */
    public static class CurrencyManageHolder {
        private static final CurrencyManage instance = new CurrencyManage();

        private CurrencyManageHolder() {
        }

        public static CurrencyManage getInstance() {
            return instance;
        }
    }
}
