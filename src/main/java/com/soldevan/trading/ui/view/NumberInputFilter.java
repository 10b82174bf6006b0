/*
 * Input filter that keeps only digits and spaces from inserted text and drops every other
 * character.
 */
package com.soldevan.trading.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder filteredSource = new StringBuilder();

        // 遍历输入字符，只保留数字字符和空格
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Character.isDigit also accepts non-ASCII digits; e.g. pasting "12a 3" inserts "12
            // 3".
            if (Character.isDigit(c) || c == ' ') {
                filteredSource.append(c);
            }
        }

        // 返回过滤后的字符串
        if (filteredSource.length() == 0) {
            return "";
        }
        return filteredSource;
    }
}
