package com.soldevan.trading.ui.view.keyboard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount typed on the keypad a well-formed number: a leading separator becomes "0."
 * and a leading zero is dropped before another digit ("05" becomes "5"). The decimal separator
 * is "."; EditTextJudgeBrazilNumberWatcher uses ",".
 */
public class EditTextJudgeNumberWatcher implements TextWatcher {

    private final EditText editText;
    private final char separator;

    public EditTextJudgeNumberWatcher(EditText editText) {
        this(editText, '.');
    }

    protected EditTextJudgeNumberWatcher(EditText editText, char separator) {
        this.editText = editText;
        this.separator = separator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            return;
        }
        // Each edit re-enters this watcher, so one fix at a time is enough.
        if (s.charAt(0) == separator) {
            s.insert(0, "0");
        } else if (s.length() > 1 && s.charAt(0) == '0' && s.charAt(1) != separator) {
            s.delete(0, 1);
        }
        editText.setSelection(editText.getText().length());
    }
}
