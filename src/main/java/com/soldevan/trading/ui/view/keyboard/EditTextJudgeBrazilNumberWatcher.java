package com.soldevan.trading.ui.view.keyboard;

import android.widget.EditText;

/**
 * EditTextJudgeNumberWatcher for amounts written with a decimal comma.
 */
public class EditTextJudgeBrazilNumberWatcher extends EditTextJudgeNumberWatcher {

    public EditTextJudgeBrazilNumberWatcher(EditText editText) {
        super(editText, ',');
    }
}
