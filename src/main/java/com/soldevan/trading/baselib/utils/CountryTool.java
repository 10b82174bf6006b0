/*
 * Lists the supported countries. Each has a display name, a country code, two currency names, a
 * language code, an exchange rate and a demo-amount multiplier. CurrencyManage matches its stored
 * country against getCountry and scales the demo balance by getDemoAmountRate.
 */
package com.soldevan.trading.baselib.utils;

public enum CountryTool {
    INDIA("INDIA", "IN", "rupee", "INR", "en", 1,1),
    INDONESIA("INDONESIA", "ID", "rupiah", "IDR", "in", 400,200),
    BRAZIL("BRAZIL", "BR", "brl", "BRL", "pt", 0.5,0.5),
    PAKISTAN("PAKISTAN", "PK", "pkr", "PKR", "ur", 3,3),
    BANGLADESH("BANGLADESH", "BD", "bdt", "BDT", "bn", 1,1);

    private String disPlayCountry;
    private String countryCode;
    private String currency;
    private String showCurrency;
    private String language;
    private double demoAmountRate;
    private double rate;//INDIA汇率为1

    /**
     * Rate comes before demoAmountRate here, so INDONESIA(..., 400, 200) gets rate 400 and demo
     * multiplier 200.
     */
    CountryTool(String disPlayCountry, String countryCode, String currency, String showCurrency, String language, double rate,double demoAmountRate) {
        this.disPlayCountry = disPlayCountry;
        this.countryCode = countryCode;
        this.currency = currency;
        this.showCurrency = showCurrency;
        this.language = language;
        this.rate = rate;
        this.demoAmountRate = demoAmountRate;
    }

    public String getCountry() {
        return disPlayCountry;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public double getDemoAmountRate() {
        return demoAmountRate;
    }

    public String getLanguage() {
        return language;
    }

    public double getRate() {
        return rate;
    }

    public String getShowCurrency() {
        return showCurrency;
    }

    /**
     * Overwrites the rate seen by every user of this constant; the int argument allows whole rates
     * only, so a value such as BRAZIL's 0.5 cannot be set back.
     */
    public void setRate(int rate) {
        this.rate = rate;
    }

}
