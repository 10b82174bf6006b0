/*
 * Maps a country code, and for a few methods a language code, to per-country settings. These
 * settings cover trade bounds and preset amounts, demo and deposit amounts, display strings and
 * icons read from the application's resources, web page templates, feature flags, and which
 * deposit or withdrawal screen to open. Every method is static and the class keeps no fields. Each
 * method compares its input with the CountryTool constants in a fixed if/else chain and falls back
 * to a default when nothing matches. Some methods read the current country or language themselves
 * from UserManager or CurrencyManage instead of taking it as a parameter.
 */
package com.soldevan.trading.utils;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.activity.BaseActivity;
import com.soldevan.trading.baselib.utils.CountryTool;
import com.soldevan.trading.baselib.utils.CurrencyManage;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.beanlib.UserManager;
import com.soldevan.trading.beanlib.net.lali_user.UserInfoBean;
import com.soldevan.trading.ui.base.LaliApplication;
import com.soldevan.trading.ui.tran.LaliDepoistActivity;
import com.soldevan.trading.ui.tran.LaliDepositAmountActivity;
import com.soldevan.trading.ui.tran.LaliDepositBangladeshActivity;
import com.soldevan.trading.ui.tran.LaliDepositBrazilActivity;
import com.soldevan.trading.ui.tran.LaliDepositInActivity;
import com.soldevan.trading.ui.tran.LaliWithdrawalActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawBgdActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithDrawPkrActivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawBrazilAtivity;
import com.soldevan.trading.ui.tran.withdrawal.LaliWithdrawInniAtivity;

import java.util.ArrayList;
import java.util.List;

public class CountryUtils {

    /**
     * Returns false for CountryTool.BRAZIL, INDONESIA and BANGLADESH, and true for PAKISTAN and
     * every unmatched value. The country is only ever the argument of equals, so a null input
     * matches no branch and reaches the final true.
     */
    public static boolean isShowOnlineSupport(String country){
        if (CountryTool.BRAZIL.getCountry().equals(country)){
            return false;
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            return false;
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return true;
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return false;
        }
        return true;
    }

    /**
     * PAKISTAN starts trades at 50 and every other country at 20. Both values come from
     * String.valueOf(int), so the text has no decimal part, for example "50".
     */
    public static String getDefaultAmountForTrade(String country) {
        if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return String.valueOf(50);
        }
        return String.valueOf(20);
    }

    /**
     * Lower trade bound as text. For BRAZIL and INDONESIA the base 20 is scaled by that constant's
     * getRate(); with a rate of 5 the result would be the text of 20 * 5 = 100. PAKISTAN uses a
     * flat 50, matching getDefaultAmountForTrade, while BANGLADESH and unmatched countries use a
     * flat 20.
     */
    public static String getDefaultMinAmountForTrade(String country) {
        if (CountryTool.BRAZIL.getCountry().equals(country)){
            return String.valueOf(20 * CountryTool.BRAZIL.getRate());
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            return String.valueOf(20 * CountryTool.INDONESIA.getRate());
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return String.valueOf(50);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return String.valueOf(20);
        }
        return String.valueOf(20);
    }

    /**
     * Upper trade bound, built like the minimum: 5000 scaled by getRate() for BRAZIL and
     * INDONESIA, a flat 10000 for PAKISTAN and a flat 5000 otherwise.
     * getInputNumberKeyboardMaxAmount returns the same numbers as a double.
     */
    public static String getDefaultMaxAmountForTrade(String country) {
        if (CountryTool.BRAZIL.getCountry().equals(country)){
            return String.valueOf(5000 * CountryTool.BRAZIL.getRate());
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            return String.valueOf(5000 * CountryTool.INDONESIA.getRate());
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return String.valueOf(10000);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return String.valueOf(5000);
        }
        return String.valueOf(5000);
    }

    /**
     * Default diff value as text. Here PAKISTAN's value is scaled by its rate (10 *
     * PAKISTAN.getRate()), while BANGLADESH gets a flat 10 and unmatched countries a flat 20.
     */
    public static String getDefaultDiff(String country) {
        if (CountryTool.BRAZIL.getCountry().equals(country)){
            return String.valueOf(20 * CountryTool.BRAZIL.getRate());
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            return String.valueOf(20 * CountryTool.INDONESIA.getRate());
        }
        else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return String.valueOf(10 * CountryTool.PAKISTAN.getRate());
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return String.valueOf(10);
        }
        return String.valueOf(20);
    }

    /**
     * Maps a country to its CountryTool language. INDIA's language is the fallback, so an unknown
     * or null country yields the same value as INDIA.
     */
    public static String getCountyLanguage(String country) {

        if (CountryTool.INDONESIA.getCountry().equals(country)){
            return CountryTool.INDONESIA.getLanguage();
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            return CountryTool.BRAZIL.getLanguage();
        }else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return CountryTool.BANGLADESH.getLanguage();
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return CountryTool.PAKISTAN.getLanguage();
        }

        return CountryTool.INDIA.getLanguage();
    }

    /**
     * Toggles between INDIA's language and the country's own. Example: for INDONESIA, passing
     * INDIA's language returns INDONESIA's, and passing any other language returns INDIA's. For a
     * country that getCountyLanguage does not recognise, both paths give INDIA's language.
     */
    public static String getOtherLanguage(String country, String language) {

        if (CountryTool.INDIA.getLanguage().equals(language)){
            return getCountyLanguage(country);
        }
        return CountryTool.INDIA.getLanguage();
    }

    /**
     * Reads a display string through the application instance's resources. A country outside the
     * five listed ones returns an empty string rather than null.
     */
    public static String getCountry(String country) {
        if (CountryTool.INDIA.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_india_low);
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_brazil_low);
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_indonesia_low);
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_pakistan_low);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_bangladesh_low);
        }
        return "";
    }

    /**
     * Resource text per country. BRAZIL has no branch here, so it gets an empty string, as does
     * any unmatched or null country.
     */
    public static String getCountryAndCurrency(String country) {
        if (CountryTool.INDONESIA.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_indonsia_country);
        }else if (CountryTool.INDIA.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_india_country);
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_pakistan_country);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_bangladesh_country);
        }
        return "";
    }

    /**
     * Keyed by language, not country. Any language other than the four matched ones, including
     * null, gets the INDIA language label.
     */
    public static String getChangeLanguage(String language) {

        if (CountryTool.INDONESIA.getLanguage().equals(language)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_indonsia_language);
        }else if (CountryTool.BRAZIL.getLanguage().equals(language)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_brazil_language);
        }else if (CountryTool.BANGLADESH.getLanguage().equals(language)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_bangladesh_language);
        }else if (CountryTool.PAKISTAN.getLanguage().equals(language)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_pakistan_language);
        }

        return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_india_language);
    }

    /**
     * Currency label from resources. INDIA and every unmatched country share tv_indian_currency.
     */
    public static String getCurrencyWithCountry(String country) {
        if (CountryTool.INDONESIA.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_indonesia_currency);
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_brazil_currency);
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_pakistan_currency);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_bangladesh_currency);
        }
        return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_indian_currency);
    }

    /**
     * Takes the country stored on UserManager's user entity and joins that country's currency
     * label with the demo balance from getDemoDefaultAmount, formatted by
     * StringUtil.decimalFormat. For example, an unmatched country gives tv_indian_currency
     * followed by the formatted 10000.
     */
    public static String getDemoCurrencyAndAmountWithCountry() {
        String country = UserManager.getInstance().getUserEntity().getCountry();
        return getCurrencyWithCountry(country) + StringUtil.decimalFormat(String.valueOf(getDemoDefaultAmount(country)));
    }

    /**
     * Phone prefix text per country. Unmatched countries use the generic tv_mobile_phone_head
     * string.
     */
    public static String getPhoneHeadWithCountry(String country) {
        if (CountryTool.INDONESIA.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_sub_indonsia_phone);
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_brazil_phone_head);
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_pkr_phone_heard);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_bdt_phone_heard);
        }
        return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_mobile_phone_head);
    }

    /**
     * Multiplies amount by getRate() only for INDONESIA and BRAZIL. Every other country, PAKISTAN
     * and BANGLADESH included, gets the amount back unchanged, so 20 stays 20.
     */
    public static double getDefaultAmount(String country, double amount) {
        if (CountryTool.INDONESIA.getCountry().equals(country)){
            return amount * CountryTool.INDONESIA.getRate();
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            return amount * CountryTool.BRAZIL.getRate();
        }
        return amount;
    }

    /**
     * Takes the country from CurrencyManage rather than from a parameter or UserManager. It starts
     * from 5000 and scales that by getRate() for INDONESIA or BRAZIL. PAKISTAN and BANGLADESH
     * return a fixed 10000 and 5000 early without using the variable, and unmatched countries fall
     * through to the unscaled 5000.
     */
    public static double getInputNumberKeyboardMaxAmount() {
        String country = CurrencyManage.getInstance().getCurrentCountry();
        double amount = 5000;
        if (CountryTool.INDONESIA.getCountry().equals(country)){
            amount *= CountryTool.INDONESIA.getRate();
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            amount *= CountryTool.BRAZIL.getRate();
        }
        else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return 10000;
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return 5000;
        }
        return amount;
    }

    /**
     * Builds preset amount strings, each passed through StringUtil.decimalFormatTwoDecimalsNoTrans
     * and then converted with toString. BRAZIL and INDONESIA get six rate-scaled values; every
     * other branch gets five fixed values.
     */
    public static List<String> getDefaultKeyBoardAmountList() {
        List<String> defaultAmountList = new ArrayList<>();
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        // A null user entity falls back to the same five values as an unmatched country, so the
        // returned list is never empty.
        if (userEntity != null){
            String country = userEntity.getCountry();
            if (CountryTool.BRAZIL.getCountry().equals(country)) {
                // The presets 50, 100, 300, 500, 1000 and 2000 are multiplied by the rate before
                // formatting; with a rate of 5 the first would be 250.
                double rate = CountryTool.BRAZIL.getRate();
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(50 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(100 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(300 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(500 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(1000 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(2000 * rate)).toString());

            }else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                double rate = CountryTool.INDONESIA.getRate();
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(50 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(100 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(300 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(500 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(1000 * rate)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(2000 * rate)).toString());
            }
            else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
                // Fixed presets. The top value, 10000, equals the maximum that
                // getInputNumberKeyboardMaxAmount returns for PAKISTAN.
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(2000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(3000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(5000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(8000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(10000)).toString());
            }
            else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
                // The top preset, 5000, matches the 5000 maximum returned for BANGLADESH.
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(100)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(300)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(1000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(2000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(5000)).toString());
            }
            else {
                // Default presets for INDIA and any unmatched country, topping out at the default
                // 5000 maximum.
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(200)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(500)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(1000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(3000)).toString());
                defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(5000)).toString());
            }
        }else {
            // Same five values as the unmatched-country branch, used when UserManager has no user
            // entity.
            defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(200)).toString());
            defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(500)).toString());
            defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(1000)).toString());
            defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(3000)).toString());
            defaultAmountList.add(StringUtil.decimalFormatTwoDecimalsNoTrans(String.valueOf(5000)).toString());
        }
        return defaultAmountList;
    }

    /**
     * Demo balance starts at 10000 and stays there for BRAZIL and unmatched countries. INDONESIA,
     * PAKISTAN and BANGLADESH multiply it by that constant's getDemoAmountRate(), so a demo rate
     * of 2 would give 20000.
     */
    public static double getDemoDefaultAmount(String country){
        double amount = 10000;
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the branch checks and
        // both return the base 10000.
        if (TextUtils.isEmpty(country)){
            return amount;
        }
        if (CountryTool.INDONESIA.getCountry().equals(country)){
            amount *= CountryTool.INDONESIA.getDemoAmountRate();
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            // Brazil keeps the base demo amount
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            amount = amount * CountryTool.PAKISTAN.getDemoAmountRate();
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            amount = amount * CountryTool.BANGLADESH.getDemoAmountRate();
        }
        return amount;
    }

    /**
     * Every branch assigns the same 100 as the initial value, so any input, including null,
     * returns 100.
     */
    public static double getDepositDefaultMinAmount(String country){
        double amount = 100;
        if (CountryTool.BRAZIL.getCountry().equals(country)){
            amount = 100;
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            amount = 100;
        }
        else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            amount = 100;
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            amount = 100;
        }
        return amount;
    }

    /**
     * The maximum deposit is 100000 for every country except BANGLADESH, which gets 25000.
     * Unmatched and null countries keep the initial 100000.
     */
    public static double getDepositDefaultMaxAmount(String country){
        double amount = 100000;
        if (CountryTool.BRAZIL.getCountry().equals(country)){
            amount = 100000;
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            amount = 100000;
        }
        else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            amount = 100000;
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            amount = 25000;
        }
        return amount;
    }

    /**
     * Contact address from string resources per country. The BRAZIL branch reads it through the
     * application's own getString, which resolves the same resources, and unmatched countries use
     * tv_trade_email.
     */
    public static String getAppEmail(String country){
        if (CountryTool.BRAZIL.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getString(R.string.tv_trade_brazil_email);
        }else if (CountryTool.INDONESIA.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_trade_indonesia_email);
        }
        else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_trade_pkr_email);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_trade_bn_email);
        }
        return LaliApplication.getLaliInstance().getResources().getString(R.string.tv_trade_email);
    }

    /**
     * Uses the language stored on the UserManager user entity and delegates to the overload below.
     */
    public static String getUrlAgreementWithLanguage(){
        return getUrlAgreementWithLanguage(UserManager.getInstance().getUserEntity().getLanguage());
    }
    /**
     * Chooses the service agreement page for a language. The language is the receiver of equals,
     * so a null language throws NullPointerException inside the try. The exception is recorded
     * with FirebaseCrashlytics and the method returns the initial empty string.
     */
    public static String getUrlAgreementWithLanguage(String language){
        String urlServices = "";
        try{
            if (language.equals(CountryTool.INDONESIA.getLanguage())){
                urlServices = "https://www.markethub.example/ServiceAgreement.html?lang=id";
            }else if (language.equals(CountryTool.BRAZIL.getLanguage())){
                urlServices = "https://markethub.example/ServiceAgreement.html?lang=bra";
            }
            else if (language.equals(CountryTool.BANGLADESH.getLanguage())){
                urlServices = "https://markethub.example/ServiceAgreement.html?lang=bn";
            }
            else if (language.equals(CountryTool.PAKISTAN.getLanguage())){
                urlServices = "https://markethub.example/ServiceAgreement.html?lang=ur";
            }
            else {
                // Any unmatched language gets a template that still contains a %s placeholder,
                // unlike the fixed pages in the branches above.
                urlServices = "https://www.markethub.example/ServiceAgreement.html?lang=%s";
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return urlServices;
    }



    /**
     * Same pattern as the agreement getter: reads the user entity's language and delegates to the
     * overload.
     */
    public static String getUrlPolicyWithLanguage(){
        return getUrlPolicyWithLanguage(UserManager.getInstance().getUserEntity().getLanguage());
    }
    /**
     * Privacy policy page per language. A null language ends in the catch block with an empty
     * result, and an unmatched language gets the %s template from the last branch.
     */
    public static String getUrlPolicyWithLanguage(String language){
        String url = "";
        try{
            if (language.equals(CountryTool.INDONESIA.getLanguage())){
                url = "https://www.markethub.example/PrivacyPolicy.html?lang=id";
            }else if (language.equals(CountryTool.BRAZIL.getLanguage())) {
                url = "https://www.markethub.example/PrivacyPolicy.html?lang=bra";
            }
            else if (language.equals(CountryTool.BANGLADESH.getLanguage())) {
                url = "https://www.markethub.example/PrivacyPolicy.html?lang=bn";
            }
            else if (language.equals(CountryTool.PAKISTAN.getLanguage())) {
                url = "https://www.markethub.example/PrivacyPolicy.html?lang=ur";
            }
            else {
                url = "https://www.markethub.example/PrivacyPolicy.html?lang=%s";
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return url;
    }

    /**
     * Starts the country's deposit screen through BaseActivity.startActivity(Class). PAKISTAN goes
     * to LaliDepositAmountActivity and unmatched countries go to LaliDepoistActivity.
     */
    public static void openDepositActWithCountry(BaseActivity activity, String country){
        // Returns without starting anything when there is no activity, or when it is finishing or
        // already destroyed, so no screen is launched from a host that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()){
            return;
        }
        if (CountryTool.INDONESIA.getCountry().equals(country)){
            activity.startActivity(LaliDepositInActivity.class);
        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
            activity.startActivity(LaliDepositBrazilActivity.class);
        }else if (CountryTool.PAKISTAN.getCountry().equals(country)){
            activity.startActivity(LaliDepositAmountActivity.class);
        }
        else if (CountryTool.BANGLADESH.getCountry().equals(country)){
            activity.startActivity(LaliDepositBangladeshActivity.class);
        }
        else {
            activity.startActivity(LaliDepoistActivity.class);
        }
    }

    /**
     * Returns one fixed template with two %s placeholders.
     */
    public static String getUploadFileForWebView(String country){
        return "https://www.markethub.example/changeLoginEmail/index.html#/instructionExample?isApp=1&lng=%s&cty=%s";
    }

    /**
     * BANGLADESH and PAKISTAN get a template whose fragment path differs from the one used for
     * every other country. Both templates carry two %s placeholders.
     */
    public static String getChangeEmailUrl(String country){
        if (CountryTool.BANGLADESH.getCountry().equals(country) || CountryTool.PAKISTAN.getCountry().equals(country)){
            return "https://www.markethub.example/changeLoginEmail/index.html#/changeLoginEmail?isApp=1&lng=%s&cty=%s";
        }
        return "https://www.markethub.example/changeLoginEmail/index.html#/?isApp=1&lng=%s&cty=%s";
    }

    /**
     * True only for PAKISTAN and BANGLADESH. The same pair drives isShowNewsView,
     * isShowNotificationView and isCanChangeLanguage.
     */
    public static boolean isShowIncorrectOrder(String country) {
        if (CountryTool.PAKISTAN.getCountry().equals(country)
                || CountryTool.BANGLADESH.getCountry().equals(country)) {
            return true;
        }
        return false;
    }

    /**
     * Same PAKISTAN and BANGLADESH test as isShowIncorrectOrder; every other value, null included,
     * gives false.
     */
    public static boolean isShowNewsView(String country) {
        if (CountryTool.PAKISTAN.getCountry().equals(country)
                || CountryTool.BANGLADESH.getCountry().equals(country)) {
            return true;
        }
        return false;
    }

    /**
     * Social link per country. INDIA and any unmatched or null country share the same link.
     */
    public static String getSocialMediaWithCountry(String country) {
        if (CountryTool.INDIA.getCountry().equals(country)) {
            return "https://t.me/markethub_official";
        } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
            return "https://t.me/markethub_ID_official";
        } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
            return "https://t.me/markethub_Brazil_Official";
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
            return "https://t.me/markethub_PK_Official";
        } else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
            return "https://t.me/markethub_bangladesh";
        }
        return "https://t.me/markethub_official";
    }

    /**
     * Starts the withdrawal screen for the country. Each of the four named countries has its own
     * activity, and everything else, INDIA included, opens LaliWithdrawalActivity.
     */
    public static void openWithdrawalActivity(BaseActivity activity, String country) {
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            activity.startActivity(LaliWithdrawInniAtivity.class);
        } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
            activity.startActivity(LaliWithdrawBrazilAtivity.class);
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
            activity.startActivity(LaliWithDrawPkrActivity.class);
        } else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
            activity.startActivity(LaliWithDrawBgdActivity.class);
        } else {
            activity.startActivity(LaliWithdrawalActivity.class);
        }
    }

    /**
     * True only for BANGLADESH and PAKISTAN, the same pair that enables the news, notification and
     * incorrect-order views.
     */
    public static boolean isCanChangeLanguage(String country) {
        return CountryTool.BANGLADESH.getCountry().equals(country)
                || CountryTool.PAKISTAN.getCountry().equals(country);
    }

    /**
     * Removes every occurrence of the INDIA, PAKISTAN and BANGLADESH currency labels from the
     * text, in that order. The INDONESIA and BRAZIL labels are left in place. If the PAKISTAN
     * label were C, the text C1,000 would become 1,000.
     */
    public static String replaceCurrency(Resources resources, String text) {
        // A null resources object or a null or empty text gives an empty string, so the method
        // never returns null.
        if (resources == null || TextUtils.isEmpty(text)) {
            return "";
        }
        String[] currency = new String[]{
                resources.getString(R.string.tv_indian_currency),
                resources.getString(R.string.tv_pakistan_currency),
                resources.getString(R.string.tv_bangladesh_currency)
        };
        for (int i = 0; i < currency.length; i++) {
            String s = currency[i];
            if (text.contains(s)) {
                text = text.replace(s, "");
            }
        }
        return text;
    }

    /**
     * Icon resource per country. BRAZIL has no branch here, so it gets icon_no_country like any
     * unmatched value.
     */
    public static int getCountryIconResId(String country) {
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            return R.mipmap.icon_indonesia;
        } else if (CountryTool.INDIA.getCountry().equals(country)) {
            return R.mipmap.icon_india;
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
            return R.mipmap.ic_pks;
        } else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
            return R.mipmap.icon_bangladesh;
        }
        return R.mipmap.icon_no_country;
    }

    /**
     * True only for INDONESIA and BRAZIL. The PAKISTAN and BANGLADESH branches set the same false
     * as the default.
     */
    public static boolean isNeedTranslateFormatWithCountry(String country) {
        boolean isNeed = false;
        if (CountryTool.INDONESIA.getCountry().equals(country)
                || CountryTool.BRAZIL.getCountry().equals(country)) {
            isNeed = true;
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
            isNeed = false;
        } else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
            isNeed = false;
        }
        return isNeed;
    }

    /**
     * Same PAKISTAN and BANGLADESH rule as isShowIncorrectOrder.
     */
    public static boolean isShowNotificationView(String country) {
        if (CountryTool.PAKISTAN.getCountry().equals(country)
                || CountryTool.BANGLADESH.getCountry().equals(country)) {
            return true;
        }
        return false;
    }

    /**
     * Only INDIA counts; every other value, including null, returns false.
     */
    public static boolean isKycCountry(String country) {
        return CountryTool.INDIA.getCountry().equals(country);
    }

    /**
     * Picks the FAQ XML resource. For each of the four named countries, that country's own
     * CountryTool language selects one file and any other language selects the second file.
     * Unmatched countries get faq_list. The returned XmlResourceParser is open, so the caller owns
     * it and should close it once parsing is done.
     */
    public static XmlResourceParser parseFAQList(String country, String language) {
        XmlResourceParser list;
        Resources resources = LaliApplication.getLaliInstance().getResources();
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            list = CountryTool.INDONESIA.getLanguage().equals(language) ?
                    resources.getXml(R.xml.faq_indonesia_in) :
                    resources.getXml(R.xml.faq_indonesia_en);
        } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
            list = CountryTool.BRAZIL.getLanguage().equals(language) ?
                    resources.getXml(R.xml.faq_brazil_pt)
                    : resources.getXml(R.xml.faq_brazil_en);
        } else if (CountryTool.PAKISTAN.getCountry().equals(country)) {
            list = CountryTool.PAKISTAN.getLanguage().equals(language)
                    ? resources.getXml(R.xml.faq_pakistan_list_ur)
                    : resources.getXml(R.xml.faq_pakistan_list);
        } else if (CountryTool.BANGLADESH.getCountry().equals(country)) {
            list = CountryTool.BANGLADESH.getLanguage().equals(language)
                    ? resources.getXml(R.xml.faq_bangladesh_bn)
                    : resources.getXml(R.xml.faq_bangladesh_en);
        } else {
            list = resources.getXml(R.xml.faq_list);
        }
        return list;
    }
}
