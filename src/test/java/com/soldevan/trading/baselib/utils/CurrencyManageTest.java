package com.soldevan.trading.baselib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The demo balance that an account starts with (and is reset to) follows the account's country and currency. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyManageTest {

    @After
    public void reset() {
        CurrencyManage.getInstance().setCurrency(null, null, false, null);
    }

    @Test
    public void demoAmountIsScaledByTheCountryAndFormattedForItsCurrency() {
        CurrencyManage cm = CurrencyManage.getInstance();
        cm.setCurrency("Rp", "INDONESIA", false, "in");
        assertEquals("Rp2,000,000.00", cm.getDefaultDemoAmount());
        cm.setCurrency("R$", "BRAZIL", true, "pt");
        assertEquals("R$10.000,00", cm.getDefaultDemoAmount());
        cm.setCurrency("Rs", "PAKISTAN", false, "ur");
        assertEquals("Rs30,000.00", cm.getDefaultDemoAmount());
    }
}
