package com.soldevan.trading.baselib.views.textview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.soldevan.trading.baselib.utils.CurrencyManage;

/**
 * Same separator and two-digit rules as MoneyTextWatch, but it can first switch '.' to ',' when
 * the currency setting asks for it.
 */
public class TranslateMoneyTextWatch implements TextWatcher {

    private EditText editText;
    private int digits = 2;

    public TranslateMoneyTextWatch(EditText editText) {
        this.editText = editText;
    }

    public TranslateMoneyTextWatch setDigits(int digits) {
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
        try {

            String temp = s.toString().trim();

            // setText fires this watcher again, so the separator rules run on the new text in the
            // next pass. Returning here keeps them off the old string.
            if (CurrencyManage.getInstance().isNeedTranslateAmount()) {
                if (temp.contains(".")) {
                    String curPeople = temp.replace('.', ',');
                    editText.setText(curPeople);
                    // setText resets the caret, so it is moved to the end to let typing continue.
                    editText.setSelection(curPeople.length());
                    return;
                }
            }

            //输入小数判断
            int firstPoint = temp.indexOf("."); //首次"."出现位置
            int firstX = temp.indexOf(","); //首次","出现位置
            int posPoint = temp.lastIndexOf(".");   // 最后一个"."出现位置
            int posX = temp.lastIndexOf(",");   // 最后一个","出现位置
            if (firstPoint >= 0) {
                //输入两个小数点
                if (posPoint > firstPoint) {
                    s.delete(firstPoint + 1, s.length());
                } else if (temp.length() - firstPoint - 1 > 2) {
                    // 如果小数点后面的位数超过了2位，则去掉多余的位数
                    s.delete(firstPoint + 3, firstPoint + 4);
                }
            }

            if (firstX >= 0) {
                //输入两个小数点
                if (posX > firstX) {
                    s.delete(firstX + 1, s.length());
                } else if (temp.length() - firstX - 1 > 2) {
                    // 如果小数点后面的位数超过了2位，则去掉多余的位数
                    s.delete(firstX + 3, firstX + 4);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
