package com.soldevan.trading.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.soldevan.trading.baselib.utils.CurrencyManage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The deposit amount groups thousands as it is typed, in the style of the account's currency. */
@RunWith(RobolectricTestRunner.class)
public class ThousandSeparatorTextWatcherTest {

    @After
    public void reset() {
        CurrencyManage.getInstance().setCurrency(null, null, false, null);
    }

    private static EditText field() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new ThousandSeparatorTextWatcher(editText));
        return editText;
    }

    @Test
    public void typedAmountIsRegroupedKeepingTheDecimals() {
        CurrencyManage.getInstance().setCurrency("Rs", "PAKISTAN", false, "ur");
        EditText editText = field();
        editText.setText("1234567.5");
        assertEquals("1,234,567.5", editText.getText().toString());

        // A digit typed inside the number moves the separators; the cursor stays after it.
        editText.setSelection(2);
        editText.getText().insert(2, "9");
        assertEquals("19,234,567.5", editText.getText().toString());
        assertEquals(2, editText.getSelectionEnd());
        editText.setText("999");
        assertEquals("999", editText.getText().toString());
    }

    @Test
    public void translatedCurrencyGroupsWithDots() {
        CurrencyManage.getInstance().setCurrency("R$", "BRAZIL", true, "pt");
        EditText editText = field();
        editText.setText("25000,75");
        assertEquals("25.000,75", editText.getText().toString());
    }
}
