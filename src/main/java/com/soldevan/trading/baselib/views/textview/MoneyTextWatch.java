/*
 * Limits an edit field to one decimal separator and at most `digits` fractional places, with "."
 * and "," handled by the same rules. `afterTextChanged` edits the `Editable` in place after each
 * change. `setDigits` can be chained after construction to replace the default of two places. The
 * other two `TextWatcher` callbacks do nothing.
 */
package com.soldevan.trading.baselib.views.textview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatch implements TextWatcher {

    private EditText editText;
    private int digits = 2;

    public MoneyTextWatch(EditText editText) {
        this.editText = editText;
    }

    public MoneyTextWatch setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp = s.toString().trim();

        //输入小数判断
        int firstPoint = temp.indexOf("."); //首次"."出现位置
        int firstComma = temp.indexOf(","); //首次","出现位置
        int posPoint = temp.lastIndexOf(".");   // 最后一个"."出现位置
        int lastComma = temp.lastIndexOf(",");   // 最后一个","出现位置
        // Example with digits 2: "1.2.3" has points at 1 and 3, so everything after the first
        // point is cut, leaving "1.". For "1.234" only the character at index 4 is removed, giving
        // "1.23". One character goes per pass, and the edit fires this watcher again.
        if (firstPoint >= 0) {
            //输入两个小数点
            if (posPoint > firstPoint) {
                s.delete(firstPoint + 1, s.length());
            } else if (temp.length() - firstPoint - 1 > digits) {
                // 如果小数点后面的位数超过了digits位，则去掉多余的位数
                s.delete(firstPoint + digits + 1, firstPoint + digits + 2);
            }
        }

        // The comma gets the same two rules, using positions taken from the text before any
        // deletion above; for example "5,,1" is cut to "5,".
        if (firstComma >= 0) {
            //输入两个小数点
            if (lastComma > firstComma) {
                s.delete(firstComma + 1, s.length());
            } else if (temp.length() - firstComma - 1 > digits) {
                // 如果小数点后面的位数超过了digits位，则去掉多余的位数
                s.delete(firstComma + digits + 1, firstComma + digits + 2);
            }
        }

    }
}
