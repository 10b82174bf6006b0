package com.soldevan.trading.ui.view.keyboard;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keypad amount stays a well-formed number as keys are typed. */
@RunWith(RobolectricTestRunner.class)
public class EditTextJudgeNumberWatcherTest {

    private EditText field(boolean comma) {
        EditText editText = new EditText(Robolectric.buildActivity(Activity.class).setup().get());
        editText.addTextChangedListener(comma ? new EditTextJudgeBrazilNumberWatcher(editText) : new EditTextJudgeNumberWatcher(editText));
        return editText;
    }

    @Test
    public void leadingZeroAndSeparatorAreFixed() {
        EditText dot = field(false);
        dot.setText("05");
        assertEquals("5", dot.getText().toString());
        dot.setText(".5");
        assertEquals("0.5", dot.getText().toString());
        dot.setText("0.");
        assertEquals("0.", dot.getText().toString());

        EditText comma = field(true);
        comma.setText(",25");
        assertEquals("0,25", comma.getText().toString());
        comma.setText("0,2");
        assertEquals("0,2", comma.getText().toString());
    }
}
