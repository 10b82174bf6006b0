/*
 * Static helpers for formatting and parsing money amounts, highlighting text with spans,
 * validating input strings, shaping Brazilian phone, CPF and CEP numbers and CNIC numbers as they
 * grow, and comparing dotted version strings. Every amount formatter except
 * decimalFormatTwoDecimalsNoTrans goes through baseDecimalFormat, which picks its symbol locale
 * from CurrencyManage.isNeedTranslateAmount(). When the raw text is not a plain number,
 * baseDecimalFormat falls back to getParseNumberValue to strip the currency code and separators
 * first. The class keeps no state of its own. The only shared inputs are the CurrencyManage and
 * EventMsgUtils singletons, read again on each call.
 */
package com.soldevan.trading.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soldevan.trading.baselib.activity.BaseApplication;
import com.soldevan.trading.baselib.inter.OnExceptionCallBack;
import com.soldevan.trading.baselib.views.CenterImageSpan;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类说明：String字符处理
 */

public class StringUtil {

    /**
     * Shared engine for the pattern-based formatters. It parses str as a double, then formats it
     * with the given DecimalFormat pattern. Null or empty input is treated as "0", so the result
     * is never empty, e.g. "#,##0.00" gives "0.00". DecimalFormat's default HALF_EVEN rounding
     * applies, so 0.125 with "#0.00" gives "0.12".
     */
    private static StringBuilder baseDecimalFormat(String str, String pattern) {
        if (str == null || "".equals(str)) {// 判断空字符串
            str = "0";
        }
        // 特殊货币转换
        Locale locale ;
        // The Portuguese locale swaps in a comma decimal separator, so 1234.5 with "#,##0.00"
        // comes out with a comma before "50" instead of the English "1,234.50".
        if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
            locale = new Locale("pt");
        }else {
            locale = new Locale("en");
        }

        double value;
        try {
            value = Double.parseDouble(str);
        } catch (Exception e) {
            // Direct parsing fails for display strings such as ones carrying a currency code or
            // grouping separators, so they are cleaned first. If the cleaned text is still not a
            // number, this second parse throws NumberFormatException to the caller.
            value = Double.parseDouble(getParseNumberValue(str));
        }
        DecimalFormat decimalFormat = new DecimalFormat(
                pattern, DecimalFormatSymbols
                .getInstance(locale));
        String result = decimalFormat.format(value);
        return new StringBuilder(result);
    }

    /**
     * Grouped with two decimals, e.g. "1234.5" gives "1,234.50" in the English locale.
     */
    public static StringBuilder decimalFormat(String str) {
        return baseDecimalFormat(str, "#,##0.00");
    }

    /**
     * Grouped, no decimals, rounded half-even, e.g. "2.5" gives "2".
     */
    public static StringBuilder decimalFormatGroupedInteger(String str) {
        return baseDecimalFormat(str, "#,##0");
    }

    /**
     * Two decimals without grouping, e.g. "1234.5" gives "1234.50".
     */
    public static StringBuilder decimalFormatTwoDecimals(String str) {
        return baseDecimalFormat(str, "#0.00");
    }

    /**
     * Unlike the other formatters this always uses US symbols and never calls getParseNumberValue.
     * Text like "1,000.00" therefore throws NumberFormatException instead of being cleaned.
     */
    public static StringBuilder decimalFormatTwoDecimalsNoTrans(String str) {
        if (str == null || "".equals(str)) {// 判断空字符串
            str = "0";
        }
        Locale locale = new Locale(Locale.US.getLanguage());
        double value = Double.parseDouble(str);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(locale));
        String result = decimalFormat.format(value);

        return new StringBuilder(result);
    }

    /**
     * No grouping, no decimals, e.g. "1234.6" gives "1235".
     */
    public static StringBuilder decimalFormatPlainInteger(String str) {
        return baseDecimalFormat(str, "###0");
    }

    /**
     * Builds a grouped pattern with count fixed decimals. Only 1 to 9 are supported.
     */
    public static StringBuilder decimalFormatByCount(String str, int count) {
        String decimalcount = "";
        switch (count) {
            case 1:
                decimalcount = "#,##0.0";
                break;
            case 2:
                decimalcount = "#,##0.00";
                break;
            case 3:
                decimalcount = "#,##0.000";
                break;
            case 4:
                decimalcount = "#,##0.0000";
                break;
            case 5:
                decimalcount = "#,##0.00000";
                break;
            case 6:
                decimalcount = "#,##0.000000";
                break;
            case 7:
                decimalcount = "#,##0.0000000";
                break;
            case 8:
                decimalcount = "#,##0.00000000";
                break;
            case 9:
                decimalcount = "#,##0.000000000";
                break;
            // Zero, negative or larger counts fall back to two decimals rather than failing.
            default: {
                decimalcount = "#,##0.00";
                break;
            }
        }

        return baseDecimalFormat(str, decimalcount);
    }

    /**
     * 格式化为最多两位小数，去掉末尾多余的0
     */
    public static StringBuilder decimalFormatRemovePoint(String str) {
        // "0" keeps the integer digit and "##" drops trailing zeros: "3.10" gives "3.1", "3.00"
        // gives "3", and "0.5" stays "0.5". The pattern has no grouping, so 1234.5 gives "1234.5".
        String pattern = "0.##";
        return baseDecimalFormat(str, pattern);
    }

    /**
     * "#.00000" makes the integer digit optional, so 0.5 gives ".50000", with no leading zero. The
     * separator still follows the CurrencyManage locale.
     */
    public static String formattingDouble(double a) {
        String pattern = "#.00000";
        return baseDecimalFormat(String.valueOf(a), pattern).toString();
    }

    /**
     * Looks up a mipmap resource id by name in the app's own package. Resources.getIdentifier
     * returns 0 when no such resource exists, so callers get 0 rather than an exception.
     */
    public static int getImgResource(String resourceName) {
        Resources resources = BaseApplication.getInstance().getResources();
        return resources.getIdentifier(resourceName, "mipmap", BaseApplication.getInstance().getPackageName());
    }

    /**
     * Turns a displayed amount back into text Double.parseDouble can read. It removes the current
     * currency code, then drops grouping separators according to the same translate flag
     * baseDecimalFormat uses. Null or empty input is returned as is.
     */
    public static String getParseNumberValue(String str) {
        String codeName = CurrencyManage.getInstance().getCurrency();
        boolean translateAmount = CurrencyManage.getInstance().isNeedTranslateAmount();
        try {
            if (!TextUtils.isEmpty(str)) {
                if (!TextUtils.isEmpty(codeName)) {
                    str = str.replace(codeName, "");
                    // After the code is removed, a separator left at the end of the text is
                    // dropped, one character only.
                    if (str.endsWith(".") || str.endsWith(",")) {
                        str = str.substring(0, str.length() - 1);
                    }
                }
                // English style: commas are grouping, so "1,234.50" becomes "1234.50".
                if (!translateAmount) {
                    str = str.replace(",", "");
                } else {
                    // Portuguese style: dots are grouping and the comma is the decimal mark, so
                    // "1.234,50" becomes "1234.50". Dots must be removed before the comma becomes
                    // a dot, or the new decimal point would be deleted too.
                    str = str.replace(".", "").replace(",", ".");
                }
            }
        } catch (Exception e) {
            OnExceptionCallBack onExceptionCallBack = EventMsgUtils.getInstance().getOnExceptionCallBack();
            if (onExceptionCallBack != null) {
                onExceptionCallBack.onCatchExceptionInfo(e, str);
            }
            // The callback is only notified. The string still gets a best-effort cleanup and is
            // returned, so baseDecimalFormat's parse decides whether it fails.
            if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(codeName)) {
                str = str.replace(",", "").replace(codeName, "");
            }
        }


        return str;
    }

    /**
     * target is compiled as a regular expression, not a literal. Characters such as "." or "+" act
     * as regex syntax, and an invalid pattern throws PatternSyntaxException. The list overload
     * quotes its targets instead.
     */
    public static SpannableStringBuilder highlight(String text, String target,
                                                   int color) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        if (TextUtils.isEmpty(target)) {
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                text);
        Pattern p = Pattern.compile(target);
        Matcher m = p.matcher(text);
        while (m.find()) {
            // A new span object is made per match. Setting one span object again on the same
            // Spannable moves it rather than adding a second.
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    /**
     * Same matching as highlight, but each match also gets its own bold StyleSpan over the same
     * range.
     */
    public static SpannableStringBuilder highlightBold(String text, String target,
                                                       int color) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        if (TextUtils.isEmpty(target)) {
            return new SpannableStringBuilder(text);
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                text);
        Pattern p = Pattern.compile(target);
        Matcher m = p.matcher(text);
        while (m.find()) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            spannableString.setSpan(span, m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan fbspan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(fbspan, m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;
    }

    /**
     * 判断字符串是否不包含特殊字符
     */
    public static boolean isNotSpecialChar(String str) {
        // Null counts as containing special characters, while an empty string has nothing to find
        // and returns true. The result is the negation of finding any character from the class
        // below.
        if (str == null) {
            return false;
        }

        String regEx = "[`~!@#$%^&*()+=|{}':;',\\\\[\\\\]<>/?~！@#￥%……&*_—+|{}‘”“’]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return !m.find();
    }

    /**
     * Returns true as soon as str contains any accented letter from the list. Each entry is a
     * substring test, and null gives false.
     */
    public static boolean isCharSpecial(String str){
        String[] repStr = {"Á", "Â", "Ã", "À", "á", "â", "ã", "à",
                "Ó", "Ô", "Õ", "Ò", "ó", "ô", "õ", "ò", "Ç", "ç",
                "É", "Ê", "È", "Ë", "é", "ê", "è", "ë",
                "Ú", "Û", "Ù", "ú", "û", "ù",
                "Í", "Î", "Ì", "Ï", "í", "î", "ì", "ï",
                "Ę", "Ė", "Ē", "Ë", "Ä", "Å", "Æ", "ª", "ę", "ė", "ē", "ë", "ä", "å", "æ",
                "Ö", "Œ", "Ø", "Ō", "º", "Ï", "Į", "Ī", "ï", "į", "ī", "ö", "œ", "ø", "ō","Ü","Ū","ü","ū","ā"};
        if (str == null) {
            return false;
        }
        for (int i = 0; i < repStr.length; i++) {
            if (str.contains(repStr[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same check as isCharSpecial with its own letter list. Changes to one list do not affect the
     * other method.
     */
    public static boolean isBariCharSpecial(String str){
        String[] repStr = {"Á", "Â", "Ã", "À", "á", "â", "ã", "à",
                "Ó", "Ô", "Õ", "Ò", "ó", "ô", "õ", "ò", "Ç", "ç",
                "É", "Ê", "È", "é", "ê", "è",
                "Ú", "Û", "Ù", "ú", "û", "ù",
                "Í", "Î", "Ì", "í", "î", "ì",
                "Ę", "Ė", "Ē","Ë", "Ä", "Å", "Æ", "ª", "ę", "ė", "ē", "ë", "ä", "å", "æ",
                "Ö", "Œ", "Ø", "Ō", "º","Ï", "Į", "Ī", "ï", "į", "ī","ö", "œ", "ø", "ō","Ü","Ū","ü","ū","ā"};
        if (str == null) {
            return false;
        }
        for (int i = 0; i < repStr.length; i++) {
            if (str.contains(repStr[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * When source is longer than subLength and subLength is positive, it keeps the first subLength
     * minus one characters. For example, "abcdef" with 4 gives "abc". Null, empty, or a result cut
     * to nothing returns "", and a non-positive subLength leaves source unchanged.
     */
    public static String buriedSubString(String source, int subLength) {
        try{
            if (!TextUtils.isEmpty(source)) {
                if(source.length() > subLength && subLength > 0) {
                    source = source.substring(0, subLength - 1);
                }
            }

            if (TextUtils.isEmpty(source)) {
                return "";
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return source;
    }

    /**
     * 验证邮箱地址是否正确
     */
    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        boolean tag = true;
        final String pattern1 = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        final Pattern pattern = Pattern.compile(pattern1);
        final Matcher mat = pattern.matcher(email);
        if (!mat.matches()) {
            tag = false;
        }
        return tag;
    }

    /**
     * 根据正则表达式验证email
     */
    public static boolean isEmailByRegister(String email) {
        // Only the text between the first and second "@" is checked against the domain pattern.
        // Input without an "@" makes split return one element, so index 1 throws
        // ArrayIndexOutOfBoundsException. Call isEmailWithSingleAt first.
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile("(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?");
        // 现在创建 matcher 对象
        Matcher matcher = pattern.matcher(email.split("@")[1]);
        return matcher.matches();
    }

    /**
     * Checks only the first character, which must be an ASCII letter or digit. Accented letters
     * fail.
     */
    public static boolean isEmailFirstCharAlphanumeric(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile("[0-9A-Za-z]");
        // 现在创建 matcher 对象
        Matcher matcher = pattern.matcher(email.substring(0, 1));
        return matcher.matches();
    }

    public static boolean isEmailWithSingleAt(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        // String.split drops trailing empty pieces. So "a@" yields one piece and fails, "@a"
        // yields two and passes, and "a@@b" yields three and fails.
        String[] split = email.split("@");
        if(split.length == 2){
            return true;
        }else {
            return false;
        }

    }

    /**
     * Tests only the part before the first "@". An empty local part fails, because the pattern
     * needs at least one character.
     */
    public static boolean isEmailLocalPartValid(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile("^[A-Za-z0-9-_.]+$");
        String[] split = email.split("@");
        // 现在创建 matcher 对象
        Matcher matcher = pattern.matcher(split[0]);
        return matcher.matches();
    }

    /**
     * 匹配字母数字
     */
    public static boolean isLetterDigit(String str) {
        // Besides ASCII letters and digits, the class allows ' _ - . / ( ), the literal "|", the
        // normal space, the no-break space and the ideographic space. Null input throws
        // NullPointerException.
        String regex = "^[a-zA-Z0-9\\'_\\-\\.\\/\\(\\)\\u3000|\\u0020|\\u00A0]+$";
        return str.matches(regex);
    }

    /**
     * 如果数据为空则返回一个默认的文字
     */
    public static String nvl(Object str, String Def) {
        // Blank is judged after trimming, so "  " returns Def while " a " returns "a".
        if (!nvl(str).equals("")) {
            return nvl(str);
        } else {
            return Def;
        }

    }

    /**
     * 如果对象是null就返回空字符串，否则返回toString()转化的字符串
     */
    public static String nvl(Object str) {
        // The trim means whitespace-only objects count as empty in the overload above.
        return str == null ? "" : str.toString().trim();
    }

    /**
     * Strips trailing zeros and then a dangling dot, so "1.500" becomes "1.5" and "2.000" becomes
     * "2". Null or empty input returns null.
     */
    public static String subZeroAndDot(String s) {
        if (s != null && !"".equals(s)) {
            // Only strings with a dot after the first character are trimmed. "100" keeps its
            // zeros, and ".50" is left unchanged.
            if (s.indexOf(".") > 0) {
                s = s.replaceAll("0+?$", "");// 去掉多余的0
                s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
            }
            return s;
        }
        return null;
    }

    /**
     * 判断字符串是否包含数字和字母
     */
    public static boolean isContainsNumberAndLetter(String str) {
        // Both flags use Unicode character classes, so any script's digits and letters count. Both
        // must appear at least once.
        boolean numberFlag = false, letterFlag = false;
        if (str == null || "".equals(str)) {
            return false;
        }

        char ch;
        for (int i = 0, l = str.length(); i < l; i++) {
            ch = str.charAt(i);
            if (Character.isDigit(ch)) {//数字
                numberFlag = true;
            }
            if (Character.isLetter(ch)) {//字母
                letterFlag = true;
            }
        }
        return numberFlag && letterFlag;
    }


    public static String percentageFormat(double value) {
        // new DecimalFormat("0") rounds half-even with default-locale symbols, e.g. 0.125 gives
        // "12" and "12%". Integer.parseInt normalises "-0", so -0.004 gives "0%". Values beyond
        // the int range throw NumberFormatException.
        String percentage = new DecimalFormat("0").format(value * 100);
        return Integer.parseInt(percentage) + "%";
    }

    /**
     * 判断是否全部为数字
     */
    public static boolean isNumeric(String str) {
        // Scans from the end and fails on the first non-digit. An empty string has nothing to
        // reject and returns true, and null throws.
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Expects exactly ten characters: five letters, four digits, one letter. For example,
     * "ABCDE1234F" passes and "ABCD11234F" fails.
     */
    public static boolean isPanCardFormat(String panCardNumber) {
        if (TextUtils.isEmpty(panCardNumber) || panCardNumber.length() != 10 || panCardNumber.contains(" ")) {
            return false;
        }
        // The three fixed-length substrings are safe because the length is checked above. The "*"
        // in each pattern is satisfied by the exact lengths.
        String first = panCardNumber.substring(0, 5);
        String second = panCardNumber.substring(5, 9);
        String third = panCardNumber.substring(9, 10);

        // 验证第一部分和第三部分为字母
        boolean validFirst = first.matches("[a-zA-Z]*");
        boolean validThird = third.matches("[a-zA-Z]*");

        // 验证第二部分为数字
        boolean validSecond = second.matches("[0-9]*");

        return validFirst && validSecond && validThird;
    }

    /**
     * 电话号码格式
     * <p>
     * - ("(12)34567-89")
     *
     * @param phone 电话号码
     * @return : 格式化之后的 号码
     */
    public static StringBuilder brazilMobileFormat(String phone) {
        // Wraps the first two characters in parentheses, then the next five, a dash and the rest.
        // For example, "123456789" gives "(12)34567-89". Shorter input gives partial forms: "1"
        // gives "(1" and "12345" gives "(12)345".
        if (TextUtils.isEmpty(phone)) {
            return new StringBuilder();
        }
        StringBuilder sb = new StringBuilder();
        if (phone.length() >= 1) {
            String prefix = phone.substring(0, 1);
            sb.append("(").append(prefix);
            if (phone.length() >= 2) {
                String suffix = phone.substring(1, 2);
                sb.append(suffix).append(")");
                // At exactly seven characters the dash is still added with nothing after it,
                // giving "(12)34567-".
                if (phone.length() >= 7) {
                    String namberPrefix = phone.substring(2, 7);
                    String lastPrefix = phone.substring(7);
                    sb.append(namberPrefix).append("-").append(lastPrefix);
                } else {
                    sb.append(phone.substring(2));
                }
            } else {
                sb.append(phone.substring(1));
            }
        } else {
            sb.append(phone);
        }
        return sb;
    }

    /**
     * 比较两个版本号大小
     *
     * @param oldVersion 版本号，如1.6.1
     * @param newVersion 版本号，如1.6.2
     * @return boolean 第一个版本号大于第二个时返回true
     */
    public static boolean compareVersions(String oldVersion, String newVersion) {
        // Compares numerically segment by segment and returns true only when oldVersion is higher.
        // "1.6.2" against "1.6.1" gives true, and equal versions give false. Any segment that is
        // not an integer throws NumberFormatException.
        boolean isUpDate = false;
        if (TextUtils.equals(oldVersion, "") || TextUtils.equals(newVersion, "")) {
            return false;
        }

        String[] o = oldVersion.split("\\.");
        String[] n = newVersion.split("\\.");


        // Same length: the first differing segment decides. If none differ, the result stays
        // false.
        if (o.length == n.length) {
            for (int i = 0; i < o.length; i++) {
                //第一个版本号对应位更大
                if (Integer.parseInt(o[i]) > Integer.parseInt(n[i])) {
                    isUpDate = true;
                    break;
                    //第一个版本号对应位更小
                } else if (Integer.parseInt(o[i]) < Integer.parseInt(n[i])) {
                    isUpDate = false;
                    break;
                    //对应位相同,继续比较下一位
                } else if (Integer.parseInt(o[i]) == Integer.parseInt(n[i])) {

                }
            }
        } else if (o.length > n.length) {
            // Old version longer: shared segments decide first. Only when the last shared segment
            // is equal, and the new version has more than one segment, are the extra old segments
            // checked.
            for (int i = 0; i < n.length; i++) {
                //第一个版本号对应位更大
                if (Integer.parseInt(o[i]) > Integer.parseInt(n[i])) {
                    isUpDate = true;
                    break;
                    //第一个版本号对应位更小
                } else if (Integer.parseInt(o[i]) < Integer.parseInt(n[i])) {
                    isUpDate = false;
                    break;
                    //对应位相同 且为较短版本号的最后一位时,比较多出的位
                } else if (Integer.parseInt(o[i]) == Integer.parseInt(n[i]) && n.length == 1 || i != n.length - 1) {
                } else if (Integer.parseInt(o[i]) == Integer.parseInt(n[i]) && n.length != 1 && i == n.length - 1) {
                    for (i++; i < o.length; i++) {
                        //多出的位不为0,返回true
                        if (Integer.parseInt(o[i]) != 0) {
                            isUpDate = true;
                            break;
                        }

                        //到最后一位仍为0,返回false
                        if (i == o.length - 1) {
                            isUpDate = false;
                            break;
                        }
                    }
                }
            }

        } else if (o.length < n.length) {
            // Old version shorter: a higher shared segment gives true, as in "1.7" against
            // "1.6.9". Otherwise the result is false, as in "1.6" against "1.6.1".
            for (int i = 0; i < o.length; i++) {
                //第一个版本号对应位更大
                if (Integer.parseInt(o[i]) > Integer.parseInt(n[i])) {
                    isUpDate = true;
                    break;
                    //第一个版本号对应位更小
                } else if (Integer.parseInt(o[i]) < Integer.parseInt(n[i])) {
                    isUpDate = false;
                    break;
                } else if (Integer.parseInt(o[i]) == Integer.parseInt(n[i]) && o.length == 1 || i != o.length - 1) {

                } else if (Integer.parseInt(o[i]) == Integer.parseInt(n[i]) && o.length != 1 && i == o.length - 1) {
                    isUpDate = false;
                    break;
                }
            }
        }
        return isUpDate;

    }

    /**
     * 巴西CPF格式化处理
     * 先去除点号和横线，再格式化为XXX.XXX.XXX-XX
     */
    public static StringBuilder compareCPF(String cpf) {
        // Removes existing dots and dashes first, so already formatted input can be reformatted.
        // Eleven digits "12345678901" give "123.456.789-01". Partial input gets separators as each
        // group fills: exactly three digits give "123.", and five give "123.45".
        if (TextUtils.isEmpty(cpf)) {
            return new StringBuilder();
        }
        String newCpf = cpf.replace(".", "").replace("-", "");
        StringBuilder sb = new StringBuilder();
        if (newCpf.length() >= 3) {
            sb.append(newCpf.substring(0, 3)).append(".");
            if (newCpf.length() >= 6) {
                sb.append(newCpf.substring(3, 6)).append(".");
                if (newCpf.length() >= 9) {
                    sb.append(newCpf.substring(6, 9)).append("-");
                    sb.append(newCpf.substring(9));
                } else {
                    sb.append(newCpf.substring(6));
                }
            } else {
                sb.append(newCpf.substring(3));
            }
        } else {
            sb.append(newCpf);
        }
        return sb;
    }

    /**
     * CNIC格式化处理
     * 先去除横线，再格式化为XXXXX-XXXXXXX-X
     */
    public static StringBuilder compareCNIC(String cnic) {
        // Removes dashes and groups the characters 5-7-1, so "1234512345671" gives
        // "12345-1234567-1".
        if (TextUtils.isEmpty(cnic)) {
            return new StringBuilder();
        }
        String digits = cnic.replace("-", "");
        StringBuilder sb = new StringBuilder();
        if (digits.length() >= 5) {
            sb.append(digits.substring(0, 5)).append("-");
            // At twelve characters a trailing dash is already added. Beyond thirteen, everything
            // after index 12 goes into the last group rather than being cut off.
            if (digits.length() >= 12) {
                sb.append(digits.substring(5, 12)).append("-");
                if (digits.length() >= 13) {
                    sb.append(digits.substring(12, digits.length()));
                }
            } else {
                sb.append(digits.substring(5));
            }
        } else {
            sb.append(digits);
        }
        return sb;
    }

    /**
     * 巴西CEP格式化处理
     * 先去除横线，再格式化为XXXXX-XXX
     */
    public static StringBuilder compareCEP(String cep) {
        // Removes dashes and splits after five characters: "12345678" gives "12345-678", and
        // exactly five gives "12345-".
        if (TextUtils.isEmpty(cep)) {
            return new StringBuilder();
        }
        String digits = cep.replace("-", "");
        StringBuilder sb = new StringBuilder();
        if (digits.length() >= 5) {
            sb.append(digits.substring(0, 5)).append("-");
            sb.append(digits.substring(5));
        } else {
            sb.append(digits);
        }
        return sb;
    }

    /**
     * Replaces accented letters with plain ASCII letters, e.g. "São Paulo" gives "Sao Paulo". Null
     * and empty input are returned unchanged.
     */
    public static String replaceBariChar(String source){
        String[] repStr = {"Á", "Â", "Ã", "À", "á", "â", "ã", "à",
                "Ó", "Ô", "Õ", "Ò", "ó", "ô", "õ", "ò", "Ç", "ç",
                "É", "Ê", "È", "é", "ê", "è",
                "Ú", "Û", "Ù", "ú", "û", "ù",
                "Í", "Î", "Ì", "í", "î", "ì",
                "Ę", "Ė", "Ē", "Ë", "Ä", "Å", "Æ", "ª","Ā", "ę", "ė", "ē", "ë", "ä", "å", "æ",
                "Ö", "Œ", "Ø", "Ō", "º","Ï", "Į", "Ī","ï", "į", "ī","ö", "œ", "ø", "ō", "Ü", "Ū", "ü", "ū", "ā"};
        // Must stay index-aligned with repStr, 72 entries each. Entry i here replaces entry i
        // there, so adding or removing one letter shifts every later mapping.
        String[] replaceStr = {"A", "A", "A", "A", "a", "a", "a", "a",
                "O", "O", "O", "O", "o", "o", "o", "o", "C", "c",
                "E", "E", "E", "e", "e", "e","U", "U", "U", "u", "u", "u",
                "I", "I", "I", "i", "i", "i",
                "E", "E", "E", "E", "A", "A", "A", "A", "A","e", "e", "e", "e", "a", "a", "a",
                "O", "O", "O", "O", "O", "I", "I", "I", "i", "i", "i","o", "o", "o", "o", "U", "U", "u", "u", "a"};

        String temp = source;
        try {
            if (source == null) {
                return temp;
            } else if (TextUtils.isEmpty(source)) {
                return temp;
            } else {
                // replaceAll treats each entry as a regex, which works because every entry is a
                // single ordinary letter. The contains check skips letters that are not present.
                for (int i = 0; i < repStr.length; i++) {
                    String rep = repStr[i];
                    String replace = replaceStr[i];
                    if (temp.contains(rep)) {
                        source = source.replaceAll(rep, replace);
                        temp = source;
                    }
                }
            }
        } catch (Exception e) {
            // On failure, the text with replacements done so far is returned rather than the
            // input.
            return temp;
        }
        return temp;
    }


    /**
     * Covers exactly one character, at the first occurrence of replaceStr, with a vertically
     * centred image span. Only the first character of a longer replaceStr is covered.
     */
    public static SpannableString replaceSpaceWithImage(Context context, String target, int imgID,String replaceStr) {
        SpannableString spannableString = new SpannableString(target);
        try {
            // If replaceStr is not found, end is -1. setSpan then throws, the exception is caught,
            // and the text is returned without an image.
            int end = target.indexOf(replaceStr);

            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imgID);
            if (bitmap != null) {
                CenterImageSpan span = new CenterImageSpan(context,bitmap);
                spannableString.setSpan(span, end, end + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Colours every literal occurrence of every target. Overlapping targets stack separate spans
     * on the same characters.
     */
    public static SpannableStringBuilder highlight(String text, List<String> targets, int color) {
        if (TextUtils.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        // A null list returns an empty builder, not the original text, unlike the single-target
        // version.
        if (targets == null) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        for (int i = 0; i < targets.size(); i++) {
            // Pattern.quote makes each target match literally, so "1.5" will not match "105".
            Pattern p = Pattern.compile(Pattern.quote(targets.get(i)));
            Matcher m = p.matcher(text);

            while (m.find()) {
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                spannableString.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 判断是否有效数字
     * @return 0:不是正确的数字，1:整数;2小数
     */
    public static int type(String str){
        // Accepts an optional sign followed by digits with an optional fraction, or a fraction
        // alone. Returns 1 for integers such as "-12", and 2 for "3.5" or ".5". It returns 0 for
        // "1." or "abc", since a dot must have digits after it.
        if(str.matches("^[-+]?(([0-9]+)([.]([0-9]+))?|([.]([0-9]+))?)$")) {
            if (str.matches("^[-+]?([0-9]+)$")) {
                return 1;
            } else {
                return 2;
            }
        }else {
           return 0;
        }
    }
}
