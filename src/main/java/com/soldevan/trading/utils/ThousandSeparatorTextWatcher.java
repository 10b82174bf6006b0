package com.soldevan.trading.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.soldevan.trading.baselib.utils.CurrencyManage;

/**
 * Groups the whole part of an amount in thousands as it is typed ("1234567.5" shows as
 * "1,234,567.5"). Amounts shown in the translated (Brazilian) style group with "." and take ","
 * as the decimal mark. The cursor stays after the same digit.
 */
public class ThousandSeparatorTextWatcher implements TextWatcher {

    private final EditText editText;
    private boolean selfChange;

    public ThousandSeparatorTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange) {
            return;
        }
        boolean translated = CurrencyManage.getInstance().isNeedTranslateAmount();
        char groupSeparator = translated ? '.' : ',';
        String text = s.toString();
        String formatted = format(text, groupSeparator, translated ? ',' : '.');
        if (formatted.equals(text)) {
            return;
        }
        int cursor = editText.getSelectionEnd();
        int kept = countKept(text, cursor < 0 ? text.length() : Math.min(cursor, text.length()), groupSeparator);
        selfChange = true;
        try {
            s.replace(0, s.length(), formatted);
        } finally {
            selfChange = false;
        }
        editText.setSelection(Math.min(positionAfter(formatted, kept, groupSeparator), editText.length()));
    }

    private static int countKept(String text, int end, char groupSeparator) {
        int count = 0;
        for (int i = 0; i < end; i++) {
            if (text.charAt(i) != groupSeparator) {
                count++;
            }
        }
        return count;
    }

    /**
     * The position just after the count-th character that is not a separator.
     */
    private static int positionAfter(String text, int count, char groupSeparator) {
        int i = 0;
        while (count > 0 && i < text.length()) {
            if (text.charAt(i) != groupSeparator) {
                count--;
            }
            i++;
        }
        return i;
    }

    /**
     * Regroups the digits before the decimal mark; the decimal part is kept as typed.
     */
    public static String format(String text, char groupSeparator, char decimalSeparator) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int decimalIndex = text.indexOf(decimalSeparator);
        String whole = decimalIndex >= 0 ? text.substring(0, decimalIndex) : text;
        String rest = decimalIndex >= 0 ? text.substring(decimalIndex) : "";
        String digits = whole.replace(String.valueOf(groupSeparator), "");
        StringBuilder sb = new StringBuilder(digits);
        for (int i = digits.length() - 3; i > 0; i -= 3) {
            sb.insert(i, groupSeparator);
        }
        return sb + rest;
    }
}
