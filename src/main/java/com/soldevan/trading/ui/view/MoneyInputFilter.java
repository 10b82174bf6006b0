/*
 * Filters typed or pasted text for a money field: digits and dots only, one dot, at most two
 * decimals, no leading zero, and a value no larger than Integer.MAX_VALUE. Returning an empty
 * string or the replaced slice of dest drops the edit; returning input accepts it, possibly
 * trimmed.
 */
package com.soldevan.trading.ui.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoneyInputFilter implements InputFilter {
    Pattern mPattern=Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.toString();
        String destStr = dest.toString();
        if (TextUtils.isEmpty(input))  {
            return "";
        }
        Matcher matcher=mPattern.matcher(source);
        if (destStr.contains(".")) {
            if(!matcher.matches()){
                return "";
            } else {
                if (!".".equals(source.toString())){
                    // Measures from the dot to the edit end, e.g. dest 1.23 edited at 4 gives 3
                    // and is rejected, while 1.2 at 3 gives 2 and passes.
                    if ((dend - destStr.indexOf(".")) > 2) {
                        return dest.subSequence(dstart, dend);
                    }
                } else {
                    return "";
                }
            }
        }else{
            if (!matcher.matches()) {
                return "";
            } else {
                if (!".".equals(source.toString())){
                    // Blocks any digit after a lone 0, so 05 cannot be formed.
                    if ("0".equals(destStr)) {
                        return "";
                    }
                } else if (TextUtils.isEmpty(destStr)) {
                    return "";
                }
            }
        }
        if(!TextUtils.isEmpty(input)&&input.contains(".")){
            String[] split = input.split("\\.");
            // A pasted 1.2.3 splits into three parts and is cut to 1.2.
            if(split.length>2){
                input=input.substring(0,split[0].length()+1+split[1].length());
            }
        }

        double v;
        try {
            // Appends input to dest whatever the cursor position, so the bound check treats every
            // edit as typed at the end.
            v = Double.parseDouble(destStr + input);
        } catch (Exception e){
            if (!TextUtils.isEmpty(input) && input.contains(".")) {
                input = input.substring(0, input.indexOf("."));
            }
            v = 0;
        }
        if(v > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        } else {
            return input;
        }
    }

}
